/*
 * Lists the events of one project stage, fetched from the server with the current member code and
 * the stage id. initData settles the params and the main item first, and getparameters reads the
 * stage id from that item. Each response refills a single events list, which the adapter shares.
 * Tapping a row opens ProgressNoteDetailActivity in mode 1 with that event, and the add menu opens
 * it in mode 2. Both use request code 1, and a RESULT_OK return reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProgressNoteAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProgressNoteParams;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.ProjectStageEvents;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProgressNoteListFragment extends BaseListFragment {
    private ArrayAdapter<ProjectStageEvents> adapter;
    private ArrayList<ProjectStageEvents> events;
    private ProjectProgressOriginal.ProjectProgressSuper mainItem;
    private ProgressNoteParams params;

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void initData() {
        super.initData();
        this.events = new ArrayList<>();
        // instanceof is false for null as well as for other types, so both cases fall back to
        // default params in mode 0 with no event and no main item.
        if (this.mBaseParams instanceof ProgressNoteParams) {
            this.params = (ProgressNoteParams) this.mBaseParams;
        } else {
            this.params = new ProgressNoteParams(0, null, null);
        }
        // An empty ProjectProgressSuper stands in when none was passed, so getparameters can call
        // getId without a null check.
        this.mainItem = this.params.getMainItem() == null ? new ProjectProgressOriginal().new ProjectProgressSuper() : this.params.getMainItem();
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        this.mListview.setDividerHeight(0);
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/projectStageEvent/projectStageEvents/getListForMobile.ht";
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // ParamsNotEmpty collects the request fields; getParams hands back the resulting map for
        // the base class to post.
        paramsNotEmpty.putParam("memberCode", this.mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("stageCode", this.mainItem.getId());
        return paramsNotEmpty.getParams();
    }

    @Override // com.velvenor.managebuilding.base.BaseListFragment
    public void resolveResponse(String response) {
        // The anonymous TypeToken subclass keeps the ProjectStageEvents type argument, so Gson
        // builds rows of that class instead of generic maps.
        BaseOriginal baseOriginal = (BaseOriginal) new Gson().fromJson(response, new TypeToken<BaseOriginal<ProjectStageEvents>>() {
        }.getType());
        // The adapter is built once around the events list itself, so later responses only need to
        // refill that list.
        if (this.adapter == null) {
            this.adapter = new ProgressNoteAdapter(this.mActivity, this.events);
            setListAdapter(this.adapter);
        }
        // Clearing before addAll replaces the rows instead of appending a second copy on each
        // reload.
        this.events.clear();
        this.events.addAll(baseOriginal.getRows());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        // Positions below the header count are header rows and open nothing. Subtracting the count
        // gives the adapter index, e.g. with one header, position 3 maps to item 2.
        if (position >= listView.getHeaderViewsCount()) {
            // Mode 1 carries the tapped event. Request code 1 is what onActivityResult checks
            // before reloading.
            BaseVolleyActivity.newInstance(this, ProgressNoteDetailActivity.class, new ProgressNoteParams(1, this.adapter.getItem(position - listView.getHeaderViewsCount()), null), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen reloads, so cancelled edits leave the list as
        // it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            volleyPost();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_add, menu);
        // menu_add also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_add,
                R.id.item_add, R.id.add);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only action_addItem is handled here; every other item goes to the base class.
        if (menuItem.getItemId() == R.id.action_addItem) {
            // Mode 2 passes params.getMainItem() as stored, which is null when none was given,
            // rather than the fallback mainItem built in initData.
            BaseVolleyActivity.newInstance(this, ProgressNoteDetailActivity.class, new ProgressNoteParams(2, null, this.params.getMainItem()), 1);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
