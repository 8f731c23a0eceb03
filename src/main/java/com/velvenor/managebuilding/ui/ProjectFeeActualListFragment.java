/*
 * Shows a paged list of actual expense records for one project, with a checkbox header that
 * switches the query between two server filters. initData picks up the project from the base
 * params, getparameters turns it and the checkbox state into request parameters for the cost query
 * URL, and resolveResponse parses each reply with Gson into the rows the adapter shows. When the
 * checkbox changes, the list reloads from the top and the hosting activity is told through
 * Callback. The activity must implement Callback because onAttach casts it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectFeeActualAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.rExpenseInExpMain;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.CheckLineView;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectFeeActualListFragment extends BaseListFragment {
    @BindView(R.id.clv_check)
    CheckLineView mClvCheck;
    public Callback callback;
    private ProjectCollectOriginal.ProjectCollectContent projectContent;      // 项目实例对象（从上一个界面带过来的）
    private ArrayList<rExpenseInExpMain> expenses;
    private ProjectFeeActualAdapter adapter;
    private boolean projectOnly;    // 仅查询费用归属为本项目的花费

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // instanceof is false for null and for any other type, so in those cases an empty
        // ProjectCollectContent is used instead. It is an inner class, which is why an outer
        // ProjectCollectOriginal is built just to create it.
        projectContent = mBaseParams.getItem() instanceof ProjectCollectOriginal.ProjectCollectContent ?
                (ProjectCollectOriginal.ProjectCollectContent)
                        mBaseParams.getItem() : new ProjectCollectOriginal().new ProjectCollectContent();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("实际费用");
        View headView = mActivity.getLayoutInflater().inflate(R.layout.view_checkline, null, false);
        // Binds mClvCheck from the inflated header rather than the fragment's root view, since
        // clv_check lives in the header layout.
        ButterKnife.bind(this, headView);
        mClvCheck.setTextTitle("仅查询费用归属为本项目的花费");
        mClvCheck.getCbCheck().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is set before refreshFromTop so that a request built by getparameters
                // during the refresh already uses the new filter. The callback then lets the
                // activity pass the same state to the statistics page, which keeps its own copy of
                // the flag.
                projectOnly = isChecked;
                refreshFromTop();
                callback.onProjectOnlyChecked(isChecked);
            }
        });
        mListview.addHeaderView(headView);
    }

    @Override
    public String getUrl() {
        return "/exampleUI/oaManagement/standard/inExpManage/rExpenseInExpMain/getCostQuery.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Both branches send the same project id under a different key: checked sends
        // appobjectId=id and unchecked sends contractProjectId=id. memberCode is added in either
        // case.
        if (projectOnly) {
            paramsNotEmpty.putParam("appobjectId", projectContent.getId());
        } else {
            paramsNotEmpty.putParam("contractProjectId", projectContent.getId());
        }
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<rExpenseInExpMain> expenseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<rExpenseInExpMain>>() {}.getType());
        if (expenses == null) {
            expenses = new ArrayList<>();
        }
        // The adapter is created once, around the same expenses list, so later clear and addAll
        // calls on that list are what it displays after notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ProjectFeeActualAdapter(mActivity, expenses);
            setListAdapter(adapter);
        }
        // Page 1 replaces the list and later pages append to it: 10 rows from page 1 then 10 from
        // page 2 give 20, and a refresh that loads page 1 again drops back to 10.
        if (isPaging() && getCurrentPage() == 1) {
            expenses.clear();
        }
        expenses.addAll(expenseOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement Callback; any other activity makes this cast throw
        // ClassCastException when the fragment attaches.
        callback = (Callback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public interface Callback {
        void onProjectOnlyChecked(boolean isChecked);
    }
}
