/*
 * Lets the user pick several processes of one project and returns their ids. initData takes the
 * project id from BaseParams, getparameters sends it, and resolveResponse fills both the full list
 * and the shown list from the response. The search button runs SearchAsyncTask, whose result
 * narrows the shown list by name through filterProcesses. The commit menu item gathers checked
 * items from the full list and returns their ids joined by commas through setParamsResult.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ExpenseProcessMultiChoiceAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.utils.LocalSearch;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

// 报销申请的工序列表
public class ExpenseProcessMultiChoiceListFragment extends BaseListFragment {
    /**
     * Every process loaded from the server; filtering never removes from it, and commit scans it.
     */
    private ArrayList<ProcessDetails> mAllProcesses;
    /**
     * Processes the adapter shows; refilled from mAllProcesses on each search.
     */
    private ArrayList<ProcessDetails> mShownProcesses;
    private ExpenseProcessMultiChoiceAdapter mAdapter;

    @BindView(2131756244)
    EditText mEtSearchProject;
    @BindView(2131758006)
    TextView mTvSearchDate;
    @BindView(2131758036)
    TextView mBtnSearch;
    @BindView(2131758052)
    LinearLayout mLlSelectDate;

    private String mProjectId;

    /**
     * Builds the params this fragment reads in initData; only the id, the project id, is set.
     */
    public static BaseParams newParams(String projectId) {
        BaseParams params = new BaseParams();
        params.setId(projectId);
        return params;
    }

    /**
     * Returns null for null params instead of throwing.
     */
    public static String idOf(BaseParams baseParams) {
        return baseParams == null ? null : baseParams.getId();
    }

    @Override
    public void initData() {
        super.initData();
        mProjectId = mBaseParams.getId();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("请选择工序");
        View headerView = mActivity.getLayoutInflater().inflate(2130969236, mListview, false);
        ButterKnife.bind(this, headerView);
        mEtSearchProject.setHint("请输入工序名称");
        mLlSelectDate.setVisibility(View.GONE);
        // Shows loading first; SearchAsyncTask hides it once the filter has been applied.
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(true);
                new SearchAsyncTask().execute(mEtSearchProject.getText());
            }
        });
        mListview.addHeaderView(headerView);
    }

    /**
     * Returns true for the base class's forbidden-refresh check.
     */
    @Override
    protected boolean isForbiddenRefresh() {
        return true;
    }

    @Override
    public String getUrl() {
        return "/exampleUI/projectManagement/standard/projectStageEvent/processDetails/getSelfpurchaseAmount.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsMap = new ParamsNotEmpty();

        paramsMap.putParam("projectId", mProjectId);
        return paramsMap.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<ProcessDetails> respond = new Gson().fromJson(response, new TypeToken
                <BaseOriginal<ProcessDetails>>() {
        }
                .getType());
        if (mAllProcesses == null) {
            mAllProcesses = new ArrayList<>();
        }
        // Each response is appended to both lists, so the full list and the shown list start with
        // the same items.
        mAllProcesses.addAll(respond.getRows());
        if (mShownProcesses == null) {
            mShownProcesses = new ArrayList<>();
        }
        mShownProcesses.addAll(respond.getRows());
        if (mAdapter == null) {
            // The adapter wraps the shown list, so filtering that list and notifying changes what
            // is on screen.
            mAdapter = new ExpenseProcessMultiChoiceAdapter(mActivity, mShownProcesses, null);
        }
        setListAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isTrue = false;
        switch (item.getItemId()) {
            case 1:
                // With nothing loaded there is nothing to pick, so a hint is shown and no result
                // is set.
                if (mAllProcesses == null || mAllProcesses.size() == 0) {
                    ToastUtil.showResToast(R.string.hint_select_none);
                    break;
                }
                ArrayList<ProcessDetails> selectedProcesses = new ArrayList<>();
                // Scans the full list, not the shown list, so checked items hidden by the current
                // filter are still returned.
                for (ProcessDetails process : mAllProcesses) {
                    if (mAdapter.isCheckedItem(process)) {
                        selectedProcesses.add(process);
                    }
                }
                // Commit needs at least one checked item; otherwise only the hint shows and the
                // menu event is not reported as handled.
                if (selectedProcesses.size() == 0) {
                    ToastUtil.showResToast(R.string.hint_select_none);
                } else {
                    setParamsResult(toParams(selectedProcesses));
                    isTrue = true;
                }
                break;
            case 2:
                if (mAdapter != null) {
                    // The flag is set to handled even when no adapter exists yet.
                    mAdapter.selectAll();
                }
                isTrue = true;
                break;
            default:
                isTrue = super.onOptionsItemSelected(item);
        }
        return isTrue;
    }

    // 将选中工序的id以逗号拼接后返回
    private BaseParams toParams(ArrayList<ProcessDetails> processList) {
        BaseParams params = new BaseParams();
        // Example: processes with ids a and b give the single id string "a,b".
        params.setId(MyStringUtil.joinObjectField(processList, "id", ","));
        return params;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Item ids 1 and 2 match the cases in onOptionsItemSelected; commit is always shown in the
        // action bar.
        MenuUtil.addMenuItem(menu, 1, R.string.commit).setShowAsAction(MenuItem
                .SHOW_AS_ACTION_ALWAYS);
        MenuUtil.addMenuItem(menu, 2, R.string.selectAll);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //    可以根据工序名称进行匹配
    private void filterProcesses(String filter) {
        // A null filter, from a task that got no text, leaves the shown list as it is.
        if (mAllProcesses == null || mAllProcesses.size() == 0 || filter == null) {
            return;
        }
        mShownProcesses.clear();
        // Empty text restores the whole list; other text keeps matches on the listName field.
        if (MyStringUtil.isEmptyOrNullText(filter)) {
            mShownProcesses.addAll(mAllProcesses);

        } else {

            mShownProcesses.addAll(LocalSearch.searchList(filter, mAllProcesses, new String[]{
                    "listName"
            }));
        }
    }

    @SuppressLint ("StaticFieldLeak")
    private class SearchAsyncTask extends AsyncTask<CharSequence, Void, Void> {

        private String mFilter;

        // Only records the search text; filtering itself happens in onPostExecute on the main
        // thread, where the shown list and adapter are touched.
        protected Void runSearch(CharSequence... params) {
            if (params == null || params.length == 0) {
                return null;
            }

            String filter = params[0].toString();
            mFilter = filter;
            return null;
        }

        @Override
        protected Void doInBackground(CharSequence... params) {
            return runSearch(params);
        }

        // 查询完毕之后，关闭掉我们的加载效果，在filterProcesses(filter)中对mShownProcesses已经进行了过滤
        protected void showSearchResult(Void result) {
            // Filters, hides loading, then notifies the adapter so it redraws the already filtered
            // list.
            filterProcesses(mFilter);
            showLoading(false);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            showSearchResult(result);
        }
    }

}
