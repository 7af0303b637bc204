// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the interstitial ad. It never
// loads an ad, so a() (loaded) stays false and f() (show) shows nothing.
package b.c.b.a.a;

import android.content.Context;

public class j {
    public j(Context context) {
    }

    public boolean a() {
        return false;
    }

    public void b(e request) {
    }

    public void c(c_2 listener) {
    }

    public void d(String adUnitId) {
    }

    public void f() {
    }
}
