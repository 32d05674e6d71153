/*
 * Screen the battery tile opens; it declares nothing beyond UnLockActivity.
 */
package com.tools.antivirus.batterysaver.activity;

import com.tools.antivirus.base.UnLockActivity;

public class BatteryMainActivity extends UnLockActivity {
}
