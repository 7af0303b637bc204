// Stand-in for AppCompat's ToolbarActionBar (a.b.k.s): a toolbar that shows the title and the
// options menu of the window callback, whose item clicks reach that callback.
package a.b.k;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

public class s extends a_2 {
    public final Toolbar toolbar;
    /** The window callback that makes and handles the menu. */
    public final Window.Callback c;

    public s(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        this.c = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    @Override
    public void n(CharSequence title) {
        toolbar.setTitle(title);
    }

    /** Fills the toolbar's menu anew from the callback. */
    void g() {
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (c.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
            // The result of onPreparePanel is ignored here; AppCompat's ToolbarActionBar clears
            // the menu again when either call returns false.
            c.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        }
    }
}
