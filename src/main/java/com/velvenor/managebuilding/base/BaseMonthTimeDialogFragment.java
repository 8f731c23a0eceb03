/*
 * Shows a year-and-month picker dialog, starting from the date and title passed to `newInstance`,
 * and reports the picked date when OK is pressed. `onCreateDialog` reads the arguments, hides the
 * day column of the platform `DatePicker` and routes the OK button to `setResult`. `setResult`
 * hands `mDate` to the optional `CallBack` and then to the target fragment's `onActivityResult`,
 * and then closes the dialog. The result keeps the day of month of the start date, because the
 * hidden day column is never changed.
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

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BaseMonthTimeDialogFragment extends DialogFragment {
    protected static final String EXTRA_TITLE_ID = "com.velvenor.managebuilding.ui.extra_title_id";
    protected static final String EXTRA_TITLE = "com.velvenor.managebuilding.ui.extra_title";
    public static final String EXTRA_DATE = "com.velvenor.managebuilding.ui.extra_date";
    protected static final String EXTRA_START_DATE = "com.velvenor.managebuilding.base."
            + "BaseMonthTimeDialogFragment.extrar_start_date";

    private CallBack mCallBack;
    private String mTitle;
    private Date mDate;
    private AlertDialog mAlertDialog;


    /**
     * Builds the arguments Bundle behind the three public factories. A `titleId` of 0 or a null
     * `title` is simply left out of the Bundle, so `initTitle` falls back to the other source or
     * to the default title.
     */
    private static BaseMonthTimeDialogFragment
    newInstance(Date date, int titleId, String title) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_START_DATE, date);
        if (titleId != 0) {
            args.putInt(EXTRA_TITLE_ID, titleId);
        }
        if (title != null) {
            args.putString(EXTRA_TITLE, title);
        }
        BaseMonthTimeDialogFragment fragment = new BaseMonthTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaseMonthTimeDialogFragment newInstance(Date startDate, int titleId) {
        return newInstance(startDate, titleId, null);
    }

    public static BaseMonthTimeDialogFragment newInstance(Date date, String title) {
        return newInstance(date, 0, title);
    }

    public static BaseMonthTimeDialogFragment newInstance(Date date) {
        return newInstance(date, 0, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Date date;
        // A null start date or no arguments at all both start the picker at the current time.
        if (getArguments() != null) {
            date = (Date) getArguments().getSerializable(EXTRA_START_DATE);
            if (date == null) {
                date = new Date();
            }
            mTitle = initTitle();
            if (mTitle == null) {
                mTitle = "请选择时间";
            }
        } else {
            date = new Date();
            mTitle = "请选择时间";
        }

        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        // `Calendar.MONTH` is zero-based, which matches what `DatePicker.init` expects, so month
        // index 2 goes in and comes back out unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_date_picker, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_date_picker);
        view.findViewById(R.id.dpDatePicker).setVisibility(View.GONE);
        // Hide the day column so only year and month can be picked
        View dayPicker = datePicker.findViewById(Resources
                .getSystem().getIdentifier("day", "id", "android"));
        dayPicker.setVisibility(View.GONE);
        // A null listener means picker changes are not observed; the values are only read when OK
        // is clicked.
        datePicker.init(year, month, day, null);
        mAlertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The day comes from the initial `init` call because the day
                                // column is hidden. For example, a start date with day 15 and
                                // month index 2, moved to month index 4, gives day 15 of month
                                // index 4.
                                mDate = new GregorianCalendar(datePicker.getYear(),
                                        datePicker.getMonth(), datePicker.getDayOfMonth()).getTime();
                                setResult(Activity.RESULT_OK);
                            }
                        }
                );
            }
        });

        return mAlertDialog;
    }

    /**
     * Prefers the string extra over the resource id. With no id stored, `getInt` returns 0 and
     * `getString(0)` throws; that is caught and the title stays null. A null or empty result
     * becomes the built-in default title, so this method never returns null or an empty string.
     */
    private String initTitle() {
        String title = null;
        int titleId = getArguments().getInt(EXTRA_TITLE_ID);
        title = getArguments().getString(EXTRA_TITLE);
        if (title == null) {
            try {
                title = getString(titleId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(title)) {
            title = "请选择时间";
        }
        return title;
    }

    /**
     * The callback runs before the target fragment is notified, and both get the same date.
     * Without a target fragment only the callback gets the date, and the dialog still closes.
     */
    protected void setResult(int resultCode) {
        if (mCallBack != null) {
            mCallBack.select(mDate);
        }
        if (getTargetFragment() == null) {
            mAlertDialog.dismiss();
            return;
        }

        // The target fragment's `onActivityResult` is called directly, with the date under
        // `EXTRA_DATE` and the target request code given when the target was set.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATE, mDate);

        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
        mAlertDialog.dismiss();
    }

    /**
     * Receives the picked date from `setResult`, and receives it before any target fragment does.
     */
    public interface CallBack {
        void select(Date date);
    }

    /**
     * Returns this so it can be chained after a `newInstance` call. The callback lives only in a
     * field, not in the arguments Bundle.
     */
    public BaseMonthTimeDialogFragment setCallBack(CallBack CallBack) {
        mCallBack = CallBack;
        return this;
    }
}
