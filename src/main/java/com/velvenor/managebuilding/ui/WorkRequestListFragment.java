/*
 * Lists the current user's work requests for a date range and status, and opens the detail, create
 * and query screens. The filters start as one month ago through today with no status, are sent
 * with each list request, and are replaced by whatever the query screen returns. Any RESULT_OK
 * from the detail, create or query screens triggers a reload through the base class's volleyPost.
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
import com.velvenor.managebuilding.adapter.WorkRequestListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.WrokRequestList;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class WorkRequestListFragment extends BaseListFragment {
    private WorkRequestListAdapter mAdapter;
    private String mStartDate;
    private String mEndDate;
    private String mDataStatus;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.tab_my_work_request);
        // The default range runs from one month ago to today, both as yyyy-MM-dd.
        mStartDate= MyDateUtil.formatWithPatternSafe(
                MyDateUtil.monthsAgo(1), // 一个月前
                "yyyy-MM-dd");

        mEndDate=MyDateUtil.formatWithPatternSafe(
                new Date(),
                "yyyy-MM-dd");
        // An empty status means no status filter. The query screen maps its "all" choice to this
        // same empty string.
        mDataStatus="";
    }

    @Override
    protected String setEmptyText() {
        return getResources().getString(R.string.empty_data_message);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/getList.ht";
    }

    /**
     * Requests rows registered by the current user, newest first by REG_DATE.
     */
    @Override
    public HashMap<String, String> getparameters() {

        HashMap<String,String> params=new HashMap<>();
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("orderSeq", "desc");
        params.put("orderField", "REG_DATE");
        params.put("regStaffId", mCurrentUser.getJobNumber());
        params.put("beginregDate", mStartDate);
        // The end date gets " 23:59:59" appended so the whole end day is included, turning
        // yyyy-MM-dd into yyyy-MM-dd 23:59:59.
        params.put("endregDate", MyStringUtil.concatStrings(mEndDate," 23:59:59"));
        params.put("dataStatus", mDataStatus);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        WrokRequestList list = new Gson().fromJson(response, WrokRequestList.class);
        bindList(list.getRows());
    }
    /**
     * A response with no rows is bound as an empty list, so the adapter never receives null. A
     * fresh adapter replaces the old one on every load.
     */
    private void bindList(ArrayList<WrokRequestList.WorkRequestDetail> list) {
        if (null==list){
            list=new ArrayList<>();
        }
        mAdapter = new WorkRequestListAdapter(mActivity, list);
        setListAdapter(mAdapter);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter index is position minus one, so clicking list row 1 opens adapter item 0.
        WrokRequestList.WorkRequestDetail item = (WrokRequestList.WorkRequestDetail) mAdapter.getItem(position-1);

        Intent intent = new Intent(getActivity(), WorkRequestDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", item);

        // Request code 0 is the detail screen, 1 the create screen and 2 the query screen.
        // onActivityResult tells them apart by these codes.
        startActivityForResult(intent, 0);
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_create:
                Intent intent=new Intent(getActivity(),WorkRequestAddActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.action_query:
                Intent queryIntent=new Intent(getActivity(),WorkRequestQueryActivity.class);
                queryIntent.putExtra("com.velvenor.managebuilding.ui.REQUEST_STRAT_DATE",mStartDate);
                queryIntent.putExtra("com.velvenor.managebuilding.ui.REQUEST_END_DATE",mEndDate);
                queryIntent.putExtra("com.velvenor.managebuilding.ui.EXTRA_DATASATUS",mDataStatus);
                startActivityForResult(queryIntent,2);
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.work_request_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens unless the result is RESULT_OK. A detail screen that finishes after a
        // successful server action also lands here and reloads.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==1 &&null!=data){
                volleyPost();
            }
            // The query screen's dates and status replace the filters before the reload below, so
            // getparameters sends the new values.
            if (requestCode==2 &&null!=data){
                mStartDate = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_WORK_START_DATE");
                mEndDate = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_ENDTIME");
                mDataStatus = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_DATASTATUS");
            }
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
