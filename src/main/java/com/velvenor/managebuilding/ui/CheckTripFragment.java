/*
 * A business-trip requisition form that creates, edits, locks or deletes a trip, depending on the
 * mode, type and requisitionId it inherits. Building the view binds the fields and locks inputs by
 * mode. It then pre-fills a new form or loads an existing record from the server, which sets
 * detail and tripType. Picking a start or end time goes through a dialog whose result returns to
 * onActivityResult, and that asks the server for the natural-day count. validateInput checks the
 * times against tripType, and submit posts the form. In mode 5, submit reads detail, so it needs
 * loadDetail to have finished.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class CheckTripFragment extends CheckDetailFragment {
    private SingleLineViewNew startTimeView;
    private SingleLineViewNew endTimeView;
    private SingleLineViewNew naturalDaysView;
    private EditText fromAreaEdit;
    private EditText toAreaEdit;
    private MultiLinesViewNew reasonView;
    private RadioButton planRadio;
    private RadioButton actualRadio;
    /**
     * Null until the loadDetail response is parsed; only modes other than 1 ever load it.
     */
    private RequisitionDetail detail;

    // "0": planned trip, "1": actual trip
    private String tripType = "0";

    /**
     * Every view field is assigned here, so this must run before updateTimeLabels, initFormData or
     * any click handler touches them.
     */
    private void bindViews(View v) {
        fromAreaEdit = (EditText) v.findViewById(R.id.et_from);
        toAreaEdit = (EditText) v.findViewById(R.id.et_to);
        reasonView = (MultiLinesViewNew) v.findViewById(R.id.item_reason);
        startTimeView = (SingleLineViewNew) v.findViewById(R.id.item_start_time);
        endTimeView = (SingleLineViewNew) v.findViewById(R.id.item_end_time);
        naturalDaysView = (SingleLineViewNew) v.findViewById(R.id.item_natural_days);
        RadioGroup rgMethod = (RadioGroup) v.findViewById(R.id.rg_method);
        planRadio = (RadioButton) v.findViewById(R.id.rb_plan);
        actualRadio = (RadioButton) v.findViewById(R.id.rb_actual);

        // Modes 3 and 4 lock every input. Mode 5 locks everything except the start time, end time
        // and natural-day views.
        if (mode == 4 || mode == 3) {
            reasonView.setInputEnabled(false);
            startTimeView.setInputEnabled(false);
            endTimeView.setInputEnabled(false);
            naturalDaysView.setInputEnabled(false);
            planRadio.setEnabled(false);
            actualRadio.setEnabled(false);
            fromAreaEdit.setEnabled(false);
            toAreaEdit.setEnabled(false);
        }
        if (mode == 5) {
            reasonView.setInputEnabled(false);
            planRadio.setEnabled(false);
            actualRadio.setEnabled(false);
            fromAreaEdit.setEnabled(false);
            toAreaEdit.setEnabled(false);
        }

        // Each picker starts from the time already shown. Request code 2 marks the start time and
        // 1 the end time, and onActivityResult uses these codes to route the chosen date.
        startTimeView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(startTimeView.getTvContent().getText().toString().trim(), 2131296744,
                        2);
            }
        });

        endTimeView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(endTimeView.getTvContent().getText().toString().trim(), 2131296744,
                        1);
            }
        });
        // Any other checked id leaves tripType as it was, but the labels are still refreshed from
        // it.
        rgMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_plan:
                        tripType = "0";
                        break;
                    case R.id.rb_actual:
                        tripType = "1";
                        break;
                }
                updateTimeLabels(tripType);
            }
        });
    }
    /**
     * Compares case-insensitively. A value other than "0" or "1" leaves the titles and hints
     * unchanged.
     */
    private void updateTimeLabels(String dataType) {
        if ("0".equalsIgnoreCase(dataType)) {
            startTimeView.getTvTitle().setText(R.string.A007022);
            endTimeView.getTvTitle().setText(R.string.A007029);
            startTimeView.getTvContent().setHint(R.string.L007023);
            endTimeView.getTvContent().setHint(R.string.L007030);
        }
        if ("1".equalsIgnoreCase(dataType)) {
            startTimeView.getTvTitle().setText(R.string.A007108);
            endTimeView.getTvTitle().setText(R.string.A007074);
            startTimeView.getTvContent().setHint(R.string.L006023);
            endTimeView.getTvContent().setHint(R.string.L006025);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitleCustom(R.string.A007176);
        View v = inflater.inflate(R.layout.fragment_new_trip, container, false);
        // Views must be bound before initFormData fills them.
        bindViews(v);
        setRadioState(v, ifAllow);
        initFormData();
        return v;
    }

    private void initFormData() {
        // Mode 1 is a new form: both times start at the current moment and the natural days start
        // at "1". Every other mode loads the saved record instead.
        if (mode == 1) {
            startTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            endTimeView.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
            naturalDaysView.getTvContent().setText("1");
        } else {
            loadDetail();
        }
    }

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
                    // Only a JsonSyntaxException is caught here; the form is filled field by field
                    // from the parsed detail.
                    detail = new Gson().fromJson(response, RequisitionDetail.class);
                    tripType = detail.getBtripType();
                    fromAreaEdit.setText(detail.getFromArea());
                    toAreaEdit.setText(detail.getToArea());
                    reasonView.getTvContent().setText(detail.getBtripReason());
                    if (mode == 5) {
                        // In mode 5, the actual times are shown unless both are blank, and then
                        // the planned times are shown. If only actSTime is set, the start shows
                        // actSTime and the end shows actETime, even though it is blank.
                        startTimeView.getTvContent().setText(MyStringUtil.isBlank(detail.getActSTime()) &&
                                MyStringUtil.isBlank(detail.getActETime()) ? detail.getPlanSTime() : detail.getActSTime());
                        endTimeView.getTvContent().setText(MyStringUtil.isBlank(detail.getActSTime()) &&
                                MyStringUtil.isBlank(detail.getActETime()) ? detail.getPlanETime() : detail.getActETime());
                    } else {
                        // Outside mode 5, tripType "0" shows the planned times, and any other
                        // value shows the actual times.
                        startTimeView.getTvContent().setText("0".equalsIgnoreCase(tripType) ? detail.getPlanSTime()
                                : detail.getActSTime());
                        endTimeView.getTvContent().setText("0".equalsIgnoreCase(tripType) ? detail.getPlanETime()
                                : detail.getActETime());
                    }
                    // Checking a radio button fires the group listener, which sets tripType again
                    // and refreshes the labels. That is why the label call below must come after
                    // these lines.
                    if ("1".equalsIgnoreCase(tripType)) {
                        actualRadio.setChecked(true);
                    }
                    if ("0".equalsIgnoreCase(tripType)) {
                        planRadio.setChecked(true);
                    }
                    // In mode 5, the actual-time labels are shown even for a planned trip,
                    // matching the actual times picked above.
                    updateTimeLabels(mode == 5 ? "1" : tripType);
                    naturalDaysView.getTvContent().setText(detail.getNaturalDays());
                } catch (JsonSyntaxException e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.L001003);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
                ToastUtil.showResToast(R.string.S542);
            }
        });
    }

    private void showTimePicker(String time, int mode, int requestCode) {
        // Text that is empty or cannot be parsed opens the picker at the current time.
        Date dateSelected = DateUtil.parseDateTime(time);
        if (dateSelected == null) {
            dateSelected = new Date();
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialog = BaseTimeDialogFragment.newInstance(dateSelected, mode);
        // Setting the target fragment with the request code sends the picked date back to this
        // fragment's onActivityResult.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code, and the superclass is
        // then not called either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            String strDate = DateUtil.formatDateTime((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"));
            startTimeView.getTvContent().setText(strDate);
            // The day count is refreshed from both fields after either one changes, so it always
            // reflects the pair currently shown.
            fetchNaturalDays(requestCode, startTimeView.getTvContent().getText().toString().trim(),
                    endTimeView.getTvContent().getText().toString().trim());
        }
        if (requestCode == 1) {
            String strDate = DateUtil.formatDateTime((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"));
            endTimeView.getTvContent().setText(strDate);
            fetchNaturalDays(requestCode, startTimeView.getTvContent().getText().toString().trim(),
                    endTimeView.getTvContent().getText().toString().trim());
        }
        // Request code 6 deletes the trip and 7 submits it with operation "run".
        if (requestCode == 6) {
            deleteTrip();
        }
        if (requestCode == 7) {
            submit("run");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchNaturalDays(int requestCode, String sTime, String eTime) {
        // Nothing is requested when either time is empty or the end is earlier than the start, and
        // the day count keeps its old value.
        if (TextUtils.isEmpty(sTime) || TextUtils.isEmpty(eTime) || DateUtil.isEarlier(eTime, sTime)) {
            return;
        }
        if (requestCode == 3 || requestCode == 0) {
            String start = startTimeView.getTvContent().getText().toString().trim();
            String end = endTimeView.getTvContent().getText().toString().trim();
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                return;
            }
        }
        String url = ApiConst.buildUrl("/platform/worktime/workTime/getNaturalDays.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("sTime", sTime);
        params.put("eTime", eTime);
        MyUtils.showProgressResId(getActivity(), R.string.L001004);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // Result "1" carries the day count in its message. Result "0" resets the count
                    // to "0.0" and shows the server's message. Any other result leaves the field
                    // unchanged.
                    if ("1".equals(successMessage.getResult())) {
                        String naturalDays = successMessage.getMessage();
                        naturalDaysView.getTvContent().setText(naturalDays);
                    }
                    if ("0".equals(successMessage.getResult())) {
                        naturalDaysView.getTvContent().setText("0.0");
                        ToastUtil.showToast(successMessage.getMessage());
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("nautralDay", e);
                }
            }

            // A network error only closes the progress dialog and shows no message.
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();

            }
        });
    }

    @Override
    public boolean validateInput() {
        // The plan and actual variables read the same two views; tripType only decides which
        // messages apply. Checks run in order, and only the first failure shows a toast.
        boolean validate = false;
        String strReason = reasonView.getTvContent().getText().toString().trim();
        String strBtripPlanSTime = startTimeView.getTvContent().getText().toString().trim();
        String strBtripPlanETime = endTimeView.getTvContent().getText().toString().trim();
        String strBtripSTime = startTimeView.getTvContent().getText().toString().trim();
        String strBtripETime = endTimeView.getTvContent().getText().toString().trim();

        if (TextUtils.isEmpty(strReason)) {
            ToastUtil.showResToast(R.string.A007051);
        } else if ("0".equalsIgnoreCase(tripType) && TextUtils.isEmpty(strBtripPlanSTime)) {
            ToastUtil.showResToast(2131296741);
        } else if ("0".equalsIgnoreCase(tripType) && TextUtils.isEmpty(strBtripPlanETime)) {
            ToastUtil.showResToast(R.string.S480);
        } else if ("0".equalsIgnoreCase(tripType) && !DateUtil.isEarlier(strBtripPlanSTime, strBtripPlanETime)) {
            ToastUtil.showResToast(R.string.S606);
        } else if ("1".equalsIgnoreCase(tripType) && TextUtils.isEmpty(strBtripSTime)) {
            ToastUtil.showResToast(R.string.L006022);
        } else if ("1".equalsIgnoreCase(tripType) && TextUtils.isEmpty(strBtripETime)) {
            ToastUtil.showResToast(R.string.L006024);
        } else if ("1".equalsIgnoreCase(tripType) && !DateUtil.isEarlier(strBtripSTime, strBtripETime)) {
            ToastUtil.showResToast(R.string.S606);
        } else {
            validate = true;
        }
        return validate;
    }

    @Override
    protected void submit(final String operation) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("attendType", "trip");
        params.putParam("saveOrRun", operation);
        params.putParam("btripReason", reasonView.getTvContent().getText().toString().trim());
        params.putParam("fromArea", fromAreaEdit.getText().toString().trim());
        params.putParam("toArea", toAreaEdit.getText().toString().trim());
        params.putParam("btripType", tripType);
        if ("0".equalsIgnoreCase(tripType)) {
            params.putParam("planSTime", startTimeView.getTvContent().getText().toString().trim());
            params.putParam("planETime", endTimeView.getTvContent().getText().toString().trim());
        }
        // An actual trip sends the same view times as both the planned and the actual pair.
        if ("1".equalsIgnoreCase(tripType)) {
            params.putParam("planSTime", startTimeView.getTvContent().getText().toString().trim());
            params.putParam("planETime", endTimeView.getTvContent().getText().toString().trim());
            params.putParam("actSTime", startTimeView.getTvContent().getText().toString().trim());
            params.putParam("actETime", endTimeView.getTvContent().getText().toString().trim());
        }
        String strNaturalDays = naturalDaysView.getTvContent().getText().toString().trim();
        // An empty day count is sent as "0.0".
        strNaturalDays = TextUtils.isEmpty(strNaturalDays) ? "0.0" : strNaturalDays;
        params.putParam("naturalDays", strNaturalDays);
        // In mode 5, the planned times come from the loaded detail, so detail must be non-null.
        // The actual times come from the views, and isFlow is marked.
        if (mode == 5) {
            params.putParam("isFlow", "true");
            params.putParam("planSTime", detail.getPlanSTime());
            params.putParam("planETime", detail.getPlanETime());
            params.putParam("actSTime", startTimeView.getTvContent().getText().toString().trim());
            params.putParam("actETime", endTimeView.getTvContent().getText().toString().trim());
        }
        // Only a new form (mode 1) omits the id. Running an existing record also sends isList "0"
        // and dataStatus "waitCheck".
        if (mode != 1) {
            params.putParam("id", requisitionId);
            if ("run".equals(operation)) {
                params.putParam("isList", "0");
                params.putParam("dataStatus", "waitCheck");
            }
        }
        if ("run".equals(operation)) {
            MyUtils.showProgressResId(getActivity(), R.string.L000005);
        }
        if ("save".equals(operation)) {
            MyUtils.showProgressResId(getActivity(), R.string.L000003);
        }
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    int res = -1;
                    // Maps the server result to an outcome. "1" means success, "0" means the
                    // server's message is shown, and anything else is a generic error. A null
                    // result throws inside the switch, so the catch below shows the same error
                    // toast.
                    switch (successMessage.getResult()) {
                        case "1":
                            res = 0;
                            break;
                        case "0":
                            res = 1;
                            break;
                    }
                    switch (res) {
                        case 0:
                            // On success, the calling activity gets RESULT_OK before this one
                            // finishes.
                            getActivity().setResult(Activity.RESULT_OK);
                            ToastUtil.showResToast(R.string.L001005);
                            getActivity().finish();
                            break;
                        case 1:
                            showMessage(successMessage.getMessage());
                            break;
                        default:
                            ToastUtil.showResToast(R.string.S574);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.S574);
                }

            }

            // A network error only closes the progress dialog; no message is shown and the form
            // stays open.
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
            }
        });
    }

    private void deleteTrip() {
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/delNewAttendByIds.ht");
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as "type#id". For example, type "trip" and requisitionId "42" give
        // "trip#42".
        params.put("ids", type + "#" + requisitionId);
        MyUtils.showProgressResId(getActivity(), R.string.L000001);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // Only result "1" finishes with RESULT_OK. A null result throws here and is
                    // caught, so it shows the error toast like any other failure.
                    if (successMessage.getResult().equals("1")) {
                        getActivity().setResult(Activity.RESULT_OK);
                        ToastUtil.showResToast(R.string.L001005);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.S574);
                    }
                } catch (Exception e) {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.S574);
                }

            }

            // As with submit, a network error closes the progress dialog and nothing else.
            @Override
            public void onVolleyError(VolleyError error) {
                MyUtils.dismissProgress();
            }
        });
    }
}
