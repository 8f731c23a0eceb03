/*
 * Builds a dialog of five text fields prefilled with today's date twice, 18:00, 20:00 and an empty
 * reason, and its confirm button runs generate. generate checks the reason and times, parses both
 * dates, then walks day by day from the first to the last date, queueing one POST through the host
 * activity per day. Replies are only logged, so the user sees one sent toast whatever each request
 * returns.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Developer tool of the test screen (shown after the "#.jbd" function code): saves one overtime
 * bill for each day from a first to a last date, with the same start and end time and reason on
 * every day, through the same request as the overtime form (attendType "over", saveOrRun "save").
 */
public class BatchOverDialog extends DialogFragment {
    /**
     * Set in onCreateDialog and read only in generate.
     */
    private EditText mEtBeginDate;
    private EditText mEtEndDate;
    private EditText mEtStartTime;
    private EditText mEtEndTime;
    private EditText mEtReason;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Both date fields start at today, a range of one day, in the same pattern that generate
        // parses.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        mEtBeginDate = addInput(layout, R.string.batch_over_begin_date, today);
        mEtEndDate = addInput(layout, R.string.batch_over_end_date, today);
        mEtStartTime = addInput(layout, R.string.batch_over_start_time, "18:00");
        mEtEndTime = addInput(layout, R.string.batch_over_end_time, "20:00");
        mEtReason = addInput(layout, R.string.batch_over_reason, "");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.batch_over)
                .setView(layout)
                .setPositiveButton(R.string.determine, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        generate();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Adds a plain-text field with a hint and prefilled text; fields stack in the order of the
     * calls.
     */
    private EditText addInput(LinearLayout layout, int hintId, String text) {
        EditText editText = new EditText(getActivity());
        editText.setHint(hintId);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(text);
        layout.addView(editText);
        return editText;
    }

    private void generate() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String reason = MyStringUtil.getTrimmedText(mEtReason);
        String startTime = MyStringUtil.getTrimmedText(mEtStartTime);
        String endTime = MyStringUtil.getTrimmedText(mEtEndTime);
        // For the times only non-blank is checked; they are not parsed and go into the request as
        // typed.
        if (!MyStringUtil.allNotBlank(reason, startTime, endTime)) {
            ToastUtil.showResToast(R.string.error_empty_input);
            return;
        }
        Calendar day = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month rather than raising ParseException.
            day.setTime(dayFormat.parse(MyStringUtil.getTrimmedText(mEtBeginDate)));
            last.setTime(dayFormat.parse(MyStringUtil.getTrimmedText(mEtEndDate)));
        } catch (ParseException e) {
            ToastUtil.showResToast(R.string.batch_over_date_error);
            return;
        }
        // The host activity must be a BaseVolleyActivity; any other host makes this cast throw.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        String url = ApiConst.buildUrl("/platform/mobile/mobileTask/rAttendSaveAndRunDispatch.ht");
        // Both ends are included: equal dates send one request, an end date one day later sends
        // two, and an end before the start sends none.
        while (!day.after(last)) {
            String date = dayFormat.format(day.getTime());
            HashMap<String, String> params = new HashMap<>();
            params.put("attendType", "over");
            params.put("saveOrRun", "save");
            params.put("overtimeReason", reason);
            params.put("overtimeType", "1");
            // Each time is the day's date, a space and the typed time, and plan and actual times
            // get the same values.
            params.put("planSTime", date + " " + startTime);
            params.put("planETime", date + " " + endTime);
            params.put("actSTime", date + " " + startTime);
            params.put("actETime", date + " " + endTime);
            activity.volleyPost(url, params, new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    LogUtil.logWarn("batchOver=" + response);
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                    LogUtil.logInfo("batchOver error " + volleyError);
                }
            });
            // Calendar.add carries into the next month and year, so the walk crosses month ends.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Shown once the requests are queued, before any reply arrives.
        ToastUtil.showResToast(R.string.batch_over_sent);
    }
}
