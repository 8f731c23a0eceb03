/*
 * Shows the recommended projects for the current user as a paged list from the server, and opens
 * the detail screen to add or view one. The base list fragment requests getUrl with getparameters
 * and passes the body to resolveResponse. resolveResponse parses it with Gson and appends the rows
 * to projectStores, the same list the adapter holds. A menu action starts the detail screen
 * without an item and a row tap starts it with the tapped item, both with request code 1. A
 * confirmed result reloads the list from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.RecommendProjectAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendProjectListFragment
  extends BaseListFragment
{
  private RecommendProjectAdapter adapter;
  /**
   * Created on the first response and shared with the adapter, so changes to it show after
   * notifyDataSetChanged.
   */
  private ArrayList<RProjectStore> projectStores;
  
  @Override
  public String getUrl()
  {
    return "/velvenorUI/projectManagement/standard/project/rProjectStore/getListForApp.ht";
  }
  
  @Override
  public HashMap<String, String> getparameters()
  {
    // The logged-in user's job number selects the list, and isPaging is sent as the string 1 to
    // match setIsPaging(true) in initData.
    ParamsNotEmpty params = new ParamsNotEmpty();
    params.putParam("isPaging", "1");
    params.putParam("jobNo", this.mCurrentUser.getJobNumber());
    return params.getParams();
  }
  
  @Override
  public void initData()
  {
    super.initData();
    setIsPaging(true);
  }
  
  @Override
  public void initView(View view, Bundle savedInstanceState)
  {
    super.initView(view, savedInstanceState);
    setTitleCustom(2131298118);
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request code 1 matches both detail launches below, so only a
    // confirmed detail screen reloads from the first page.
    if ((resultCode == -1) && (requestCode == 1)) {
      refreshFromTop();
    }
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
    // Item id 2 is the id that onOptionsItemSelected checks for.
    MenuItem item = MenuUtil.addMenuItem(menu, 2, 2131296383);
    item.setIcon(2130837587);
    item.setShowAsAction(1);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean handled = true;
    if (item.getItemId() == 2) {
      RecommendProjectDetailActivity.newInstance(this, RecommendProjectDetailActivity.class, RecommendProjectDetailFragment.createParams(2, null), 1);
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }
  
  @Override
  public void onListItemClick(ListView listView, View view, int position, long id)
  {
    super.onListItemClick(listView, view, position, id);
    // Taps on header rows are ignored, and other positions are shifted by the header count: with
    // one header, a tap at position 3 reads adapter item 2.
    if (position >= listView.getHeaderViewsCount())
    {
      RProjectStore item = this.adapter.getItem(position - this.mListview.getHeaderViewsCount());
      if (item != null) {
        RecommendProjectDetailActivity.newInstance(this, RecommendProjectDetailActivity.class, RecommendProjectDetailFragment.createParams(1, item), 1);
      }
    }
  }
  
  @Override
  public void resolveResponse(String response)
  {
    ArrayList rows = ((BaseOriginal)new Gson().fromJson(response, new TypeToken<BaseOriginal<RProjectStore>>() {}.getType())).getRows();
    if (this.projectStores == null) {
      this.projectStores = new ArrayList<>();
    }
    // Only page 1 of a paged load replaces the list, and later pages append, so two pages of 10
    // rows give 20 entries.
    if ((isPaging()) && (getCurrentPage() == 1)) {
      this.projectStores.clear();
    }
    this.projectStores.addAll(rows);
    // The adapter is built once over the same list, and later responses only notify it.
    if (this.adapter == null)
    {
      this.adapter = new RecommendProjectAdapter(this.mActivity, this.projectStores);
      setListAdapter(this.adapter);
    }
    this.adapter.notifyDataSetChanged();
  }
}
