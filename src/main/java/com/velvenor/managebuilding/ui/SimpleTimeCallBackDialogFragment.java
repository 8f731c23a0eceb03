/*
 * A date-picker dialog. initData uses TimeParams from mBaseParams, or defaults when absent. The
 * calendar starts at the given date or at now, and the title is the given one or a default string.
 * onCreateDialog sets the picker to that day. OK builds a Date for the chosen day and passes it to
 * onDateSet; Cancel calls onCancel.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class SimpleTimeCallBackDialogFragment extends BaseDialogFragment {
    private Calendar calendar;
    private String title;

    private CallBack callBack;

    public SimpleTimeCallBackDialogFragment() {
    }

    @Override
    public void initData() {
        super.initData();
        TimeParams params;
        if (mBaseParams instanceof TimeParams) {
            params = ((TimeParams) mBaseParams);
        } else {
            params = new TimeParams();
        }

        calendar = Calendar.getInstance();
        // A null date falls back to the current moment, so the picker opens on today.
        calendar.setTime(params.getDate() == null ? new Date() : params.getDate());

        // A blank or missing title falls back to the default text.
        title = MyStringUtil.isBlank(params.getTitle()) ? "请选择时间" : params.getTitle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dpDatePicker);
        // Hides the view with this id inside the date picker layout, leaving the picker itself
        // visible.
        view.findViewById(R.id.dialog_date_picker).setVisibility(View.GONE);
        // Calendar and DatePicker both number months from zero, so the values pass straight
        // across. The null listener means changes are read only when OK is pressed.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The three-argument GregorianCalendar leaves hour, minute and second at
                        // zero in the default time zone, so the Date is midnight of the chosen
                        // day.
                        GregorianCalendar gregorianCalendar = new GregorianCalendar(datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth());
                        Date date = gregorianCalendar.getTime();
                        if (callBack != null) {
                            callBack.onDateSet(date);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onCancel();
                        }
                    }
                })
                .create();
    }

    /**
     * Returns this for chaining. Without a callback, both buttons just close the dialog.
     */
    public SimpleTimeCallBackDialogFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack{
        void onDateSet(Date date);
        void onCancel();
    }
}
