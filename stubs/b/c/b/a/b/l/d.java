// Stand-in for the Play services utility b.c.b.a.b.l.d: the SDK's log calls, and c(), which
// refuses a null or empty value.
package b.c.b.a.b.l;

import android.util.Log;

public final class d {
    private static final String TAG = "Ads";

    public static String c(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static void c2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void y2(String message) {
        Log.w(TAG, message);
    }
}
