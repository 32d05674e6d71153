/*
 * Screen the home scan button opens; all its behaviour comes from UnLockActivity.
 */
package com.tools.antivirus.antivirus.activity;

import com.tools.antivirus.base.UnLockActivity;

public class MD5Activity extends UnLockActivity {
}
