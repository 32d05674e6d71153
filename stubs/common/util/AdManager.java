/*
 * Stand-in for the ad network: no network and no real ads. loadAds() makes one interstitial ready
 * at once, showInterstitial() uses it up, and the banner is one plain view.
 */
package common.util;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class AdManager {
    private static final String TAG = "AdManager";
    private static AdManager instance;

    private final Context context;
    private final Config config = new Config();
    private boolean interstitialReady;
    private TextView bannerView;

    private AdManager(Context context) {
        this.context = context;
    }

    /**
     * One instance for each application.
     */
    public static synchronized AdManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new AdManager(application);
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void loadAds() {
        interstitialReady = true;
        Log.i(TAG, "interstitial loaded");
    }

    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    public void showInterstitial() {
        if (interstitialReady) {
            interstitialReady = false;
            Log.i(TAG, "interstitial shown");
        }
    }

    public void prepareBanner() {
        if (bannerView == null) {
            bannerView = new TextView(context);
            bannerView.setText("Ad");
            bannerView.setTextColor(Color.WHITE);
            bannerView.setBackgroundColor(Color.GRAY);
            bannerView.setPadding(48, 16, 48, 16);
        }
    }

    public View getBannerView() {
        return bannerView;
    }

    public void resume() {
    }

    public void pause() {
    }

    public static class Config {
        public final AdSwitches adSwitches = new AdSwitches();
    }

    public static class AdSwitches {
        public int homeInterstitial = 1;
        public int functionInterstitial = 1;
    }
}
