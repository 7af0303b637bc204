// Stand-in for AppCompat's activity delegate (a.b.k.k) and its cursor helper k.i.
package a.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.view.MenuInflater;
import android.view.Window;

public class k {
    /** The host activity. */
    public final Object d_3;
    public final Window f_3;
    /** The window callback the action bar hands menu events to. */
    public final Window.Callback g_2;
    /** The action bar in use, or null. */
    public a_2 i_2;
    public MenuInflater j_2;
    public CharSequence k_3;
    private boolean decorInstalled;

    public k(Activity activity) {
        d_3 = activity;
        f_3 = activity.getWindow();
        g_2 = activity;
        k_3 = activity.getTitle();
    }

    /** Installs the window decor once; a window that has an action bar of its own gets a v for it. */
    public void F() {
        if (decorInstalled) {
            return;
        }
        decorInstalled = true;
        f_3.getDecorView();
        ActionBar windowBar = ((Activity) d_3).getActionBar();
        if (windowBar != null) {
            i_2 = new v(windowBar);
        }
    }

    /** Rebuilds the options menu where the action bar shows it. */
    public void g() {
        if (i_2 instanceof s) {
            ((s) i_2).g();
        } else {
            ((Activity) d_3).invalidateOptionsMenu();
        }
    }

    public static final class i {
        /** The index of the named column; IllegalArgumentException when the cursor has none. */
        public static int T(Cursor cursor, String column) {
            return cursor.getColumnIndexOrThrow(column);
        }
    }
}
