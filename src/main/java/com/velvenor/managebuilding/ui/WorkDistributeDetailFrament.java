/*
 * Shows a form for assigning a task derived from a plan item and posts it to the server. initData
 * takes the RPlanManager from the arguments, creates a fresh UUID task id and clears the executor
 * and cooperator choices. initView wires the pickers and the attachment row, and onClick opens a
 * person search, a multi-person search or a date dialog, whose results return through
 * onActivityResult into the fields. The toolbar submit item runs isInputValid and then submitTask.
 * createResponseCallback closes the activity with RESULT_OK only when the server reports success,
 * and the task id is shared by the attachment upload and the submitted record.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

/**
 * 任务分配详情页面
 */
public class WorkDistributeDetailFrament extends BaseFragment implements View.OnClickListener {

    /**
     * One key serves both the launching intent read by WorkDistributeDetailActivity and the
     * argument bundle written by newInstance, so both sides must keep using this constant.
     */
    protected static final String EXTRA_PLAN_MANAGER = WorkDistributeListActivity.class.getSimpleName() + "EXTRA_PROCESSCONTENT";
    @BindView(R.id.et_plan_contentDesc)
    MultiLinesViewNew etPlanContentDesc;
    @BindView(R.id.tv_plan_ests_time)
    SingleLineViewNew tvPlanEsteTime;
    /**
     * Bound to tv_python_id; onClick matches the same id to open the single-person executor
     * search.
     */
    @BindView(R.id.tv_python_id)
    SingleLineViewNew tvExecutorDistribute;
    @BindView(R.id.et_remark)
    MultiLinesViewNew etRemark;
    @BindView(R.id.tv_corporator)
    SingleLineViewNew tvCorporator;
    @BindView(R.id.tv_work_extra_file_weekPlan)
    SingleLineViewNew tvExtraFileWeekPlan;
    /**
     * Source plan item; it is not null after initData, because a missing argument is replaced by
     * an empty RPlanManager.
     */
    private RPlanManager plan;
    /**
     * Cooperator ids and names are kept as the single strings the multi-person picker returns, and
     * they are sent unchanged as coopManIds and coopManNames.
     */
    private String corporatorIds;
    private String corporatorNames;
    /**
     * Random UUID created in initData. submitTask sends it as the record id, and it is also passed
     * to the file upload, so an attachment is uploaded under the same id as the task it belongs
     * to.
     */
    private String taskId;
    /**
     * Executor job number and display name come from the person picker; the job number is what is
     * submitted as excManId.
     */
    private String executorJobNo;
    private String executorName;
    /**
     * Server path of the attachment. It starts as the plan's own document path and is replaced
     * when an upload returns a non-empty result; the download button and submitTask both read it.
     */
    private String docPath;
    /**
     * Request codes for the three pickers; onActivityResult tells their results apart by these
     * values, so they must stay distinct.
     */
    private final int REQUEST_EXECUTOR = 1;
    private final int REQUEST_CORPORATOR = 2;
    private final int REQUEST_DATE = 3;

    /**
     * 重写基类onCreate方法，加返回按钮和标题
     *
     * @param savedInstanceState savedInstanceState
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("任务分配详情");
    }

    /**
     * 重写基类onCreateVIew方法
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_work_distribute_detail, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * 重写initData方法，获取传过来的实体类数据
     */

    @Override
    public void initData() {
        super.initData();
        // getArguments is expected to be non-null, which holds when the fragment is built through
        // newInstance.
        plan = (RPlanManager) getArguments().getSerializable(EXTRA_PLAN_MANAGER);
        if (plan == null) {
            plan = new RPlanManager();
        }
        // A new id is generated on every run of initData and is not taken from the plan.
        taskId = UUID.randomUUID().toString();
        // The picker-backed values start as empty strings, so they are defined even when the user
        // never opens a picker.
        executorJobNo="";
        executorName="";
        corporatorIds="";
        corporatorNames="";
        // initView also reads plan, so plan must be set before initView runs.
        docPath= plan.getDocPath();
    }

    /**
     * 重写initView方法，并设置每个view的内容
     *
     * @param view               view
     * @param savedInstanceState savedInstanceState
     */

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        tvPlanEsteTime.setOnClickContentListener(this);
        tvExecutorDistribute.setOnClickContentListener(this);
        tvCorporator.setOnClickContentListener(this);

        // The row shows only the file name taken from the path, while the full path stays in
        // docPath.
        tvExtraFileWeekPlan.setTextContent(FileUtil.getFileName(plan.getDocPath()));
        tvExtraFileWeekPlan.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs in two dialog steps. The picker reports a local path, and only if that path
                // is non-empty does the upload dialog send the file under taskId with the fixed
                // string plancp.r_plan_manager. An empty upload result leaves the previous
                // attachment in place.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileUri, String localPath, int fileFrom) {
                                if (!MyStringUtil.isEmptyOrNullText(localPath)) {
                                    showDialog(FileUploadDialgFragment.newInstance(localPath, taskId, "plancp.r_plan_manager", false)
                                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String result) {
                                                    if (!MyStringUtil.isEmptyOrNullText(result)) {
                                                        docPath = result;
                                                        tvExtraFileWeekPlan.setTextContent(FileUtil.getFileName(result));
                                                    }
                                                }
                                            }), 0);
                                }
                            }
                        }), 0);
            }
        });
        tvExtraFileWeekPlan.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download is offered only when the row shows a file name, and it fetches docPath
                // rather than the displayed text.
                if (!(TextUtils.isEmpty(tvExtraFileWeekPlan.getTextContent()))) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", docPath));
                }
            }
        });
    }

    /**
     * 重写基类onCreateOptionsMenu方法，设置菜单项
     *
     * @param menu     menu
     * @param inflater inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.toolbar_all, menu);
        // Hides the second item of toolbar_all by position, so reordering that menu changes which
        // item disappears.
        menu.getItem(1).setVisible(false);
    }

    /**
     * 重写基类OnOptionsItemSelected方法，设置菜单项点击事件
     *
     * @param item item
     * @return 菜单项点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and submit are handled here and return true; every other id goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.tv_header_all_right:
                // Invalid input shows a toast inside isInputValid, and nothing is sent.
                if (isInputValid()) {
                    submitTask();
                }
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 判断输入是否合法
     *
     * @return boolean
     */
    private boolean isInputValid() {
        // Only the content description and the executor are required; estimated time, cooperators,
        // remark and attachment may all be empty.
        if (TextUtils.isEmpty(etPlanContentDesc.getTextContent())
                || TextUtils.isEmpty(tvExecutorDistribute.getTextContent())) {
            ToastUtil.showResToast(R.string.content_is_empty);
            return false;
        }
        return true;
    }


    private void submitTask() {
        // Builds the request from the current form state: taskId as id, the plan's id as
        // planSourceId, the field texts, and the picker values held in fields.
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/saveTaskAssignForApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id",taskId);
        params.putParam("planSourceId", plan.getId());
        params.putParam("planContentDesc", etPlanContentDesc.getTextContent());

        // The estimated time is added only when a date was chosen, so an untouched field sends no
        // planEsteTime key.
        if (!MyStringUtil.isEmptyOrNullText(tvPlanEsteTime.getTextContent()))
            params.putParam("planEsteTime",tvPlanEsteTime.getTextContent());
        params.putParam("excManId", executorJobNo);
        params.putParam("excManName", executorName);
        params.putParam("coopManIds", corporatorIds);
        params.putParam("coopManNames", corporatorNames);
        params.putParam("remark", etRemark.getTextContent());
        // docBlob carries the displayed file name, and docPath carries the full path.
        params.putParam("docBlob",tvExtraFileWeekPlan.getTextContent());
        params.putParam("docPath", docPath);
        // The progress indicator shown here is dismissed in the response handler of
        // createResponseCallback.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseCallback());
    }

    public VolleyResponse createResponseCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                // The body is parsed as a SuccessMessage, and its result picks the outcome. For
                // "1" the message is toasted, RESULT_OK is set and the activity closes. For "0"
                // the message is toasted and the form stays open. A null result or any other value
                // shows the generic service error toast.
                if (successMessage.getResult() != null &&
                        "1".equalsIgnoreCase(successMessage.getResult())) {
                    ToastUtil.showToast(successMessage.getMessage());
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if ("0".equalsIgnoreCase(successMessage.getResult())) {
                    ToastUtil.showToast(successMessage.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.service_exceptions);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        };
    }

    /**
     * pm may be null; initData then substitutes an empty plan.
     */
    public static WorkDistributeDetailFrament newInstance(RPlanManager pm) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PLAN_MANAGER, pm);
        WorkDistributeDetailFrament fragment = new WorkDistributeDetailFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // When the clicked view's tag is an Integer, it holds the layout id of the tapped row;
        // other tags and unmatched ids are ignored.
        Object tag = view.getTag();
        if (tag instanceof Integer) {
            switch ((int) tag) {
                case R.id.tv_python_id:
                    intent = new Intent(getActivity(), SearchPersonActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    startActivityForResult(intent, REQUEST_EXECUTOR);
                    break;
                case R.id.tv_plan_ests_time:
                    // The date dialog opens on the current date and reports back through
                    // onActivityResult with REQUEST_DATE.
                    BaseYMDTimeDialogFragment fragment = BaseYMDTimeDialogFragment.newInstance(new Date());
                    showDialog(fragment, REQUEST_DATE);
                    break;
                case R.id.tv_corporator:
                    intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    // The cooperator ids already chosen go to the picker under the same extra key
                    // that the picker uses to return ids.
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", corporatorIds);
                    startActivityForResult(intent, REQUEST_CORPORATOR);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early, leaving the values chosen earlier untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DATE) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // Formatted as a four-digit year, two-digit month and two-digit day joined by hyphens,
            // which is the text later sent as planEsteTime.
            String resultDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
            tvPlanEsteTime.setTextContent(resultDate);
        }
        if (requestCode == REQUEST_EXECUTOR) {
            // The row shows the executor's name, while the job number is kept for submission.
            CustomerDialog customer = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            executorName = customer.getName();
            executorJobNo = customer.getJobNo();
            tvExecutorDistribute.setTextContent(executorName);

        }
        if (requestCode == REQUEST_CORPORATOR) {
            // Both strings replace the earlier selection as a whole rather than being merged with
            // it.
            corporatorNames = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
            corporatorIds = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
            tvCorporator.setTextContent(corporatorNames);
        }
    }
}
