// Stand-in for f.u.b, the obfuscated multidex application base: androidx.multidex.MultiDexApplication.
package f.u;

import androidx.multidex.MultiDexApplication;

public class b extends MultiDexApplication {
}
