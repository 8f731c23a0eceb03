/*
 * Shows a paged list of contracts tied to a project, with the query and list flow driven by
 * BaseListFragment. The base class calls getUrl and getparameters to build each request and hands
 * the raw reply to resolveResponse. resolveResponse fills the shared contracts list that backs the
 * adapter. The menu opens the query screen with request code 2, and its result replaces
 * queryParams and reloads from the first page. Tapping a row opens the detail screen for that
 * contract.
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
import com.velvenor.managebuilding.adapter.ProjectContractCountAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectContractCountListFragment extends BaseListFragment {
    private ArrayList<rContractListMain> contracts;
    private ProjectContractCountAdapter adapter;
    private ContractQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // With paging on, resolveResponse clears the list only for page 1 and appends for later
        // pages.
        setIsPaging(true);
        contracts = new ArrayList<>();
        // Starts with an empty query object, which onActivityResult replaces when the query screen
        // returns.
        queryParams = new ContractQueryParams();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom("项目合同");
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.work_one, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Request code 2 is the only one onActivityResult acts on, so these two values must stay
        // in step.
        if (item.getItemId() == R.id.work_one) {
            ProjectContractQueryActivity.newInstance(this, ProjectContractQueryActivity.class,
                    queryParams, 2);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getListForProject.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // The project id and contract kind both come from the latest query result.
        params.putParam("queryProjectId", queryParams.getId());
        params.putParam("contractKind", queryParams.getContractKind());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<rContractListMain> baseOriginal = gson
                .fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
        // A reply counts only when result is 1 and rows is non-null, otherwise a failure toast is
        // shown and the list is kept. For example, page 1 with 10 rows clears the list and then
        // holds 10, and page 2 with 10 rows brings it to 20.
        if (1 == baseOriginal.getResult() && baseOriginal.getRows() != null) {
            if (isPaging() && getCurrentPage() == 1) {
                contracts.clear();
            }
            contracts.addAll(baseOriginal.getRows());
            // The adapter is built once over the same list instance, so later pages only need a
            // change notification.
            if (adapter == null) {
                adapter = new ProjectContractCountAdapter(mActivity, contracts);
                setListAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header rows shift positions, so with one header, position 1 maps to contracts index 0;
        // taps on headers are ignored.
        if (position >= l.getHeaderViewsCount()) {
            ProjectContractDetailActivity.newInstance(this, ProjectContractDetailActivity.class,
                    new BaseParams().setItem(contracts.get(position - l.getHeaderViewsCount())), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // When the result is RESULT_OK, the reply must carry the query params under
                // EXTRA_PARAMS, or the later getId call fails.
                queryParams = (ContractQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        }
    }
}
