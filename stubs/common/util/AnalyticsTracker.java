/*
 * Stand-in for the analytics service: each event is written to the log instead of being sent.
 */
package common.util;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance(Context context) {
        return new AnalyticsTracker();
    }

    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, category + "/" + action + "/" + label);
    }

    public void trackAction(String category, String action) {
        Log.i(TAG, category + "/" + action);
    }
}
