/*
 * Holds the app's own store link and resolves the catalog base address; tests point that address
 * at a local server by setting catalog.url.
 */
package app.wifi.splash.util;

public class AppConstants {
    public static final String STORE_LINK = "market://details?id=zenmezo.allifirouter";

    /**
     * The catalog's base address: the system property catalog.url, else the catalog host.
     */
    public static String getBaseUrl() {
        return System.getProperty("catalog.url", "http://app-catalog.example/catalog/");
    }
}
