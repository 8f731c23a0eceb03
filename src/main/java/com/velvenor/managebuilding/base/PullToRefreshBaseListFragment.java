package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A ListFragment whose list is a pull-to-refresh list. The ListFragment's own content view (with
 * its progress and list containers) is kept, and its ListView is replaced either by the custom
 * layout of setCustomLayoutId() (whose pull-to-refresh view has the id setCustomtListViewId()), or
 * by the view that onCreatePullToRefreshListView makes. The pull-to-refresh view's inner list has
 * the id android.R.id.list, so getListView() and setListAdapter() work on it.
 */
public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

    private T mPullToRefreshListView;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        ListView lv = (ListView) layout.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) lv.getParent();

        // Remove ListView and add PullToRefreshListView in its place
        int lvIndex = parent.indexOfChild(lv);
        parent.removeViewAt(lvIndex);
        int layoutId = setCustomLayoutId();
        if (layoutId != 0) {
            View custom = inflater.inflate(layoutId, parent, false);
            mPullToRefreshListView = (T) custom.findViewById(setCustomtListViewId());
            parent.addView(custom, lvIndex, lv.getLayoutParams());
        } else {
            mPullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
            parent.addView(mPullToRefreshListView, lvIndex, lv.getLayoutParams());
        }

        return layout;
    }

    /**
     * @return The {@link PullToRefreshBase} attached to this ListFragment.
     */
    public final T getPullToRefreshListView() {
        return mPullToRefreshListView;
    }

    /**
     * Layout put in the list's place; 0 (the default) uses onCreatePullToRefreshListView.
     */
    protected int setCustomLayoutId() {
        return 0;
    }

    /**
     * Id of the pull-to-refresh view inside the layout of setCustomLayoutId().
     */
    protected int setCustomtListViewId() {
        return 0;
    }

    /**
     * Returns the {@link PullToRefreshBase} that will replace the ListView created from
     * ListFragment.
     *
     * @param inflater           - LayoutInflater that can be used to inflate the
     *                           PullToRefresh view
     * @param savedInstanceState - Bundle passed through from
     *                           {@link ListFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     *                           onCreateView(...)}
     * @return New instance of PullToRefreshBase
     */
    protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);
}
