/*
 * Hides the status bar with a window flag and the support action bar, so subclasses only supply
 * their fragment.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;

/**
 * A SingleFragmentActivity shown full screen, without status bar and action bar.
 */
public abstract class BaseFullScreenActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // There may be no action bar; then only the window flag applies.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
