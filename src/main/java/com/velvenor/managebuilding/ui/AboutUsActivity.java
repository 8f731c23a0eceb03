/*
 * Inflates the about layout and shows an Up arrow with the about title when the screen has an
 * action bar. It fills the version line by passing the version name from MyUtils into the
 * about_version format string. Pressing Up only finishes the screen.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.utils.MyUtils;

/**
 * About screen (from settings): the app's logo, name and installed version.
 */
public class AboutUsActivity extends BaseVolleyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ActionBar actionBar = getSupportActionBar();
        // A theme with no action bar returns null here, and the title setup is then skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.about_us);
        }
        TextView version = (TextView) findViewById(R.id.tv_about_version);
        version.setText(getString(R.string.about_version, MyUtils.getVersionName(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to whichever screen opened this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
