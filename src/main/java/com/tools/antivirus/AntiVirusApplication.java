/*
 * Application subclass whose only member is a static ad switch read by other screens.
 */
package com.tools.antivirus;

import android.app.Application;

public class AntiVirusApplication extends Application {

    /**
     * Whether the app shows ads at all. MainActivity reads it before it asks for a function
     * interstitial.
     */
    public static boolean adsEnabled = true;
}
