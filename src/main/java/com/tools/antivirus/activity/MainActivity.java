/*
 * Home screen that binds its views with ButterKnife and sends taps on its tiles to the cleaning,
 * virus scan, download, app lock, photo vault and battery screens. It also runs a toolbar menu
 * whose smart-charge item reflects the smart_charge default preference. That preference and
 * cancel_smart_charge_dialog are the shared state. onCreate reads them to decide whether to post
 * the open dialog after a delay, onStart and both dialogs' dismiss and cancel listeners rebuild
 * the menu from them, and the dialog buttons write them. AdManager follows the lifecycle: the
 * banner is attached and an interstitial is tried in onResume, and ads are paused in onPause. Back
 * presses raise a rating dialog until RateState reports the app as rated.
 */
package com.tools.antivirus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tools.antivirus.AntiVirusApplication;
import com.tools.antivirus.antivirus.activity.MD5Activity;
import com.tools.antivirus.app.lock.activity.AppListActivity;
import com.tools.antivirus.app.lock.activity.StartUpWizardActivity;
import com.tools.antivirus.base.UnLockActivity;
import com.tools.antivirus.batterysaver.activity.BatteryMainActivity;
import com.tools.antivirus.clean.memory.activity.CleanMemoryActivity;
import com.tools.antivirus.photo.lock.activity.PhotoVaultActivity;
import com.tools.antivirus.recommend.AsyncDownloadService;
import com.tools.freeantivirus.R;
import com.umeng.analytics.game.UMGameAgent;

import common.util.AdManager;
import common.util.AnalyticsTracker;
import common.util.AppUtils;
import common.util.LaunchHelper;
import common.util.LockManager;
import common.util.PrefsHelper;
import common.util.RateState;

/**
 * Implements both listener interfaces, so a single onClick serves every tile and onMenuItemClick
 * serves the ActionMenuView items.
 */
public class MainActivity extends UnLockActivity
        implements ActionMenuView.OnMenuItemClickListener, View.OnClickListener {

    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate. None of them may be used
     * before that call.
     */
    @Bind(R.id.iv_scan)
    ImageView mIvScan;
    @Bind(R.id.iv_status_round)
    ImageView mIvStatusRound;
    @Bind(R.id.iv_clean)
    ImageView mIvClean;
    @Bind(R.id.tv_clean)
    TextView mTvClean;
    @Bind(R.id.rl_clean)
    RelativeLayout mRlClean;
    @Bind(R.id.iv_app_lock)
    ImageView mIvAppLock;
    @Bind(R.id.tv_app_lock)
    TextView mTvAppLock;
    @Bind(R.id.rl_app_lock)
    RelativeLayout mRlAppLock;
    @Bind(R.id.iv_private_image)
    ImageView mIvPrivateImage;
    @Bind(R.id.tv_private_image)
    TextView mTvPrivateImage;
    @Bind(R.id.rl_private_image)
    RelativeLayout mRlPrivateImage;
    @Bind(R.id.iv_battery_management)
    ImageView mIvBatteryManagement;
    @Bind(R.id.tv_battery_management)
    TextView mTvBatteryManagement;
    @Bind(R.id.rl_battery_management)
    RelativeLayout mRlBatteryManagement;
    @Bind(R.id.action_menu_view)
    ActionMenuView mActionMenuView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;
    @Bind(R.id.tv_scan)
    TextView mTvScan;
    @Bind(R.id.iv_recommend)
    ImageView mIvRecommend;
    @Bind(R.id.tv_last_scan_time)
    TextView mTvLastScanTime;
    @Bind(R.id.iv_stay_big_round)
    FrameLayout mIvStayBigRound;

    @Bind(R.id.new_photo_found)
    ImageView mNewPhotoFound;
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity, which is the main thread. It is only used to delay and cancel smartChargeRunnable;
     * handleMessage adds no behaviour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Created lazily in onCreate and removed from the handler in onStop, so the open dialog cannot
     * appear after the screen has been stopped.
     */
    private Runnable smartChargeRunnable;
    /**
     * Holds whichever smart-charge dialog, open or close, was created last. Each show method
     * dismisses the previous one before replacing it, so at most one is on screen.
     */
    private DialogPlus smartChargeDialog;
    /**
     * The rating dialog. It is replaced on each back press and dismissed in onDestroy.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //设置toolbar

        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed mToolbar, so getSupportActionBar returns it here.
        // Zero elevation removes the shadow under the toolbar.
        getSupportActionBar().setElevation(0);

        // Must come after ButterKnife.bind, because it registers listeners on the bound views.
        setClickListeners();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isSmartChargeOn = preferences.getBoolean("smart_charge", false);
        boolean canceled = preferences.getBoolean("cancel_smart_charge_dialog", false);
        // The dialog is offered automatically only while smart charge is off and no earlier dialog
        // has been dismissed or cancelled. For example, once the user closes a dialog,
        // cancel_smart_charge_dialog becomes true and later launches skip this block.
        if (!isSmartChargeOn && !canceled) {
            if (smartChargeRunnable == null) {
                smartChargeRunnable = new Runnable() {
                    @Override
                    public void run() {
                        showSmartChargeOpenDialog();
                    }
                };
            }
            // The 1500 ms delay lets the home screen appear before the bottom dialog slides up.
            // The post is cancelled in onStop if the screen is left sooner.
            handler.postDelayed(smartChargeRunnable, 1500);
        }
        AdManager.getInstance(getApplicationContext()).loadAds();
        AnalyticsTracker.getInstance(this).trackEvent("\u5e7f\u544a", "\u5c4f\u5e55\u6d4f\u89c8", "\u9996\u9875");
        UMGameAgent.onEvent(getApplicationContext(), "shouye");
        // The badge stays visible until the photo vault tile is tapped, which clears the flag in
        // onClick.
        if (PrefsHelper.getInstance(this).getBoolean("new_photo_found", false)) {
            mNewPhotoFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stopping the old action view's animation must happen before getMenu().clear(), because after
     * the clear findItem no longer finds the old item. The menu is then reinflated and the
     * smart-charge item gets the shaking action view.
     */
    private void setupSmartChargeMenuOn() {
        //根据智能充电开关的状态来设置现实的菜单项
        clearMenuItemActionView(mActionMenuView.getMenu().findItem(R.id.smart_charge));
        mActionMenuView.setOnMenuItemClickListener(this);
        mActionMenuView.getMenu().clear();
        getMenuInflater().inflate(R.menu.main_activity_menu_smart, mActionMenuView.getMenu());
        MenuItem item = mActionMenuView.getMenu().findItem(R.id.smart_charge);
        setMenuItemActionView(item);
    }

    /**
     * Same rebuild as setupSmartChargeMenuOn, but the reinflated item keeps a plain static icon
     * instead of an animated action view.
     */
    private void setupSmartChargeMenuOff() {
        //根据智能充电开关的状态来设置现实的菜单项
        clearMenuItemActionView(mActionMenuView.getMenu().findItem(R.id.smart_charge));
        mActionMenuView.setOnMenuItemClickListener(this);
        mActionMenuView.getMenu().clear();
        getMenuInflater().inflate(R.menu.main_activity_menu_smart, mActionMenuView.getMenu());
        mActionMenuView.getMenu().findItem(R.id.smart_charge).setIcon(R.drawable.main_smart_close);
    }

    //设置有动画的菜单项
    private void setMenuItemActionView(final MenuItem item) {
        //clear
        clearMenuItemActionView(item);
        //set view
        ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.action_view, null);
        // Once an action view is set, taps reach this listener rather than onMenuItemClick. It
        // therefore repeats the smart_charge branch of onMenuItemClick: the close dialog when the
        // preference is true, otherwise the open dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the shaking before a dialog opens. The dialog's dismiss or cancel listener
                // then rebuilds the menu.
                clearMenuItemActionView(item);
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                if (preferences.getBoolean("smart_charge", false)) {//之前检测中
                    showSmartChargeCloseDialog();
                    preferences.edit().putBoolean("smart_charge", true).commit();
                } else {
                    showSmartChargeOpenDialog();
                    preferences.edit().putBoolean("smart_charge", false).commit();
                }
            }
        });
        imageView.setImageResource(R.drawable.main_smart);
        item.setActionView(imageView);
        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slow_shake);
        // REVERSE with INFINITE repeats makes the icon shake back and forth until
        // clearMenuItemActionView calls clearAnimation.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(animation);
    }

    /**
     * Accepts a null item or an item without an action view and does nothing in those cases, so it
     * is safe to call on a fresh menu.
     */
    private void clearMenuItemActionView(MenuItem item) {
        if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
                actionView.clearAnimation();
                item.setActionView(null);
            }
        }
    }

    @Override
    protected void onResume() {
        AdManager.getInstance(getApplicationContext()).prepareBanner();
        // Places the banner at the bottom centre of the ad_view container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout adView = findViewById(R.id.ad_view);
        // Any exception from attaching the banner is swallowed, so a failed ad never stops the
        // screen from resuming.
        try {
            adView.addView(AdManager.getInstance(getApplicationContext()).getBannerView(), layoutParams);
        } catch (Exception e) {

        }
        super.onResume();
        AdManager.getInstance(getApplicationContext()).resume();
        // adShown is set only when an interstitial was ready, so after one ready interstitial
        // later resumes skip this block. While none is ready, every resume with homeInterstitial
        // == 1 tracks the miss and tries showInterstitial again.
        if (!adShown && AdManager.getInstance(getApplicationContext()).getConfig().adSwitches.homeInterstitial == 1) {
            if (!AdManager.getInstance(getApplicationContext()).isInterstitialReady()) {
                AnalyticsTracker.getInstance(this).trackAction("\u5e7f\u544a", "\u5e7f\u544a\u6ca1\u6709\u51c6\u5907\u597d-\u9996\u9875");
            } else {
                AnalyticsTracker.getInstance(this).trackAction("\u5e7f\u544a", "\u5e7f\u544a\u51c6\u5907\u597d-\u9996\u9875");
                adShown = true;
            }
            AdManager.getInstance(getApplicationContext()).showInterstitial();
        }
    }

    /**
     * Lives as long as the activity instance. A recreated activity starts over at false.
     */
    private boolean adShown = false;

    @Override
    protected void onPause() {
        AdManager.getInstance(getApplicationContext()).pause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LaunchHelper.onStart(this);
        // Runs on every start so the menu matches the preference after returning from another
        // screen. When smart_charge is false the item shakes; when it is true it shows the static
        // icon.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("smart_charge", false)) {
            setupSmartChargeMenuOn();
        } else {
            setupSmartChargeMenuOff();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (smartChargeRunnable != null) {
            handler.removeCallbacks(smartChargeRunnable);
        }
    }

    /**
     * Bottom DialogPlus offering to turn smart charge on. Its listeners rebuild the menu and set
     * cancel_smart_charge_dialog, so onCreate never posts the dialog again.
     */
    private void showSmartChargeOpenDialog() {
        if (smartChargeDialog != null) {
            smartChargeDialog.dismiss();
        }
        ViewHolder holder = new ViewHolder(R.layout.smart_chrage_dialog);
        smartChargeDialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setExpanded(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Trace: tapping tv_open writes smart_charge=true and dismisses the
                        // dialog. This listener then reads true and shows the static icon;
                        // dismissing without opening reads false and keeps the shaking item.
                        if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("smart_charge", false)) {
                            setupSmartChargeMenuOff();
                        } else {
                            setupSmartChargeMenuOn();
                        }
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("cancel_smart_charge_dialog", true).commit();
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        // A cancel (back or outside tap) never changed the preference, so the
                        // shaking item is restored directly.
                        setupSmartChargeMenuOn();
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("cancel_smart_charge_dialog", true).commit();
                    }
                }).create();
        // commit writes the preference synchronously before dismiss runs. The dismiss listener
        // therefore reads the new value.
        smartChargeDialog.getHolderView().findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("smart_charge", true).commit();
                Toast.makeText(MainActivity.this, R.string.success_open_smart_charge, Toast.LENGTH_SHORT).show();
                if (smartChargeDialog != null) {
                    smartChargeDialog.dismiss();
                }
            }
        });
        // The title works as a close button; it dismisses without touching smart_charge.
        smartChargeDialog.getHolderView().findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartChargeDialog.dismiss();
            }
        });
        smartChargeDialog.show();
    }

    /**
     * Mirror of showSmartChargeOpenDialog: tv_close writes smart_charge=false, and the dismiss
     * listener then rebuilds the menu with the shaking item.
     */
    private void showSmartChargeCloseDialog() {
        if (smartChargeDialog != null) {
            smartChargeDialog.dismiss();
        }
        ViewHolder holder = new ViewHolder(R.layout.smart_chrage_dialog_close);
        smartChargeDialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setExpanded(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getBoolean("smart_charge", false)) {
                            setupSmartChargeMenuOff();
                        } else {
                            setupSmartChargeMenuOn();
                        }
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("cancel_smart_charge_dialog", true).commit();
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        // A cancel leaves smart_charge true, so the static icon is restored.
                        setupSmartChargeMenuOff();
                        PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("cancel_smart_charge_dialog", true).commit();
                    }
                }).create();
        smartChargeDialog.getHolderView().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("smart_charge", false).commit();
                Toast.makeText(MainActivity.this, R.string.success_close_smart_charge, Toast.LENGTH_SHORT).show();
                if (smartChargeDialog != null) {
                    smartChargeDialog.dismiss();
                }
            }
        });
        smartChargeDialog.getHolderView().findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartChargeDialog.dismiss();
            }
        });
        smartChargeDialog.show();
    }

    @Override
    public void onBackPressed() {
        // While the app is not rated, back shows the rating dialog instead of leaving. Both of its
        // buttons mark the app as rated, so the next back press falls through to super and exits.
        if (!RateState.isRated(this)) {
            showFiveStarDialog();
        } else
            super.onBackPressed();
    }

    private void showFiveStarDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog);
        dialog.setContentView(R.layout.five_layout);
        dialog.findViewById(R.id.tv_dislike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the app as rated and then finishes the activity.
                RateState.setRated(MainActivity.this, true);
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.tv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                RateState.setRated(MainActivity.this, true);
                // Tries the market app first; if openMarketApp returns false, the same package and
                // source tag are opened in the browser instead.
                boolean hasDone = AppUtils.openMarketApp(v.getContext(), getPackageName(), "dialog_five");
                if (!hasDone) {
                    AppUtils.openMarketWeb(v.getContext(), getPackageName(), "dialog_five");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * These are the only views routed to onClick; a tile added to the layout needs a line here and
     * a case below.
     */
    private void setClickListeners() {
        mIvStayBigRound.setOnClickListener(this);
        mRlClean.setOnClickListener(this);
        mRlAppLock.setOnClickListener(this);
        mRlPrivateImage.setOnClickListener(this);
        mRlBatteryManagement.setOnClickListener(this);
        mIvRecommend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the virus scan tile sets this flag, so only that tile can trigger a function
        // interstitial.
        boolean shouldShowInterstitialAd = false;
        switch (v.getId()) {
            case R.id.rl_clean:
                startActivity(new Intent(this, CleanMemoryActivity.class));
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "\u6e05\u7406");
                break;
            case R.id.iv_stay_big_round:
                startVirusScan();
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "\u75c5\u6bd2\u626b\u63cf2");
                shouldShowInterstitialAd = true;
                break;
            case R.id.iv_recommend:
                AsyncDownloadService.start(this);
                break;
            case R.id.rl_app_lock:
                openLockFeature(true);
                break;
            case R.id.rl_private_image:
                // Clears the new-photo badge and its flag before opening the photo lock feature,
                // so the badge does not come back in the next onCreate.
                if (PrefsHelper.getInstance(this).getBoolean("new_photo_found", false)) {
                    PrefsHelper.getInstance(this).putBoolean("new_photo_found", false);
                    mNewPhotoFound.setVisibility(View.GONE);
                }
                openLockFeature(false);
                break;
            case R.id.rl_battery_management:
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "BatteryManager");
                openBatteryManager();
                break;
            default:
                break;
        }
        // Needs the global adsEnabled flag, a tile that asked for an ad, and functionInterstitial
        // == 1. The ready check only chooses which action is tracked; showInterstitial is called
        // either way.
        if (AntiVirusApplication.adsEnabled && shouldShowInterstitialAd
                && AdManager.getInstance(getApplicationContext()).getConfig().adSwitches.functionInterstitial == 1) {
            AnalyticsTracker.getInstance(this).trackAction("\u5e7f\u544a", "\u70b9\u51fb\u529f\u80fd\u6309\u94ae");
            UMGameAgent.onEvent(getApplicationContext(), "gnan");
            if (!AdManager.getInstance(getApplicationContext()).isInterstitialReady()) {
                AnalyticsTracker.getInstance(this).trackAction("\u5e7f\u544a", "\u5e7f\u544a\u6ca1\u6709\u51c6\u5907\u597d-\u626b\u63cfAPK");
            } else {
                AnalyticsTracker.getInstance(this).trackAction("\u5e7f\u544a", "\u5e7f\u544a\u51c6\u5907\u597d-\u626b\u63cfAPK");
            }
            AdManager.getInstance(getApplicationContext()).showInterstitial();
        }
    }

    private void startVirusScan() {
        // The scan screen is opened only while a network is available; otherwise a toast is shown
        // and nothing starts.
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, MD5Activity.class));
        } else {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private void openBatteryManager() {
        startActivity(new Intent(this, BatteryMainActivity.class));
    }

    /**
     * isAppLock picks between the app list and the photo vault. Without a password, both go to the
     * setup wizard, with the "from" extra set to applock or imagelock so the wizard knows which
     * feature was asked for.
     */
    private void openLockFeature(boolean isAppLock) {
        if (LockManager.getInstance(this).isPasswordSet()) {
            if (isAppLock) {
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "applock");
                startActivity(new Intent(this, AppListActivity.class));
            } else {
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "photolock");
                startActivity(new Intent(this, PhotoVaultActivity.class));
            }
        } else {
            if (isAppLock) {
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "applock");
                startActivity(new Intent(this, StartUpWizardActivity.class).putExtra("from", "applock"));
            } else {
                AnalyticsTracker.getInstance(this).trackEvent("\u4e3b\u754c\u9762", "\u70b9\u51fb", "photolock");
                startActivity(new Intent(this, StartUpWizardActivity.class).putExtra("from", "imagelock"));
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the rating dialog keeps it from outliving its window when the activity is
        // destroyed while the dialog is showing.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.version:
                AppUtils.showVersionInfo(this);
                break;
            case R.id.feedback:
                AppUtils.sendFeedback(this);
                break;
            case R.id.give_us_five_stars:
                boolean hasDone = AppUtils.openMarketApp(this, getPackageName(), "menu_five");
                if (!hasDone) {
                    AppUtils.openMarketWeb(this, getPackageName(), "menu_five");
                }
                break;
            case R.id.privacy_policy:
                Uri uri = Uri.parse("https://privacy-policy.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            // Same branch as the action view's click listener: the preference decides which dialog
            // opens, and the dialog buttons make the actual change.
            case R.id.smart_charge:
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                if (preferences.getBoolean("smart_charge", false)) {//之前检测中
                    showSmartChargeCloseDialog();
                    preferences.edit().putBoolean("smart_charge", true).commit();
                } else {
                    showSmartChargeOpenDialog();
                    preferences.edit().putBoolean("smart_charge", false).commit();
                }
                break;
        }
        // Every path returns false, including ids with no case.
        return false;
    }
}
