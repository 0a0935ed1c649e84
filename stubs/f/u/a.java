// Stand-in for f.u.a, the obfuscated multidex installer: e(Context) hands on to
// androidx.multidex.MultiDex.install.
package f.u;

import android.content.Context;

import androidx.multidex.MultiDex;

public class a {

    public static void e(Context context) {
        MultiDex.install(context);
    }
}
