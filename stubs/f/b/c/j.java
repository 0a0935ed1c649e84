// Stand-in for f.b.c.j, the obfuscated activity base class that every screen extends: a plain
// android.app.Activity, whose static a() (called on back) changes nothing.
package f.b.c;

import android.app.Activity;

public class j extends Activity {

    public static void a() {
    }
}
