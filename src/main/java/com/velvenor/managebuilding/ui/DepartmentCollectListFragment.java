package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DepartmentContent;
import com.velvenor.managebuilding.entity.DeptSearchContent;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.EmployeeLoanOriginal;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Shows the department income and expense summary. On create it asks the server for the user's
 * departments, takes the first one as the default, and then fetches entries with dataStatus
 * checkPass from one month ago to today. The filter lives in mutable fields that getparameters
 * reads each time a request is built. The search menu passes a snapshot of that filter to
 * SearchDepatrtCollectActivity, and onActivityResult copies the returned values back before
 * posting again. resolveResponse refills one list that is shown through an adapter created once. A
 * row click opens the detail screen for that entry.
 */
public class DepartmentCollectListFragment extends BaseListFragment {
    /**
     * Starts null, unlike the other filter strings, which start empty.
     */
    protected String contractName;

    private DepartmentCollectListAdapter adapter;
    private ArrayList<EmployeeLoanContent> contents;
    private BaseVolleyActivity activity;
    private CurrentUser currentUser;
    /**
     * Both default dates are computed when the fragment is constructed, as yyyy-MM-dd strings.
     */
    private String startDate = MyDateUtil.formatWithPattern(MyDateUtil.dateOneMonthAgo(), "yyyy-MM-dd");
    private String endDate = MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd");

    private int pageIndex = 1;
    /**
     * Stays empty until the department request answers or a search result sets it.
     */
    private String deptCode = "";
    private String deptName = "";
    private String contractId = "";
    private String projectId = "";
    private String applicantId = "";
    protected String customerName = "";
    protected String customerId = "";
    protected String certificateCodes = "";
    protected String certificateNames = "";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);// gone divider
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The casts below require the host to be a BaseVolleyActivity; any other host throws
        // ClassCastException.
        setHasOptionsMenu(true);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseVolleyActivity) getActivity()).getSupportActionBar().setTitle("部门收入支出汇总列表");
        activity = (BaseVolleyActivity) getActivity();
        // Must be set before loadDepartments, which reads the member code and the job number.
        currentUser = CurrentUser.newInstance(getActivity());
        // The request is asynchronous; its callback starts the summary request only once the
        // department is known.
        loadDepartments();
        super.onCreate(savedInstanceState);
    }

    private void loadDepartments() {
        String url = ApiConst.buildUrl("/platform/system/sysOrg/getUserDeptList.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("isPaging", "0");
        params.put("style", "tree");
        params.put("postKindCodes", "'positionType01'");
        params.put("orderField", "porg_code,order_no");
        params.put("orderSeq", "asc");
        params.put("staffCode", currentUser.getJobNumber());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String json) throws JSONException {
                Gson gson = new Gson();
                DepartmentContent[] departmentContents = gson.fromJson(json, DepartmentContent[].class);
                // With no departments the code and name become empty, and the summary request
                // still runs with an empty appDeptCode.
                if (departmentContents == null || departmentContents.length == 0) {
                    deptCode = "";
                    deptName = "";
                } else {
                    // Only the first returned department becomes the default filter.
                    deptCode = departmentContents[0].getOrgCode();
                    deptName = departmentContents[0].getOrgName();
                }
                // The summary fetch is chained here, so the error branch below never starts it.
                volleyPost();
                LogUtil.logWarn("部门arg0=====" + deptCode + "," + deptName);
            }

            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showToast("解析异常！");
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_trip_list, menu);
        // Hides and disables the first item of menu_trip_list; the remaining items stay as they
        // were inflated.
        MenuItem item = menu.getItem(0);
        item.setVisible(false);
        item.setEnabled(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Navigates up only when the activity declares a parent; otherwise pressing home
                // does nothing here apart from the super call.
                if (NavUtils.getParentActivityIntent(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_search:
                Intent intent = new Intent(getActivity(), SearchDepatrtCollectActivity.class);
                // Passes a snapshot of the current filter so the search screen starts from it.
                // Request code 0 matches the case in onActivityResult.
                DeptSearchContent content = new DeptSearchContent(deptCode, deptName, startDate, endDate, certificateCodes, certificateNames, contractId, contractName, customerId, customerName);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchDepatrtCollectFragment.EXTRA_VLAUE", content);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        volleyPost();
        super.onRefresh(refreshView);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/getTabulateStatistics.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("dataStatus", "checkPass");
        params.put("noCode", "NBWLYFPYC-FPYC");
        params.put("codeFlagList", certificateCodes);
        // When no certificate filter is set, or it contains CWZC-KXYZSQ or CWSR-KXYS,
        // queryRelation is 1 and four codes prefixed with the member code are sent. For example,
        // an empty certificateCodes takes this branch; otherwise both fields are sent blank.
        if (TextUtils.isEmpty(certificateCodes) || certificateCodes.indexOf("CWZC-KXYZSQ") >= 0 || certificateCodes.indexOf("CWSR-KXYS") >= 0) {
            params.put("queryRelation", "1");
            params.put("queryCertificateCodes", "'" + currentUser.getMemberCode() + "-DJLB-CWZC-WWXMKZC','" + currentUser.getMemberCode() + "-DJLB-CWZC-WLCGKZCYHT','" + currentUser.getMemberCode() + "-DJLB-CWSR-CJXMKSR','" + currentUser.getMemberCode() + "-DJLB-CWSR-WLXSKSRYHT'");
        } else {
            params.put("queryRelation", "");
            params.put("queryCertificateCodes", "");
        }
        // Budget-date fields are sent only for a single code, meaning no comma, that contains
        // DJLB-CWYS after index 0. For example, X-DJLB-CWYS gives budget dates, while DJLB-CWYS
        // alone (index 0) or A,X-DJLB-CWYS falls back to apply-time fields.
        if (TextUtils.isEmpty(certificateCodes) || certificateCodes.indexOf(",") >= 0 || certificateCodes.indexOf("DJLB-CWYS") <= 0) {
            params.put("beginapplyTime", startDate);
            params.put("endapplyTime", endDate);
        } else {
            params.put("beginbudgetDate", startDate);
            params.put("endbudgetDate", endDate);
        }

        params.put("appDeptCode", deptCode);
        params.put("contractId", contractId);
        params.put("contractProjectId", "");
        params.put("partId", customerId);
        params.put("orderField", "IFNULL(OCCUR_DATE,APPLY_TIME) desc,order_no");
        params.put("orderSeq", "desc");
        params.put("isPaging", "0");
        return params;
    }

    @Override
    public void resolveResponse(String json) {

        LogUtil.logWarn("汇总 json===" + json);
        Gson gson = new Gson();
        EmployeeLoanOriginal employeeLoanOriginal = gson.fromJson(json, EmployeeLoanOriginal.class);
        List<EmployeeLoanContent> data = employeeLoanOriginal.getRows();

        // The list is created once and then cleared and refilled in place, so the adapter keeps
        // holding the same instance and notifyDataSetChanged sees the new rows.
        if (contents == null) {
            contents = new ArrayList<EmployeeLoanContent>();
        }
            contents.clear();
            contents.addAll(data);

        LogUtil.logWarn("appDeptCode====" + deptCode);
        showList(contents);

    }

    protected void showList(ArrayList<EmployeeLoanContent> contents) {
        // The adapter is created on the first call only and keeps the list it was given; the
        // parameter here hides the field of the same name.
        if (adapter == null) {
            adapter = new DepartmentCollectListAdapter(getActivity(), contents);
        }
        setListAdapter(adapter);
        ((DepartmentCollectListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // List positions are one ahead of contents indexes, so position 1 maps to the first entry.
        EmployeeLoanContent contentx = contents.get(position - 1);
        Intent intent = new Intent(getActivity(), DetailDepartmentCollectActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.DetailDepartmentCollectFragment.EXTRA_VLAUE", contentx);
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    /**
     * Overwrites every filter field, the department included, with whatever the search screen
     * returned.
     */
    private void applySearch(DeptSearchContent searchContent) {
        deptCode = searchContent.getAppDeptCode();
        deptName = searchContent.getAppDeptName();
        startDate = searchContent.getStartDate();
        endDate = searchContent.getEndDate();
        contractId = searchContent.getContractId();
        contractName = searchContent.getContractName();
        customerName = searchContent.getCustomerName();
        customerId = searchContent.getCustomerId();
        certificateCodes = searchContent.getCertificateCodes();
        certificateNames = searchContent.getCertificateNames();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled; a cancelled search leaves the filter as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:

                    // The result is read under the DepartmentCollectListFragment key, not the
                    // SearchDepatrtCollectFragment key used to send it, and data must be non-null
                    // here.
                    applySearch((DeptSearchContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.DepartmentCollectListFragment.EXTRA_VLAUE"));
                    volleyPost();
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void isPostStart(boolean isOver, boolean isAppend) {
        // Always forwards false, false, whatever arguments the caller passed.
        super.isPostStart(false, false);
    }
}
