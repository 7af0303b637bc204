// Stand-in for AppCompat's AppCompatActivity (a.b.k.h), on the framework's android.app.Activity.
package a.b.k;

import android.app.Activity;

public class h extends Activity {
    private k delegate;

    /** The AppCompat delegate of this activity. */
    public k o() {
        if (delegate == null) {
            delegate = new k(this);
        }
        return delegate;
    }

    /** The support action bar: the window's own, a toolbar's once one is installed, or null. */
    public a_2 p() {
        k d = o();
        d.F();
        return d.i_2;
    }
}
