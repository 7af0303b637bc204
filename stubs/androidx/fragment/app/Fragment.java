// Stand-in for androidx.fragment.app.Fragment, on the framework's android.app.Fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards each call to the framework fragment's matching method, whereas the real androidx
 * Fragment does not extend the framework class.
 */
public class Fragment extends android.app.Fragment {
    public Context l() {
        return getContext();
    }

    public Activity i() {
        return getActivity();
    }

    public void p0(Intent intent) {
        startActivity(intent);
    }

    public String w(int resId) {
        return getString(resId);
    }
}
