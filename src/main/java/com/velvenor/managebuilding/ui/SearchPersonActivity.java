/*
 * Hosts SearchPersonListFragment and configures it from the launching intent's extras. The three
 * static factories build intents that differ in their form value, and only the worker intent adds
 * a project id and a work type. createFragment copies those extras into the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class SearchPersonActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String form = getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM");
        String projectId = getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID");
        // Defaults to false when the extra is absent; none of the factories below set it.
        boolean roleTypeFlag = getIntent().getBooleanExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ROLE_TYPE_FLAG", false);
        Fragment fragment = SearchPersonListFragment.newInstance(form, roleTypeFlag, projectId);
        // newWorkerPersonIntent carries the work type under EXTRA_JOB.
        fragment.getArguments().putString("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_WORK_TYPE",
                getIntent().getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
        return fragment;
    }

    /**
     * Returns null rather than throwing when the context is null, so callers must check the result
     * before starting it.
     */
    public static Intent newAllPersonIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
        return intent;
    }
    /**
     * The only factory that passes a project id and a work type, which createFragment reads back.
     */
    public static Intent newWorkerPersonIntent(Context context, String projectId, String workType) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_WORKER_PERSON");
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_PROJECT_ID", projectId);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", workType);
        return intent;
    }
    public static Intent newCommonPersonIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, SearchPersonActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
        return intent;
    }
}
