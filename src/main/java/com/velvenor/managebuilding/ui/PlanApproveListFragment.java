/*
 * Lists plans awaiting approval, either the user's own (type 0) or the department's (type 1),
 * loaded from the server page by page, and lets the user approve or return one. initData builds a
 * default query, getparameters turns it into request fields, and resolveResponse adds each page to
 * the shared plans list behind the adapter. Tapping a plan in checking status opens a three-option
 * dialog whose choice comes back through onActivityResult under request code 0. The filter menu
 * item opens a query screen whose edited parameters return under request code 3 and trigger a
 * reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.adapter.PlanApproveAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseSingleChoiceDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.HintNumber;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.TaskCollectListParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PlanApproveListFragment extends BaseListFragment {
    public static final String EXTRA_TYPE = "com.velvenor.managebuilding.ui.extra_type";
    private PlanApproveAdapter adapter;
    private DialogFragment choiceDialog;
    private FragmentManager fragmentManager;
    private int[] dialogItems;
    /**
     * selectedId and selectedPlan are set on each row tap and read later by submitCheck and
     * openDetail, so a dialog result acts on the most recently tapped plan.
     */
    private String selectedId;
    private ArrayList<RPlanManager> plans;
    //操作内容
    private RPlanManager selectedPlan;
    //发布
    private String publishContent;
    //退回
    private String backContent;
    //审核
    private int type;

    private TaskCollectListParams queryParams;

    @Override
    public void initData() {
        super.initData();
        this.type = getArguments().getInt(EXTRA_TYPE);
        this.dialogItems = new int[]{2131296419, 2131296415, 2131297005};
        this.publishContent = getResources().getString(2131296417);
        this.backContent = getResources().getString(2131296415);
        this.choiceDialog = BaseSingleChoiceDialogFragment.newInstance(this.dialogItems);
        // The dialog targets this fragment with request code 0, so its choice arrives in
        // onActivityResult under that code.
        this.choiceDialog.setTargetFragment(this, 0);
        this.fragmentManager = getActivity().getSupportFragmentManager();
        setIsPaging(true);
        this.queryParams = new TaskCollectListParams();
        //计划类型
        this.queryParams.setTypeFrom(type == 0 ? 5 : 6);
        //计划完成时间的范围
        String start = MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekStart(MyDateUtil.addDays(new Date(), 7)), "yyyy-MM-dd");
        // The default range runs from getWeekStart to getWeekEnd of the date seven days from now,
        // both formatted as yyyy-MM-dd.
        this.queryParams.setTimeBegin(start);
        String end = MyDateUtil.formatWithPatternSafe(MyDateUtil.getWeekEnd(MyDateUtil.addDays(new Date(), 7)), "yyyy-MM-dd");
        this.queryParams.setTimeEnd(end);
        this.queryParams.setPlanStatus("checking");
        this.queryParams.setPlanStatusName("待审核");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        // Type 0 sends the person check type; any other type sends the dept check type.
        if (this.type == 0) {
            mParams.putParam("checkType", "person");
        } else {
            mParams.putParam("checkType", "dept");
        }
        mParams.putParam("recordTypeStyle", "getPlanListToCheckForMobile");
        mParams.putParam("excDeptCode", this.queryParams.getExcDeptCode());
        mParams.putParam("excManId", this.queryParams.getExcManId());
        mParams.putParam("planStagecompleteTimeBegin", this.queryParams.getTimeBegin());
        mParams.putParam("planStagecompleteTimeEnd", this.queryParams.getTimeEnd());
        // A status of all, compared after trimming, is sent as an empty value instead of the word
        // all.
        mParams.putParam("planStatus", MyStringUtil.equalsTrimmed("all", this.queryParams.getPlanStatus()) ? "" : this.queryParams.getPlanStatus());
        return mParams.getParams();
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getSub.ht";
    }

    @Override
    public void resolveResponse(String json) {
        RPlanManagerOriginal planOri = new Gson().fromJson(json, RPlanManagerOriginal.class);
        // The list and the adapter are created on the first response and reused afterwards, so the
        // adapter keeps pointing at the same list that later pages fill.
        if (this.plans == null) {
            this.plans = new ArrayList<>();
        }
        if (this.adapter == null) {
            this.adapter = new PlanApproveAdapter(getActivity(), this.plans);
            setListAdapter(this.adapter);
        }
        // On page 1 of a paged load the old rows are dropped first, and later pages are appended,
        // so loading pages 1 and 2 of 10 rows each leaves 20 rows.
        if (isPaging() && getCurrentPage() == 1) {
            this.plans.clear();
        }
        this.plans.addAll(planOri.getRows());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The list position is one more than the adapter index, so tapping list row 1 selects
        // plans element 0.
        this.selectedPlan = this.adapter.getItem(position - 1);
        if (this.selectedPlan != null) {
            this.selectedId = this.selectedPlan.getId();
            // Plans not in checking status go straight to the detail screen. Checking plans get
            // the action dialog, which is shown only if it is not already attached, so a double
            // tap does not add it twice.
            if (!MyStringUtil.equalsTrimmed("checking", this.selectedPlan.getPlanStatus())) {
                openDetail();
            } else if (!this.choiceDialog.isAdded()) {
                this.choiceDialog.show(this.fragmentManager, "");
                super.onListItemClick(l, v, position, id);
            }
        }
    }

    protected void submitCheck(final int status) {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanCheckSub/check.ht");
        ParamsNotEmpty mParams = new ParamsNotEmpty();
        // Status 0 publishes the plan and status 1 returns it, each with its fixed description;
        // any other status sends only the plan id.
        if (status == 0) {
            mParams.putParam("recStatus", "publish");
            mParams.putParam("contentDesc", this.publishContent);
        }
        if (1 == status) {
            mParams.putParam("recStatus", "backnew");
            mParams.putParam("contentDesc", this.backContent);
        }
        mParams.putParam("mainid", this.selectedId);
        VolleyResponse volleyResponse = new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String json) {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(json, SuccessMessage.class);
                    // A missing body or result and a result of 0 both show the same toast. A
                    // result of 1 shows a different toast, calls reduce(2) on the activity's
                    // HintNumber and reloads the list from the first page. Any other result does
                    // nothing.
                    if (successMessage == null || successMessage.getResult() == null) {
                        ToastUtil.showResToast(2131297139);
                        return;
                    }
                    String msg = successMessage.getResult();
                    if (msg.equals("0")) {
                        ToastUtil.showResToast(2131297139);
                    } else if (msg.equals("1")) {
                        ToastUtil.showResToast(2131298479);
                        HintNumber.newInstance(PlanApproveListFragment.this.getActivity()).reduce(2);
                        PlanApproveListFragment.this.refreshFromTop();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        };
        this.mActivity.volleyPost(url, mParams.getParams(), volleyResponse);
    }

    public static com.velvenor.managebuilding.ui.PlanApproveListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        com.velvenor.managebuilding.ui.PlanApproveListFragment fragment = new com.velvenor.managebuilding.ui.PlanApproveListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and the base class receives them only in that case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                if (data != null) {
                    // Result 2 opens the plan's detail; any other value goes to submitCheck as the
                    // action status, so 0 publishes and 1 returns.
                    int result = data.getIntExtra("com.velvenor.managebuilding.ui.EXTRA_RESULT", 0);
                    if (2 == result) {
                        openDetail();
                    } else {
                        submitCheck(result);
                    }
                }
            }
            if (requestCode == 3 && data != null) {
                // The query screen returns its edited parameters, which replace the current filter
                // before the list reloads from the top.
                this.queryParams = (TaskCollectListParams) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                refreshFromTop();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void openDetail() {
        Intent intent = new Intent(getActivity(), PlanApproveDetailActivity.class);
        intent.putExtra("com.velvenor.managebuilding.ui.PlanApproveDetailFragment.EXTRA_CONTENT", this.selectedPlan);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the filter action with item id 2, always shown in the action bar;
        // onOptionsItemSelected matches on that same id.
        MenuUtil.addMenuItem(menu, 2, 2131298068).setIcon(2130838133).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() != 2) {
            handled = super.onOptionsItemSelected(item);
        } else {
            // The query screen starts with the current parameters and request code 3, which
            // matches the branch in onActivityResult.
            TaskCollectQueryActivity.newInstance(this, TaskCollectQueryActivity.class, this.queryParams, 3);
        }
        return handled;
    }
}
