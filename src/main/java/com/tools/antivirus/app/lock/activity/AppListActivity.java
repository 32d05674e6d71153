/*
 * Screen the app-lock tile opens once a lock password exists; it only inherits UnLockActivity.
 */
package com.tools.antivirus.app.lock.activity;

import com.tools.antivirus.base.UnLockActivity;

public class AppListActivity extends UnLockActivity {
}
