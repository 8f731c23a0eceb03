/*
 * Runs a list screen that filters items by a search query and lets the user pick one or several.
 * Query changes start a `SearchAsyncTask`, which filters `mListOriginal` in the background into
 * `mListTemp`. On the main thread, `setAdapter` then copies the result into `mList` and attaches
 * the subclass adapter. `getSelectMode` is read when the menu is created. Mode 1 finishes the
 * activity with the tapped item's intent; other modes use a select-all toggle and a confirm item
 * that return the adapter's checked items.
 */
package com.velvenor.managebuilding.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.LocalSearch;

import java.util.ArrayList;

public abstract class BaseMultiSearchListFragment<T> extends BaseListFragment {
    protected BaseMultiChoiceAdapter<T> mAdapter;
    protected ArrayList<T> mList;
    protected ArrayList<T> mListOriginal;
    protected ArrayList<T> mListTemp;
    private SearchAsyncTask mSearchAsyncTask;
    /**
     * Tracks which way the select-all menu item toggles next. It starts false, so the first press
     * selects all.
     */
    private boolean isSelectedAll;
    private Menu mMenu;
    private int mSelectMode;
    /**
     * When true, the next `setAdapter` call builds a new adapter. It is set true when the adapter
     * was built while `mListOriginal` was empty. A first call with no data therefore creates an
     * adapter, and the first call with data replaces it and clears the flag; later calls reuse it.
     */
    private boolean isRecreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        mListOriginal = new ArrayList<>();
        mListTemp = new ArrayList<>();
        mSearchAsyncTask = new SearchAsyncTask();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on the `AsyncTask` worker thread. An empty query makes `mListTemp` the same list object
     * as `mListOriginal`, not a copy. An empty `mListOriginal` leaves `mListTemp` as it was.
     */
    private void search(CharSequence s) {
        if (mListOriginal == null || mListOriginal.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            mListTemp = mListOriginal;
        } else {
            mListTemp = LocalSearch.searchList(s.toString(), mListOriginal, setQueryField());
        }
    }

    protected abstract Intent getSelectIntent(T item);

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows are not adapter items. With one header, list position 3 maps to adapter item
        // 2.
        if (position < l.getHeaderViewsCount()) {
            return;
        }
        T item = mAdapter.getItem(position - l.getHeaderViewsCount());
        // Select mode 1: single selection returns on item click
        if (item == null || mSelectMode != 1) {
            return;
        }
        Intent intent = getSelectIntent(item);
        if (intent != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    protected void setAdapter() {
        if (mListTemp == null) {
            return;
        }
        // `mList` keeps its identity, and only its contents are replaced.
        mList.clear();
        mList.addAll(mListTemp);
        if (mAdapter == null || isRecreate) {
            isRecreate = mListOriginal == null || mListOriginal.size() == 0;
            mAdapter = initAdapter();
            setListAdapter(mAdapter);
        }
        ((BaseMultiChoiceAdapter) getListAdapter()).notifyDataSetChanged();
    }

    public abstract int getSelectMode();

    protected abstract BaseMultiChoiceAdapter<T> initAdapter();

    protected abstract String[] setQueryField();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_details:
                // The confirm item calls the list overload of `getSelectIntent` with the checked
                // items. A null intent leaves the activity open and the method returns false.
                if (mListOriginal == null || mAdapter == null) {
                    return false;
                }
                Intent intent = getSelectIntent(mAdapter.getCheckedItems());
                if (intent != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return true;
                }
                break;
            case R.id.menu_select_all:
                if (mAdapter == null) {
                    return false;
                }
                if (isSelectedAll) {
                    mAdapter.deSetlectAll();
                    isSelectedAll = false;
                    mMenu.findItem(R.id.menu_select_all).setIcon(R.drawable.ic_action_refresh);
                    mMenu.findItem(R.id.menu_select_all).setTitle(R.string.menu_deselect);
                } else {
                    mAdapter.selectAll();
                    isSelectedAll = true;
                    mMenu.findItem(R.id.menu_select_all).setIcon(R.drawable.ic_check_circle);
                    mMenu.findItem(R.id.menu_select_all).setTitle(R.string.menu_select_all);
                }
                result = super.onOptionsItemSelected(item);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mode 1 gets the single-select menu; every other mode gets the multi-select menu.
        mSelectMode = getSelectMode();
        if (mSelectMode == 1) {
            inflater.inflate(R.menu.menu_select_action_bar, menu);
        } else if (mSelectMode == 0) {
            inflater.inflate(R.menu.menu_multi_select, menu);
        } else {
            inflater.inflate(R.menu.menu_multi_select, menu);
        }
        mMenu = menu;
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_query));

        // Without a search action view, no query listener is installed and `super` is not called.
        if (searchView == null) {
            return;
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A cancelled `AsyncTask` skips `onPostExecute`, so only the latest query
                // refreshes the list. The first call cancels the unused task created in
                // `onCreate`.
                mSearchAsyncTask.cancel(true);
                mSearchAsyncTask = new SearchAsyncTask();
                mSearchAsyncTask.execute(s);
                // The loading indicator stays up until the latest task's `onPostExecute` hides it.
                showLoading(true);
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    protected abstract Intent getSelectIntent(ArrayList<T> list);

    /**
     * The task is an inner class and holds the fragment, since it calls `search`, `showLoading`
     * and `setAdapter` on it.
     */
    @SuppressLint("StaticFieldLeak")
    private class SearchAsyncTask extends AsyncTask<CharSequence, Void, Void> {
        @Override
        protected Void doInBackground(CharSequence... params) {
            if (params != null && params.length != 0) {
                search(params[0]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showLoading(false);
            setAdapter();
        }
    }
}
