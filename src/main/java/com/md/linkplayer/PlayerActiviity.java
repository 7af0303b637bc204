/*
 * Plays a saved link in a WebView with JavaScript on and autoplay allowed. onCreate reads the
 * MediaInfo extra and usually loads its url directly. When the text contains a player.vimeo.com
 * address, it loads a vimeo.com link found in that text or, failing that, an iframe page built
 * around the player address. An InterstitialAd is requested at start. Back presses and the
 * listener's a() and e() callbacks all lead to returnToMain, except that a back press when a()
 * returns true calls f() instead.
 */
package com.md.linkplayer;

import a.b.k.h;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.data.MediaInfo;

import b.c.b.a.a.k;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PlayerActiviity extends h {
    public MediaInfo mediaInfo;
    public WebView webView;
    public InterstitialAd interstitialAd;



    @Override
    public void onBackPressed() {
        // Back does not call super; returnToMain clears this activity off the stack.
        Log.e("MDD::", "Back Presseed");
        if (null != interstitialAd) {
            if(interstitialAd.a()) {
                interstitialAd.f();
                return;
            }
        }
        returnToMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_activiity);
        // The extra must hold a MediaInfo with a non-null url, since both are dereferenced below
        // without a check.
        mediaInfo = (MediaInfo) getIntent().getSerializableExtra("MeediiaInfo");
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Media can start without a user gesture, so embedded players can autoplay.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        if (mediaInfo.url.contains("https://player.vimeo.com/")) {
            boolean urlLoaded = false;
            if (mediaInfo.url.contains("a href=\"https://vimeo.com/")) {
                String s = mediaInfo.url.substring(mediaInfo.url.indexOf("a href=\"https://vimeo.com/"));
                String vimeoUrl = s.substring(s.indexOf("https://vimeo.com/"), s.indexOf("\"", s.indexOf("https://vimeo.com/")));
                if (null != vimeoUrl) {
                    urlLoaded = true;
                    webView.loadUrl(vimeoUrl);
                }
            }
            if (!urlLoaded) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Otherwise the first player.vimeo.com address, up to its closing quote or the
                // url's end, is wrapped in a 360x480 iframe with ?player_id=player appended.
                String player = mediaInfo.url.substring(mediaInfo.url.indexOf("https://player.vimeo.com/"));
                String data =
                        "<html>" +
                                "<body>" +
                                "<iframe width=\"360\" height=\"480\" src=\"" +
                                (player.contains("\"") ? player.substring(0, player.indexOf("\"")) : player) +
                                "?player_id=player\" frameborder=\"0\" allowfullscreen></iframe>" +
                                "</body>" +
                                "</html>";
                // The built HTML string itself is loaded as the page, as text/html in utf-8.
                webView.loadData(data, "text/html", "utf-8");


            }
        } else {
            // Any url without a player.vimeo.com address is loaded as it is.
            webView.loadUrl(mediaInfo.url);
        }


        interstitialAd = new InterstitialAd(this);
        interstitialAd.d(getString(R.string.adUnitID_interstitial));
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.b(adRequest);
        // Only a() and e() act, and both return to MainActivity. The other callbacks are empty.
        interstitialAd.c(new AdListener() {
            @Override
            public void a() {
                Log.e("MDD::", "Interstial ad closed..");
                returnToMain();
            }

            @Override
            public void c(k error) {
            }

            @Override
            public void e() {
                returnToMain();
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

            @Override
            public void l() {
            }

        });
    }

    /**
     * Starts MainActivity, clearing this activity off the stack as the other players do.
     */
    void returnToMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
