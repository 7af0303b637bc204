// Stand-in for the Mobile Ads SDK, a service not rebuilt here: the adapter registry.
package b.c.b.a.e.a;

import android.content.Context;

public final class pa {
    public static pa b_4;

    public void b(Context context, String appId) {
    }
}
