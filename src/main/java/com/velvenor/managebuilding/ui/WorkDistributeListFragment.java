/*
 * Shows one work plan as a header above a paged list of the assignments made under it, and lets
 * the user add assignments, delete them, or open a notify dialog for the loaded list.
 * createWithPlanManager stores the plan in the arguments, initData reads it back, and initView
 * fills the header from it and wires both add buttons. The base list calls getUrl and
 * getparameters to fetch a page and passes the JSON to resolveResponse. resolveResponse fills
 * planList, which the adapter shows and the notify menu reads. A successful add, reported back
 * through onActivityResult, and a successful delete both reload the list from the first page.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.WorkDistributeAdapter;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WorkNotifyParams;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class WorkDistributeListFragment extends BaseListFragment
{
    /**
     * Key under which the plan is stored in the fragment arguments; it is built from the
     * activity's simple class name plus a suffix, so the writer and the reader must both use this
     * constant.
     */
    protected static final String extraContentKey = WorkDistributeListActivity.class.getSimpleName() + "EXTRA_CONTENT";

    /**
     * The parent plan shown in the header and sent in every list request; it is never null after
     * initData.
     */
    private RPlanManager planManager;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_work_person_and_date)
    TextView mTvWorkPersonAndDate;
    @BindView(R.id.tv_work_content)
    TextView mTvWorkContent;
    @BindView(R.id.tv_work_project)
    TextView mTvWorkProject;
    @BindView(R.id.tv_work_file)
    TextView mTvWorkFile;
    @BindView(R.id.ll_file_holder)
    LinearLayout mLlFileHolder;
    @BindView(R.id.tv_work_cooperator)
    TextView mTvWorkCooperator;
    @BindView(R.id.rb_work_evaluate)
    RatingBar mRbWorkEvaluate;
    @BindView(R.id.tv_rating_name)
    TextView mTvRatingName;
    @BindView(R.id.tv_work_evaluate_worst)
    TextView mTvWorkEvaluateWorst;
    @BindView(R.id.tv_work_evaluate_bad)
    TextView mTvWorkEvaluateBad;
    @BindView(R.id.tv_work_evaluate_normal)
    TextView mTvWorkEvaluateNormal;
    @BindView(R.id.tv_work_evaluate_good)
    TextView mTvWorkEvaluateGood;
    @BindView(R.id.tv_work_evaluate_best)
    TextView mTvWorkEvaluateBest;
    @BindView(R.id.ll_work_evaluate)
    LinearLayout mLlWorkEvaluate;
    @BindView(R.id.tv_work_evaluate)
    TextView mTvWorkEvaluate;
    @BindView(R.id.rl_evaluate)
    RelativeLayout mRlEvaluate;
    @BindView(R.id.tv_work_process)
    TextView mTvWorkProcess;
    @BindView(R.id.tv_work_divider)
    TextView mTvWorkDivider;
    private FloatingActionButton fabButton;
    private final int listType = 1;
    private WorkDistributeAdapter adapter;
    /**
     * Assignments currently shown, held by the adapter and passed to the notify dialog; it is
     * created on the first response and stays null until then.
     */
    private ArrayList<RPlanManager> planList;

    /**
     * Stores the plan as a Serializable argument so it is restored with the fragment; initData
     * reads it back under extraContentKey.
     */
    public static WorkDistributeListFragment createWithPlanManager(RPlanManager rPlanManager)
    {
        Bundle args = new Bundle();
        args.putSerializable(extraContentKey, rPlanManager);
        WorkDistributeListFragment fragment = new WorkDistributeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // --------------- 下面是父类方法的重写 ---------------
    @Override
    public void initData()
    {
        super.initData();
        // getArguments() must be non-null here, so the fragment has to be built through
        // createWithPlanManager; a missing plan entry is replaced by an empty RPlanManager so
        // later getters have an object to call.
        planManager = (RPlanManager) getArguments().getSerializable(extraContentKey);
        if (planManager == null) planManager = new RPlanManager();
        // Paging lets resolveResponse tell a first page, which replaces the list, from later
        // pages, which append to it.
        setIsPaging(true);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("任务分派");
        // The header is inflated without a parent and all @BindView fields are bound against it,
        // so every bound id must exist in item_work_manager_detail.
        View headView = mActivity.getLayoutInflater().inflate(R.layout.item_work_manager_detail, null, false);
        ButterKnife.bind(this, headView);
        mTvWorkType.setText(planManager.getPlanKindName());
        // Renders as "executor   regDate ~ end", where end falls back to today's date in
        // yyyy-MM-dd when the plan has no end time.
        mTvWorkPersonAndDate.setText(String.format("%s   %s ~ %s",
                planManager.getExcManName(),
                planManager.getRegDate(),
                MyStringUtil.isEmptyOrNullText(planManager.getPlanActeTime()) ?
                        MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd") :
                        planManager.getPlanActeTime()
        ));
        mTvWorkContent.setText(planManager.getPlanContentDesc());
        // The file row is hidden only when both the project name and the attachment path are
        // empty; if either is present it stays visible.
        if (MyStringUtil.isEmptyOrNullText(planManager.getProjectName()) &&
                MyStringUtil.isEmptyOrNullText(planManager.getDocPath()))
        {
            mLlFileHolder.setVisibility(View.GONE);
        }
        // The divider between project and attachment appears only when both are present.
        if (!MyStringUtil.isEmptyOrNullText(planManager.getProjectName()) &&
                !MyStringUtil.isEmptyOrNullText(planManager.getDocPath()))
        {
            mTvWorkDivider.setVisibility(View.VISIBLE);
        }
        mTvWorkProject.setText(planManager.getProjectName());
        // The attachment label and click handler are set only when a path exists; the click checks
        // the path again before it opens the download dialog.
        if (!MyStringUtil.isEmptyOrNullText(planManager.getDocPath()))
        {
            mTvWorkFile.setText("附件：" + FileUtil.getFileName(planManager.getDocPath()));
            mTvWorkFile.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!MyStringUtil.isEmptyOrNullText(planManager.getDocPath()))
                    {
                        ExtraDownLoadDialogFragment fragment = ExtraDownLoadDialogFragment.newInstance("", planManager.getDocPath());
                        showDialog(fragment, 0);
                    }
                }
            });
        }
        mTvWorkCooperator.setText(String.format("配合人：%s", MyStringUtil.defaultNoData(planManager.getCoopManNames())));
        mListview.addHeaderView(headView);

        // The "+" label in the header and the floating button both open the same add-assignment
        // screen.
        mTvWorkProcess.setText("+任务分派");
        mTvWorkProcess.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAssignDetail();
            }
        });
        fabButton = getFamButton();
        fabButton.setVisibility(View.VISIBLE);
        fabButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openAssignDetail();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.work_notify, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home finishes the hosting activity, the notify item opens a dialog, and any other item
        // goes to the superclass; handled items return true.
        switch (item.getItemId())
        {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.workNotifyMsg:
                WorkNotifyParams workNotifyParams = new WorkNotifyParams();
                // The dialog gets the same list instance the adapter shows, so it contains only
                // the pages already loaded.
                workNotifyParams.setList(planList);
                BaseDialogFragment fragment = (BaseDialogFragment) BaseDialogFragment.newInstance(workNotifyParams, new WorkNotifyDialogFragment());
                showDialog(fragment, 0);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Request code 1 is the code that onActivityResult checks before it reloads the list.
     */
    protected void openAssignDetail()
    {
        Intent intent = new Intent(getActivity(), WorkDistributeDetailActivity.class);
        intent.putExtra(WorkDistributeDetailFrament.EXTRA_PLAN_MANAGER, planManager);
        startActivityForResult(intent, 1);
    }

    @Override
    public String getUrl()
    {
        return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters()
    {
        // The parent plan's id goes out as planSourceId together with its kind type, plus a fixed
        // recordTypeStyle value.
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("planSourceId", planManager.getId());
        params.putParam("planKindType", planManager.getPlanKindType());
        params.putParam("recordTypeStyle", "getListForApp");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String s)
    {
        // The list and adapter are created once, on the first response. For example, page 1 with
        // 10 rows shows 10 items, page 2 with 5 rows brings it to 15, and a refresh back to page 1
        // clears the list first.
        RPlanManagerOriginal rPlanManagerOriginal = new Gson().fromJson(s, RPlanManagerOriginal.class);
        if (planList == null) planList = new ArrayList<>();
        if (adapter == null)
        {
            adapter = new WorkDistributeAdapter(mActivity, planList, new WorkDistributeAdapter.Callback()
            {
                @Override
                public void onDeleteDistribute(final RPlanManager plan)
                {
                    // A delete asks for confirmation first; only the confirm branch calls
                    // deleteTask with the row's id, and cancel does nothing.
                    BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance(R.string.deleteDistribute).setCallBack(new BaseConfirmDialogFragment.CallBack()
                    {
                        @Override
                        public void select()
                        {
                            if (plan != null) deleteTask(plan.getId());
                        }

                        @Override
                        public void selectCancle()
                        {
                        }
                    });
                    showDialog(dialog, 0);
                }
            });
            setListAdapter(adapter);
        }
        if (isPaging() && getCurrentPage() == 1) planList.clear();
        planList.addAll(rPlanManagerOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a RESULT_OK from the add-assignment screen triggers a reload from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
            refreshFromTop();
        }
    }

    /**
     * Posts the assignment id to the delete endpoint behind a progress indicator. A result that
     * trims to "1", ignoring case, counts as success and reloads from page 1; any other result
     * shows the server message, or a default failure text.
     */
    private void deleteTask(String id)
    {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/delTaskAssignForApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }

            @Override
            public void onVolleyResponse(String s) throws JSONException
            {
                SuccessMessage successMessage = new Gson().fromJson(s, SuccessMessage.class);
                if (!MyStringUtil.equalsTrimmedIgnoreCase(successMessage.getResult(), "1"))
                {
                    ToastUtil.showToastWithDefault(successMessage.getMessage(), "删除失败!");
                } else
                {
                    ToastUtil.showToast("删除成功!");
                    refreshFromTop();
                }
            }
        });
    }
}
