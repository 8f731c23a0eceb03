/*
 * Edits one overtime record inside the shared check-detail screen. The form is filled from the
 * server unless mode is 1, and its fields are read-only in modes 3 and 4. Picking a start or end
 * time opens a dialog whose result comes back through onActivityResult, which then asks the server
 * for the work amount between the two times. validateInput gates submit, which posts the form as a
 * save or a run, and a delete path removes the record. Success on either sets RESULT_OK and closes
 * the activity.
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
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RequisitionDetail;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class CheckOverFragment extends CheckDetailFragment {
    private MultiLinesViewNew reasonView;
    private SingleLineViewNew startTimeView;
    private SingleLineViewNew endTimeView;
    private SingleLineViewNew workNumView;

    /**
     * Looks up the four form views and wires the time fields to the picker. Request code 2 marks
     * the start time and 1 the end time, and onActivityResult relies on these codes to tell the
     * two fields apart.
     */
    private void bindViews(View view) {
        reasonView = (MultiLinesViewNew) view.findViewById(R.id.view_reason);
        startTimeView = (SingleLineViewNew) view.findViewById(R.id.view_start_time);
        endTimeView = (SingleLineViewNew) view.findViewById(R.id.view_end_time);
        workNumView = (SingleLineViewNew) view.findViewById(R.id.view_work_num);
        // Modes 4 and 3 show the record without allowing edits, but the content click listeners
        // below are attached in every mode.
        if (mode == 4 || mode == 3) {
            reasonView.setInputEnabled(false);
            startTimeView.setInputEnabled(false);
            endTimeView.setInputEnabled(false);
            workNumView.setInputEnabled(false);
        }
        startTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(startTimeView.getTextContent().trim(), R.string.hint_start_time, 2);
            }
        });
        endTimeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(endTimeView.getTextContent().trim(), R.string.end_time, 1);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleCustom(R.string.title_activity_check_over);
        View view = inflater.inflate(R.layout.fragment_over, container, false);
        bindViews(view);
        loadData();
        return view;
    }

    /**
     * The work amount starts at "0.0" and is overwritten by loadDetail or by a time calculation.
     * In mode 1 nothing is fetched, so the form starts empty apart from this value.
     */
    private void loadData() {
        workNumView.setTextContent("0.0");
        if (mode != 1) {
            loadDetail();
        }
    }

    /**
     * Fetches the saved record by the inherited type and requisitionId and copies its reason,
     * actual start, actual end and work amount into the form. Only a JSON syntax error is caught,
     * and it is shown as an illegal-data toast.
     */
    private void loadDetail() {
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
                    Gson gson = new Gson();
                    RequisitionDetail requisitionDetail = gson.fromJson(response, RequisitionDetail.class);
                    reasonView.setTextContent(requisitionDetail.getOvertimeReason());
                    startTimeView.setTextContent(requisitionDetail.getActSTime());
                    endTimeView.setTextContent(requisitionDetail.getActETime());
                    workNumView.setTextContent(requisitionDetail.getActWorkNum());
                } catch (JsonSyntaxException e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.tip_illegal_data);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.tip_failGetHttp);
            }
        });
    }

    /**
     * Opens the date-time dialog preset to the field's current text, or to now when the text is
     * empty or does not parse. The dialog reports back to this fragment's onActivityResult with
     * the given request code.
     */
    private void showTimePicker(String timeStr, int titleResId, int requestCode) {
        Date date = DateUtil.parseDateTime(timeStr);
        date = (date == null) ? new Date() : date;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment timeDialog = BaseTimeDialogFragment.newInstance(date, titleResId);
        timeDialog.setTargetFragment(this, requestCode);
        timeDialog.show(fm, "");
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are dropped entirely, including the call to super.
        if (resultCode == Activity.RESULT_OK) {
            // After either time changes, the work amount is recomputed from the current text of
            // both fields. Picking the second time is therefore what triggers the first real
            // calculation.
            if (requestCode == 2) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String dateTime = DateUtil.formatDateTime(date);
                startTimeView.setTextContent(dateTime);
                requestWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
            }
            if (requestCode == 1) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String dateTime = DateUtil.formatDateTime(date);
                endTimeView.setTextContent(dateTime);
                requestWorkTime(requestCode, startTimeView.getTextContent().trim(), endTimeView.getTextContent().trim());
            }
            // Request code 6 deletes the record and code 7 submits it as a run.
            if (requestCode == 6) {
                deleteAttend();
            }
            if (requestCode == 7) {
                submit("run");
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the server for the work amount between two times. Nothing is sent while either time is
     * empty or the end is earlier than the start. For example, an end of 17:00 against a start of
     * 18:00 on the same day sends nothing.
     */
    private void requestWorkTime(final int requestCode, final String startTime, final String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (DateUtil.isEarlier(endTime, startTime)) return;
            String url = ApiConst.buildUrl("/platform/worktime/workTime/getOverTime.ht");
            HashMap<String, String> params = new HashMap<>();
            params.put("sTime", startTime);
            params.put("eTime", endTime);
            MyUtils.showProgressResId(getActivity(), R.string.tip_workTimeCalculate);
            mActivity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    MyUtils.dismissProgress();
                    try {
                        Gson gson = new Gson();
                        SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                        // Result "1" carries the computed amount in the message text. Any other
                        // result, or any exception, leaves the current amount unchanged.
                        if (message.getResult().equals("1")) {
                            String workTime = message.getMessage();
                            if (requestCode == 2 || requestCode == 1) {
                                workNumView.setTextContent(workTime);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logThrowable("workTimeOverError=" + e, e);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    MyUtils.dismissProgress();
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first problem only: reason,
     * start, end, work amount, then that the start is earlier than the end. Returns true only when
     * every check passes.
     */
    @Override
    public boolean validateInput() {
        String reason = reasonView.getTextContent().trim();
        String startTime = startTimeView.getTextContent().trim();
        String endTime = endTimeView.getTextContent().trim();
        String workNum = workNumView.getTextContent().trim();
        if (TextUtils.isEmpty(reason)) {
            Toast.makeText(getActivity(), R.string.tip_overReason, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getActivity(), R.string.tip_checkOutBack, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(getActivity(), R.string.tip_checkOutGoOut, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(workNum)) {
            Toast.makeText(getActivity(), R.string.tip_workTimeOver, Toast.LENGTH_SHORT).show();
        } else if (!DateUtil.isEarlier(startTime, endTime)) {
            ToastUtil.showResToast(R.string.tip_timeTooEarly2);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Posts the form as an overtime record with type "1". The planned and actual fields get the
     * same start, end and work amount, so the plan always matches what was entered.
     */
    @Override
    protected void submit(final String saveOrRun) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("attendType", "over");
        params.put("saveOrRun", saveOrRun);
        params.put("overtimeReason", reasonView.getTextContent().trim());
        params.put("planSTime", startTimeView.getTextContent().trim());
        params.put("planETime", endTimeView.getTextContent().trim());
        params.put("overtimeType", "1");
        params.put("actSTime", startTimeView.getTextContent().trim());// 实际开始
        params.put("actETime", endTimeView.getTextContent().trim());//实际结束
        //实际工作量
        String workNum = workNumView.getTextContent().trim();
        // An empty work amount is sent as "0.0" rather than as an empty string.
        if (TextUtils.isEmpty(workNum)) workNum = "0.0";
        params.put("actWorkNum", workNum);
        params.put("panWorkNum", workNum);
        // Outside mode 1, the request targets the existing record by id. A run of an existing
        // record also sends dataStatus "waitCheck" and isList "0".
        if (mode != 1) {
            params.put("id", requisitionId);
            if ("run".equals(saveOrRun)) {
                params.put("isList", "0");
                params.put("dataStatus", "waitCheck");
            }
        }
        LogUtil.logWarn("overParams=" + params.toString());
        // Only "run" and "save" show a progress dialog; any other value posts without one.
        if ("run".equals(saveOrRun)) {
            MyUtils.showProgressResId(getActivity(), R.string.tip_running);
        }
        if ("save".equals(saveOrRun)) {
            MyUtils.showProgressResId(getActivity(), R.string.tip_saving);
        }
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // Result "1" closes the activity with RESULT_OK so the caller can refresh, and
                    // "0" shows the server's own message. Anything else shows the save-failed
                    // toast, including a null result, which throws in the switch and lands in the
                    // catch.
                    switch (successMessage.getResult()) {
                        case "1":
                            getActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.showResToast(R.string.tip_save_success);
                            getActivity().finish();
                            break;
                        case "0":
                            showMessage(successMessage.getMessage());
                            break;
                        default:
                            ToastUtil.showResToast(R.string.tip_save_failed);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.tip_save_failed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Deletes this record by sending ids as the type and id joined with "#"; for example, type
     * "over" and id "a1" give "over#a1". Success finishes the activity with RESULT_OK, just as a
     * save does.
     */
    private void deleteAttend() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", type + "#" + requisitionId);
        MyUtils.showProgressResId(getActivity(), R.string.tip_deleting);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage.getResult().equals("1")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showResToast(R.string.tip_save_success);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.tip_save_failed);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.tip_save_failed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }
}
