// Stand-in for the Mobile Ads SDK, a service not rebuilt here: its flags; v2 tells that the SDK's
// set-up works in this session.
package b.c.b.a.e.a;

import android.content.Context;

public final class s {
    public static final i<Boolean> v2 = new i<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
