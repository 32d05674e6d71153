/*
 * Copies the views of MainActivity's inflated layout into the activity's fields and clears them
 * again. bind looks up each id through the ButterKnife Finder, casts the view to the type of the
 * field it is assigned to, and stores it. unbind sets the same fields back to null so the activity
 * stops holding the view tree. bind must run after the layout has been set, because every lookup
 * here is required.
 */
package com.tools.antivirus.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tools.freeantivirus.R;

/**
 * T is bounded by MainActivity, so any subclass of the activity gets the same assignments. The
 * fields it writes must be visible from this package.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the views are searched in; with ButterKnife.bind(this) in the activity
     * it is the activity itself. Each pair of lines finds one id and casts it. The quoted field
     * description goes into the error ButterKnife raises when the id is absent or the view has
     * another type. A layout edit that drops or retypes one of these ids therefore fails here,
     * when the screen is created, rather than later through a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup; it only carries the found view from
        // findRequiredView into castView.
        view = finder.findRequiredView(source, R.id.iv_scan, "field 'mIvScan'");
        target.mIvScan = finder.castView(view, R.id.iv_scan, "field 'mIvScan'");
        view = finder.findRequiredView(source, R.id.iv_status_round, "field 'mIvStatusRound'");
        target.mIvStatusRound = finder.castView(view, R.id.iv_status_round, "field 'mIvStatusRound'");
        view = finder.findRequiredView(source, R.id.iv_clean, "field 'mIvClean'");
        target.mIvClean = finder.castView(view, R.id.iv_clean, "field 'mIvClean'");
        view = finder.findRequiredView(source, R.id.tv_clean, "field 'mTvClean'");
        target.mTvClean = finder.castView(view, R.id.tv_clean, "field 'mTvClean'");
        view = finder.findRequiredView(source, R.id.rl_clean, "field 'mRlClean'");
        target.mRlClean = finder.castView(view, R.id.rl_clean, "field 'mRlClean'");
        view = finder.findRequiredView(source, R.id.iv_app_lock, "field 'mIvAppLock'");
        target.mIvAppLock = finder.castView(view, R.id.iv_app_lock, "field 'mIvAppLock'");
        view = finder.findRequiredView(source, R.id.tv_app_lock, "field 'mTvAppLock'");
        target.mTvAppLock = finder.castView(view, R.id.tv_app_lock, "field 'mTvAppLock'");
        view = finder.findRequiredView(source, R.id.rl_app_lock, "field 'mRlAppLock'");
        target.mRlAppLock = finder.castView(view, R.id.rl_app_lock, "field 'mRlAppLock'");
        view = finder.findRequiredView(source, R.id.iv_private_image, "field 'mIvPrivateImage'");
        target.mIvPrivateImage = finder.castView(view, R.id.iv_private_image, "field 'mIvPrivateImage'");
        view = finder.findRequiredView(source, R.id.tv_private_image, "field 'mTvPrivateImage'");
        target.mTvPrivateImage = finder.castView(view, R.id.tv_private_image, "field 'mTvPrivateImage'");
        view = finder.findRequiredView(source, R.id.rl_private_image, "field 'mRlPrivateImage'");
        target.mRlPrivateImage = finder.castView(view, R.id.rl_private_image, "field 'mRlPrivateImage'");
        view = finder.findRequiredView(source, R.id.iv_battery_management, "field 'mIvBatteryManagement'");
        target.mIvBatteryManagement = finder.castView(view, R.id.iv_battery_management, "field 'mIvBatteryManagement'");
        view = finder.findRequiredView(source, R.id.tv_battery_management, "field 'mTvBatteryManagement'");
        target.mTvBatteryManagement = finder.castView(view, R.id.tv_battery_management, "field 'mTvBatteryManagement'");
        view = finder.findRequiredView(source, R.id.rl_battery_management, "field 'mRlBatteryManagement'");
        target.mRlBatteryManagement = finder.castView(view, R.id.rl_battery_management, "field 'mRlBatteryManagement'");
        // The menu view, toolbar and app bar are bound the same way as the tile views.
        // MainActivity later inflates its smart-charge menu into mActionMenuView and installs
        // mToolbar as the support action bar.
        view = finder.findRequiredView(source, R.id.action_menu_view, "field 'mActionMenuView'");
        target.mActionMenuView = finder.castView(view, R.id.action_menu_view, "field 'mActionMenuView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
        target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
        view = finder.findRequiredView(source, R.id.tv_scan, "field 'mTvScan'");
        target.mTvScan = finder.castView(view, R.id.tv_scan, "field 'mTvScan'");
        view = finder.findRequiredView(source, R.id.iv_recommend, "field 'mIvRecommend'");
        target.mIvRecommend = finder.castView(view, R.id.iv_recommend, "field 'mIvRecommend'");
        view = finder.findRequiredView(source, R.id.tv_last_scan_time, "field 'mTvLastScanTime'");
        target.mTvLastScanTime = finder.castView(view, R.id.tv_last_scan_time, "field 'mTvLastScanTime'");
        // castView takes its target type from the assignment, so this id must resolve to a
        // FrameLayout.
        view = finder.findRequiredView(source, R.id.iv_stay_big_round, "field 'mIvStayBigRound'");
        target.mIvStayBigRound = finder.castView(view, R.id.iv_stay_big_round, "field 'mIvStayBigRound'");
        // Last binding. MainActivity shows or hides this view from the new_photo_found flag, so
        // the id must exist in every layout variant.
        view = finder.findRequiredView(source, R.id.new_photo_found, "field 'mNewPhotoFound'");
        target.mNewPhotoFound = finder.castView(view, R.id.new_photo_found, "field 'mNewPhotoFound'");
    }

    /**
     * Nulls the same fields that bind assigned. After this call, any code in the activity that
     * still touches one of these views throws NullPointerException. It may only run once the
     * activity no longer uses its views.
     */
    @Override public void unbind(T target) {
        target.mIvScan = null;
        target.mIvStatusRound = null;
        target.mIvClean = null;
        target.mTvClean = null;
        target.mRlClean = null;
        target.mIvAppLock = null;
        target.mTvAppLock = null;
        target.mRlAppLock = null;
        target.mIvPrivateImage = null;
        target.mTvPrivateImage = null;
        target.mRlPrivateImage = null;
        target.mIvBatteryManagement = null;
        target.mTvBatteryManagement = null;
        target.mRlBatteryManagement = null;
        target.mActionMenuView = null;
        target.mToolbar = null;
        target.mAppBar = null;
        target.mTvScan = null;
        target.mIvRecommend = null;
        target.mTvLastScanTime = null;
        target.mIvStayBigRound = null;
        target.mNewPhotoFound = null;
    }
}
