/*
 * Hosts the agriculture service screen, passing the title extra from its launching intent into
 * AgricultureServiceFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AgricultureServiceActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        String title = getIntent().getStringExtra(AgricultureServiceFragment.extraTitle);
        return AgricultureServiceFragment.newInstance10(title);
    }

}
