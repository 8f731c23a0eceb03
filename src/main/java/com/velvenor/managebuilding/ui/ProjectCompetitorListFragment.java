/*
 * Lists the competitors of one parent record, whose id arrives in params and is sent as mainId
 * with the request. Tapping a row opens the detail screen as type 1 with the list's read-only
 * flag, and the add item opens it as type 2 with the parent id. When either screen returns
 * RESULT_OK, the list reloads through volleyPost. A read-only params adds no menu, so new
 * competitors can't be added from here.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectCompetitorAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Competitor;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectCompetitorListFragment extends BaseListFragment {
    /**
     * Created on the first reply and handed once to the adapter, so later replies refill it in
     * place.
     */
    private ArrayList<Competitor> competitorList;
    private ProjectCompetitorAdapter adapter;
    private BaseParams params;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectCompetitor);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/competitor/appgetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // this.params is the field holding the parent id; the local params is only the request
        // map.
        params.putParam("mainId", this.params.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<Competitor> baseOriginal = new Gson().fromJson(response, new
                TypeToken<BaseOriginal<Competitor>>() {
                }.getType());

        if (competitorList == null) {
            competitorList = new ArrayList<>();
        }
        // Every reply replaces the whole list, because this list does not page: 3 rows followed by
        // a reply of 2 leaves 2.
        competitorList.clear();
        competitorList.addAll(baseOriginal.getRows());
        if (adapter == null) {
            adapter = new ProjectCompetitorAdapter(mActivity, competitorList);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps on header rows are ignored; the position is shifted by the header count to index
        // the adapter.
        if (position >= l.getHeaderViewsCount()) {
            Competitor competitor = (Competitor) adapter.getItem(position - l.getHeaderViewsCount());
            // Type 1 opens the record for viewing, and the read-only flag is passed on so the
            // detail screen also drops edit and delete.
            ProjectCompetitorDetailActivity.newInstance(this, ProjectCompetitorDetailActivity.class,
                    new BaseParams().setItem(competitor).setType(1)
                    .setReadOnly(params.isReadOnly()), 3);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!params.isReadOnly()) {
            inflater.inflate(R.menu.menu_add, menu);
            // menu_add also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_add, R.id.menu_item_collect, R.id.menu_add, R.id.action_add,
                    R.id.action_addItem, R.id.add);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_add:
                // Type 2 with the parent id makes the detail screen create a new record under this
                // parent.
                ProjectCompetitorDetailActivity.newInstance(this, ProjectCompetitorDetailActivity.class,
                        new BaseParams().setType(2).setId(params.getId()), 1);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // Request codes: 3 view/edit, 1 add
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A successful return from either screen reloads the list, so changes made there show
            // up.
            if (requestCode == 3 || requestCode == 1) {
                volleyPost();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
