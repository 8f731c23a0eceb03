/*
 * Hosts the delegated-task list. onNewIntent handles search intents delivered to the already
 * running activity by reading the typed query and logging it.
 */
package com.velvenor.managebuilding.ui;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.velvenor.managebuilding.R;

/**
 * 委托任务列表的主页面
 */
public class DelegateTaskActivity extends SingleFragmentActivity
{

    @Override
    protected Fragment createFragment()
    {
        return new DelegateTaskListFragment();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        DelegateTaskListFragment taskListFragment = (DelegateTaskListFragment) getSupportFragmentManager().findFragmentById(R.id.base_listview_container);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // SearchManager.QUERY carries the text entered in the search widget.
            String query = intent.getStringExtra(SearchManager.QUERY);
            Log.i("FragmentActivity", "Received a new search query:" + query);
        }
    }
}
