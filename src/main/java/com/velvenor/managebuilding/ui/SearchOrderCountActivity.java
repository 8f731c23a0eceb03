/*
 * Reads the OrderCountQuery and query type from the launching intent, using
 * SearchOrderCountFragment's keys, and hosts a new SearchOrderCountFragment built from them.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.OrderCountQuery;

public class SearchOrderCountActivity extends SingleFragmentActivity {
    private OrderCountQuery query;
    private String queryType ="";
    @Override
    protected Fragment createFragment() {
        query =(OrderCountQuery) getIntent().
                getSerializableExtra(SearchOrderCountFragment.EXTRA_VLAUE);
        // A missing type extra gives null here, which replaces the empty-string default above.
        queryType = getIntent().
                getStringExtra(SearchOrderCountFragment.EXTRA_TYPE);
        return SearchOrderCountFragment.newInstance(query,queryType);
    }
    

}
