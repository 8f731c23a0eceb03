/*
 * Shows a paged list of potential projects, filtered by member code, project name, contact-date
 * window and the parta name. onCreate sets the first filter, and getparameters sends it with each
 * request. resolveResponse turns the JSON reply into rows in projectList, the list the adapter
 * shows. The query menu item opens PotentialProjectQueryActivity with the current filter. An OK
 * result replaces the filter and reloads from the first page. Tapping a row opens that project's
 * follow-up list.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PotentialProjectListAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectQueryParams;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PotentialProjectListFragment extends BaseListFragment {
    private PotentialProjectListAdapter adapter;
    private ArrayList<RProjectStore> projectList;
    /**
     * Holds the active filter. It is read on every request and replaced as a whole when the query
     * screen returns an OK result under request code 4.
     */
    private ProjectQueryParams queryParams;

    public PotentialProjectListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("潜在项目");
        setIsPaging(true);
        this.projectList = new ArrayList();
        this.queryParams = new ProjectQueryParams();
        // The default window runs from one year before now to today, both as yyyy-MM-dd strings,
        // so even the first load is limited by contact date.
        this.queryParams.setBeginContactTime(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1), "yyyy-MM-dd"));
        this.queryParams.setEndContactTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820607, menu);
        // menu_company_events_list also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_company_events_query, R.id.action_search, R.id.mi_selectDate,
                R.id.menu_item_search);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (R.id.menu_item_query == item.getItemId()) {
            // Sends the current filter to the query screen under request code 4, the code
            // onActivityResult checks. The item still passes on to super afterwards.
            PotentialProjectQueryActivity.newInstance(this, PotentialProjectQueryActivity.class, this.queryParams, 4);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectStore/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", this.mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("projectName", this.queryParams.getProjectName());
        paramsNotEmpty.putParam("beginContactTime", this.queryParams.getBeginContactTime());
        paramsNotEmpty.putParam("endContactTime", this.queryParams.getEndContactTime());
        paramsNotEmpty.putParam("partaName", this.queryParams.getPartaName());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String result) {
        BaseOriginal<RProjectStore> listOriginals = new Gson().fromJson(result, new TypeToken<BaseOriginal<RProjectStore>>() {
        }.getType());
        // A result other than 1, or a reply with no rows array, ends here with a toast and leaves
        // projectList and the adapter as they were.
        if (1 != listOriginals.getResult() || listOriginals.getRows() == null) {
            ToastUtil.showToast("获取列表失败");
            return;
        }
        // On page 1 the list is cleared so the reply replaces the old rows; any later page appends
        // to them.
        if (isPaging() && getCurrentPage() == 1) {
            this.projectList.clear();
        }
        this.projectList.addAll(listOriginals.getRows());
        // The first good reply creates the adapter over the shared projectList and returns at
        // once. On that reply, notifyDataSetChanged and the empty-rows toast are not reached.
        if (this.adapter == null) {
            this.adapter = new PotentialProjectListAdapter(this.mActivity, this.projectList);
            setListAdapter(this.adapter);
            return;
        }
        this.adapter.notifyDataSetChanged();
        if (listOriginals.getRows().size() == 0) {
            ToastUtil.showResToast(2131298521);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The tap position is shifted down by one before the adapter is indexed, so position 1
        // reads adapter item 0.
        RProjectStore rProjectStore = this.adapter.getItem(position - 1);
        BaseVolleyActivity.newInstance(this, PotentialProjectSubListActivity.class, new BaseParams().setItem(rProjectStore), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results neither refresh nor reach super.
        if (resultCode == -1) {
            // Request code 4 installs the filter the query screen returned. Every OK result,
            // including code 3 from the follow-up list, then reloads from the first page.
            switch (requestCode) {
                case 4:
                    this.queryParams = (ProjectQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                    break;
            }
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
