// Stand-in for the Dailymotion player SDK, a player not rebuilt here: the player web view. t is set
// once its page is being set up, z is its event parser, c("load", id, extra) loads that video's
// embed page with the url variables once the loader b_2 has set the base.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import b.b.a.a.a.e.x;

import java.util.Map;

public class PlayerWebView extends WebView {
    public boolean t;
    public x z;
    private String baseUrl;
    private String query;
    private Map<String, String> headers;
    private String videoId;

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Commands other than "load" are ignored here, unlike the Dailymotion SDK, which sends them on
     * to the player page.
     */
    public void c(String command, Object argument, Object extra) {
        if ("load".equals(command)) {
            videoId = String.valueOf(argument);
            if (baseUrl != null) {
                show();
            }
        }
    }

    /** Sets the embed base, its query and headers, and shows the player. */
    public void setBase(String baseUrl, String query, Map<String, String> headers) {
        this.baseUrl = baseUrl;
        this.query = query;
        this.headers = headers;
        show();
    }

    private void show() {
        loadUrl(baseUrl + (videoId == null ? "" : "video/" + videoId) + query, headers);
    }
}
