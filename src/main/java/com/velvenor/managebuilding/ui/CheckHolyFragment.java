/*
 * Runs a leave-request form screen that can create, edit, resubmit or delete a request against a
 * set of server endpoints. onCreateView binds the widgets, locks some of them according to the
 * inherited mode, and then either fills default times or loads an existing record. Picking a start
 * or end time goes through a dialog whose result comes back in onActivityResult, which then asks
 * the server to compute hours and days for the chosen span. The holiday kind code, the later-write
 * flag, the user-check flag and the attachment name are held in fields so that validateInput and
 * submit can read them. Submit only posts when validateInput passes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WorkHour;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The start and end time views hold either the planned or the actual times depending on
 * laterWriteFlag, so one set of four widgets serves both cases. The number and days views work the
 * same way.
 */
public class CheckHolyFragment extends CheckDetailFragment {
    private SingleLineViewNew holyTypeView;
    private CheckBox userCheckBox;
    private MultiLinesViewNew overtimeReasonView;
    private RadioButton planRadio;
    private RadioButton actualRadio;
    private SingleLineViewNew startTimeView;
    private SingleLineViewNew endTimeView;
    private SingleLineViewNew holyNumView;
    private SingleLineViewNew holyDaysView;
    private TextView attachmentView;
    private TextView sickHintView;
    private TextView tipView;
    // "F": planned times, "T": actual times filled in afterwards
    private String laterWriteFlag = "F";
    /**
     * Stays empty until a type is picked in the dialog or loaded from the server. validateInput
     * refuses to pass while it is empty, and the value "Sick" enables the attachment rule.
     */
    private String holidayKindCode = "";
    /**
     * Mirrors the checkbox as "T" or "F" because the server expects these letters rather than a
     * boolean.
     */
    private String userCheckFlag = "F";
    /**
     * Holds the server-side file name returned by an upload or by loadEditForm. It is sent back
     * unchanged in submit and is used to open the download dialog.
     */
    private String accessoryName = "";

    /**
     * Must run before fillDefaultTimes and any server callback, because those write into the
     * fields assigned here. The lock-down blocks depend on the inherited mode already being set
     * when the view is created.
     */
    private void bindViews(View view) {
        holyTypeView = (SingleLineViewNew) view.findViewById(R.id.singleLineViewNewType);
        userCheckBox = (CheckBox) view.findViewById(R.id.checkBoxUserCheck);
        overtimeReasonView = (MultiLinesViewNew) view.findViewById(R.id.multiViewReason);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroupPlan);
        planRadio = (RadioButton) view.findViewById(R.id.radioButtonPlan);
        actualRadio = (RadioButton) view.findViewById(R.id.radioButtonActual);
        planRadio.setText(R.string.title_cached);
        actualRadio.setText(R.string.title_la_write);

        startTimeView = (SingleLineViewNew) view.findViewById(R.id.singleLineViewNewPlanStart);
        endTimeView = (SingleLineViewNew) view.findViewById(R.id.singleLineViewNewPlanEnd);
        holyNumView = (SingleLineViewNew) view.findViewById(R.id.singleLineViewNewPlanHolyNum);
        holyDaysView = (SingleLineViewNew) view.findViewById(R.id.singleLineViewNewPlanHolyDays);
        LinearLayout attachment = (LinearLayout) view.findViewById(R.id.linearLayoutAttachment);
        attachmentView = (TextView) view.findViewById(R.id.textViewAttachment);
        sickHintView = (TextView) view.findViewById(R.id.textViewSickHint);
        tipView = (TextView) view.findViewById(R.id.textViewTip);

        // In modes 3 and 4 every input is locked, so the form can only be read.
        if (mode == 3 || mode == 4) {
            holyTypeView.setInputEnabled(false);
            userCheckBox.setEnabled(false);
            overtimeReasonView.setInputEnabled(false);
            planRadio.setEnabled(false);
            actualRadio.setEnabled(false);
            startTimeView.setInputEnabled(false);
            endTimeView.setInputEnabled(false);
            holyNumView.setInputEnabled(false);
            holyDaysView.setInputEnabled(false);
            attachment.setEnabled(false);
        }

        // Mode 5 locks the type, reason, user-check, plan/actual choice and attachment but leaves
        // the time, number and days fields editable. This lets the actual values be entered while
        // the rest of the request stays fixed.
        if (mode == 5) {
            holyTypeView.setInputEnabled(false);
            userCheckBox.setEnabled(false);
            overtimeReasonView.setInputEnabled(false);
            planRadio.setEnabled(false);
            actualRadio.setEnabled(false);
            attachment.setEnabled(false);
        }

        // Calling setChecked from code also fires this listener. As a result, loadEditForm
        // checking a radio button rewrites laterWriteFlag and the titles as a side effect.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonPlan:
                        laterWriteFlag = "F";
                        startTimeView.setTextTitle(R.string.text_plan_start);
                        endTimeView.setTextTitle(R.string.text_plan_end);
                        holyNumView.setTextTitle(R.string.text_hoNum);
                        holyDaysView.setTextTitle(R.string.text_holydays);
                        startTimeView.getTvContent().setHint(R.string.hint_please_select_plan_start_time);
                        endTimeView.getTvContent().setHint(R.string.hint_please_select_plan_end_time);
                        break;
                    case R.id.radioButtonActual:
                        laterWriteFlag = "T";
                        break;
                    default:
                        break;
                }
                updateTitles(laterWriteFlag);
            }
        });
        // Request code 2 marks the start time and code 1 marks the end time. onActivityResult
        // tells the two results apart by these codes.
        startTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(startTimeView.getTextContent().trim(), R.string.title_select_time, 2);
            }
        });
        endTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(endTimeView.getTextContent().trim(), R.string.title_select_time, 1);
            }
        });
        holyTypeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHolyTypeDialog();
            }
        });
        // Also fires when loadEditForm calls setChecked, which keeps userCheckFlag in step with
        // the loaded state.
        userCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userCheckFlag = "T";
                } else {
                    userCheckFlag = "F";
                }
            }
        });
        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAttachment();
            }
        });
        // Does nothing until an attachment name exists. This avoids opening a download for a file
        // that was never uploaded.
        attachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(accessoryName)) {
                    ExtraDownLoadDialogFragment.newInstance("", accessoryName)
                            .show(getActivity().getSupportFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Matches the flag without regard to case. A flag that is neither "F" nor "T" (null or empty,
     * for example) leaves the current titles and hints as they were. Calling equalsIgnoreCase on
     * the literal keeps a null flag from throwing.
     */
    private void updateTitles(String laterWriteFlag) {
        if ("F".equalsIgnoreCase(laterWriteFlag)) {
            startTimeView.setTextTitle(R.string.text_plan_start);
            endTimeView.setTextTitle(R.string.text_plan_end);
            holyNumView.setTextTitle(R.string.text_hoNum);
            holyDaysView.setTextTitle(R.string.text_holydays);
            startTimeView.getTvContent().setHint(R.string.hint_please_select_plan_start_time);
            endTimeView.getTvContent().setHint(R.string.hint_please_select_plan_end_time);
        }
        if ("T".equalsIgnoreCase(laterWriteFlag)) {
            startTimeView.setTextTitle(R.string.text_act_start);
            endTimeView.setTextTitle(R.string.text_act_end);
            holyNumView.setTextTitle(R.string.text_actHolyNum);
            holyDaysView.setTextTitle(R.string.text_actHolydays);
            startTimeView.getTvContent().setHint(R.string.hint_please_select_act_start_time);
            endTimeView.getTvContent().setHint(R.string.hint_please_select_act_end_time);
        }
    }

    /**
     * Works in two steps. The picker dialog returns a local file path, and only a non-empty path
     * opens the upload dialog, which sends the file tied to the inherited formId. An empty upload
     * result keeps the previous attachment.
     */
    private void pickAttachment() {
        showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String fileId, String filePath, int ifImage) {
                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                    showDialog(FileUploadDialgFragment.newInstance
                            (filePath, formId, "r_attend_holy_app", false).setCallBack(new FileUploadDialgFragment.CallBack() {
                        @Override
                        public void onUploaded(String accessoryName) {
                            if (!MyStringUtil.isEmptyOrNullText(accessoryName)) {
                                CheckHolyFragment.this.accessoryName = accessoryName;
                                attachmentView.setText(FileUtil.getFileName(accessoryName));
                            }
                        }
                    }), 0);
                }
            }
        }), 0);
    }

    /**
     * Request code 5 ties the dialog's result to the holiday-type branch in onActivityResult,
     * which reads a CustomerDialog from the result extras.
     */
    public void showHolyTypeDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        HolyTypeDialogFragment dialogFragment = new HolyTypeDialogFragment();
        dialogFragment.setTargetFragment(this, 5);
        dialogFragment.show(fm, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The order matters: binding has to come first so that setRadioState and fillDefaultTimes
        // find their widgets already assigned.
        setTitleCustom(R.string.title_holy_remind);

        View view = inflater.inflate(R.layout.fragment_check_holy, container, false);
        bindViews(view);
        setRadioState(view, ifAllow);
        fillDefaultTimes();
        return view;
    }

    /**
     * In mode 1, both start and end are set to the current moment and the number and days start at
     * "0.0". No work-time request is made until the user picks a time. Every other mode loads the
     * stored record instead.
     */
    private void fillDefaultTimes() {
        if (mode == 1) {
            startTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            endTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            holyNumView.setTextContent("0.0");
            holyDaysView.setTextContent("0.0");
        } else {
            loadEditForm();
        }
    }

    /**
     * Asks the server for the stored record by the inherited type and requisitionId, and shows a
     * progress dialog until a reply or an error arrives. Parse failures are caught and reported
     * with a toast, so a malformed reply leaves the fields partly filled rather than crashing.
     */
    private void loadEditForm() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getEditFormInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType", type);
        params.put("id", requisitionId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.text_network_exception_please_try_again);
            }

            @Override
            public void onVolleyResponse(String response) {
                LogUtil.logWarn("initTripResponse=" + response);
                MyUtils.dismissProgress();
                try {
                    RequisitionDetail requisitionDetail = new Gson().fromJson(response, RequisitionDetail.class);
                    // The flag decides below whether the planned or the actual getters fill the
                    // shared views. For example, "T" fills the start view from getActSTime.
                    laterWriteFlag = requisitionDetail.getIfLaterWrite();
                    accessoryName = requisitionDetail.getAccessoryName();
                    laterWriteFlag = requisitionDetail.getIfLaterWrite();
                    String type = requisitionDetail.getRemark();
                    holyTypeView.setTextContent(type);
                    holidayKindCode = requisitionDetail.getHolidayKindCode();
                    overtimeReasonView.setTextContent(requisitionDetail.getOvertimeReason());
                    startTimeView.setTextContent("F".equalsIgnoreCase(laterWriteFlag) ? requisitionDetail.getPlanSTime() : requisitionDetail.getActSTime());
                    endTimeView.setTextContent("F".equalsIgnoreCase(laterWriteFlag) ? requisitionDetail.getPlanETime() : requisitionDetail.getActETime());
                    holyNumView.setTextContent("F".equalsIgnoreCase(laterWriteFlag) ? MyStringUtil.toStringSafe(requisitionDetail.getPanHolyNum()) : MyStringUtil.toStringSafe(requisitionDetail.getActHolyNum()));
                    holyDaysView.setTextContent("F".equalsIgnoreCase(laterWriteFlag) ? requisitionDetail.getPlanHolyDays() : requisitionDetail.getActHolyDays());
                    // Checking a radio button fires the group listener, which stores the same flag
                    // again and updates the titles. A flag other than "T" or "F" checks neither
                    // button.
                    if ("T".equals(laterWriteFlag)) {
                        actualRadio.setChecked(true);
                    } else if ("F".equals(laterWriteFlag)) {
                        planRadio.setChecked(true);
                    }
                    // Mode 5 always shows the actual titles, whatever flag was stored, because
                    // that mode is where actual values are edited.
                    updateTitles((5 == mode) ? "T" : laterWriteFlag);
                    holyTypeView.setTextContent(requisitionDetail.getRemark());
                    // The sick hint is only ever made visible here. Choosing a new type in the
                    // dialog hides it again.
                    if ("Sick".equalsIgnoreCase(requisitionDetail.getHolidayKindCode())) {
                        sickHintView.setVisibility(View.VISIBLE);
                    }
                    userCheckFlag = requisitionDetail.getIfUserCheck();
                    if ("T".equalsIgnoreCase(userCheckFlag)) {
                        userCheckBox.setChecked(true);
                    }
                    // Values other than "T" or "F" leave the checkbox as it is, while
                    // userCheckFlag still holds the raw server value.
                    if ("F".equalsIgnoreCase(userCheckFlag)) {
                        userCheckBox.setChecked(false);
                    }
                    attachmentView.setText(FileUtil.getFileName(accessoryName));
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.text_json_error);
                }
            }
        });
    }

    /**
     * Seeds the picker with the field's current text and falls back to the present moment when
     * that text does not parse, such as an empty field.
     */
    private void showTimePicker(String timeStr, int titleId, int requestCode) {
        Date time = DateUtil.parseDateTime(timeStr);
        if (time == null) {
            time = new Date();
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment fragment = BaseTimeDialogFragment.newInstance(time, titleId);
        fragment.setTargetFragment(this, requestCode);
        fragment.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch, including the call to super, runs only for RESULT_OK, so a cancelled
        // dialog changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // After the start changes, the current end is read back from its view so that hours
            // and days are recomputed for the whole span. Code 1 below does the same for a new
            // end.
            if (requestCode == 2) {
                Date startTime = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String startTimeStr = DateUtil.formatDateTime(startTime);
                startTimeView.setTextContent(startTimeStr);
                loadWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
            }
            if (requestCode == 1) {
                Date endTime = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String endTimeStr = DateUtil.formatDateTime(endTime);
                endTimeView.setTextContent(endTimeStr);
                loadWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
            }
            // Codes 6 and 7 carry no data. Their arrival alone triggers the delete or a submit
            // with the "run" save type.
            if (requestCode == 6) {
                deleteNewAttend();
            }
            if (requestCode == 7) {
                submit("run");
            }
            // Only this branch checks data for null, because it then dereferences the
            // CustomerDialog. The name is rendered as HTML, and the id becomes the kind code that
            // validateInput and submit use.
            if (requestCode == 5 && data != null) {
                CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                holyTypeView.getViewContent().setText(Html.fromHtml(dialog.getName()));
                holidayKindCode = dialog.getId();
                sickHintView.setVisibility(View.GONE);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Skips the request when either date is empty or when DateUtil reports the end as earlier than
     * the start. For example, a start of 10:00 and an end of 09:00 on the same day sends nothing
     * and keeps the old hours and days.
     */
    private void loadWorkTime(final int requestCode, String beginDate, String endDate) {
        if (!TextUtils.isEmpty(beginDate) && !TextUtils.isEmpty(endDate)) {
            if (DateUtil.isEarlier(endDate, beginDate)) {
                return;
            }
            String url = ApiConst.buildUrl("/platform/worktime/workTime/getByJobno_BeginDate_EndDate.ht");
            HashMap<String, String> params = new HashMap<>();
            // The job number of the signed-in user is sent, so the server computes hours by that
            // person's attendance group.
            params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
            params.put("startDate", beginDate);
            params.put("endDate", endDate);
            MyUtils.showProgressResId(getActivity(), R.string.dialog_caculate_work_hour);
            mActivity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {
                    MyUtils.dismissProgress();
                }

                @Override
                public void onVolleyResponse(String response) {
                    MyUtils.dismissProgress();
                    try {
                        WorkHour workHour = new Gson().fromJson(response, WorkHour.class);
                        // A result of 1 fills hours into the number view and days into the days
                        // view. A result of 0 and a parse failure both show the same toast. Any
                        // other result leaves the fields unchanged.
                        if (workHour.getResult() == 1) {
                            String days = "" + workHour.getMessage().getDays();
                            String hours = "" + workHour.getMessage().getHours();
                            // The callers in this class pass only 1 or 2, so this check holds for
                            // every request made here.
                            if (requestCode == 2 || requestCode == 1) {
                                holyNumView.setTextContent(hours);
                                holyDaysView.setTextContent(days);
                            }
                        } else if (workHour.getResult() == 0) {
                            ToastUtil.showToast("未找到当前人员所属考勤分组,请联系管理员核实!");
                        }
                    } catch (Exception e) {
                        LogUtil.logThrowable("workTimeOverError=" + e, e);
                        ToastUtil.showToast("未找到当前人员所属考勤分组,请联系管理员核实!");
                    }
                }
            });
        }
    }

    /**
     * Returns false after a single toast for the first failed rule. The rules run in this order:
     * reason, type, then the time rules for the current flag, and finally the sick-leave
     * attachment rule.
     */
    @Override
    public boolean validateInput() {
        boolean passVerify = false;
        String overtimeReason = overtimeReasonView.getTextContent().trim();
        String planSTime = startTimeView.getTextContent().trim();
        String planETime = endTimeView.getTextContent().trim();

        // The planned and actual strings are read from the same views because those views hold
        // whichever set the flag selects.
        String actSTime = startTimeView.getTextContent().trim();
        String actETime = endTimeView.getTextContent().trim();
        String panHolyNum = holyNumView.getTextContent().trim();
        if (TextUtils.isEmpty(overtimeReason)) {
            ToastUtil.showResToast(R.string.reason);
        } else if (TextUtils.isEmpty(holidayKindCode)) {
            ToastUtil.showResToast(R.string.hint_holiday_type);
        } else {
            // Planned mode also needs a number value, while actual mode does not. In both modes
            // the start must be reported as earlier than the end by DateUtil.isEarlier.
            if ("F".equals(laterWriteFlag)) {
                if (TextUtils.isEmpty(planSTime)) {
                    ToastUtil.showResToast(R.string.toast_plan_start_time_empty);
                    return passVerify;
                }
                if (TextUtils.isEmpty(planETime)) {
                    ToastUtil.showResToast(R.string.toast_plan_end_time_empty);
                    return passVerify;
                }
                if (TextUtils.isEmpty(panHolyNum)) {
                    ToastUtil.showResToast(R.string.text_plan_holynum_error);
                    return passVerify;
                }
                if (!DateUtil.isEarlier(planSTime, planETime)) {
                    ToastUtil.showResToast(R.string.starttime_error);
                    return passVerify;
                }
            } else if ("T".equals(laterWriteFlag)) {
                if (TextUtils.isEmpty(actETime)) {
                    ToastUtil.showResToast(R.string.toast_act_end_time_empty);
                    return passVerify;
                }
                if (TextUtils.isEmpty(actSTime)) {
                    ToastUtil.showResToast(R.string.toast_act_start_time_empty);
                    return passVerify;
                }
                if (!DateUtil.isEarlier(actSTime, actETime)) {
                    ToastUtil.showResToast(R.string.starttime_error);
                    return passVerify;
                }
            }
            // sick leave with actual times needs an attachment
            if (holidayKindCode != null && holidayKindCode.equalsIgnoreCase("Sick") && actualRadio.isChecked()
                    && TextUtils.isEmpty(attachmentView.getText().toString().trim())) {
                Toast.makeText(mActivity, "病假请上传附件", Toast.LENGTH_SHORT).show();
            } else {
                passVerify = true;
            }
        }
        return passVerify;
    }

    /**
     * The planned fields are always posted from the shared views. With flag "T", the same four
     * values are posted again under the actual names. The save type chooses the progress text;
     * "run" also adds isList when editing.
     */
    @Override
    protected void submit(String saveType) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("attendType", "holy");
        paramsNotEmpty.putParam("saveOrRun", saveType);
        paramsNotEmpty.putParam("holidayKindCode", holidayKindCode);
        paramsNotEmpty.putParam("ifUserCheck", userCheckFlag);
        paramsNotEmpty.putParam("overtimeReason", overtimeReasonView.getTextContent().trim());
        paramsNotEmpty.putParam("ifLaterWrite", laterWriteFlag);
        paramsNotEmpty.putParam("planSTime", startTimeView.getTextContent().trim());
        paramsNotEmpty.putParam("planETime", endTimeView.getTextContent().trim());
        paramsNotEmpty.putParam("panHolyNum", holyNumView.getTextContent().trim());
        paramsNotEmpty.putParam("planHolyDays", holyDaysView.getTextContent().trim());
        if ("T".equals(laterWriteFlag)) {
            paramsNotEmpty.putParam("actSTime", startTimeView.getTextContent().trim());
            paramsNotEmpty.putParam("actETime", endTimeView.getTextContent().trim());
            paramsNotEmpty.putParam("actHolyNum", holyNumView.getTextContent().trim());
            paramsNotEmpty.putParam("actHolyDays", holyDaysView.getTextContent().trim());
        }
        // Mode 5 marks the post as part of a flow, and every mode except 1 sends the record id so
        // that the server updates the record instead of creating one.
        if (mode == 5) {
            paramsNotEmpty.putParam("isFlow", "true");
        }
        if (mode != 1) {
            paramsNotEmpty.putParam("id", requisitionId);
            if ("run".equals(saveType)) {
                paramsNotEmpty.putParam("isList", "0");
            }
        }
        // A request whose inherited dataStatus is "abort" is sent back with status "new", so the
        // server treats the resubmission as a fresh one.
        if ("abort".equalsIgnoreCase(dataStatus)) {
            paramsNotEmpty.putParam("dataStatus", "new");
        }
        paramsNotEmpty.putParam("accessoryName", accessoryName);
        paramsNotEmpty.putParam("fileId", formId);
        MyUtils.showProgressResId(mActivity, "run".equals(saveType) ? R.string.dialog_run : R.string
                .dialog_save_and_waitting);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                String result = successMessage.getResult();
                // A result of "1" reports success to the calling activity and closes it. A result
                // of "0" shows the server's own message, and anything else shows a generic failure
                // toast.
                if (MyStringUtil.equalsTrimmed("1", result)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    ToastUtil.showResToast(R.string.text_save_success);
                    getActivity().finish();
                } else if (MyStringUtil.equalsTrimmed("0", result)) {
                    showMessage(successMessage.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.text_save_fail);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Posts a single id made of the inherited type, a "#" and the requisition id; for example,
     * type "holy" and id "42" give "holy#42". On a result of "1" it finishes the activity with
     * RESULT_OK.
     */
    private void deleteNewAttend() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", type + "#" + requisitionId);
        MyUtils.showProgressResId(getActivity(), R.string.dialog_deleting);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                if (successMessage.getResult().equals("1")) {
                    ToastUtil.showResToast(R.string.text_save_success);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    ToastUtil.showResToast(R.string.text_save_fail);
                }
            }
        });
    }

}
