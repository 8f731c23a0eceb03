/*
 * Hides the view with id appbar once the parent activity has built its layout, and does nothing
 * when the layout has no such view.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import com.velvenor.managebuilding.R;

/**
 * @description 隐藏自带的ActionBar
 */
abstract public class BaseNoActionBarActivity extends SingleFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View appBarLayout = findViewById(R.id.appbar);
        if (appBarLayout != null) {
            appBarLayout.setVisibility(View.GONE);
        }
    }
}
