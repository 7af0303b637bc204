// Stand-in for AppCompat's AlertDialog (a.b.k.g): its builder a_2 fills the params a_5, and a()
// makes the framework's AlertDialog from them.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class g {
    public static class a_2 {
        public final Params a_5;

        public a_2(Context context) {
            a_5 = new Params(context);
        }

        public AlertDialog a() {
            // Only the icon, title, message and two buttons reach the dialog. AppCompat's builder
            // also carries items, a custom view, a neutral button and cancelability.
            return new AlertDialog.Builder(a_5.context)
                    .setIcon(a_5.c)
                    .setTitle(a_5.f)
                    .setMessage(a_5.h)
                    .setPositiveButton(a_5.i, a_5.j)
                    .setNegativeButton(a_5.k, a_5.l)
                    .create();
        }
    }

    /** c icon, f title, h message, i and j the positive button, k and l the negative one. */
    public static class Params {
        public final Context context;
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        Params(Context context) {
            this.context = context;
        }
    }
}
