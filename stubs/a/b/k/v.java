// Stand-in for AppCompat's WindowDecorActionBar (a.b.k.v): the action bar the window supplies.
package a.b.k;

import android.app.ActionBar;

public class v extends a_2 {
    public final ActionBar bar;

    public v(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void n(CharSequence title) {
        bar.setTitle(title);
    }
}
