/*
 * Robolectric tests of the main screen: its toolbar and menu, the add button, the intent each menu
 * item starts, the switch to web pages when no store app answers, and navigation between the two
 * fragments. Each test starts the app through StartApp.start and drives the menu through choose.
 */
package com.md.linkplayer;

import static com.md.linkplayer.StartApp.settle;
import static com.md.linkplayer.StartApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Performs the menu item with this id on the toolbar's menu and returns the next activity
     * intent Robolectric recorded, or null if the item started none.
     */
    static Intent choose(Activity main, int itemId) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the first child fragment of the navigation host, which the tests treat as the
     * fragment currently shown.
     */
    static Fragment shown(Activity main) {
        return main.getFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void startShowsTheHomeScreen() throws Exception {
        Activity main = start();
        assertEquals(MainActivity.class, main.getClass());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Link player", toolbar.getTitle().toString());
        Menu menu = toolbar.getMenu();
        // Seven menu items are expected, so adding or removing an item in the menu breaks this
        // count.
        assertEquals(7, menu.size());
        assertEquals("Privacy policy", menu.findItem(R.id.action_menu_privacy).getTitle().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.searchVideo).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.loadingVideoLayout).getVisibility());
        // With nothing inserted, the list must have no rows and the loading layout must stay
        // hidden.
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.recyclerView)).getChildCount());
        assertEquals(FirstFragment.class, shown(main).getClass());
    }

    @Test
    public void addButtonAndBothAddItemsOpenAnEmptyEditor() throws Exception {
        Activity main = start();
        main.findViewById(R.id.fab).performClick();
        // Collects the intents started by the add button and by both add menu items. Each must
        // target the editor with no MeediiaInfo extra, which means an empty editor rather than an
        // edit.
        Intent[] opened = {shadowOf(main).getNextStartedActivity(),
                choose(main, R.id.action_menu_add_new), choose(main, R.id.action_menu_add_new1)};
        for (Intent intent : opened) {
            assertEquals(NewLinkActiivity.class.getName(), intent.getComponent().getClassName());
            assertNull(intent.getSerializableExtra("MeediiaInfo"));
        }
    }

    @Test
    public void menuItemsStartTheirIntents() throws Exception {
        Activity main = start();
        // Share must be a send intent whose text carries the app's store details query. Rate and
        // check-update both open the store details page.
        Intent share = choose(main, R.id.action_menu_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Link player", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.md.linkplayer"));
        assertEquals("market://details?id=com.md.linkplayer", choose(main, R.id.action_menu_rate).getDataString());
        assertEquals("market://details?id=com.md.linkplayer", choose(main, R.id.action_menu_check_update).getDataString());
        assertEquals("market://search?q=pub:Example Apps", choose(main, R.id.action_menu_other_apps).getDataString());
        assertEquals("https://apps-blog.example/2020/09/privacy-policy.html", choose(main, R.id.action_menu_privacy).getDataString());
    }

    @Test
    public void withoutAStoreAppTheWebPagesOpen() throws Exception {
        Activity main = start();
        // With activity checking on, starting an intent that nothing resolves fails. Only the
        // web-page intents get a browser below, so the store intents fail and the menu is expected
        // to fall back to the pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] pages = {"https://play.google.com/store/apps/details?id=com.md.linkplayer",
                "http://play.google.com/store/apps/developer?id=Example Apps"};
        for (String page : pages) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new android.content.pm.ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        // The intents started must carry exactly the pages the browser was registered for.
        assertEquals(pages[0], choose(main, R.id.action_menu_rate).getDataString());
        assertEquals(pages[1], choose(main, R.id.action_menu_other_apps).getDataString());
    }

    @Test
    public void secondFragmentButtonGoesToTheFirst() throws Exception {
        Activity main = start();
        androidx.navigation.NavController controller =
                androidx.navigation.fragment.NavHostFragment.findNavController(shown(main));
        controller.d(controller.b(R.id.SecondFragment), null, null, null);
        settle();
        assertEquals(SecondFragment.class, shown(main).getClass());
        // The button must bring FirstFragment back. The checks below expect a single entry left,
        // and its destination is FirstFragment.
        shown(main).getView().findViewById(R.id.button_second).performClick();
        settle();
        assertEquals(FirstFragment.class, shown(main).getClass());
        assertEquals(1, controller.h.size());
        assertEquals(R.id.FirstFragment, controller.h.getLast().b.id);
    }
}
