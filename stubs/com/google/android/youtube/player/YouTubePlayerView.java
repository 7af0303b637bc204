// Stand-in for the YouTube Android Player API, a service not rebuilt here: the player's view. Its d_3.b(view,
// key, listener) starts a player on it, or fails for a blank key; the player shows on the view's
// screen which video it loaded.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import b.c.b.c.a.g.l;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public final Initializer d_3 = new Initializer();
    public final TextView screen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screen = new TextView(context);
        addView(screen);
    }

    public static final class Initializer {
        public void b(YouTubePlayerView view, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            // Here any non-blank key succeeds at once, while the YouTube API first connects to the
            // YouTube app's service and reports the result later.
            if (developerKey.trim().isEmpty()) {
                listener.onInitializationFailure(view, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(view, new l(view), false);
            }
        }
    }
}
