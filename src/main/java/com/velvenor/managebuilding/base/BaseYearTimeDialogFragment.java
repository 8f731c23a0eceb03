/*
 * Shows a dialog with a DatePicker that starts at a given date and has its day and month fields
 * hidden, so only the year is changed. A static factory stores the start date and an optional
 * title in the arguments, and onCreateDialog reads them back, falling back to the current date and
 * a default title. The OK button's handler is attached once the dialog is shown. It builds the
 * chosen date and passes it to setResult, which notifies the optional callback and then the target
 * fragment before dismissing the dialog.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.velvenor.managebuilding.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BaseYearTimeDialogFragment extends DialogFragment {
    /**
     * Key under which setResult puts the chosen Date into the Intent sent to the target fragment.
     */
    public static final String EXTRA_DATE = "com.velvenor.managebuilding.ui.extra_date";
    protected static final String EXTRA_START_DATE = "com.velvenor.managebuilding.base." +
            "BaseMonthTimeDialogFragment.extrar_start_date";
    protected static final String EXTRA_TITLE = "com.velvenor.managebuilding.ui.extra_title";
    protected static final String EXTRA_TITLE_ID = "com.velvenor.managebuilding.ui.extra_title_id";
    private static DateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private AlertDialog mAlertDialog;
    private CallBack mCallBack;
    private Date mDate;
    private String mTitle;

    /**
     * Only a non-zero titleId and a non-null title are stored, so initTitle can tell which was
     * given. The start date is stored even when null, and onCreateDialog then falls back to the
     * current date.
     */
    private static BaseYearTimeDialogFragment newInstance(Date startDate, int titleId,
                                                          String title) {

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_START_DATE, startDate);
        if (titleId != 0) {
            args.putInt(EXTRA_TITLE_ID, titleId);
        }
        if (title != null) {
            args.putString(EXTRA_TITLE, title);
        }

        BaseYearTimeDialogFragment fragment = new BaseYearTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaseYearTimeDialogFragment newInstance(Date startDate, int titleId) {
        return newInstance(startDate, titleId, null);

    }

    public static BaseYearTimeDialogFragment newInstance(Date startDate, String title) {
        return newInstance(startDate, 0, title);
    }

    public static BaseYearTimeDialogFragment newInstance(Date startDate) {
        return newInstance(startDate, 0, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Date startDate;
        // Without arguments the dialog starts at the current date with the default title.
        if (getArguments() != null) {
            startDate = (Date) getArguments().getSerializable(EXTRA_START_DATE);
            if (startDate == null) {
                startDate = new Date();
            }
            mTitle = initTitle();
            if (mTitle == null) {
                mTitle = "请选择时间";
            }
        } else {
            startDate = new Date();
            mTitle = "请选择时间";
        }
        calendar.setTime(startDate);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Inflated with a null parent because the AlertDialog hosts the view through setView.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_year_time, null);
        final DatePicker datePicker = (DatePicker) v.findViewById(R.id.datepicker);

        //隐藏不需要的日、月
        Resources systemResources = Resources.getSystem();
        // Looks up the framework's own ids for the picker's day and month fields. Hiding them
        // leaves only the year editable, while the picker still holds the start date's month and
        // day.
        final int dayId = systemResources.getIdentifier("day", "id", "android");
        final int monthId = systemResources.getIdentifier("month", "id", "android");
        datePicker.findViewById(dayId).setVisibility(View.GONE);
        datePicker.findViewById(monthId).setVisibility(View.GONE);

        // Calendar months are zero-based, as DatePicker.init expects. No change listener is needed
        // because the values are read when OK is pressed.
        datePicker.init(year, month, day, null);
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(v)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        // The builder gives OK a null listener, and the real click handler is attached here
        // because getButton returns the button only once the dialog is shown. A View click
        // listener does not auto-dismiss, so setResult dismisses explicitly.
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener
                        (new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int year = datePicker.getYear();
                                int month = datePicker.getMonth();
                                int day = datePicker.getDayOfMonth();
                                // The time is set to midnight. For example, a start date of
                                // 2019-03-15 with year 2021 picked gives 2021-03-15 00:00:00 in
                                // the default time zone.
                                mDate = new GregorianCalendar(year, month, day).getTime();

                                setResult(Activity.RESULT_OK);
                            }
                        });
            }
        });
        return mAlertDialog;
    }

    private String initTitle() {
        // getInt yields 0 when no id was stored. getString(0) then throws, the exception is
        // caught, and the default title is used.
        int id = getArguments().getInt(EXTRA_TITLE_ID);
        String title = getArguments().getString(EXTRA_TITLE);
        if (title == null) {
            try {
                title = getString(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty explicit title is also replaced by the default title.
        return TextUtils.isEmpty(title) ? "请选择时间" : title;
    }

    /**
     * The callback fires first, then the target fragment if one is set. The dialog closes either
     * way.
     */
    protected void setResult(int resultCode) {
        if (mCallBack != null) {
            mCallBack.select(mDate);
        }
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            i.putExtra(EXTRA_DATE, mDate);
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, i);
        }
        mAlertDialog.dismiss();
    }

    /**
     * Returns this so it can be chained after newInstance. The callback is a plain field and is
     * not kept in the arguments, so a recreated fragment has none.
     */
    public BaseYearTimeDialogFragment setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    /**
     * Receives the chosen date at midnight, before any target fragment is notified.
     */
    public interface CallBack {
        void select(Date date);
    }
}
