/*
 * Loads a list of menu entries from the server and lets the user filter it live through a search
 * view in the action bar. resolveResponse parses the JSON reply into two lists. allMenus is the
 * unfiltered source, and menuList backs the list adapter. Each change to the query rebuilds
 * menuList from allMenus through searchMenus and refreshes the adapter. Tapping a row opens that
 * menu only if a function object exists for its alias; otherwise a permission-denied toast
 * appears.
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

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.entity.GuideMenuNewOriginal;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuSearchFragment extends BaseListFragment
{
    /**
     * Unfiltered copy of the loaded menus; searchMenus always filters this list, never menuList.
     */
    private ArrayList<GuideMenu> allMenus;

    /**
     * Backing list of the adapter; it is cleared and refilled in place, so the one adapter
     * instance sees every change.
     */
    private ArrayList<GuideMenu> menuList;

    /**
     * Null until the first successful response, so query changes before then only update menuList.
     */
    private ArrayAdapter adapter;

    @Override
    public void initData()
    {
        super.initData();
        menuList = new ArrayList<>();
        allMenus = new ArrayList<>();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        setTitleCustom("功能搜索");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_item_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        if (searchView != null)
        {
            // Expanding the action view at creation opens the search field right away instead of
            // leaving only an icon.
            searchItem.expandActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
            {
                @Override
                public boolean onQueryTextSubmit(String s)
                {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s)
                {
                    // Clear and refill rather than reassign, because the adapter holds a reference
                    // to this exact list object.
                    menuList.clear();
                    menuList.addAll(searchMenus(s));
                    if (adapter != null)
                    {
                        adapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    private ArrayList<GuideMenu> searchMenus(String value)
    {
        // An empty or null query returns allMenus itself; the caller copies its items into
        // menuList, so the two lists stay separate objects.
        if (MyStringUtil.isEmptyOrNullText(value))
        {
            return allMenus;
        }
        // Only the resName field of each menu is matched against the query.
        return LocalSearch.searchList(value, allMenus, new String[]{"resName"});
    }

    @Override
    public String getUrl()
    {
        return "/platform/mobile/mobileUserInfo/getSecondElements.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("parentid", "");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response)
    {
        GuideMenuNewOriginal original = new Gson().fromJson(response, GuideMenuNewOriginal
                .class);
        if (original != null)
        {
            // A result of 1, compared trimmed and ignoring case, means success; any other value
            // shows the server's message instead.
            if (MyStringUtil.equalsTrimmedIgnoreCase(original.getResult(), "1"))
            {
                // Both lists get the same rows: allMenus keeps them for later searches, and
                // menuList feeds the new adapter.
                ArrayList<GuideMenu> list = original.getRows();
                allMenus.addAll(list);
                menuList.clear();
                menuList.addAll(list);
                // A new ArrayAdapter with a single-choice row layout is built on each successful
                // load; each row shows its GuideMenu's toString text.
                adapter = new ArrayAdapter<GuideMenu>(mActivity,
                        android.R.layout.select_dialog_singlechoice, menuList);
                setListAdapter(adapter);

            } else
            {
                ToastUtil.showToast(original.getMessage());
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // List positions count header views first, so the header count is subtracted to index the
        // adapter. For example, with one header, position 3 maps to adapter item 2.
        if (position >= mListview.getHeaderViewsCount())
        {
            GuideMenu obj = (GuideMenu) adapter.getItem(position - l
                    .getHeaderViewsCount());
            if (obj != null)
            {
                // The alias string becomes an int, with 0 as the fallback, and serves as the key
                // for the permission lookup.
                int alias = MyStringUtil.parseIntOr(obj.getAlias(), 0);
                obj.getReplaceIds();

                // A null function object for this alias is treated as no permission.
                if (ConfigUtil.getFunctionObject(mActivity, alias) == null)
                {
                    ToastUtil.showResToast(R.string.toast_permission_deny);

                } else
                {
                    ConfigUtil.openMenu(mActivity, obj);
                }
            }
        }
    }
}
