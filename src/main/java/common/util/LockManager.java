/*
 * Answers whether a lock password is stored. getInstance builds a fresh object, with a fresh
 * PrefsHelper, on every call.
 */
package common.util;

import android.content.Context;

/**
 * The lock password of the app lock and the photo vault, kept in PrefsHelper's file.
 */
public class LockManager {
    private final PrefsHelper prefsHelper;

    private LockManager(Context context) {
        prefsHelper = PrefsHelper.getInstance(context);
    }

    public static LockManager getInstance(Context context) {
        return new LockManager(context);
    }

    public boolean isPasswordSet() {
        // Only whether the key exists counts; the stored value is never read.
        return prefsHelper.preferences.contains("lock_password");
    }
}
