// Stand-in for net.idik.lib.cipher.so.CipherClient, which hides the app's config URL, API key and
// app id. Here they are the settings adsapi, apikey and appid (JVM system properties); nothing is
// decoded, and an unset one throws.
package net.idik.lib.cipher.so;

public class CipherClient {

    public static String Adsapi() {
        return setting("adsapi");
    }

    public static String Apikey() {
        return setting("apikey");
    }

    public static String Appid() {
        return setting("appid");
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("setting " + name + " is not set (-D" + name + "=...)");
        }
        return value;
    }
}
