/*
 * Shows a single work task in a list header and pages its progress records below it. The task is
 * an RPlanManager taken from base params, and the records come from the rPlanExcSub list endpoint
 * keyed by the task id. A base params type of 1 makes the screen read-only. Otherwise a header
 * link and the floating button open the progress editor with request code 1. Evaluation uses
 * request code 2, and both results come back through onActivityResult, which refetches the task
 * detail and rebinds the header. Project lookup, progress deletion and task deletion each go
 * through their own POST call, and a successful task deletion finishes the activity with
 * RESULT_OK.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.WorkProcessDetailAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.rPlanExcSub;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 工作任务详情及进展情况列表界面
 */
public class WorkDetailListFragment extends BaseListFragment {
    /**
     * The task on display. reloadPlan replaces it after each detail refetch, and listeners read
     * the field at click time, so they act on the latest copy.
     */
    protected RPlanManager planManager;
    /**
     * Backing list handed to processAdapter. resolveResponse clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    private ArrayList<rPlanExcSub> processList;
    /**
     * Created on the first response only, so setListAdapter runs once.
     */
    private WorkProcessDetailAdapter processAdapter;
    /**
     * Button from getFamButton. When the screen is editable and the user can evaluate, the
     * evaluation setup runs second, so its image and listener replace the edit ones.
     */
    private FloatingActionButton famButton;
    /**
     * False when base params type is 1. It hides the add-progress actions and the split and
     * convert menu items, and it is passed to the adapter.
     */
    private boolean processEditable;
    @BindView(R.id.llFileHolder) LinearLayout mLlFileHolder;
    @BindView(R.id.tvWorkDivider) TextView mTvWorkDivider;
    @BindView(R.id.tvWorkFile) TextView mTvWorkFile;
    @BindView(R.id.tvWorkCooperator) TextView mTvWorkCooperator;
    @BindView(R.id.tvWorkProcess) TextView mTvWorkProcess;
    @BindView(R.id.tvWorkType) TextView mTvWorkType;
    @BindView(R.id.tvWorkContent) TextView mTvWorkContent;
    @BindView(R.id.tvWorkPersonAndDate) TextView mTvWorkPersonAndDate;
    @BindView(R.id.tvWorkEvaluate) TextView mTvWorkEvaluate;
    @BindView(R.id.rbWorkEvaluate) RatingBar mRbWorkEvaluate;
    @BindView(R.id.tvWorkEvaluateWorst) TextView mTvWorkEvaluateWorst;
    @BindView(R.id.tvWorkEvaluateBad) TextView mTvWorkEvaluateBad;
    @BindView(R.id.tvWorkEvaluateNormal) TextView mTvWorkEvaluateNormal;
    @BindView(R.id.tvWorkEvaluateGood) TextView mTvWorkEvaluateGood;
    @BindView(R.id.tvWorkEvaluateBest) TextView mTvWorkEvaluateBest;
    @BindView(R.id.rlEvaluate) RelativeLayout mRlEvaluate;
    /**
     * Labels indexed 0 to 4 by getRatingName, ordered from worst to best.
     */
    private String[] evaluateLevels = new String[]{"很差", "较差", "一般", "不错", "很好"};
    @BindView(R.id.tvRatingName) TextView mTvRatingName;
    @BindView(R.id.tvWorkProject) TextView mTvWorkProject;


    /**
     * Runs before initView, which reads planManager and processEditable.
     */
    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        // Any other item type falls back to an empty RPlanManager, so header binding and requests
        // never dereference a null planManager.
        if (mBaseParams.getItem() instanceof RPlanManager) {
            planManager = (RPlanManager) mBaseParams.getItem();
        } else {
            planManager = new RPlanManager();
        }
        processList = new ArrayList<>();
        processEditable = mBaseParams.getType() != 1;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("工作任务详情");
        // The header is inflated without a parent, and ButterKnife binds the @BindView fields to
        // views inside it. The binding must happen before any of the setText calls below.
        View headerView = getLayoutInflater(savedInstanceState).inflate(2130969245,
                null, false);
        ButterKnife.bind(this, headerView);
        mTvWorkType.setText(planManager.getPlanKindName());
        mTvWorkContent.setText(planManager.getPlanContentDesc());
        // The file holder is hidden only when both project name and doc path are empty, and the
        // divider is shown only when both are present. With a doc path alone, the holder stays and
        // the divider is left untouched.
        if (MyStringUtil.isEmptyOrNullText(planManager.getProjectName())
                && MyStringUtil.isEmptyOrNullText(planManager.getDocPath())) {
            mLlFileHolder.setVisibility(View.GONE);
        }
        if (!MyStringUtil.isEmptyOrNullText(planManager.getProjectName())
                && !MyStringUtil.isEmptyOrNullText(planManager.getDocPath())) {
            mTvWorkDivider.setVisibility(View.VISIBLE);
        }
        if (!MyStringUtil.isEmptyOrNullText(planManager.getDocPath())) {
            mTvWorkFile.setText(
                    "附件：" + FileUtil.getFileName(planManager.getDocPath()));
            mTvWorkFile.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (!MyStringUtil.isEmptyOrNullText(planManager.getDocPath())) {
                        // Opens a download dialog for the attachment path of whichever task copy
                        // is current at click time.
                        showDialog(ExtraDownLoadDialogFragment.newInstance("", planManager.getDocPath()), 0);
                    }
                }
            });
        }
        if (!MyStringUtil.isEmptyOrNullText(planManager.getProjectName())) {
            mTvWorkProject.setText(planManager.getProjectName());
            mTvWorkProject.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    loadProjectInfo();
                }
            });
        }
        mTvWorkCooperator.setText("配合人：" + MyStringUtil.defaultNoData(planManager.getCoopManNames()));
        // The header is added here, before resolveResponse later sets the adapter.
        mListview.addHeaderView(headerView);
        bindPlanInfo();
        if (processEditable) {
            mTvWorkProcess.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openProcessEdit();
                }
            });
            // Edit mode: both the header link and the floating button open the progress editor.
            famButton = getFamButton();
            famButton.setVisibility(View.VISIBLE);
            famButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    openProcessEdit();
                }
            });
            mTvWorkProcess.setText("+进展情况");
        } else {
            mTvWorkProcess.setText("进展情况");
        }
        // Evaluation is offered when the task reports that the current job number may evaluate it.
        // It reuses the same button and opens the evaluation screen with request code 2.
        if (planManager.isCanEvaluate(mCurrentUser.getJobNumber())) {
            famButton = getFamButton();
            famButton.setImageResource(2130837876);
            famButton.setVisibility(View.VISIBLE);
            famButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    BaseParams baseParams = new BaseParams();
                    baseParams.setItem(planManager);
                    BaseVolleyActivity.newInstance(WorkDetailListFragment.this,
                            WorkEvaluateDetailActivity.class, baseParams, 2);
                }
            });
        }
    }

    private void loadProjectInfo() {
        // Without a project id no request is sent.
        if (planManager == null || planManager.getProjectId() == null) return;
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/get.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("getFlag", "mobile");
        params.putParam("projectId", planManager.getProjectId());
        MyUtils.showProgress(mActivity, "获取项目信息");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override public void onVolleyError(VolleyError error) {

            }

            @Override public void onVolleyResponse(String response) throws JSONException {
                BaseOriginal<ProjectCollectOriginal.ProjectCollectContent> original = new Gson()
                        .fromJson(response, new TypeToken<BaseOriginal<ProjectCollectOriginal.ProjectCollectContent>>() {
                        }.getType());
                // Null data means the lookup failed. Otherwise the project opens in
                // ProjectLedgerAddActivity with from set to 1 and request code 0, a code
                // onActivityResult does not act on.
                if (original.getData() == null) {
                    ToastUtil.showToast("获取项目信息失败!");
                } else {
                    ProjectLedgerAddActivity.newInstance(WorkDetailListFragment.this,
                            ProjectLedgerAddActivity.class,
                            new BaseParams()
                                    .setItem(original.getData())
                                    .setFrom(1), 0);
                }
            }
        });
    }

    protected void bindPlanInfo() {
        // The header line reads executor, registration date, then the planned act time. When the
        // planned act time is empty, today's date formatted yyyy-MM-dd is used instead.
        mTvWorkPersonAndDate.setText(planManager.getExcManName() + "   "
                + planManager.getRegDate() + " ~ "
                + (MyStringUtil.isEmptyOrNullText(planManager.getPlanActeTime()) ?
                MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd")
                : planManager.getPlanActeTime()));
        // The evaluation block appears when the score is non-null and nonzero, or when evaluation
        // text exists. A score of 0 with no text keeps it hidden.
        if ((planManager.getResultScore() != null && planManager.getResultScore() != 0f) || !MyStringUtil
                .isEmptyOrNullText(planManager.getResultDescEvalu())) {
            mRlEvaluate.setVisibility(View.VISIBLE);
            mTvWorkEvaluate.setText(planManager.getResultDescEvalu());
            // 评价方式：星级（默认）或表情
            if (!MyStringUtil
                    .equalsTrimmedIgnoreCase("emotion", SharedPreferencesUtil.readString(mActivity, "KEY_PLAN_EVALUATE",
                            "star"))) {
                // Any stored KEY_PLAN_EVALUATE value other than emotion, including the star
                // default used when nothing is stored, selects the rating bar view.
                mRbWorkEvaluate.setVisibility(View.VISIBLE);
                mTvRatingName.setVisibility(View.VISIBLE);
                mTvRatingName.setText(getRatingName(planManager.getResultScore()));
                mTvRatingName.setTextColor(getResources().getColor(2131623954));
                if (planManager.getResultScore() != null) {
                    // Converts a 0-100 score to rating units by dividing by 20; for example, 70
                    // becomes a rating of 3.5.
                    mRbWorkEvaluate.setRating(planManager.getResultScore() / 20f);
                }
            } else {
                showEvaluationLevel(planManager.getResultScore());
            }
        }
    }

    protected String getRatingName(Float score) {
        // A null score maps to -100 and so to no label. Otherwise the index is the truncated
        // score/20 minus 1: 60 gives 2 (一般), 59 gives 1 (较差), 100 gives 4 (很好). Scores under 20,
        // and scores of 120 and above, give null.
        int level = score == null ? -100 : (int) (score / 20f) - 1;
        return level < 0 || level > 4 ? null : evaluateLevels[level];
    }

    private void showEvaluationLevel(Float score) {
        if (planManager.getResultScore() != null) {
            // Rounds score/20 up. For example, 61 gives ceil(3.05) = 4 (good) and 60 gives 3
            // (normal). A level of 0, or anything above 5, matches no case and leaves the level
            // views unchanged.
            int level = (int) Math.ceil(planManager.getResultScore() / 20);
            switch (level) {
                case 1:
                    setLevelView(mTvWorkEvaluateWorst, 2130837887, 2131623954);
                    break;
                case 2:
                    setLevelView(mTvWorkEvaluateBad, 2130837878, 2131623954);
                    break;
                case 3:
                    setLevelView(mTvWorkEvaluateNormal, 2130837884, 2131623954);
                    break;
                case 4:
                    setLevelView(mTvWorkEvaluateGood, 2130837882, 2131623954);
                    break;
                case 5:
                    setLevelView(mTvWorkEvaluateBest, 2130837880, 2131623954);
                    break;
            }
        }
    }

    private void setLevelView(TextView textView, int drawableRes, int textColorRes) {
        // Hides every level, then makes only the chosen level visible.
        mTvWorkEvaluateWorst.setVisibility(View.GONE);
        mTvWorkEvaluateBad.setVisibility(View.GONE);
        mTvWorkEvaluateNormal.setVisibility(View.GONE);
        mTvWorkEvaluateGood.setVisibility(View.GONE);
        mTvWorkEvaluateBest.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(drawableRes), null, null);
        textView.setTextColor(getResources().getColor(textColorRes));
    }

    private void openProcessEdit() {
        BaseParams baseParams = new BaseParams();
        baseParams.setItem(planManager);
        // Request code 1 makes onActivityResult reload the task and refresh the progress list.
        BaseVolleyActivity.newInstance(this, WorkProcessEditActivity.class, baseParams, 1);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanExcSub/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The task id, sent as mainId, restricts the progress rows to this task.
        params.putParam("mainId", planManager.getId());
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<rPlanExcSub> original = new Gson()
                .fromJson(response, new TypeToken<BaseOriginal<rPlanExcSub>>() {
                }.getType());
        if (processAdapter == null) {
            // The adapter receives the editable flag and the user's job number. Its delete
            // callback asks for confirmation before calling deleteProcess.
            processAdapter = new WorkProcessDetailAdapter(mActivity, processList,
                    processEditable, mCurrentUser.getJobNumber(),
                    new WorkProcessDetailAdapter.Callback() {
                        @Override public void onDelete(final rPlanExcSub model) {
                            if (model != null) {
                                WorkDetailListFragment.this.showDialog(BaseConfirmDialogFragment.newInstance(2131296967)
                                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                            @Override public void select() {
                                                deleteProcess(model.getId());
                                            }

                                            @Override public void selectCancle() {

                                            }
                                        }), 0);
                            }

                        }
                    });
            setListAdapter(processAdapter);
        }
        // The first page replaces the list contents, and later pages append; page 2's rows go
        // after page 1's.
        if (isPaging() && getCurrentPage() == 1) {
            processList.clear();
        }
        processList.addAll(original.getRows());
        processAdapter.notifyDataSetChanged();
    }

    private void deleteProcess(String id) {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/basicManager/rPlanExcSub/deleteForApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        MyUtils.showProgress(mActivity, "正在删除");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override public void onVolleyError(VolleyError error) {

            }

            @Override public void onVolleyResponse(String response) throws JSONException {
                Base result = new Gson().fromJson(response, Base.class);
                // Any result other than 1 is reported as a failure. On success the list reloads
                // from the top, so the deleted record disappears.
                if (result.getResult() != 1) {
                    ToastUtil.showToast("删除失败!");
                } else {
                    ToastUtil.showToast("删除成功!");
                    WorkDetailListFragment.this.refreshFromTop();
                }
            }
        });

    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820634, menu);
        MenuItem deleteItem = menu.findItem(R.id.menu_delete);
        MenuItem toWorkItem = menu.findItem(R.id.menu_to_work);
        MenuItem splitItem = menu.findItem(R.id.menu_split);
        MenuItem relatedItem = menu.findItem(R.id.menu_related);
        // Read-only mode hides convert and split. A from value of 3, the value openRelatedList
        // passes, hides the related entry.
        if (!processEditable) {
            toWorkItem.setVisible(false);
            splitItem.setVisible(false);
        }
        if (mBaseParams.getFrom() == 3) {
            relatedItem.setVisible(false);
        }
        // Delete is made visible here only for an editable screen whose task passes canDeletePlan.
        if (processEditable && canDeletePlan(planManager)) {
            deleteItem.setVisible(true);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;
        switch (item.getItemId()) {
            case R.id.menu_related:
                openRelatedList();
                break;
            case R.id.menu_split:
                Intent splitIntent = new Intent(getActivity(), WorkDistributeListActivity.class);
                // Split passes the task under WorkDistributeListFragment.extraContentKey, while
                // convert uses a literal extra key.
                splitIntent.putExtra(WorkDistributeListFragment.extraContentKey, planManager);
                startActivity(splitIntent);
                break;
            case R.id.menu_to_work:
                Intent intent = new Intent(getActivity(), WorkprocessConvertActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE", planManager);
                startActivity(intent);
                break;
            case R.id.menu_delete:
                confirmDelete(planManager);
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    protected void openRelatedList() {
        BaseParams baseParams = new BaseParams();
        baseParams.setItem(planManager);
        baseParams.setFrom(3);
        BaseVolleyActivity.newInstance(WorkDetailListFragment.this, WorkRelatedListActivity.class, baseParams, 1);
    }

    /**
     * Applies the same checks as canDeletePlan, in order: owner, then Temp type, then status not
     * archive or eval. Each failure gets its own toast; for example, the user's own Temp task with
     * status eval gets the third toast.
     */
    protected void confirmDelete(RPlanManager planManager) {
        if (planManager != null) {
            if (!MyStringUtil.equalsTrimmedIgnoreCase(planManager.getExcManId(), mCurrentUser.getJobNumber())) {
                ToastUtil.showToast("只能删除自己登记的任务!");
            } else if (!"Temp".equalsIgnoreCase(planManager.getPlanKindType())) {
                ToastUtil.showToast("只能删除临时任务!");
            } else if ("archive".equalsIgnoreCase(planManager.getEvaStatus())
                    || "eval".equalsIgnoreCase(planManager.getEvaStatus())) {
                ToastUtil.showToast("不能删除已评价或归档的任务!");
            } else {
                showDialog(BaseConfirmDialogFragment.newInstance(2131296967)
                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                            @Override public void select() {

                                deletePlan();
                            }

                            @Override public void selectCancle() {

                            }
                        }), 0);
            }
        }
    }


    private boolean canDeletePlan(RPlanManager planManager) {

        // The owner match is trimmed and case-insensitive. Type and status comparisons ignore
        // case, and a null type fails the Temp check.
        return (MyStringUtil.equalsTrimmedIgnoreCase(planManager.getExcManId(), mCurrentUser.getJobNumber())
                && "Temp".equalsIgnoreCase(planManager.getPlanKindType())
                && !"archive".equalsIgnoreCase(planManager.getEvaStatus())
                && !"eval".equalsIgnoreCase(planManager.getEvaStatus()));
    }

    private void deletePlan() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/del.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", planManager.getId());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                    // A missing message or result is reported as a failure. Result "0" also fails,
                    // while "1" sets RESULT_OK and closes the activity. Any other string ends here
                    // without a toast.
                    if (message == null || message.getResult() == null) {
                        ToastUtil.showResToast(2131297139);
                        return;
                    }
                    String result = message.getResult();
                    if (result.equals("0")) {
                        ToastUtil.showResToast(2131297139);
                    } else if (result.equals("1")) {
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(2131297139);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                Toast.makeText(getActivity(), 2131296968, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                //评价
                reloadPlan(0);
            }
            if (requestCode == 1) {
                //新增记录
                reloadPlan(1);
                // reloadPlan only rebinds the header, so the progress list is refreshed separately
                // here.
                refreshFromTop();
            }
        }
    }

    /**
     * Fetches the task detail by id. On non-null data it replaces planManager and rebinds the
     * header. Type 0 marks the result OK and shows or hides the evaluate button. Type 1 finishes
     * the activity with OK when the trimmed plan status equals finished.
     */
    private void reloadPlan(final int reloadType) {
        String url = ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getDetail.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", planManager.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override public void onVolleyError(VolleyError error) {

            }

            @Override public void onVolleyResponse(String response) throws JSONException {
                BaseOriginal<RPlanManager> original = new Gson()
                        .fromJson(response, new TypeToken<BaseOriginal<RPlanManager>>() {
                        }.getType());
                RPlanManager result = original.getData();
                if (result != null) {
                    planManager = result;
                    bindPlanInfo();
                    if (reloadType == 0) {
                        mActivity.setResult(Activity.RESULT_OK);
                        famButton.setVisibility(planManager.isCanEvaluate(
                                mCurrentUser.getJobNumber()) ?
                                View.VISIBLE : View.GONE);
                    }
                    if (reloadType == 1 && MyStringUtil.equalsTrimmed(result.getPlanStatus(), "finished")) {
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }
            }
        });
    }
}
