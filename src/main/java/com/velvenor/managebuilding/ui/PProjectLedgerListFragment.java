/*
 * Shows a paged list of RProjectStore records fetched as JSON from a server list endpoint,
 * filtered by the query held in queryParams. The inherited list machinery calls getUrl and
 * getparameters to make each request and passes the reply to resolveResponse, which fills
 * projectStores and the adapter. The search menu opens a query screen with request code 4, and its
 * result replaces queryParams. The floating button opens an add screen, and a row tap opens a
 * pager; both use request code 3. Any RESULT_OK return reloads the list from its first page.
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

import com.github.clans.fab.FloatingActionButton;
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
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * 潜在项目台账
 */

public class PProjectLedgerListFragment extends BaseListFragment {
    /**
     * Rows accumulated across pages. It is cleared only when the first page of a paged load
     * arrives; every other successful response appends to it.
     */
    private ArrayList<RProjectStore> projectStores;
    /**
     * Built on the first successful response and reused after that, so it is null until then.
     */
    private PotentialProjectListAdapter adapter;
    /**
     * The current filter. It is sent with every request and replaced as a whole when the query
     * screen returns.
     */
    private ProjectQueryParams queryParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBack(true);
        setTitleCustom("潜在项目");
        setIsPaging(true);
        projectStores = new ArrayList<>();
        queryParams = new ProjectQueryParams();
        // The default range runs from one year before today to today, both formatted as
        // yyyy-MM-dd. The list is therefore never requested without a date range until the user
        // resets it.
        queryParams.setBeginContactTime(MyDateUtil.formatWithPatternSafe(MyDateUtil.yearsAgo(1),
                "yyyy-MM-dd"));
        queryParams.setEndContactTime(MyDateUtil.formatWithPatternSafe(
                new Date(), "yyyy-MM-dd"));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
        FloatingActionButton fab = getFamButton();
        fab.setVisibility(View.VISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new record gets a random UUID id and the status code "new". Its registrar is
                // the current user's job number and real name, and its registration date is today.
                // It goes to the add screen with type 2 and request code 3, so returning with
                // RESULT_OK reloads the list.
                RProjectStore rProjectStore = new RProjectStore();
                rProjectStore.setId(UUID.randomUUID().toString());
                rProjectStore.setProjectStatus("new");
                rProjectStore.setProjectStatusName(getResources().getString(R.string.button_newData));
                rProjectStore.setRegStaffId(mCurrentUser.getJobNumber());
                rProjectStore.setRegStaffName(mCurrentUser.getRealName());
                rProjectStore.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                PotentialProjectAddActivity.newInstance(PProjectLedgerListFragment.this,
                        PotentialProjectAddActivity.class, new BaseParams().setItem(rProjectStore).setType(2), 3);
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_project, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item returns false at once and skips the superclass.
        if (item == null) {
            return false;
        }
        int id = item.getItemId();
        // The query screen receives the live queryParams and request code 4. onActivityResult
        // reads the edited copy back under that code.
        if (R.id.menuSearchProject == id) {
            PProjectLedgerQueryActivity.newInstance(this, PProjectLedgerQueryActivity.class, queryParams, 4);
        }
        // Every item, including the search item, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public String getUrl() {
        // The relative path of the list endpoint, handed to the base list class.
        return "/velvenorUI/projectManagement/standard/project/rProjectStore/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // The begin and end contact times are sent under the sign-date keys beginprojectSignDate
        // and endprojectSignDate. Renaming either side changes which server filter applies.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginprojectSignDate", queryParams.getBeginContactTime());
        params.putParam("endprojectSignDate", queryParams.getEndContactTime());
        params.putParam("projectName", queryParams.getProjectName());
        params.putParam("projectKindCode", queryParams.getProjectKindCode());
        params.putParam("partaName", queryParams.getPartaName());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<RProjectStore> original = gson.fromJson(response, new TypeToken
                <BaseOriginal<RProjectStore>>() {
        }.getType());
        // A response counts as success only when result is 1 and rows is non-null. Anything else
        // shows the failure toast and leaves the list unchanged.
        if (1 == original.getResult() && original.getRows() != null) {
            // With paging on, page 1 replaces the rows and later pages append. For example, page 1
            // with 10 rows and then page 2 with 10 rows leaves 20 rows.
            if (isPaging() && getCurrentPage() == 1) {
                projectStores.clear();
            }
            projectStores.addAll(original.getRows());
            // The first success builds the adapter over projectStores. Later successes only notify
            // it, because the list it was given has been changed in place.
            if (adapter == null) {
                adapter = new PotentialProjectListAdapter(mActivity,
                        projectStores);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
                // An empty page shows the "no more" toast only after the adapter exists. An
                // empty first load shows nothing.
                if (original.getRows().size() == 0) {
                    ToastUtil.showResToast(R.string.alert_projectLedgerIsFull);
                }
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The ListView position is reduced by one before the adapter is indexed, so position 1
        // opens the adapter's first record. The pager opens with type 3 and request code 3.
        BaseVolleyActivity.newInstance(PProjectLedgerListFragment.this, PProjectPagerActivity.class, new BaseParams().setItem(adapter.getItem(position - 1)).setType(3), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed return is ignored, so the list is not reloaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }


        // Only request code 4 carries new filter params in EXTRA_PARAMS. Code 3 returns from the
        // add or pager screens just reload with the existing filter.
        if (requestCode == 4) {
            this.queryParams = (ProjectQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
        }
        // The reload starts from the first page, so resolveResponse clears the old rows before
        // adding the new ones.
        refreshFromTop();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
