/*
 * Supplies PullToRefreshBaseListFragment with a PullToRefreshExpandableListView built from the
 * host activity, so the base fragment's list handling works over an expandable list. The inflater
 * and saved state are unused.
 */
package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {
    @Override
    protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater
                                                                                    inflater, Bundle savedInstanceState) {
        return new PullToRefreshExpandableListView(getActivity());
    }
}
