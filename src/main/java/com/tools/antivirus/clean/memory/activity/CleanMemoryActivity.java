/*
 * Screen the clean tile opens, with no members beyond UnLockActivity.
 */
package com.tools.antivirus.clean.memory.activity;

import com.tools.antivirus.base.UnLockActivity;

public class CleanMemoryActivity extends UnLockActivity {
}
