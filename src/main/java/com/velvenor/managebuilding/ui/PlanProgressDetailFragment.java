/*
 * Shows one project stage's plan and progress, lets the user post a progress log for it, and lets
 * the project manager mark the whole project finished with a date. initData pulls the stage and
 * project out of the base params, using empty objects when they are absent. initView then fills
 * the views from the stage, attaches listeners and shows, hides or locks inputs according to the
 * stage's ext4 code. The submit button posts the log form, and the toolbar check item runs a
 * permission check, a confirm dialog and a date picker before posting the finish date. On success
 * either request ends the hosting activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.PlanProgressParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectProgressOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

import org.json.JSONException;

public class PlanProgressDetailFragment extends BaseFragment
{
    @BindView(R.id.tvStageName)
    TextView mTvStageName;
    @BindView(R.id.tvChargeManName)
    TextView mTvChargeManName;
    @BindView(R.id.tvPrestageName)
    TextView mTvPrestageName;
    @BindView(R.id.tvPlanTime)
    TextView mTvPlanTime;
    @BindView(R.id.tvActAllDaynum)
    TextView mTvActAllDaynum;
    @BindView(R.id.tvEndFlagDesc)
    TextView mTvEndFlagDesc;
    @BindView(R.id.tvExt4)
    TextView mTvExt4;
    @BindView(R.id.slvActSTime)
    SingleLineViewNew mSlvActSTime;
    @BindView(R.id.rbTrue)
    RadioButton mRbTrue;
    @BindView(R.id.rbFalse)
    RadioButton mRbFalse;
    @BindView(R.id.rgIsFinish)
    RadioGroup mRgIsFinish;
    @BindView(R.id.llIsFinish)
    LinearLayout mLlIsFinish;
    @BindView(R.id.slvExt3)
    SingleLineViewNew mSlvExt3;
    @BindView(R.id.slvActETime)
    SingleLineViewNew mSlvActETime;
    @BindView(R.id.slvExcDesc)
    MultiLinesViewNew mSlvExcDesc;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;

    /**
     * Arguments taken from mBaseParams; initData guarantees this is non-null.
     */
    private PlanProgressParams planParams;
    /**
     * Stage being shown; an empty instance when none was passed, so later getters run without null
     * checks.
     */
    private ProjectProgressOriginal.ProjectProgressSuper stage;
    /**
     * Project the stage belongs to; its pmId gates the finish action and its id is sent with the
     * finish date.
     */
    private ProjectCollectOriginal.ProjectCollectContent projectInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_plan_progress_detail, container, false);
        // Fills every @BindView field from the inflated view; no bound field may be touched before
        // this runs.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData()
    {
        super.initData();
        // A missing base params object, or one of another type, falls back to params with null
        // item and project. This gives the two lines below a non-null holder.
        planParams = (mBaseParams instanceof PlanProgressParams) ? (PlanProgressParams) mBaseParams : (new PlanProgressParams(null, null));
        // ProjectProgressSuper is an inner class, so a throwaway outer ProjectProgressOriginal is
        // needed to create it.
        stage = (planParams.getItem() == null) ? (new ProjectProgressOriginal()).new ProjectProgressSuper() : planParams.getItem();
        projectInfo = (planParams.getProjectInfo() == null) ? (new ProjectCollectOriginal()).new ProjectCollectContent() : planParams.getProjectInfo();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("阶段进展");
        // Views are filled before the listeners are attached, so the initial setChecked calls in
        // fillStageInfo do not reach the radio group listener.
        fillStageInfo(stage);
        setListeners();
        updateStatusViews();
    }

    /**
     * Each check compares the trimmed ext4 code. Anything but S shows the finish radios, the ext3
     * field and the end time; anything but F shows the submit button; M locks only the start time;
     * F locks every input. For example, ext4 "M" shows all views and disables only the start time.
     */
    private void updateStatusViews()
    {
        if (!MyStringUtil.equalsTrimmed(stage.getExt4(), "S"))
        {
            mLlIsFinish.setVisibility(View.VISIBLE);
            mSlvExt3.setVisibility(View.VISIBLE);
            mSlvActETime.setVisibility(View.VISIBLE);
        }
        if (!MyStringUtil.equalsTrimmed(stage.getExt4(), "F"))
        {
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
        if (MyStringUtil.equalsTrimmed(stage.getExt4(), "M"))
        {
            mSlvActSTime.setInputEnabled(false);
        }
        if (MyStringUtil.equalsTrimmed(stage.getExt4(), "F"))
        {
            mSlvActSTime.setInputEnabled(false);
            mSlvExt3.setInputEnabled(false);
            mSlvActETime.setInputEnabled(false);
            mSlvExcDesc.setInputEnabled(false);
            // The radio buttons are frozen by removing click and focus rather than through
            // setInputEnabled.
            mRbTrue.setClickable(false);
            mRbTrue.setFocusable(false);
            mRbTrue.setFocusableInTouchMode(false);
            mRbFalse.setClickable(false);
            mRbFalse.setFocusable(false);
            mRbFalse.setFocusableInTouchMode(false);
        }

    }

    private void setListeners()
    {
        //选择时间
        mSlvActSTime.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker always opens on today, not on the field's current value; the chosen
                // date is written back through formatDefault.
                DialogUtil.showDialogFragment(mActivity, BaseTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        mSlvActSTime.setTextContent(MyDateUtil.formatDefault(date));
                    }
                }), "");
            }
        });
        mSlvActETime.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DialogUtil.showDialogFragment(mActivity, BaseTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        mSlvActETime.setTextContent(MyDateUtil.formatDefault(date));
                    }
                }), "");
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitStageLog();
            }
        });
        // Checking finished forces ext3 to 100. Checking not finished restores the stage's stored
        // ext3 and discards anything typed.
        mRgIsFinish.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.rbTrue)
                {
                    mSlvExt3.setTextContent("100");
                }
                if (checkedId == R.id.rbFalse)
                {
                    mSlvExt3.setTextContent(stage.getExt3());
                }
            }
        });
    }

    /**
     * Validates the description, clamps ext3, chooses which time and label to send from the finish
     * choice and ext4, then posts the log and closes the activity on success.
     */
    private void submitStageLog()
    {
        String result;
        String endTime;
        String etime;
        // The description is the only field checked for content; if it is empty, a toast is shown
        // and nothing is sent.
        if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvExcDesc}))
        {
            ToastUtil.showToast("请填写阶段情况！");
            return;
        }
        // Text that cannot be parsed becomes 0, and the value is then clamped to 0..100. For
        // example, "120" is sent as "100.0" and "abc" as "0.0".
        double ext3 = MyStringUtil.parseDoubleOr(mSlvExt3.getTextContent(), 0.00);
        if (ext3 < 0)
        {
            ext3 = 0;
        }
        if (ext3 > 100)
        {
            ext3 = 100;
        }
        // There are three cases. Finished sends the end time with result T. Otherwise a stage with
        // ext4 S sends its start time, and any other stage sends its end time, both with result F.
        // Each case also sets the label sent as logName.
        if (mRbTrue.isChecked())
        {
            etime = "实际结束时间";
            endTime = mSlvActETime.getTextContent();
            result = "T";
        }
        else
        {
            if (MyStringUtil.equalsTrimmed(stage.getExt4(), "S"))
            {
                etime = "实际开始时间";
                endTime = mSlvActSTime.getTextContent();
                result = "F";
            }
            else
            {
                etime = "阶段进展时间";
                endTime = mSlvActETime.getTextContent();
                result = "F";
            }
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectStageLog/projectStageLog/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("excDesc", mSlvExcDesc.getTextContent());
        params.putParam("ext2", result);
        params.putParam("ext3", "" + ext3);
        params.putParam("logContent", endTime);
        params.putParam("logName", etime);
        params.putParam("stageId", stage.getId());
        params.putParam("stageName", stage.getStageName());

        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                Base base = new Gson().fromJson(response, Base.class);
                // Only result 1 counts as success; any other value shows a failure toast and
                // leaves the screen open.
                if (base.getResult() != 1)
                {
                    ToastUtil.showToast("操作失败!");
                }
                else
                {
                    ToastUtil.showToast("操作成功!");
                    // Finishes with RESULT_OK and no data, unlike submitFinishDate, which adds an
                    // extra.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });

    }

    /**
     * Copies the stage into the views. Empty text fields show the defaultNoData placeholder, and a
     * null actual start or end time is replaced by the current time, so an untouched form submits
     * now.
     */
    private void fillStageInfo(ProjectProgressOriginal.ProjectProgressSuper pps)
    {
        if (pps != null)
        {
            mTvStageName.setText(pps.getStageName());
            mTvChargeManName.setText(pps.getChargeManName());
            mTvPrestageName.setText("前置阶段：" + MyStringUtil.defaultNoData(pps.getPrestageName()));
            String pt = "计划：" + MyStringUtil.defaultNoData(pps.getPlanSTime()) + "  ~ " + MyStringUtil.defaultNoData(pps.getPlanETime());
            mTvPlanTime.setText(pt);
            mTvActAllDaynum.setText("持续：" + MyStringUtil.defaultAmount(pps.getActAllDaynum()) + "天");
            mTvEndFlagDesc.setText("结束标志：" + MyStringUtil.defaultNoData(pps.getEndFlagDesc()));
            mTvExt4.setText(pps.getProgressStatusName());
            mSlvActSTime.setTextContent((pps.getActSTime() == null) ? MyDateUtil.formatDefault(new Date()) : pps.getActSTime());
            // ext4 F preselects finished; every other code preselects not finished.
            if (MyStringUtil.equalsTrimmed(pps.getExt4(), "F"))
            {
                mRbTrue.setChecked(true);
            }
            else
            {
                mRbFalse.setChecked(true);
            }
            // Runs after the radio check, so the field shows the stored ext3 even when finished is
            // preselected.
            mSlvExt3.setTextContent(pps.getExt3());
            mSlvActETime.setTextContent((pps.getActETime() == null) ? MyDateUtil.formatDefault(new Date()) : pps.getActETime());
            // Stages with ext4 S label the button as a start action; all others label it as
            // submit.
            mBtnSubmit.setText(MyStringUtil.equalsTrimmed(pps.getExt4(), "S") ? "启动" : "提交");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the check action handled in onOptionsItemSelected.
        inflater.inflate(R.menu.toolbar_menu_check, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_check:
                confirmFinish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only the project manager may finish the project: the project's pmId must equal the current
     * user's job number, otherwise a toast is shown and nothing else happens. Confirming opens a
     * year-month-day picker whose date is sent as yyyy-MM-dd, with zero-padded month and day;
     * cancelling does nothing.
     */
    private void confirmFinish()
    {
        if (!MyStringUtil.equalsTrimmed(projectInfo.getPmId(), mCurrentUser.getJobNumber()))
        {
            ToastUtil.showResToast(R.string.noPermissionOfCheckProject);
            return;
        }

        DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance(R.string.isTotallyFinishedOrNot, R.string.projectEndingTime).setCallBack(new BaseConfirmDialogFragment.CallBack()
        {
            @Override
            public void select()
            {
                DialogUtil.showDialogFragment(mActivity, BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        submitFinishDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }), "");
            }

            @Override
            public void selectCancle()
            {

            }
        }), "");
    }

    /**
     * Posts projectId and the finish date. Here the result field is compared as the string "1",
     * whereas submitStageLog compares an int.
     */
    private void submitFinishDate(String finishDate)
    {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectListMain/updateIfAccept.ht");
        final ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("projectId", projectInfo.getId());
        params.putParam("finishDate", finishDate);

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {

            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                Gson gson = new Gson();
                SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                // On failure only a toast is shown and the activity stays open.
                if (MyStringUtil.equalsTrimmed("1", message.getResult()))
                {
                    ToastUtil.showResToast(R.string.operateSuccess);
                }
                else
                {
                    ToastUtil.showResToast(R.string.operateFailure);
                    return;
                }
                // The activity finishes with RESULT_OK and an extra of value "checked", keyed by
                // the DetailProjectProgressFragment type name.
                Intent intent = new Intent();
                intent.putExtra("com.velvenor.managebuilding.ui.DetailProjectProgressFragment.EXTRA_TYPE", "checked");
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

}
