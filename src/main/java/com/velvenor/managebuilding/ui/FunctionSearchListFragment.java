/*
 * Lists every configured function from local config, lets the user narrow the list from the
 * action-bar search field, and opens the one picked. initData copies the function map's values
 * into allFunctions and into a second list, filteredFunctions, which the adapter displays. Each
 * change to the query refills filteredFunctions from filterFunctions and notifies the adapter.
 * Both a row click and the extra menu item go through launchFunction, which saves the code and
 * title in shared preferences so that the menu item can reopen the last function.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FunctionSearchListFragment extends BaseListFragment {
    private ArrayAdapter<FunctionObject> adapter;
    private ArrayList<FunctionObject> filteredFunctions;
    private ArrayList<FunctionObject> allFunctions;

    @Override
    public void initData() {
        super.initData();
        // Network loading is switched off because the list comes from config, which is why getUrl
        // returns null and resolveResponse is empty.
        setIsForbiddenVolley(true);
        HashMap<Integer, FunctionObject> functions = ConfigUtil.getInstance(mActivity).getFunctionMap();
        filteredFunctions = new ArrayList<>();
        // Order follows the HashMap's values, so it is not sorted by function code.
        allFunctions = new ArrayList<>(functions.values());
        filteredFunctions.addAll(allFunctions);
        // The adapter wraps filteredFunctions itself, so that list must be refilled in place;
        // assigning a new list to the field would leave the adapter showing the old one.
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.select_dialog_singlechoice, filteredFunctions);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("功能搜索");
        setListAdapter(adapter);
        // Pull-to-refresh is turned off because there is nothing to reload.
        getPullRefreshListView().setMode(PullToRefreshBase.Mode.DISABLED);
        showViewByType(1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_phone, menu);
        // menu_phone also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.text_call, R.id.text_sendMessage);
        // Item id 1 is the one onOptionsItemSelected treats as relaunching the last function.
        menu.add(0, 1, 0, "上次").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        if (searchView != null) {
            // Expanding the search at once opens the field without a tap.
            item.expandActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit is left to default handling, because filtering already runs on every
                    // change of text.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    ArrayList<FunctionObject> list = filterFunctions(newText);
                    filteredFunctions.clear();
                    filteredFunctions.addAll(list);
                    adapter.notifyDataSetChanged();
                    return false;
                }
            });
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * A blank query returns allFunctions itself, not a copy, so the caller may only read the
     * result. Any other query keeps the functions whose titles MyStringUtil.containsIgnoringPinyin
     * accepts for it.
     */
    private ArrayList<FunctionObject> filterFunctions(String s) {
        ArrayList<FunctionObject> list = new ArrayList<>();
        if (MyStringUtil.isBlank(s)) {
            list = allFunctions;
        } else {
            for (FunctionObject object : allFunctions) {
                if (MyStringUtil.containsIgnoringPinyin(object.getTitle(), s)) {
                    list.add(object);
                }
            }
        }
        return list;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public void resolveResponse(String response) {

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows map to no function. Later positions are shifted by the header count: with
        // one header, position 3 is adapter item 2.
        if (position < mListview.getHeaderViewsCount()) {
            return;
        }
        FunctionObject functionObject = adapter.getItem(position - l.getHeaderViewsCount());
        if (functionObject != null) {
            launchFunction(functionObject.getCode(), functionObject.getTitle());
        }
    }

    private void launchFunction(int code, String title) {
        // Code 0 means there is nothing to open. Before any launch, readInt falls back to 0, so
        // the last-used item does nothing.
        if (code != 0) {
            SharedPreferencesUtil.writeString(mActivity, "KEY_LAUNCH_NAME", title);
            SharedPreferencesUtil.writeInt(mActivity, "KEY_LAUNCH_CODE", code);
            GuideMenu menu = new GuideMenu("wholeClass", code + "");
            ConfigUtil.openMenu(mActivity, menu);
            // The search screen closes once the chosen menu has been opened.
            mActivity.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            int code = SharedPreferencesUtil.readInt(mActivity, "KEY_LAUNCH_CODE", 0);
            String name = SharedPreferencesUtil.readString(mActivity, "KEY_LAUNCH_NAME", "");
            launchFunction(code, name);
        }
        return super.onOptionsItemSelected(item);
    }
}
