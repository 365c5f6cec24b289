/* Small working replacement for the EasyPrefs library, which no registry here serves: static reads and writes
   of the app's SharedPreferences, which the Application sets once in onCreate. */
package com.pixplicity.easyprefs.library;

import android.content.SharedPreferences;

public final class Prefs {
    public static SharedPreferences preferences;

    private Prefs() {
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
