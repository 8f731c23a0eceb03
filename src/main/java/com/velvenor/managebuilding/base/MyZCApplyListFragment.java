/*
 * A paged list of expense entries for one project. It loads them from the server with the user's
 * job number and a project id, and Gson parses the JSON into EmployeeLoanContent rows. initData
 * reads the project id and name from the base params, and a non-empty id marks the project as
 * fixed, a flag passed on when detail screens open. Tapping a row opens a detail sub-list. A
 * successful return from it, or a project picked through the options menu, reloads from the first
 * page. A fee-category result opens the sub-list with the selected type, the project and the
 * chosen category node.
 */
package com.velvenor.managebuilding.base;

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
import com.velvenor.managebuilding.adapter.ExpenseApplyAdapter;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.ui.ExpenseApplySubListActivity;
import com.velvenor.managebuilding.ui.ExpenseApplySubListFragment;
import com.velvenor.managebuilding.ui.MyApplyProjectListActivity;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class MyZCApplyListFragment extends BaseListFragment {
    /**
     * Request codes tell onActivityResult which started screen is returning.
     */
    private static final int REQUEST_DETAIL = 1;
    private final int REQUEST_PROJECT = 10;
    private static final int REQUEST_FEE_CATEGORY = 3;
    private boolean mFixProject;
    private String mProjectId, mProjectName;
    private int mRangeTime;
    private BaseSelectObject mSelectType;
    private ArrayList<EmployeeLoanContent> mList;
    private ExpenseApplyAdapter mAdapter;

    /**
     * Builds the BaseParams that initData reads. A null or empty projectId makes mFixProject
     * false.
     */
    public static BaseParams getParams(String projectId, String projectName) {
        BaseParams p = new BaseParams();
        p.setId(projectId);
        p.setName(projectName);
        return p;
    }

    @Override
    public void initData() {
        super.initData();
        mProjectId = mBaseParams.getId();
        mProjectName = mBaseParams.getName();
        mFixProject = !MyStringUtil.isEmptyOrNullText(mProjectId);
        // With paging on, resolveResponse clears the list only when page 1 arrives and appends
        // later pages.
        setIsPaging(true);
        mRangeTime = 90;

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/geRexperseInexptListByProject.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        // contractProjectId is the current mProjectId, which onActivityResult may replace before a
        // refresh.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNo", mCurrentUser.getJobNumber());
        params.putParam("contractProjectId", mProjectId);
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        // The anonymous TypeToken subclass captures the generic type so Gson builds BaseOriginal
        // with typed EmployeeLoanContent rows.
        Type type = new TypeToken<BaseOriginal<EmployeeLoanContent>>() {
        }.getType();
        BaseOriginal<EmployeeLoanContent> resultBase = new Gson().fromJson(response, type);
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Page 1, as after refreshFromTop, replaces the list. Pages 2 and up are appended to it.
        if (isPaging()) {
            if (getCurrentPage() == 1) {
                mList.clear();
            }
        }
        mList.addAll(resultBase.getRows());

        // The adapter is created once over mList and afterwards only notified, so mList must stay
        // the same list instance.
        if (mAdapter == null) {
            mAdapter = new ExpenseApplyAdapter(mActivity, mList);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header views take the first positions, so taps on them are ignored and the rest are
        // shifted. With one header, position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            EmployeeLoanContent object = mAdapter.getItem(position - l.getHeaderViewsCount());
            if (object == null) {
                return;
            }
            // The first argument is 1 and the clicked entry is passed, with the type, project and
            // category fields left null.
            BaseVolleyActivity.newInstance(this, ExpenseApplySubListActivity.class,
                    ExpenseApplySubListFragment.buildParams(1, object, mFixProject,
                            null, null, null, null, null, null),
                    REQUEST_DETAIL);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and the request code picks the action.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DETAIL) {
                refreshFromTop();
            }
            if (requestCode == REQUEST_FEE_CATEGORY) {
                // The fee-category result carries SimpleTreeListParams whose item is the chosen
                // ZTreeNode. Without a node nothing is opened.
                SimpleTreeListParams mTreeParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) mTreeParams.getItem();
                if (node == null) {
                    return;
                }
                // The first argument is 2. Instead of an entry, it passes the selected type's code
                // and name, the project, and the node's custom attributes and name.
                BaseVolleyActivity.newInstance(this, ExpenseApplySubListActivity.class,
                        ExpenseApplySubListFragment.buildParams(2,
                                null, mFixProject, mSelectType.getCode(), mSelectType.getName(),
                                mProjectId, mProjectName, node.getCustomAttrs(), node.getName()),
                        REQUEST_DETAIL);
            }
            if (requestCode == REQUEST_PROJECT) {
                // The project id comes from the returned Intent, and the list then reloads from
                // page 1 with it.
                mProjectId = data.getStringExtra(" com.velvenor.managebuilding.ui.MyApplyProjectListFragment.PROJECT_CODE");
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.my_zc_apply_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSupport = true;
        switch (item.getItemId()) {
            // Home closes the hosting activity.
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_switch_project:
                // Empty BaseParams open the project list, whose choice returns under
                // REQUEST_PROJECT.
                BaseParams p = new BaseParams();
                BaseVolleyActivity.newInstance(this, MyApplyProjectListActivity.class, p, REQUEST_PROJECT);
                break;
            default:
                // Other items go to the superclass, and its return value is passed on.
                isSupport = super.onOptionsItemSelected(item);
        }
        return isSupport;
    }
}
