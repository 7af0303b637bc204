// Stand-in for the Mobile Ads SDK, a service not rebuilt here: its main-thread handler b_4.
package b.c.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class xm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
