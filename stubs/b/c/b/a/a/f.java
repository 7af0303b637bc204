// Stand-in for the Mobile Ads SDK, a service not rebuilt here: a banner size in dp; a() gives the
// adaptive size for a width: that width at the standard banner height.
package b.c.b.a.a;

import android.content.Context;

public final class f {
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f a(Context context, int width) {
        // The height here is always 50 dp, while the Mobile Ads SDK's adaptive banner height
        // depends on the device.
        return new f(width, 50);
    }
}
