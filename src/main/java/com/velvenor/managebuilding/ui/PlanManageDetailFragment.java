/*
 * Shows one schedule plan read-only, lets the user download its attached file and pick people to
 * attend, and deletes the plan on the server after confirmation. The plan travels in the fragment
 * arguments: newInstance stores it, onCreate reads it into the plan field, and fillViews in
 * onCreateView copies it into the bound views. Dialogs and the person search report back through
 * onActivityResult, where the request code chooses the branch. A confirmed delete reaches
 * deletePlan, which posts the plan id and, on a "1" result, returns RESULT_OK to the host activity
 * and finishes it.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.PlanManage;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;

import org.json.JSONException;

public class PlanManageDetailFragment extends BaseFragment {

    /**
     * EXTRA_PLAN is the argument key that newInstance writes and onCreate reads, so both must keep
     * using this same constant.
     */
    protected static final String EXTRA_PLAN = PlanManagePagerActivity.class.getSimpleName() + "EXTRA_VALUE";
    protected static final String EXTRA_PROGRESS_VALUE = PlanManagePagerActivity.class.getSimpleName() + "EXTRA_PROGRESSVALUE";
    /**
     * Request codes that onActivityResult compares against to tell which dialog or activity
     * answered, so each value must stay distinct from the others.
     */
    private final int requestPersonSearch = 0;
    private final int requestProgressFile = 1;
    private final int requestSpare = 2;
    private final int requestAttachment = 3;
    private final int requestDelete = 4;
    @BindView(R.id.etPlantitle)
    SingleLineViewNew etPlantitle;
    @BindView(R.id.tvProjectname)
    SingleLineViewNew tvProjectname;
    @BindView(R.id.tvCorname)
    SingleLineViewNew tvCorname;
    @BindView(R.id.tvExcname)
    SingleLineViewNew tvExcname;
    @BindView(R.id.tvPlanContentDesc)
    MultiLinesViewNew etPlanContentDesc;
    @BindView(R.id.tvFilepath)
    SingleLineViewNew tvFilepath;
    @BindView(R.id.tvPlanStartTime)
    SingleLineViewNew tvPlanStartTime;
    @BindView(R.id.tvPlanEndTime)
    SingleLineViewNew tvPlanEndTime;
    @BindView(R.id.etPlanProgressDesc)
    MultiLinesViewNew etPlanProgressDesc;
    @BindView(R.id.cbIsFinish)
    CheckLineView cbIsFinish;
    @BindView(R.id.etFinishPercent)
    SingleLineViewNew etFinishPercent;
    @BindView(R.id.llFinishProcess)
    LinearLayout llFinishProcess;
    @BindView(R.id.tvAttentPerson)
    SingleLineViewNew tvAttentPerson;
    @BindView(R.id.tvProgressfilepath)
    SingleLineViewNew tvProgressfilepath;
    @BindView(R.id.tvTaskvisibility)
    SingleLineViewNew tvTaskvisibility;
    @BindView(R.id.tvRegStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tvRegDate)
    SingleLineViewNew tvRegDate;
    /**
     * Set in onCreate before onCreateView runs, so fillViews and the click listeners can read it
     * without waiting.
     */
    private PlanManage plan;

    public PlanManageDetailFragment() {
        // Required empty public constructor
    }

    /**
     * The plan must be Serializable to go into the Bundle, and it must not be null, since onCreate
     * calls getPlantitle on it at once.
     */
    public static PlanManageDetailFragment newInstance(PlanManage plan) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PLAN, plan);
        PlanManageDetailFragment fragment = new PlanManageDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // getArguments returns null if the fragment was built with the empty constructor instead
        // of newInstance, and this line would then throw.
        plan = (PlanManage) getArguments().getSerializable(EXTRA_PLAN);
        setTitleCustom(plan.getPlantitle());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        // menu_edit also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.mi_save, R.id.mi_delete, R.id.action_edit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two ids handled here and defers every other item to the base class.
        boolean isConsumed = true;
        switch (item.getItemId()) {
            case R.id.menuItemAddResident:
                showDeleteDialog();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
                break;
        }
        return isConsumed;
    }

    private void showDeleteDialog() {
        // setTargetFragment with requestDelete lets the dialog report to this fragment, and
        // onActivityResult turns that code with RESULT_OK into deletePlan.
        DialogFragment addResidentDialogFragment = BaseConfirmDialogFragment.newInstance("确定要删除工作日程？");
        FragmentManager fm = getFragmentManager();
        addResidentDialogFragment.setTargetFragment(this, requestDelete);
        addResidentDialogFragment.show(fm, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_plan_manage_detail, container, false);
        // Must come before any bound field is touched, which is why fillViews runs only after it.
        ButterKnife.bind(this, v);
        tvProgressfilepath.getTvContent().setTextColor(getResources().getColor(R.color.bg_title));
        tvFilepath.getTvContent().setTextColor(getResources().getColor(R.color.bg_title));
        // INVISIBLE rather than GONE hides the logo but keeps its space, so the row's layout does
        // not shift.
        tvFilepath.getIvLogo().setVisibility(View.INVISIBLE);
        fillViews();
        return v;
    }

    private void fillViews() {
        // The finish-progress block is hidden here, and nothing in this class shows it again.
        llFinishProcess.setVisibility(View.GONE);
        etPlantitle.setTextContent(plan.getPlantitle());
        tvExcname.setTextContent(plan.getExcname());
        tvProjectname.setTextContent(plan.getProjectname());
        tvPlanStartTime.setTextContent(plan.getPlanStartTime());
        etPlanContentDesc.setTextContent(plan.getPlanContentDesc());
        tvPlanEndTime.setTextContent(plan.getPlanEndTime());
        tvCorname.setTextContent(plan.getCorname());
        tvTaskvisibility.setTextContent(plan.getTaskvisibility());
        // Only the file name is displayed, while the full path stays on plan for the download
        // dialog.
        tvFilepath.setTextContent(FileUtil.getFileName(plan.getFilepath()));
        tvRegStaffName.setTextContent(plan.getRegStaffName());
        tvRegDate.setTextContent(plan.getRegDate());
        tvFilepath.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no plan or an empty path there is nothing to fetch, so the tap is ignored.
                if (plan == null || TextUtils.isEmpty(plan.getFilepath())) {
                    return;
                }
                showDownloadDialog(plan.getFilepath());
            }
        });
        tvAttentPerson.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                // These extras are plain string keys, so they must match, letter for letter, the
                // keys that the person search reads.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, requestPersonSearch);
            }
        });
    }

    private void showDownloadDialog(String filePath) {
        DialogFragment downLoadDialogFragment = ExtraDownLoadDialogFragment.newInstance("", filePath);
        FragmentManager fm = getFragmentManager();
        // The request code here is 0, the same value as requestPersonSearch.
        downLoadDialogFragment.setTargetFragment(this, 0);
        downLoadDialogFragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on, so a cancelled pick or a dismissed dialog changes nothing.
        // The codes are distinct, so at most one branch runs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestAttachment) {
                // May be an empty string if the picked uri could not be turned into a path, in
                // which case getPathFromIntent has already shown a toast.
                String path = getPathFromIntent(data);
                FileUploadDialgFragment fileDialogFragment = FileUploadDialgFragment.newInstance(path,
                        plan.getId(), "imsifwj.wj_erp_o_enterpriseforum_main", true);
                // The upload dialog reports back under requestProgressFile, which is the next
                // branch.
                fileDialogFragment.setTargetFragment(this, requestProgressFile);
                fileDialogFragment.show(mActivity.getSupportFragmentManager(), "");
            }
            if (requestCode == requestProgressFile) {
                // The upload dialog returns the stored path under EXTRA_PATH, and only its file
                // name is shown.
                String path = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                tvProgressfilepath.setTextContent(FileUtil.getFileName(path));
            }
            if (requestCode == requestPersonSearch) {
                String job = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                // Only the chosen person's name is shown in the row.
                tvAttentPerson.setTextContent(name);
            }
            if (requestCode == requestDelete) {
                deletePlan();
            }
        }
    }

    private void deletePlan() {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/scheduleManager/rPlanManagerOther/appDeleteById.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", plan.getId());
        // The progress indicator stays up until the response callback dismisses it first thing.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A result of "1" shows the server's message, sets RESULT_OK so the caller can
                    // tell a delete happened, and closes the screen. A result of "0" only shows
                    // the server's message. A null result or any other value falls through to the
                    // generic error toast.
                    if (successMessage != null && "1".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (successMessage != null && "0".equalsIgnoreCase(successMessage.getResult())) {
                        ToastUtil.showToast(successMessage.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.sorry_something_wrong);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.sorry_something_wrong);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Resolves the picked uri through FileUtil and returns an absolute path. file stays null only
     * when FileUtil gives no path, and then the method shows a toast and returns "".
     */
    private String getPathFromIntent(Intent data) {
        Uri uri = data.getData();
        String path = FileUtil.getPath(getActivity(), uri);
        File file = null;
        if (path != null) {
            file = new File(path);
        }
        if (file == null) {
            Toast.makeText(getActivity(), R.string.file_error, Toast.LENGTH_SHORT).show();
            return "";
        }
        return file.getAbsolutePath();
    }

}
