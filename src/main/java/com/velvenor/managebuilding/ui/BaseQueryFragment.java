package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;

/**
 * Base of the query forms. Its menu has "查询" (query), which returns getQueryParams() to the list
 * under EXTRA_PARAMS with RESULT_OK and closes the form, and "重置" (reset, id 13141), which calls
 * resetQuery().
 */
public abstract class BaseQueryFragment extends BaseFragment
{
    private static final int MENU_QUERY = 13140;
    private static final int MENU_RESET = 13141;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        menu.add(Menu.NONE, MENU_RESET, 0, "重置").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_QUERY, 1, "查询").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case MENU_QUERY:
                BaseParams queryParams = getQueryParams();
                if (queryParams == null) return true; // the form refused its rows and said why: it stays open
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PARAMS, queryParams);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                return true;
            case MENU_RESET:
                resetQuery();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The filter the form edits, returned to the list.
     */
    protected abstract BaseParams getQueryParams();

    /**
     * Empties the form's fields and the filter.
     */
    protected abstract void resetQuery();
}
