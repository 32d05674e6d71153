package com.tools.antivirus.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class UnLockActivity extends AppCompatActivity {
}
