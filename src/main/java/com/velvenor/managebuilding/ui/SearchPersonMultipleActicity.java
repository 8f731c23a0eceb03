/*
 * Hosts SearchPersonMultipleFragment, passing the form, job number and project id extras of the
 * launching intent to its createInstance. newIntent builds that intent for the worker person form.
 * The fragment then lists one project's published people, with the given job numbers preselected.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class SearchPersonMultipleActicity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        return SearchPersonMultipleFragment.createInstance(
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"),
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID")
        );
    }

    public static Intent newIntent(Context packageContext, String projectId, String jobNumbers)
    {
        // A null context gives a null intent, so callers must check the result before starting it.
        if (packageContext == null)
        {
            return null;
        } else
        {
            Intent intent = new Intent(packageContext, SearchPersonMultipleActicity.class);
            intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                    "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON");
            intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID", projectId);
            // A comma separated list, matched against each person's job number to preselect them.
            intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", jobNumbers);
            return intent;
        }
    }
}
