/*
 * Shows the current user's reminder messages as a paged pull-to-refresh list loaded from the
 * server. getparameters sends the member code, the job number, the current pageNumber and a page
 * size of 20. resolveResponse parses the JSON reply, clears the list when the page is 1 and
 * appends later pages. Pulling down asks for page 1, and pulling up asks for the page after the
 * last one loaded. Returning OK from a reminder's detail screen reloads page 1.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PlanRemindListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.PlanRemind;
import com.velvenor.managebuilding.entity.PlanRemindOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PlanMyRemindListFragment extends BaseListFragment {
    private ArrayList<PlanRemind> remindList;
    private CurrentUser currentUser;
    /**
     * pageNumber is the page to request next, while loadedPage is the last page that loaded
     * successfully. With loadedPage 2, a pull up asks for page 3. If that fails, loadedPage stays
     * 2, so the next pull up asks for page 3 again.
     */
    private int pageNumber;
    private int loadedPage;
    private PlanRemindListAdapter adapter;
    private int detailRequestCode=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.myTip);
        remindList=new ArrayList<>();
        currentUser = CurrentUser.newInstance(getActivity());
        pageNumber=1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/scheduleManager/sysMessageTipLog/appGetListSysMessageTipLog.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty queryMap = new ParamsNotEmpty();
        queryMap.putParam("memberCode", currentUser.getMemberCode());
        queryMap.putParam("userJobNo", currentUser.getJobNumber());
        queryMap.putParam("pageNumber", "" +pageNumber);
        queryMap.putParam("pageSize", "20");
        return queryMap.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        PlanRemindOriginal planRemindOriginal = gson.fromJson(response,PlanRemindOriginal.class);
        ArrayList<PlanRemind> planRemindList=planRemindOriginal.getRows();
        // Data is used only when the result is 1 and rows are present. Otherwise a toast is shown
        // and the list is left unchanged.
        if ( 1==planRemindOriginal.getResult() && planRemindList != null) {
              if (pageNumber == 1) {
                  remindList.clear();
               }
            remindList.addAll(planRemindList);
            loadedPage = pageNumber;
            // The adapter is made on the first successful load and wraps remindList itself, so
            // later loads only need to notify it.
            if (adapter==null){
                adapter=new PlanRemindListAdapter(getActivity(),remindList);
                setListAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }

        }else{
            ToastUtil.showToast("获取列表失败");
        }
    }
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Row positions run one ahead of remindList indexes, so position 1 is the first reminder.
        PlanRemind planRemind= remindList.get(position-1);
        Intent choosePerson=new Intent(getActivity(),PlanRemindDetailActivity.class);
        choosePerson.putExtra(PlanRemindDetailFragment.EXTRA_CONTENT_KEY,planRemind);
        startActivityForResult(choosePerson,detailRequestCode);
    }
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull from the top restarts at page 1, and a pull from the bottom moves to the page
        // after loadedPage.
        if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView
                .getCurrentMode())
        {
            pageNumber = 1;
        }

        if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView
                .getCurrentMode())
        {
            pageNumber = loadedPage + 1;
        }
        volleyPost();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
          // An OK reply from the detail screen triggers a fresh load of page 1, so the list
          // replaces its contents.
          if(requestCode==detailRequestCode){
                    pageNumber=1;
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    volleyPost();
              mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
