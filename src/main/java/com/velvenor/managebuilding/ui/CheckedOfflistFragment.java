/*
 * Shows the user's approved compensatory-leave entries for one business trip application, chosen
 * from an action bar drop-down. onCreate reads the codes argument and requests the user's approved
 * trip applications limited to those ids. The reply fills details and the parallel reasons array.
 * The first trip's id becomes selectedId, the list request runs, and the drop-down is built from
 * the reasons. Picking another entry replaces selectedId and repeats the list request.
 * getparameters sends selectedId as btripListCode, and resolveResponse refills the shared contents
 * list that the single adapter shows.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.CheckedOffAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CheckedOffList;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.RequisitionTripOriginal;
import com.velvenor.managebuilding.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 可用调休申请列表：以出差申请的事由作为导航下拉项，按所选出差申请加载列表
 */
public class CheckedOfflistFragment extends BaseListFragment {
    /**
     * Argument key under which newInstance stores the codes string, which onCreate later sends as
     * the ids filter of the trip request.
     */
    private final static String EXTRA_CODES = "com.velvenor.managebuilding.ui.CheckedOfflistFragment.EXTRA_CODES";

    private CheckedOffAdapter adapter;
    private MyProgressDialog progressDialog;
    /**
     * Kept across responses: resolveResponse clears and refills this same list rather than
     * replacing it, and the adapter is built from it once.
     */
    private ArrayList<CheckedOffList.ListContent> contents = new ArrayList<CheckedOffList.ListContent>();
    /**
     * Trip applications from the last trip-list reply; index i matches reasons[i] and drop-down
     * position i.
     */
    private ArrayList<RequisitionDetail> details;
    private String[] reasons;
    private String codes;

    /**
     * Id of the selected trip application, sent as btripListCode; it stays empty until the trip
     * list has loaded.
     */
    private String selectedId = "";

    @Override
    protected void isPostStart(boolean postVisibility, boolean deleteVisibility) {
        // Ignores the flags it is given and always passes false and true to the base class.
        super.isPostStart(false, true);
    }

    public static CheckedOfflistFragment newInstance(String codes) {
        Bundle args = new Bundle();
        // Stored with putSerializable, so onCreate reads it back with getSerializable and a String
        // cast.
        args.putSerializable(EXTRA_CODES, codes);
        CheckedOfflistFragment fragment = new CheckedOfflistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(" ");
        // Must be assigned before loadTripList runs, because that method posts through mActivity.
        mActivity = ((BaseVolleyActivity) getActivity());
        codes = (String) getArguments().getSerializable(EXTRA_CODES);
        loadTripList();
    }

    /**
     * 选择导航下拉项时，按对应出差申请的id重新加载列表
     */
    private void initSpinner(final String[] reasons) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item, reasons);
        // 获得ActionBar，并且设置navgation的模式
        ActionBar bar = ((BaseVolleyActivity) getActivity()).getSupportActionBar();
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        bar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long id) {
                // position indexes details directly; this works because reasons, which backs the
                // drop-down, was built from details in the same order.
                selectedId = details.get(position).getId();
                volleyPost();
                return false;
            }
        });
    }

    /**
     * 因为调休申请的标题和列表要连动，所以在这里网络请求一次，绑定列表，
     * 同时，把对应的编码和标题提取出来，用于连动（相当于查表）
     */
    private void loadTripList() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/flowManage/rAttendBusinessTripApp/getList.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("regStaffId", mCurrentUser.getJobNumber());
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("dataStatus", "checkPass");
        params.put("orderField", "REG_DATE");
        params.put("orderSeq", "desc");
        params.put("page", "1");
        // Asks for a single page of up to 1000 rows, so the drop-down can list no more trips than
        // that.
        params.put("rows", "1000");
        // Limits the trip list to the ids handed in through newInstance.
        params.put("ids", codes);
        showProgressDialog();
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String arg0) throws JSONException {
                LogUtil.logWarn("arg0==" + arg0);
                RequisitionTripOriginal rt = new Gson().fromJson(arg0, RequisitionTripOriginal.class);
                ArrayList<RequisitionDetail> temp = rt.getRows();
                if (details == null) {
                    details = new ArrayList<RequisitionDetail>();
                }
                details.clear();
                details.addAll(temp);
                reasons = new String[details.size()];
                for (int i = 0; i < details.size(); i++) {
                    reasons[i] = details.get(i).getBtripReason();
                }
                // With no trips, selectedId keeps its old value, no list request is made and no
                // drop-down is set up; only the title is blanked.
                if (details.size() != 0) {
                    selectedId = details.get(0).getId();
                    // Loads entries for the first returned trip, which is the newest under the
                    // requested REG_DATE descending order, before the drop-down exists.
                    volleyPost();
                    initSpinner(reasons);
                } else {
                    setTitleCustom(" ");
                }
                // Dismissed here after a successful response, and in onVolleyError on failure.
                dismissProgressDialog();
            }

            @Override
            public void onVolleyError(VolleyError error) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/attendanceManage/rAttendPayHolySub/getDatagridList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberCode", CurrentUser.newInstance(getActivity()).getMemberCode());
        params.put("regStaffId", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("remark", "可用调休申请");
        params.put("orderField", "ORDER_NO");
        params.put("dataStatus", "checkPass");
        params.put("orderSeq", "desc");
        params.put("dateFormat", "yyyy-MM-dd HH:mm:ss");
        // Links the list to the trip picked in the drop-down; before the trip list returns this is
        // the empty string.
        params.put("btripListCode", selectedId);
        return params;
    }

    @Override
    public void resolveResponse(String arg0) {
        CheckedOffList list = new Gson().fromJson(arg0, CheckedOffList.class);
        List<CheckedOffList.ListContent> listTemp = list.getRows();
        if (contents == null) {
            contents = new ArrayList<CheckedOffList.ListContent>();
        }
        contents.clear();
        contents.addAll(listTemp);
        bindList(contents);
    }

    /**
     * bind the list
     */
    private void bindList(List<CheckedOffList.ListContent> contents) {
        // The adapter is created only once, from the contents field; later calls just reattach it
        // and notify it after contents has been refilled.
        if (adapter == null) {
            adapter = new CheckedOffAdapter(getActivity(), contents);
        }
        setListAdapter(adapter);
        ((CheckedOffAdapter) getListAdapter()).notifyDataSetChanged();

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Shifts the list position down by one before indexing the adapter, so list row 1 maps to
        // adapter item 0.
        CheckedOffList.ListContent temp = (CheckedOffList.ListContent) adapter.getItem(position - 1);
        Intent intent = new Intent(getActivity(), CheckedOffDetailActicity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.CheckedOffdetailFragment.EXTRA_VALUE", temp);
        startActivity(intent);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                break;
        }
        // Home finishes the host activity; the base handler still runs for every item, including
        // home.
        return super.onOptionsItemSelected(item);
    }

    // 读取网络时progressdialog显示
    private void showProgressDialog() {
        progressDialog = MyProgressDialog.newInstance(getString(R.string.loading));
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Makes this fragment the dialog's target before showing it.
        progressDialog.setTargetFragment(this, 0);
        progressDialog.show(fm, "");
    }

    private void dismissProgressDialog() {
        // Any exception from dismiss, including a null dialog when showProgressDialog never ran,
        // is printed and swallowed rather than crashing the response callback.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
