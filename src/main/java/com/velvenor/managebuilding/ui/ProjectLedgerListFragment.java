/*
 * Shows a paged list of project ledger records fetched from a server endpoint, filtered by a
 * sign-date range, project kind, project name and partaName. The filters start as one month ago
 * through today. They are handed to the query screen in an ExtraValueContent and replaced from the
 * one it returns, and any OK result then reloads from the first page. resolveResponse parses each
 * page with Gson, clearing collectList on page 1 and appending otherwise. Tapping a row opens the
 * pager screen on that record, and the add action opens the add screen on a freshly built record.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectLedgerListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * BaseListFragment drives paging and the network call. This class supplies the URL, the request
 * parameters and the response handling.
 */
public class ProjectLedgerListFragment extends BaseListFragment {
    /**
     * Accumulates rows across pages and is shared with the adapter, which displays it. It is
     * cleared only when page 1 arrives.
     */
    private ArrayList<ProjectCollectOriginal.ProjectCollectContent> collectList;
    private String beginSignDate;
    private String endSignDate;
    private String projectKindCode;
    private String extName4;
    /**
     * The filter fields default to empty strings rather than null. extName4 makes the round trip
     * to the query screen but is not among the request parameters.
     */
    private String projectName;
    private String partaName;
    private ProjectLedgerListAdapter listAdapter;
    /**
     * The two distinct request codes let onActivityResult tell a returning query screen apart from
     * the add and pager screens, which both use editRequestCode.
     */
    private int editRequestCode = 0;
    private int queryRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("项目台账列表");
        setIsPaging(true);
        this.collectList = new ArrayList<>();
        // The default filter covers sign dates from MyDateUtil.monthsAgo(1) through today,
        // with every other filter empty.
        this.beginSignDate = MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd");
        // The date bounds are written as yyyy-MM-dd strings, the same form in which they are sent
        // as request parameters.
        this.endSignDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd");
        this.projectKindCode = "";
        this.extName4 = "";
        this.projectName = "";
        this.partaName = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_and_query_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // A raw item id is compared here, and matching it closes the host activity.
            case 16908332:
                getActivity().finish();
                handled = true;
                break;
            case R.id.action_add:
                // A new record gets a random UUID id, zero planned and real fees, the main and new
                // flags, and the current user's job number, name and today's date as its
                // registration details.
                ProjectCollectOriginal.ProjectCollectContent bean = new ProjectCollectOriginal().new ProjectCollectContent();
                bean.setId(UUID.randomUUID().toString());
                bean.setIfMainRec("main");
                bean.setProjectPlanfee("0.0");
                bean.setProjectRealfee("0.0");
                bean.setDataStatus("new");
                bean.setRegStaffId(mCurrentUser.getJobNumber());
                bean.setRegStaffName(mCurrentUser.getRealName());
                bean.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
                // Type 2 goes with a new record. A tapped row is opened with type 3.
                ProjectLedgerAddActivity.newInstance(this, ProjectLedgerAddActivity.class, new BaseParams().setItem(bean).setType(2), this.editRequestCode);
                handled = true;
                break;
            case R.id.action_query:
                // Packs the current filters so the query screen can show them. Project kind
                // travels as both a name and a code.
                ExtraValueContent extraValueContent = new ExtraValueContent();
                extraValueContent.setExtName1(this.beginSignDate);
                extraValueContent.setExtName2(this.endSignDate);
                extraValueContent.setExtName3(this.projectName);
                extraValueContent.setExtName4(this.extName4);
                extraValueContent.setExtCode4(this.projectKindCode);
                extraValueContent.setExtName5(this.partaName);
                Intent intent = new Intent(getActivity(), ProjectLedgerQueryActivity.class);
                intent.putExtra(ProjectLedgerQueryFragment.extraValueKey, extraValueContent);
                startActivityForResult(intent, this.queryRequestCode);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard/project/rProjectListMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        paramsNotEmpty.putParam("ifBegin", "F");
        paramsNotEmpty.putParam("beginprojectSignDate", this.beginSignDate);
        paramsNotEmpty.putParam("endprojectSignDate", this.endSignDate);
        paramsNotEmpty.putParam("projectKindCode", this.projectKindCode);
        paramsNotEmpty.putParam("projectName", this.projectName);
        paramsNotEmpty.putParam("partaName", this.partaName);
        paramsNotEmpty.putParam("orderField", "project_Sign_Date");
        paramsNotEmpty.putParam("orderSeq", "desc");
        paramsNotEmpty.putParam("type", "mobile");
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        ProjectCollectOriginal temp = new Gson().fromJson(response, ProjectCollectOriginal.class);
        // A null parse result, or any result code other than 1, shows a failure toast and leaves
        // the list and adapter unchanged.
        if (temp == null || 1 != temp.getResult()) {
            ToastUtil.showToast("获取列表失败");
            return;
        }
        // Page 1 replaces the list, and later pages append to it. A refresh therefore does not
        // duplicate rows.
        if (getCurrentPage() == 1) {
            this.collectList.clear();
        }
        this.collectList.addAll(temp.getRows());
        // The adapter is created once, on the first successful page. After that, only a change
        // notification is needed because it shares collectList.
        if (this.listAdapter == null) {
            this.listAdapter = new ProjectLedgerListAdapter(this.mActivity, this.collectList);
            setListAdapter(this.listAdapter);
            return;
        }
        this.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click position is reduced by one before indexing. For example, position 1 opens
        // collectList entry 0.
        ProjectLedgerPagerActivity.newInstance(this, ProjectLedgerPagerActivity.class, new BaseParams().setItem(this.collectList.get(position - 1)).setType(3), this.editRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled results are ignored. Any OK result, whether from the query, add or pager
        // screen, reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.queryRequestCode) {
                ExtraValueContent valueContent = (ExtraValueContent) intent.getSerializableExtra(ProjectLedgerQueryFragment.extraValueKey);
                this.beginSignDate = valueContent.getExtName1();
                this.endSignDate = valueContent.getExtName2();
                this.projectName = valueContent.getExtName3();
                this.projectKindCode = valueContent.getExtCode4();
                // Each filter is taken from the same slot that onOptionsItemSelected filled, so
                // the mapping must stay symmetric in both places.
                this.extName4 = valueContent.getExtName4();
                this.partaName = valueContent.getExtName5();
            }
            refreshFromTop();
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
