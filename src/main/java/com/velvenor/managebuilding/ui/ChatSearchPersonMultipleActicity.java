/*
 * Hosts ChatSearchPersonMultipleFragment, passing the form and job extras of its launching intent
 * to newInstance under the same keys.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class ChatSearchPersonMultipleActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String form = getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM");
        String job = getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
        return ChatSearchPersonMultipleFragment.newInstance(form, job);
    }
}
