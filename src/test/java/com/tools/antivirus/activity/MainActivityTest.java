/*
 * Drives MainActivity under Robolectric through its launcher intent and checks what the user sees
 * and what it starts: toolbar, tiles, dialogs, menu items, toasts, ad state and analytics log
 * lines. Helpers launch the screen, click and let the main looper run, and pop the next started
 * activity. Preferences written before launch() shape the screen built next. AdManager and
 * AnalyticsTracker are the stubs, so ad state is checked through getters and events through log
 * lines.
 */
package com.tools.antivirus.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.tools.antivirus.antivirus.activity.MD5Activity;
import com.tools.antivirus.app.lock.activity.AppListActivity;
import com.tools.antivirus.app.lock.activity.StartUpWizardActivity;
import com.tools.antivirus.batterysaver.activity.BatteryMainActivity;
import com.tools.antivirus.clean.memory.activity.CleanMemoryActivity;
import com.tools.antivirus.photo.lock.activity.PhotoVaultActivity;
import com.tools.antivirus.recommend.AsyncDownloadService;
import com.tools.freeantivirus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import common.util.AdManager;
import common.util.PrefsHelper;
import common.util.RateState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so preferences written in one test do not
     * reach another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<MainActivity> build() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch);
    }

    private MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // shown.
        return build().setup().get();
    }

    private MenuItem smartChargeItem(MainActivity activity) {
        return activity.mActionMenuView.getMenu().findItem(R.id.smart_charge);
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private View shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isShown());
        return view;
    }

    private void click(View view) {
        view.performClick();
        // Runs main-looper tasks that fall due within the next second, so delayed work such as a
        // dialog's dismissal finishes before the test checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private boolean smartCharge() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("smart_charge", false);
    }

    private Intent clicked(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started; the no-network check relies on that.
        return shadowOf(app).getNextStartedActivity();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void homeScreenShowsToolbarTilesBadgeAndBanner() {
        MainActivity activity = launch();
        assertEquals(app.getString(R.string.app_name), activity.mToolbar.getTitle());
        // smart_charge reads false when unset, and then the smart-charge item carries an animated
        // action view.
        assertNotNull(smartChargeItem(activity).getActionView().getAnimation());
        assertEquals(View.GONE, activity.mNewPhotoFound.getVisibility());
        ViewGroup adView = activity.findViewById(R.id.ad_view);
        // The banner comes from the AdManager singleton, so the same view object is the ad
        // container's first child.
        assertSame(AdManager.getInstance(app).getBannerView(), adView.getChildAt(0));

        PrefsHelper.getInstance(app).putBoolean("new_photo_found", true);
        // The flag is picked up by the next launch: a fresh activity shows the new-photo badge.
        assertEquals(View.VISIBLE, launch().mNewPhotoFound.getVisibility());
    }

    @Test
    public void firstLaunchPromptTurnsSmartChargeOnOnce() {
        MainActivity activity = launch();
        // The smart-charge prompt is absent right after launch and appears only after 1.5 s of
        // looper time.
        assertNull(activity.findViewById(R.id.tv_open));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        click(shown(activity, R.id.tv_open));

        assertTrue(smartCharge());
        assertEquals(app.getString(R.string.success_open_smart_charge), toast());
        assertNull(activity.findViewById(R.id.tv_open));
        // Accepting stores true in the default preferences, not in PrefsHelper's file, and removes
        // the animated action view.
        assertNull(smartChargeItem(activity).getActionView());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("smart_charge", false).commit();
        activity = launch();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // With smart_charge reset to false, a new launch still shows no prompt, so whether the
        // prompt was shown is kept apart from the flag itself.
        assertNull(activity.findViewById(R.id.tv_open));
    }

    @Test
    public void smartChargeActionClosesWhenOnAndOpensWhenOff() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("smart_charge", true).commit();
        MainActivity activity = launch();
        assertNull(smartChargeItem(activity).getActionView());
        // While smart_charge is on the item has no action view, so it is triggered through the
        // menu and opens the close dialog.
        activity.mActionMenuView.getMenu().performIdentifierAction(R.id.smart_charge, 0);
        click(shown(activity, R.id.tv_close));

        assertFalse(smartCharge());
        assertEquals(app.getString(R.string.success_close_smart_charge), toast());
        View actionView = smartChargeItem(activity).getActionView();
        assertNotNull(actionView.getAnimation());

        actionView.performClick();
        shown(activity, R.id.tv_open);
        // A down event at (0, 0) on DialogPlus's outer container lands outside the content, so the
        // dialog is cancelled and both the flag and the animated action view stay as they were.
        activity.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_outmost_container)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(activity.findViewById(R.id.tv_open));
        assertFalse(smartCharge());
        assertNotNull(smartChargeItem(activity).getActionView());
    }

    @Test
    public void overflowMenuItems() throws Exception {
        MainActivity activity = launch();
        activity.mActionMenuView.getMenu().performIdentifierAction(R.id.version, 0);
        // The toast is version_info filled in with the package's version name.
        assertEquals("Version 1.0", toast());

        Intent mail = clickedMenu(activity, R.id.feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.feedback_email), mail.getDataString());

        // With nothing registered for the market scheme, the item falls back to the https store
        // page.
        assertTrue(clickedMenu(activity, R.id.give_us_five_stars).getDataString().startsWith("https://"));
        ComponentName store = new ComponentName("store.app", "store.app.Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // resolveActivity matches only filters that carry CATEGORY_DEFAULT, so the fake store
        // needs it to be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        // The activity must exist before a filter can be added; addIntentFilterForActivity
        // otherwise throws, which is why the test declares throws Exception.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        // Now the market URI is used, with menu_five as the referrer source.
        assertEquals("market://details?id=com.tools.freeantivirus&referrer=utm_source%3Dmenu_five",
                clickedMenu(activity, R.id.give_us_five_stars).getDataString());

        Intent privacy = clickedMenu(activity, R.id.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example", privacy.getDataString());
    }

    private Intent clickedMenu(MainActivity activity, int id) {
        activity.mActionMenuView.getMenu().performIdentifierAction(id, 0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void backAsksForRatingUntilRated() {
        MainActivity activity = launch();
        // While unrated, the first back press shows the rating dialog instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        click(shownDialog().findViewById(R.id.tv_like));
        assertTrue(RateState.isRated(app));
        // Liking records the rating and opens the store with source dialog_five, yet the screen
        // stays; the next back press finishes it.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("utm_source%3Ddialog_five"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        RateState.setRated(app, false);
        activity = launch();
        activity.onBackPressed();
        // Disliking also records the rating and finishes the screen at once.
        click(shownDialog().findViewById(R.id.tv_dislike));
        assertTrue(RateState.isRated(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanNeedsNetworkAndUsesInterstitial() {
        MainActivity activity = launch();
        // The stub's loadAds makes one interstitial ready, and the scan tap uses it up on its way
        // to MD5Activity.
        AdManager.getInstance(app).loadAds();
        assertEquals(MD5Activity.class.getName(), clicked(activity, R.id.iv_stay_big_round).getComponent().getClassName());
        assertFalse(AdManager.getInstance(app).isInterstitialReady());

        // Robolectric's default active network is connected; setting it to null makes the network
        // check fail, so nothing starts and a toast explains why.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(clicked(activity, R.id.iv_stay_big_round));
        assertEquals(app.getString(R.string.no_network), toast());
    }

    @Test
    public void cleanAndBatteryTilesOpenTheirScreens() {
        MainActivity activity = launch();
        assertEquals(CleanMemoryActivity.class.getName(), clicked(activity, R.id.rl_clean).getComponent().getClassName());
        assertEquals(BatteryMainActivity.class.getName(),
                clicked(activity, R.id.rl_battery_management).getComponent().getClassName());
    }

    @Test
    public void lockTilesAskForPasswordFirst() {
        // Set before launch so the badge shows; the private-image tap below clears it.
        PrefsHelper.getInstance(app).putBoolean("new_photo_found", true);
        MainActivity activity = launch();
        Intent wizard = clicked(activity, R.id.rl_app_lock);
        assertEquals(StartUpWizardActivity.class.getName(), wizard.getComponent().getClassName());
        // With no lock_password stored, both lock tiles go to the wizard, and the from extra tells
        // it which lock asked.
        assertEquals("applock", wizard.getStringExtra("from"));
        wizard = clicked(activity, R.id.rl_private_image);
        assertEquals(StartUpWizardActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("imagelock", wizard.getStringExtra("from"));
        assertEquals(View.GONE, activity.mNewPhotoFound.getVisibility());
        // Reading with default true proves the flag was written as false, not removed.
        assertFalse(PrefsHelper.getInstance(app).getBoolean("new_photo_found", true));

        // Writing straight into prefs_helper, the file LockManager checks, sets a password; the
        // check runs on each click, so the same activity now opens the locked screens without a
        // relaunch.
        app.getSharedPreferences("prefs_helper", Context.MODE_PRIVATE).edit().putString("lock_password", "1234").commit();
        assertEquals(AppListActivity.class.getName(), clicked(activity, R.id.rl_app_lock).getComponent().getClassName());
        assertEquals(PhotoVaultActivity.class.getName(), clicked(activity, R.id.rl_private_image).getComponent().getClassName());
    }

    @Test
    public void recommendIconDownloadsTheApp() throws Exception {
        launch().findViewById(R.id.iv_recommend).performClick();
        // The click only starts the service; Robolectric records the intent without running it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AsyncDownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(app.getString(R.string.recommend_app_url), started.getDataString());

        final byte[] body = "recommended app".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/app.apk", exchange -> {
            // Content-Length is fixed at the body size; closing the body stream ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            // create().handleIntent() runs onHandleIntent on the test thread, so the file is
            // complete when the call returns; setData points the recorded intent at the local
            // server.
            Robolectric.buildIntentService(AsyncDownloadService.class, started.setData(Uri.parse(base + "app.apk")))
                    .create().handleIntent();
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
            assertEquals("recommended app", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

            // No context matches /files/missing.apk, so the server answers 404, opening the stream
            // fails, and exactly one error line is logged.
            Robolectric.buildIntentService(AsyncDownloadService.class, started.setData(Uri.parse(base + "missing.apk")))
                    .create().handleIntent();
            assertEquals(1, ShadowLog.getLogsForTag("AsyncDownloadService").size());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void homeInterstitialShownOnResumeUntilOneWasReady() {
        ActivityController<MainActivity> controller = build().create();
        AdManager ads = AdManager.getInstance(app);
        // Creating the activity alone already leaves an interstitial ready.
        assertTrue(ads.isInterstitialReady());
        // Trace: this call uses it up, so the first resume finds none; loadAds makes one ready and
        // the next resume shows it, leaving none; after a second loadAds a resume leaves it ready,
        // so the home interstitial is shown only once.
        ads.showInterstitial();
        controller.start().resume();
        ads.loadAds();
        controller.pause().resume();
        assertFalse(ads.isInterstitialReady());
        ads.loadAds();
        controller.pause().resume();
        assertTrue(ads.isInterstitialReady());
    }

    @Test
    public void eventsGoToAnalytics() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rl_clean).performClick();
        StringBuilder events = new StringBuilder();
        // The AnalyticsTracker stub logs each event as category/action/label under its tag, so
        // events are read back from ShadowLog.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            events.append(item.msg).append('\n');
        }
        // The escaped strings below must match the texts MainActivity sends character for
        // character, one of them produced by the rl_clean tap above.
        assertTrue(events.toString().contains("screen/start/MainActivity"));
        assertTrue(events.toString().contains("\u5e7f\u544a/\u5c4f\u5e55\u6d4f\u89c8/\u9996\u9875"));
        assertTrue(events.toString().contains("\u4e3b\u754c\u9762/\u70b9\u51fb/\u6e05\u7406"));
    }
}
