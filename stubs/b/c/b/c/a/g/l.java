// Stand-in for the YouTube Android Player API, a service not rebuilt here: the player on a YouTubePlayerView;
// b_4.Y2(id, ms) loads that video and shows which on the view.
package b.c.b.c.a.g;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public final class l implements YouTubePlayer {
    public final Service b_4;

    public l(YouTubePlayerView view) {
        b_4 = new Service(view);
    }

    public static final class Service {
        private final YouTubePlayerView view;

        Service(YouTubePlayerView view) {
            this.view = view;
        }

        /**
         * Here this only writes the id and start time on the view's screen, while the YouTube
         * player service loads and plays the video.
         */
        public void Y2(String videoId, int startMillis) throws RemoteException {
            view.screen.setText("YouTube video " + videoId + " from " + startMillis + " ms");
        }
    }
}
