/*
 * Shows a date-only picker in a single alert dialog, seeded from a start date and optionally
 * bounded by range start and stop dates from the fragment arguments. OK turns the picked day into
 * a Date at midnight and reports it through setResult to the CallBack and then to the target
 * fragment or host activity, after which the dialog closes; Cancel closes it without a result.
 * There is no rejection hook, and without arguments the picker opens on today with the default
 * title.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.velvenor.managebuilding.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BaseYMDTimeDialogFragment extends DialogFragment{
    public static final String EXTRA_DATE =
            "com.velvenor.managebuilding.ui.extra_date";
    protected static final String EXTRA_TITLE_ID =
            "com.velvenor.managebuilding.ui.extra_title_id";
    protected static final String EXTRA_START_DATE =
            "com.velvenor.managebuilding.ui.extrar_start_date";
    protected static final String EXTRA_RANGE_START_DATE =
            "com.velvenor.managebuilding.ui.EXTRA_RANGE_START_DATE";
    protected static final String EXTRA_RANGE_STOP_DATE =
            "com.velvenor.managebuilding.ui.EXTRA_RANGE_STOP_DATE";
    protected static final String EXTRA_TITLE =
            "com.velvenor.managebuilding.ui.extra_title";
    private AlertDialog mAlertDialog;
    private Date mRangeStartDate;
    private Date mRangeStopDate;

    private Date mDate;
    private BaseYMDTimeDialogFragment.CallBack mCallBack;
    private String mTitle;

    /**
     * All three dates are stored even when null, so a null range date read back in onCreateDialog
     * means that side has no bound.
     */
    private static BaseYMDTimeDialogFragment newInstance(final Date startDate, final int titleId, String title,
                                                         Date rangeStartDate, Date rangeStopDate)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_START_DATE, startDate);
        args.putSerializable(EXTRA_RANGE_START_DATE, rangeStartDate);
        args.putSerializable(EXTRA_RANGE_STOP_DATE, rangeStopDate);
        if (titleId != 0) {
            args.putInt(EXTRA_TITLE_ID, titleId);
        }
        if (title!=null) {
            args.putString(EXTRA_TITLE, title);
        }
        BaseYMDTimeDialogFragment fragment = new BaseYMDTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static BaseYMDTimeDialogFragment newInstance(final Date startDate, final int titleId)
    {
        return newInstance(startDate, titleId, null);
    }

    /**
     * This is the only public overload that sets a range; the others pass null bounds.
     */
    public static BaseYMDTimeDialogFragment newInstance(final Date startDate,
                                                        Date rangeStartDate, Date rangeStopDate)
    {
        return newInstance(startDate, 0, null,rangeStartDate,rangeStopDate);
    }
    public static BaseYMDTimeDialogFragment newInstance(final Date startDate, String title)
    {
        return newInstance(startDate, 0, title);
    }

    public static BaseYMDTimeDialogFragment newInstance(final Date startDate)
    {
        return newInstance(startDate, 0, null,null,null);
    }

    /**
     * Shared by the title-id and title overloads to supply the missing range arguments as null.
     */
    private static BaseYMDTimeDialogFragment newInstance(final Date startDate, final int titleId, String title)
    {
       return newInstance(startDate, titleId, title,null,null);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         // These defaults stand when the fragment was created without arguments.
         Date startDate = new Date();
        Calendar calendar=Calendar.getInstance();
        if (getArguments()!=null) {
            startDate = (Date) getArguments().getSerializable(EXTRA_START_DATE);
            mRangeStartDate= (Date) getArguments().getSerializable(EXTRA_RANGE_START_DATE);
            mRangeStopDate= (Date) getArguments().getSerializable(EXTRA_RANGE_STOP_DATE);
            if (startDate == null) {
                startDate = new Date();
            }
             mTitle = initTitle();
            if (mTitle==null)
            {
                mTitle="请选择时间";
            }

        }else
            mTitle="请选择时间";
        calendar.setTime(startDate);
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        View dialogView=getActivity().getLayoutInflater().inflate(R.layout.base_dialog_date_select,null);
        final DatePicker datePicker= (DatePicker) dialogView.findViewById(R.id.datePicker_dialog);

        datePicker.init(year,month,day,null);
        // The bounds are applied as epoch milliseconds, and only for the sides that were given.
        if (mRangeStartDate!=null)
            datePicker.setMinDate(mRangeStartDate.getTime());
        if (mRangeStopDate!=null)
            datePicker.setMaxDate(mRangeStopDate.getTime());
        // OK gets a null listener here and its real handler in onShow, so the dialog closes only
        // through setResult. Cancel keeps its default and simply dismisses.
        mAlertDialog=new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // With only year, month and day, the remaining fields are 0, so the result
                        // is midnight local time on the picked day. The zero-based month from the
                        // picker passes straight through.
                        mDate = new GregorianCalendar(datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth()).getTime();
                        setResult(Activity.RESULT_OK);
                    }
                });
            }
        });
        return mAlertDialog;
    }


    /**
     * Title text takes priority, then the resource id, which is skipped when it reads as 0,
     * meaning it was not stored. A failed lookup or an empty result falls back to the default
     * prompt, so the result is never null.
     */
    private String initTitle() {
        String title = null;
        int titleId=getArguments().getInt(EXTRA_TITLE_ID);
        String argTitle=getArguments().getString(EXTRA_TITLE);
        if (argTitle!=null)
        {
            title=argTitle;
        }else if (titleId!=0)
        {
            try{
                title = getString(titleId);
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(title))
        {
            title="请选择时间";
        }

        return title;
    }

    /**
     * The callback is told first, then the target fragment directly, or else the activity's
     * pending result, which applies when that activity finishes.
     */
    protected void setResult(int resultCode) {
        if (mCallBack != null) {
            mCallBack.select(mDate);
        }

        Intent i = new Intent();
        i.putExtra(EXTRA_DATE, mDate);

        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, i);
        } else if (getActivity() != null){
            getActivity().setResult(resultCode, i);
        }
        if (mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BaseYMDTimeDialogFragment setCallBack(BaseYMDTimeDialogFragment.CallBack callBack) {
        mCallBack = callBack;
        return this;
    }
    /**
     * Receives the picked day at midnight before any result Intent is delivered.
     */
    public interface CallBack{
        void select(Date date);
    }
}
