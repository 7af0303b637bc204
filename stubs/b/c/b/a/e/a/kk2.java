// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the set-up callback.
package b.c.b.a.e.a;

import android.content.Context;

public final class kk2 {
    public kk2(lk2 manager, Context context) {
    }
}
