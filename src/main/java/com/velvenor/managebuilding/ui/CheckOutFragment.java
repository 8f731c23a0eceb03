/*
 * Shows and submits the form for one out-of-office requisition on top of CheckDetailFragment.
 * onCreateView wires the views in initViews and then calls loadData. loadData either fills
 * defaults (mode 1) or fetches the saved form from the server. Picking a start or end time opens a
 * BaseTimeDialogFragment whose result returns through onActivityResult. Each picked time triggers
 * checkWorkTime, which stores the server's day count in outDays and its hour count in the count
 * field. ifLaterWrite, toggled by the radio group, drives the titles, hints and which field names
 * submit sends; request codes 6 and 7 arriving at onActivityResult lead to deleteAttend or
 * submit("run").
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WorkHour;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 外出申请
 */
public class CheckOutFragment extends CheckDetailFragment {
    //控件
    private MultiLinesViewNew reasonView;

    private SingleLineViewNew startTimeView;

    private SingleLineViewNew endTimeView;

    private SingleLineViewNew outNumView;

    private RadioButton radioPlan;

    private RadioButton radioActual;

    /**
     * Day count from the last successful checkWorkTime reply; that is the only place it changes,
     * so it stays "" until a calculation succeeds, including after loadFormInfo fills a saved
     * form. submit sends it as planOutDays, and also as actOutDays when ifLaterWrite is "T".
     */
    private String outDays = "";

    /**
     * "F" while rb_out_plan is checked and "T" while rb_out_actual is checked; every comparison
     * ignores case. loadFormInfo can replace it with whatever the server returns.
     */
    private String ifLaterWrite = "F";

    /**
     * Must run before anything else touches the view fields, since it is where they are assigned.
     */
    private void initViews(View view) {
        reasonView = (MultiLinesViewNew) view.findViewById(R.id.msv_out_content);

        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_out);
        radioPlan = (RadioButton) view.findViewById(R.id.rb_out_plan);
        radioActual = (RadioButton) view.findViewById(R.id.rb_out_actual);
        radioPlan.setText(R.string.common_plan);
        radioActual.setText(R.string.common_actual);

        startTimeView = (SingleLineViewNew) view.findViewById(R.id.slv_start_time);
        endTimeView = (SingleLineViewNew) view.findViewById(R.id.slv_end_time);

        outNumView = (SingleLineViewNew) view.findViewById(R.id.slv_out_num);
        // In modes 3 and 4 every input and both radio buttons are disabled; the listeners below
        // are still attached.
        if (mode == 3 || mode == 4) {
            reasonView.setInputEnabled(false);
            startTimeView.setInputEnabled(false);
            startTimeView.setInputEnabled(false);
            endTimeView.setInputEnabled(false);
            outNumView.setInputEnabled(false);
            radioPlan.setEnabled(false);
            radioActual.setEnabled(false);
        }

        // request code 2: start time, 1: end time
        startTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(startTimeView.getTextContent().trim(), R.string.common_select_start_time, 2);
            }
        });
        endTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the end-time picker title follows ifLaterWrite; the start-time picker
                // always uses the same title.
                showTimePicker(endTimeView.getTextContent().trim(), "T".equalsIgnoreCase(ifLaterWrite) ?
                        R.string.common_select_actual_end_time : R.string.common_select_plan_end_time, 1);
            }
        });

        // Checking a radio button from code, as loadFormInfo does, also comes through this
        // listener.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id other than the two buttons leaves ifLaterWrite unchanged but still
                // refreshes the hints below.
                switch (checkedId) {
                    case R.id.rb_out_plan:
                        ifLaterWrite = "F";
                        break;
                    case R.id.rb_out_actual:
                        ifLaterWrite = "T";
                        break;
                }
                updateHints(ifLaterWrite);
            }
        });

    }

    /**
     * Sets the titles of all three fields and the hints of the two time fields for plan ("F") or
     * actual ("T"). Case is ignored, so "t" counts as "T". Any other value, null included, changes
     * nothing.
     */
    private void updateHints(String ifLaterWrite) {
        if ("F".equalsIgnoreCase(ifLaterWrite)) {
            startTimeView.setTextTitle(R.string.common_plan_start_time);
            endTimeView.setTextTitle(R.string.common_plan_end_time);
            startTimeView.getTvContent().setHint(R.string.common_select_plan_start_time);
            endTimeView.getTvContent().setHint(R.string.common_select_plan_end_time);
            outNumView.setTextTitle(R.string.common_plan_out_num);
        }
        if ("T".equalsIgnoreCase(ifLaterWrite)) {
            startTimeView.setTextTitle(R.string.common_actual_start_time);
            endTimeView.setTextTitle(R.string.common_actual_end_time);
            startTimeView.getTvContent().setHint(R.string.common_select_actual_start_time);
            endTimeView.getTvContent().setHint(R.string.common_select_actual_end_time);
            outNumView.setTextTitle(R.string.common_actual_out_nun);
        }
    }


    //Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleCustom(R.string.check_out_title);
        View view = inflater.inflate(R.layout.fragment_check_out, container, false);
        // The trip section of the shared layout is hidden on this screen.
        view.findViewById(R.id.ll_check_out_trip).setVisibility(View.GONE);
        initViews(view);
        setRadioState(view, ifAllow);
        loadData();
        return view;
    }

    /**
     * In mode 1 both time fields get the same current time as yyyy-MM-dd HH:mm:ss and the count is
     * "0.0". No work-time calculation runs here, so outDays stays "".
     */
    private void loadData() {
        if (mode == 1) {
            startTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            endTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            outNumView.setTextContent("0.0");
        } else {
            loadFormInfo();
        }
    }

    /**
     * Fetches the saved requisition by attendType (type) and id (requisitionId). The reply's
     * ifLaterWrite chooses the source: "F" fills the plan start, end and count, and any other
     * value fills the act ones. A radio button is checked only for "F" or "T".
     */
    private void loadFormInfo() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/getEditFormInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType", type);
        params.put("id", requisitionId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    RequisitionDetail requisitionDetail = new Gson().fromJson(response, RequisitionDetail.class);

                    reasonView.setTextContent(requisitionDetail.getOutworkReason());
                    ifLaterWrite = requisitionDetail.getIfLaterWrite();
                    startTimeView.setTextContent("F".equalsIgnoreCase(ifLaterWrite) ?
                            requisitionDetail.getPlanSTime() : requisitionDetail.getActSTime());
                    endTimeView.setTextContent("F".equalsIgnoreCase(ifLaterWrite) ?
                            requisitionDetail.getPlanETime() : requisitionDetail.getActETime());

                    outNumView.setTextContent("F".equalsIgnoreCase(ifLaterWrite) ?
                            requisitionDetail.getPanOutNum() : requisitionDetail.getActOutNum());
                    if ("T".equalsIgnoreCase(ifLaterWrite)) {
                        radioActual.setChecked(true);
                    }
                    if ("F".equalsIgnoreCase(ifLaterWrite)) {
                        radioPlan.setChecked(true);
                    }
                    updateHints(ifLaterWrite);
                } catch (JsonSyntaxException e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.common_error_get_json);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.common_error_get_form_info);
            }
        });
    }

    /**
     * An empty or unparseable field opens the picker at the current time. The request code passed
     * in comes back to onActivityResult, because this fragment is the dialog's target.
     */
    private void showTimePicker(String time, int resId, int request) {
        Date date = DateUtil.parseDateTime(time);
        if (date == null) {
            date = new Date();
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = BaseTimeDialogFragment.newInstance(date, resId);
        dialog.setTargetFragment(CheckOutFragment.this, request);
        dialog.show(fm, "");
    }

    /**
     * Any result other than RESULT_OK is dropped before super is reached. Codes 2 and 1 come from
     * showTimePicker and carry the chosen Date in the extra read below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String s = DateUtil.formatDateTime(date);
            startTimeView.setTextContent(s);
            // Both fields are re-read after the one just set, so the calculation always uses the
            // newest pair.
            checkWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
        }
        if (requestCode == 1) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String s = DateUtil.formatDateTime(date);
            endTimeView.setTextContent(s);
            checkWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
        }
        // Codes 6 and 7 need only an OK result; their Intent data is not read.
        if (requestCode == 6) {
            deleteAttend();
        }
        if (requestCode == 7) {
            submit("run");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server for the working days and hours between two times for the current user's job
     * number. It returns early when either time is empty or the end is earlier than the start,
     * which leaves the old count and outDays in place.
     */
    private void checkWorkTime(final int requestCode, String beginDate, String endDate) {
        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate) || DateUtil.isEarlier(endDate, beginDate)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        String url = ApiConst.buildUrl("/platform/worktime/workTime/getByJobno_BeginDate_EndDate.ht");
        params.put("jobno", CurrentUser.newInstance(getActivity()).getJobNumber());
        params.put("startDate", beginDate);
        params.put("endDate", endDate);
        params.put("ifSimpleDivide", "true");
        MyUtils.showProgressResId(getActivity(), R.string.common_calculating);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    WorkHour workHour = new Gson().fromJson(response, WorkHour.class);
                    if (workHour.getResult() == 1) {
                        // Both numbers become text by concatenation with "". The days go into
                        // outDays and the hours become the shown count, so the count field holds
                        // hours rather than days.
                        String days = workHour.getMessage().getDays() + "";
                        String hours = workHour.getMessage().getHours() + "";
                        outDays = days;
                        if (requestCode == 2 || requestCode == 1) {
                            outNumView.setTextContent(hours);
                        }
                    } else if (workHour.getResult() == 0) {
                        // Result 0 and any exception, including a null message, show the same
                        // toast. Any other result code updates nothing.
                        ToastUtil.showToast("未找到当前人员所属考勤分组,请联系管理员核实!");
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("workTimeOverError=" + e, e);
                    ToastUtil.showToast("未找到当前人员所属考勤分组,请联系管理员核实!");
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                // A network error only closes the progress dialog, so the previous count and
                // outDays stay.
                MyUtils.dismissProgress();
            }
        });
    }

    /**
     * Checks the fields in this order: reason, end time, start time, time order, count. Only the
     * first failure shows its toast. The start must be earlier than the end by DateUtil.isEarlier.
     * The count is only checked for being non-empty, so "0.0" passes, and outDays is not checked.
     */
    @Override
    public boolean validateInput() {
        boolean ret = false;
        String reason = reasonView.getTextContent().trim();
        String startTime = startTimeView.getTextContent().trim();
        String endTime = endTimeView.getTextContent().trim();
        String outNum = outNumView.getTextContent().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showResToast(R.string.check_out_error_reason);
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showResToast(R.string.check_out_error_end_time);
        } else if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showResToast(R.string.check_out_error_start_time);
        } else if (!DateUtil.isEarlier(startTime, endTime)) {
            ToastUtil.showResToast(R.string.check_out_error_time);
        } else if (TextUtils.isEmpty(outNum)) {
            ToastUtil.showResToast(R.string.check_out_error_out_num);
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * Sends the form with saveOrRun as the action. The plan fields are always filled from the
     * three views. When ifLaterWrite is "T", the same values go again under the act names: a count
     * of "4.0" is sent as both panOutNum and actOutNum.
     */
    @Override
    public void submit(String saveOrRun) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType", "out");
        params.put("saveOrRun", saveOrRun);
        params.put("outworkReason", reasonView.getTextContent().trim());
        params.put("planSTime", startTimeView.getTextContent().trim());
        params.put("planETime", endTimeView.getTextContent().trim());
        params.put("panOutNum", outNumView.getTextContent().trim());
        params.put("planOutDays", outDays);
        params.put("ifLaterWrite", ifLaterWrite);
        if ("T".equalsIgnoreCase(ifLaterWrite)) {
            params.put("actSTime", startTimeView.getTextContent().trim());
            params.put("actETime", endTimeView.getTextContent().trim());
            params.put("actOutNum", outNumView.getTextContent().trim());
            params.put("actOutDays", outDays);
        }
        // Outside mode 1 the existing id is included, and a "run" also sends isList "0".
        if (mode != 1) {
            params.put("id", requisitionId);
            if ("run".equals(saveOrRun)) {
                params.put("isList", "0");
            }
        }
        // A requisition whose inherited dataStatus is "abort" is sent back as "new".
        if ("abort".equalsIgnoreCase(dataStatus)) {
            params.put("dataStatus", "new");
        }
        LogUtil.logWarn("outParams=" + params.toString());
        // A progress dialog appears only for "run" or "save", but the reply always dismisses
        // progress.
        if ("run".equals(saveOrRun)) {
            MyUtils.showProgressResId(getActivity(), R.string.common_submiting);
        }
        if ("save".equals(saveOrRun)) {
            MyUtils.showProgressResId(getActivity(), R.string.common_saving);
        }
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // The result is compared as a String. "0" shows the server's message and "1"
                    // finishes the host activity with RESULT_OK. A null result throws inside the
                    // switch and ends in the catch's toast.
                    switch (successMessage.getResult()) {
                        case "0":
                            showMessage(successMessage.getMessage());
                            break;
                        case "1":
                            getActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.showResToast(R.string.common_success);
                            getActivity().finish();
                            break;
                        default:
                            ToastUtil.showResToast(R.string.att_error_submit);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.att_error_submit);
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Deletes this requisition by sending ids as type, "#", then requisitionId; type "out" and id
     * "42" give "out#42". Only result "1" finishes with RESULT_OK. A null result throws on equals
     * and is caught like any other failure.
     */
    private void deleteAttend() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", type + "#" + requisitionId);
        MyUtils.showProgressResId(getActivity(), R.string.common_deleting);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    if (successMessage.getResult().equals("1")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showResToast(R.string.common_success);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.att_error_submit);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.att_error_submit);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }
}
