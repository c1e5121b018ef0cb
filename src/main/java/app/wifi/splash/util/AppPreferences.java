/*
 * Wraps the default SharedPreferences with a string getter and setter.
 */
package app.wifi.splash.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default SharedPreferences; a missing key reads as "".
 */
public class AppPreferences {
    public SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Makes a new wrapper on each call, but all of them share the default preferences, so a value
     * put through one is seen by the others.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
