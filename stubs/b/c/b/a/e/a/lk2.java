// Stand-in for the Mobile Ads SDK, a service not rebuilt here: its settings manager, one per process.
// b(context) sets up the manager b_4; c is set once the SDK's set-up has run.
package b.c.b.a.e.a;

import android.content.Context;

import b.c.b.a.a.o;

public final class lk2 {
    private static lk2 instance;

    public final Object a_5 = new Object();
    public cj2 b_4;
    public boolean c;
    public final o e = new o();
    public mk2 f;

    public static synchronized lk2 c() {
        if (instance == null) {
            instance = new lk2();
        }
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new cj2();
        }
    }

    /** The SDK's version. */
    public String a() {
        return "20.0";
    }

    /** Passes the set-up's end to the listener. */
    public final class a_2 {
        public a_2(b.c.b.a.a.w.c_2 listener, Object unused) {
        }
    }
}
