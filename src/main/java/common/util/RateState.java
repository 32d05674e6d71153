/*
 * Keeps the rated flag in PrefsHelper's file; it reads false until setRated stores a value.
 */
package common.util;

import android.content.Context;

/**
 * Whether the user has answered the five-star dialog.
 */
public class RateState {

    public static boolean isRated(Context context) {
        return PrefsHelper.getInstance(context).getBoolean("rated", false);
    }

    public static void setRated(Context context, boolean rated) {
        PrefsHelper.getInstance(context).putBoolean("rated", rated);
    }
}
