/*
 * Tracks every started screen as event screen/start/<simple class name>, e.g.
 * screen/start/MainActivity.
 */
package common.util;

import android.app.Activity;

public class LaunchHelper {

    /**
     * Reports that the screen started.
     */
    public static void onStart(Activity activity) {
        AnalyticsTracker.getInstance(activity).trackEvent("screen", "start", activity.getClass().getSimpleName());
    }
}
