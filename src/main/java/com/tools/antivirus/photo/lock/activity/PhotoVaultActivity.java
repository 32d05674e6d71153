/*
 * Screen the private-image tile opens once a password is set; it only inherits UnLockActivity.
 */
package com.tools.antivirus.photo.lock.activity;

import com.tools.antivirus.base.UnLockActivity;

public class PhotoVaultActivity extends UnLockActivity {
}
