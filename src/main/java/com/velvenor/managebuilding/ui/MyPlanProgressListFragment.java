/*
 * Lists plan progress entries for the current user in one of two modes chosen by the fromType
 * argument; "myMessage" and "myPlan" each pick both the title and the endpoint. It overrides the
 * base list fragment's hooks for the url, request parameters, response parsing and refresh, and
 * pages through results 20 at a time using pageNumber. A pull-down resets to page 1 and replaces
 * the list, while a pull-up advances the page and appends. Tapping an entry opens the reply screen
 * for that entry's id.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.MyPlanProgressListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MyPlanProgress;
import com.velvenor.managebuilding.entity.MyPlanProgressOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人计划进展列表界面
 */
public class MyPlanProgressListFragment extends BaseListFragment {
    /**
     * Key for the fromType argument and for the Intent extra the hosting Activity reads.
     */
    protected static final String EXTRA_FROM_KEY = MyPlanProgressListActivity.class.getSimpleName() + "EXTRA_FROM";
    private ArrayList<MyPlanProgress> progressList;
    private CurrentUser currentUser;
    private MyPlanProgressListAdapter progressAdapter;
    /**
     * 1-based page to request next; a pull-down resets it and a pull-up advances it.
     */
    private int pageNumber;
    private String fromType; // myMessage 或 myPlan

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);

        fromType = getArguments().getString(EXTRA_FROM_KEY);
        // Matching ignores case; any other value, including null, leaves the title unchanged.
        if("myMessage".equalsIgnoreCase(fromType)) {
            setTitleCustom(R.string.my_message);
        }
        if("myPlan".equalsIgnoreCase(fromType)) {
            setTitleCustom(R.string.my_plan);
        }
        progressList = new ArrayList<>();
        currentUser = CurrentUser.newInstance(getActivity());
        pageNumber = 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both pull directions are enabled, so onRefresh can tell a reload from a next-page
        // request by the current mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public String getUrl() {
        if("myMessage".equalsIgnoreCase(fromType)) {
            return "/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appGetListStaffInfo.ht";
        }
        if("myPlan".equalsIgnoreCase(fromType)) {
            return "/velvenorUI/planAndAssessInCould/standard/scheduleManager/rPlanExcOther/appGetListRegInfo.ht";
        }
        // Any fromType other than the two known values yields an empty url.
        return "";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", currentUser.getMemberCode());
        params.putParam("userJobNo", currentUser.getJobNumber());
        // pageNumber is read here, so onRefresh must update it before calling volleyPost.
        params.putParam("pageNumber", pageNumber + "");
        params.putParam("pageSize", "20");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String jsonStr) {
        MyPlanProgressOriginal original = new Gson().fromJson(jsonStr, MyPlanProgressOriginal.class);
        ArrayList<MyPlanProgress> list = original.getRows();
        // A failed result or null rows shows a toast and keeps the current list.
        if (1 == original.getResult() && list != null) {
            // Page 1 replaces the list, and any later page is appended; for example, page 2 adds
            // items 21 to 40 after the first 20.
            if (pageNumber == 1) {
                progressList.clear();
            }
            progressList.addAll(list);
            // Created on the first successful response and reused afterwards, since it shares
            // progressList.
            if (progressAdapter == null) {
                progressAdapter = new MyPlanProgressListAdapter(mActivity, progressList);
                setListAdapter(progressAdapter);
            } else {
                progressAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast("获取列表失败");
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The mode picks the page: pulling from the start reloads page 1, and pulling from the end
        // asks for the next one.
        if (PullToRefreshBase.Mode.PULL_FROM_START == refreshView.getCurrentMode()) {
            pageNumber = 1;
        }
        if (PullToRefreshBase.Mode.PULL_FROM_END == refreshView.getCurrentMode()) {
            pageNumber++;
        }
        volleyPost();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position counts one leading row that isn't in progressList, so position 1 maps to
        // index 0.
        MyPlanProgress progress = progressList.get(position - 1);
        // 跳到答复界面
        Intent intent = new Intent(getActivity(),MyPlanManageProgressReplyActivity.class);
        intent.putExtra(MyPlanManageProgressReplyFragment.EXTRA_EXCID_KEY,progress.getId());
        startActivity(intent);
    }

    public static MyPlanProgressListFragment newInstance(String fromType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FROM_KEY, fromType);
        MyPlanProgressListFragment fragment = new MyPlanProgressListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
