/*
 * Supplies PullToRefreshBaseListFragment with a plain PullToRefreshListView created from the host
 * activity. The inflater and saved state are unused.
 */
package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullToRefreshListFragment extends PullToRefreshBaseListFragment<PullToRefreshListView> {
    @Override
    protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater
                                                                          inflater, Bundle savedInstanceState) {
        return new PullToRefreshListView(getActivity());
    }
}
