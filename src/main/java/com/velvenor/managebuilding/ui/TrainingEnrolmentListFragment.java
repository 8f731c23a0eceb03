/*
 * Paged list of published training plans that the user can enrol in or withdraw from. The filter
 * lives in queryParams, defaults to the last month and is sent by getparameters. A result from the
 * query screen replaces the filter and reloads the list from the top. resolveResponse merges each
 * page into trainPlans, and enrol and withdraw requests post to the server and reload the list
 * when it reports success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.TrainingListAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RTrainPlanPublishMain;
import com.velvenor.managebuilding.entity.TrainingQueryParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TrainingEnrolmentListFragment extends BaseListFragment implements TrainingListAdapter.CallBack {
    /**
     * Serves as both the query menu item's id and the request code for the query screen, so one
     * value links the tap to its result.
     */
    private int queryRequestCode = 1;
    private ArrayList<RTrainPlanPublishMain> trainPlans;
    private TrainingListAdapter adapter;
    private TrainingQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        trainPlans = new ArrayList<>();
        queryParams = new TrainingQueryParams();
        // The default window runs from one month before today to today, both as yyyy-MM-dd.
        queryParams.setBeginTime(MyDateUtil.formatWithPatternSafe(MyDateUtil.monthsAgo(1), "yyyy-MM-dd"));
        queryParams.setEndTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("培训报名");
        // A header view is added above the rows, and a divider height of 0 removes the lines
        // between them.
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.footerview_common, null, false);
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem queryItem = MenuUtil.addMenuItem(menu, queryRequestCode, R.string.label_queryTitle);
        queryItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        if (queryRequestCode == item.getItemId()) {
            // The current filter is passed to the query screen so it can open with the current
            // values.
            TrainingQueryActivity.newInstance(this, TrainingQueryActivity.class, queryParams, queryRequestCode);
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/trainManage/rTrainPlanPublishMain/getAppList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("beginTime", queryParams.getBeginTime());
        params.putParam("endTime",queryParams.getEndTime());
        params.putParam("trainDesc",queryParams.getTrainDesc());
        // Only published plans are requested; the member code and job number tie the list to the
        // current user.
        params.putParam("ifPublished","T");
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("staffId",mCurrentUser.getJobNumber());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseOriginal<RTrainPlanPublishMain>>() {
        }.getType();
        BaseOriginal<RTrainPlanPublishMain> bean = gson.fromJson(response, type);
        // Result 1 marks success. On the first page of a paged load the list is cleared, so a
        // refresh replaces the rows; later pages are appended. The adapter is created once with
        // trainPlans and is only notified afterwards.
        if (bean != null && 1 == bean.getResult()) {
            ArrayList<RTrainPlanPublishMain> tempArray = bean.getRows();
            if (isPaging() && getCurrentPage() == 1) {
                trainPlans.clear();
            }
            trainPlans.addAll(tempArray);
            if (adapter == null) {
                adapter = new TrainingListAdapter(mActivity, trainPlans, this);
                setListAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast("获取列表失败!");
        }
    }

    @Override
    public void onEnroll(RTrainPlanPublishMain planMain) {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/trainManage/rTrainPlanPublishStaff/sign.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid",planMain.getId());
        // A progress indicator is shown here and dismissed in the success callback from
        // createResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponse());
    }

    @Override
    public void onNoEnroll(RTrainPlanPublishMain planMain) {
        // Unlike enrolment, which posts only the plan id, withdrawal also sends the member code
        // and job number.
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/trainManage/rTrainPlanPublishStaff/unsign.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid",planMain.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("staffId",mCurrentUser.getJobNumber());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponse());
    }

    /**
     * Shared handler for enrol and withdraw. It hides progress, shows the server's message and, on
     * result 1, reloads the list from the first page so the change appears.
     */
    private VolleyResponse createResponse() {
        return new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response){
                MyUtils.dismissProgress();
                Base base = new Gson().fromJson(response, Base.class);
                if (base != null) {
                    ToastUtil.showToast(base.getMessage());
                    if (1 == base.getResult()) {
                        refreshFromTop();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError arg0) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled query screen leaves the filter unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == queryRequestCode) {
                // The returned params replace the whole filter and the list reloads from the top.
                // The base class still receives every result afterwards.
                queryParams = (TrainingQueryParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
        super.onActivityResult(requestCode, resultCode, data);
        }
    }
