// Stand-in for the Dailymotion player SDK, a player not rebuilt here: the loader that gives the player its
// base URL with the url variables as query, and the headers.
package b.b.a.a.a;

import android.net.Uri;

import com.dailymotion.android.player.sdk.PlayerWebView;

import java.util.Map;

public class b_2 implements Runnable {
    private final PlayerWebView player;
    private final String baseUrl;
    private final Map<String, String> urlVariables;
    private final Map<String, String> headers;

    public b_2(PlayerWebView player, String baseUrl, Map<String, String> urlVariables, Map<String, String> headers) {
        this.player = player;
        this.baseUrl = baseUrl;
        this.urlVariables = urlVariables;
        this.headers = headers;
    }

    @Override
    public void run() {
        Uri.Builder query = new Uri.Builder();
        for (Map.Entry<String, String> variable : urlVariables.entrySet()) {
            query.appendQueryParameter(variable.getKey(), variable.getValue());
        }
        player.setBase(baseUrl, query.build().toString(), headers);
    }
}
