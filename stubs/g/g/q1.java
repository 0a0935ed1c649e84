// Stand-in for g.g.q1, the obfuscated push SDK the application starts with B(Context).a():
// a plain stand-in that starts nothing.
package g.g;

import android.content.Context;

public class q1 {

    public static q1 B(Context context) {
        return new q1();
    }

    public void a() {
    }
}
