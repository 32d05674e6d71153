/*
 * Wraps the private preferences file prefs_helper. Each getInstance call makes a new wrapper over
 * the same file, and LockManager reads the package-private field directly.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file, kept apart from the default preferences.
 */
public class PrefsHelper {
    final SharedPreferences preferences;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously, so the value is stored before the call returns; its boolean
        // result is ignored.
        preferences.edit().putBoolean(key, value).commit();
    }
}
