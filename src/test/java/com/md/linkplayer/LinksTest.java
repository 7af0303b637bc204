/*
 * Robolectric tests of managing saved links: adding and editing through NewLinkActiivity, failed
 * saves, delete with confirmation, share and browser actions, search, pull to refresh, URL
 * classification and the Facebook page parser. Rows are seeded through StartApp.insert and read
 * back from the visible RecyclerView through names. Several tests call start again after a change
 * to check the list that a new main screen shows.
 */
package com.md.linkplayer;

import static com.md.linkplayer.StartApp.awaitBackground;
import static com.md.linkplayer.StartApp.insert;
import static com.md.linkplayer.StartApp.launch;
import static com.md.linkplayer.StartApp.row;
import static com.md.linkplayer.StartApp.settle;
import static com.md.linkplayer.StartApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.AppDatabase;
import app.data.MediaInfo;
import app.model.FacebookVideoParser;
import app.model.StringPair;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    /** Types name and url into the editor and saves; the intent it then starts. */
    static Intent save(NewLinkActiivity editor, String name, String url) throws Exception {
        editor.linkNameInput.setText(name);
        editor.linkInput.setText(url);
        editor.saveButton.performClick();
        settle();
        // getNextStartedActivity gives null when the editor started nothing, so a refused save
        // returns null.
        return shadowOf(editor).getNextStartedActivity();
    }

    /**
     * Joins the names of the rows the RecyclerView holds, each followed by a semicolon. For
     * example, two rows give Page;Clip; and an empty list gives an empty string.
     */
    static String names(Activity main) {
        ViewGroup list = main.findViewById(R.id.recyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) row(main, i).findViewById(R.id.videoName)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void addedLinksAreListedNewestFirst() throws Exception {
        Activity main = start();
        main.findViewById(R.id.fab).performClick();
        NewLinkActiivity editor = (NewLinkActiivity) launch(shadowOf(main).getNextStartedActivity());
        // The URL keeps its query, so the later row check can show that the URL is listed exactly
        // as typed.
        Intent back = save(editor, "Clip", "https://youtu.be/abc123?t=4");
        assertEquals("URL Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Keeps the two saves at least 5 ms apart, so their millisecond time stamps put Page, the
        // later save, first.
        Thread.sleep(5);
        save((NewLinkActiivity) launch(new Intent(main, NewLinkActiivity.class)), "Page", "https://example.org/v");

        // Relaunches the main screen from the intent the first save started, so that the new
        // screen lists both links.
        main = launch(back);
        assertEquals("Page;Clip;", names(main));
        assertEquals("https://youtu.be/abc123?t=4", ((TextView) row(main, 1).findViewById(R.id.videoUrl)).getText());
    }

    @Test
    public void emptyNameOrUrlSavesNothing() throws Exception {
        NewLinkActiivity editor = (NewLinkActiivity) launch(new Intent(start(), NewLinkActiivity.class));
        // A blank name is refused with one message and a blank URL with another, and neither adds
        // a row.
        assertNull(save(editor, "", "https://example.org"));
        assertEquals("Please Enter an URL name.", ShadowToast.getTextOfLatestToast());
        assertNull(save(editor, "Name", ""));
        assertEquals("Please Enter an URL", ShadowToast.getTextOfLatestToast());
        assertEquals("", names(start()));
        // Back must still finish the editor after refused saves.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editUpdatesTheSameRow() throws Exception {
        // Seeds row 100 with type -1 and no video id, so the edit below must rewrite both.
        insert("100", "Old", "https://example.org/old", -1, null);
        Activity main = start();
        row(main, 0).findViewById(R.id.edit).performClick();
        NewLinkActiivity editor = (NewLinkActiivity) launch(shadowOf(main).getNextStartedActivity());
        assertEquals("Edit URL", editor.getActionBar().getTitle());
        assertEquals("Old", editor.linkNameInput.getText().toString());
        assertEquals("https://example.org/old", editor.linkInput.getText().toString());

        // Changing the URL to a short Dailymotion link must keep id 100 but recompute type 2 and
        // video id x7z, as the open action's extra shows.
        save(editor, "New", "https://dai.ly/x7z");
        assertEquals("URL Updated Successfully", ShadowToast.getTextOfLatestToast());
        main = start();
        assertEquals("New;", names(main));
        row(main, 0).findViewById(R.id.open).performClick();
        MediaInfo saved = (MediaInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("MeediiaInfo");
        assertEquals("100", saved.id);
        assertEquals(2, saved.videoType);
        assertEquals("x7z", saved.videoId);

        // An edit that leaves name and URL unchanged is expected to report saved rather than
        // updated, and the list must still hold one row.
        row(main, 0).findViewById(R.id.edit).performClick();
        save((NewLinkActiivity) launch(shadowOf(main).getNextStartedActivity()), "New", "https://dai.ly/x7z");
        assertEquals("URL Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("New;", names(start()));
    }

    @Test
    public void failedSaveIsReported() throws Exception {
        insert("100", "Old", "https://example.org/old", -1, null);
        Activity main = start();
        row(main, 0).findViewById(R.id.edit).performClick();
        NewLinkActiivity editor = (NewLinkActiivity) launch(shadowOf(main).getNextStartedActivity());
        // Both editors are opened before the table is dropped, so the edit and the add each reach
        // the database and fail there.
        NewLinkActiivity adder = (NewLinkActiivity) launch(new Intent(main, NewLinkActiivity.class));
        AppDatabase.getInstance(main).database.compileStatement("DROP TABLE link_details").execute();
        save(editor, "New", "https://example.org/new");
        assertEquals("URL Updated Failed", ShadowToast.getTextOfLatestToast());
        save(adder, "Added", "https://example.org/added");
        assertEquals("URL Saved Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() throws Exception {
        insert("100", "First", "https://example.org/1", -1, null);
        insert("200", "Second", "https://example.org/2", -1, null);
        Activity main = start();
        // Row 0 is Second, the later insert. Cancelling the dialog must leave both rows.
        row(main, 0).findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete URL", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("Second;First;", names(main));

        row(main, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("URL Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("First;", names(main));
        assertEquals("First;", names(start()));
    }

    @Test
    public void shareAndBrowserSendTheUrl() throws Exception {
        insert("100", "Page", "https://example.org/p", -1, null);
        Activity main = start();
        // Share sends the URL as plain text; the browser action views it as the intent's data.
        row(main, 0).findViewById(R.id.shareit).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://example.org/p", share.getStringExtra(Intent.EXTRA_TEXT));
        row(main, 0).findViewById(R.id.open_browser).performClick();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/p", browser.getDataString());
    }

    @Test
    public void searchNarrowsAndClearingShowsAll() throws Exception {
        insert("100", "Cats", "https://example.org/c", -1, null);
        insert("200", "Dogs", "https://example.org/d", -1, null);
        Activity main = start();
        EditText search = main.findViewById(R.id.searchVideo);
        // Each setText fires SearchTextWatcher. Matching is a case-sensitive substring test, so Ca
        // keeps only Cats and empty text shows both again.
        search.setText("Ca");
        assertEquals("Cats;", names(main));
        search.setText("");
        assertEquals("Dogs;Cats;", names(main));
        InputMethodManager keyboard = main.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(search, 0);
        // Appending og to the empty field makes the text og, which only Dogs contains. The search
        // action must then filter the list and hide the keyboard.
        search.getText().append("og");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Dogs;", names(main));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        keyboard.showSoftInput(search, 0);
        // Calls the focus listener directly with focus lost, which must hide the keyboard shown
        // just before.
        search.getOnFocusChangeListener().onFocusChange(search, false);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        Activity main = start();
        // The row is inserted after start, so the list stays empty until a refresh reloads it.
        insert("100", "Later", "https://example.org/l", -1, null);
        assertEquals("", names(main));
        SwipeRefreshLayout pull = main.findViewById(R.id.pullToRefresh1);
        long now = SystemClock.uptimeMillis();
        // A synthetic drag from y 20 down to y 400 is expected to trigger the refresh, which shows
        // the loading layout at once.
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 400, 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingVideoLayout).getVisibility());
        awaitBackground();
        ((EditText) main.findViewById(R.id.searchVideo)).setText("");
        assertEquals("the list changes only on the main thread", "", names(main));
        settle();
        // After settle, the row must appear, refreshing must stop and the list must be visible.
        assertEquals("Later;", names(main));
        assertEquals(false, pull.isRefreshing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recyclerView).getVisibility());
    }

    /**
     * Sets videoId to a marker so that the cases can tell when parseVideoUrl leaves it untouched.
     */
    static MediaInfo parsed(String url) {
        MediaInfo info = new MediaInfo();
        info.url = url;
        info.videoId = "unchanged";
        NewLinkActiivity.parseVideoUrl(info);
        return info;
    }

    @Test
    public void parseVideoUrlTellsTypeAndId() {
        // Each case is a URL, the expected type and the expected id. YouTube watch pages take the
        // v parameter wherever it sits, short links take the path, and the id stops at ? or &.
        // Dailymotion short and video links give type 2; other hosts give -1 and keep the marker.
        String[][] cases = {
                {"https://www.youtube.com/watch?v=aB3&list=x", "0", "aB3"},
                {"https://www.youtube.com/watch?feature=share&v=aB4", "0", "aB4"},
                {"https://youtu.be/yt1?t=3", "0", "yt1"},
                {"http://y2u.be/yt2&x=1", "0", "yt2"},
                {"https://dai.ly/dm1?playlist=p", "2", "dm1"},
                {"https://www.dailymotion.com/video/dm2&a=b", "2", "dm2"},
                {"https://vimeo.com/123", "-1", "unchanged"},
        };
        for (String[] c : cases) {
            MediaInfo info = parsed(c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), info.videoType);
            assertEquals(c[0], c[2], info.videoId);
        }
    }

    @Test
    public void facebookParserFindsThePlayableAddress() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the video path serves the escaped JSON. Any other path serves a page without
            // the keys, which must give null.
            byte[] page = (exchange.getRequestURI().getPath().equals("/video")
                    ? "<script>{\"sd_src\":\"http:\\/\\/127.0.0.1\\/sd.mp4\",\"hd_src\":\"http:\\/\\/127.0.0.1\\/hd.mp4?a=1&amp;b=2\"}</script>"
                    : "<html>no video</html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            StringPair pair = new FacebookVideoParser().parse(base + "/video", true);
            assertEquals("http://127.0.0.1/sd.mp4", pair.name);
            // The escaped slashes and the &amp; in the served page must come back unescaped.
            assertEquals("http://127.0.0.1/hd.mp4?a=1&b=2", pair.value);
            assertNull(new FacebookVideoParser().parse(base + "/empty", true));
            assertNull(new FacebookVideoParser().parse("http://127.0.0.1:1/none", true));
        } finally {
            server.stop(0);
        }
    }
}
