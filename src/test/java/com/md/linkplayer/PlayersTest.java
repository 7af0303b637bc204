/*
 * Robolectric tests that opening a saved link starts the player that matches its type, and that
 * back returns to the main screen. Each test builds its player through play and ends with
 * assertBackReachesMain.
 */
package com.md.linkplayer;

import static com.md.linkplayer.StartApp.insert;
import static com.md.linkplayer.StartApp.launch;
import static com.md.linkplayer.StartApp.row;
import static com.md.linkplayer.StartApp.settle;
import static com.md.linkplayer.StartApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.VideoView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** Saves one link, starts the app, presses the row's open button and starts the player. */
    static Activity play(String url, int type, String videoId) throws Exception {
        insert("100", "Video", url, type, videoId);
        Activity main = start();
        row(main, 0).findViewById(R.id.open).performClick();
        return launch(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Back must start MainActivity rather than only finish. With CLEAR_TOP, an existing
     * MainActivity comes to the front and the activities above it are removed.
     */
    static void assertBackReachesMain(Activity player) {
        player.onBackPressed();
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the player is cleared off the stack", (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void youtubeLinkShowsItsVideo() throws Exception {
        // Type 0 opens YoutubePlayerActivity, whose player view's screen text must mention the
        // video id.
        Activity player = play("https://youtu.be/yt42", 0, "yt42");
        assertEquals(YoutubePlayerActivity.class, player.getClass());
        YouTubePlayerView view = player.findViewById(R.id.YouTubePlayer);
        assertTrue(view.screen.getText().toString().contains("yt42"));
        assertBackReachesMain(player);
    }

    @Test
    public void facebookLinkPlaysItsAddress() throws Exception {
        // For type 1 the video id column carries the playable address itself, which the VideoView
        // must receive unchanged.
        Activity player = play("https://www.facebook.com/watch?v=1", 1, "http://127.0.0.1/v.mp4");
        assertEquals(FacebookPlayerActivity.class, player.getClass());
        VideoView video = player.findViewById(R.id.videoView2);
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(video).getVideoURIString());
        assertBackReachesMain(player);
    }

    @Test
    public void dailymotionLinkLoadsItsEmbed() throws Exception {
        Activity player = play("https://dai.ly/dm7", 2, "dm7");
        assertEquals(DailyMotionActivity.class, player.getClass());
        // After settle, the WebView's last loaded URL must be the embed page for dm7, with sharing
        // off and fullscreen set to trigger an event.
        settle();
        Uri loaded = Uri.parse(shadowOf((WebView) player.findViewById(R.id.dailymotionPlayer)).getLastLoadedUrl());
        assertEquals("/embed/video/dm7", loaded.getPath());
        assertEquals("www.dailymotion.com", loaded.getHost());
        assertEquals("false", loaded.getQueryParameter("sharing-enable"));
        assertEquals("trigger_event", loaded.getQueryParameter("fullscreen-action"));
        assertBackReachesMain(player);
    }

    @Test
    public void otherLinksLoadInTheWebView() throws Exception {
        // Type -1 with no video id goes to the general player, which loads the URL as it is.
        Activity player = play("https://example.org/clip", -1, null);
        assertEquals(PlayerActiviity.class, player.getClass());
        assertEquals("https://example.org/clip", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
        assertBackReachesMain(player);
    }

    @Test
    public void vimeoMarkupLoadsTheLinkOrTheIframe() throws Exception {
        String frame = "<iframe src=\"https://player.vimeo.com/video/9\" width=\"640\"></iframe>";
        // Markup that holds both an iframe and a link opens the link's href. An iframe alone, or a
        // bare player URL, is loaded as data instead, with an iframe whose src gains
        // player_id=player.
        Activity player = play(frame + "<p><a href=\"https://vimeo.com/9\">Clip</a></p>", -1, null);
        assertEquals("https://vimeo.com/9", shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());

        for (String url : new String[]{frame, "https://player.vimeo.com/video/9"}) {
            player = play(url, -1, null);
            String data = shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadData().data;
            assertTrue(data, data.contains("src=\"https://player.vimeo.com/video/9?player_id=player\""));
        }
    }
}
