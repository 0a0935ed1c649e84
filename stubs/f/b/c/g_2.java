// Stand-in for f.b.c.g_2, the obfuscated alert dialog builder the splash uses: builder a, whose
// params a hold the message (f), positive text (g), positive listener (h) and cancelable flag (i);
// a() hands them on to android.app.AlertDialog.Builder.
package f.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 {

    public static class Params {
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;
    }

    public static class a {
        public final Params a = new Params();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setCancelable(a.i)
                    .create();
        }
    }
}
