/*
 * Lets the user pick a date and a time through two alert dialogs that share one DatePicker and one
 * TimePicker, both seeded from a start date held in the fragment arguments. The date dialog is the
 * fragment's own dialog, and its neutral button swaps to the time dialog, whose neutral button
 * swaps back. OK on either dialog calls confirm, which combines both pickers into mDate and asks
 * the overridable condition whether to reject it. An accepted value is passed to setResult, which
 * notifies the registered CallBack, then the target fragment or else the host activity, and closes
 * the dialogs. The static factories put the start date and title into the arguments that
 * onCreateDialog and initTitle read.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BaseTimeDialogFragment extends DialogFragment{
    public static final String EXTRA_DATE =
            "com.velvenor.managebuilding.ui.extra_date";
    protected static final String EXTRA_TITLE_ID =
            "com.velvenor.managebuilding.ui.extra_title_id";
    protected static final String EXTRA_START_DATE =
            "com.velvenor.managebuilding.ui.extrar_start_date";
    protected static final String EXTRA_TITLE =
            "com.velvenor.managebuilding.ui.extra_title";
    private AlertDialog mTimeDialog;
    private AlertDialog mDateDialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    private static final String CHOOSE_DATE = "选择日期";
    private static final String CHOOSE_TIME = "选择时间";
    private Date mStartDate;
    private Date mDate;
    private BaseTimeDialogFragment.CallBack mCallBack;

    /**
     * The start date is always stored, even when null, while the title id goes in only when
     * nonzero and the text only when non-null, so initTitle can tell which one was supplied.
     */
    private static BaseTimeDialogFragment newInstance(final Date startDate, final int titleId, String title)
    {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_START_DATE, startDate);
        if (titleId != 0) {
            args.putInt(EXTRA_TITLE_ID, titleId);
        }
        if (title!=null) {
            args.putString(EXTRA_TITLE, title);
        }
        BaseTimeDialogFragment fragment = new BaseTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static BaseTimeDialogFragment newInstance(final Date startDate, final int titleId)
    {
        return newInstance(startDate, titleId, null);
    }
    public static BaseTimeDialogFragment newInstance(final Date startDate, String title)
    {
       return newInstance(startDate, 0, title);
    }

    public static BaseTimeDialogFragment newInstance(final Date startDate)
    {
        return newInstance(startDate, 0, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         // A missing start date falls back to the current moment, so both pickers always get an
         // initial value.
         mStartDate = (Date) getArguments().getSerializable(EXTRA_START_DATE);

        if (mStartDate == null) {
            mStartDate = new Date();
        }
        String title = initTitle();

        // A null or empty title, including the null that initTitle returns when the resource
        // lookup fails, is replaced by the default prompt.
        if (MyStringUtil.isEmptyOrNullText(title)) {
            title = "请选择时间";
        }
        // Calendar.MONTH is zero-based, as DatePicker.init expects, so month passes through
        // unchanged.
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(mStartDate);
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);
        View dialogView=getActivity().getLayoutInflater().inflate(R.layout.base_dialog_date_select,null);
        View dialogViewTime=getActivity().getLayoutInflater().inflate(R.layout.base_dialog_time_select,null);
        datePicker= (DatePicker) dialogView.findViewById(R.id.datePicker_dialog);
        datePicker.init(year,month,day,null);
        timePicker= (TimePicker) dialogViewTime.findViewById(R.id.timePicker_dialog);
        // HOUR_OF_DAY runs 0 to 23, which matches the 24-hour view, so a start time of 14:05 shows
        // as 14 and 05 rather than 2 PM.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The buttons get null listeners here and real ones in onShow, because AlertDialog's
        // built-in handling would dismiss the dialog even when condition rejects the pick.
        mDateDialog=new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(CHOOSE_TIME, null)
                .create();
        // getButton only returns the buttons once the dialog has been shown, so the click handlers
        // are attached here. Setting a view OnClickListener replaces the default handler, so the
        // dialog does not close by itself.
        mDateDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button b = mDateDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        confirm();
                    }
                });
                b= mDateDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Snapshots both pickers before the switch; seconds are set to 0.
                        mDate = new GregorianCalendar(datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(),
                                timePicker.getCurrentMinute(),0).getTime();
                        // hide rather than dismiss, because this is the fragment's own dialog and
                        // dismissing it would end the fragment.
                        mDateDialog.hide();
                        mTimeDialog.show();
                    }
                });

            }
        });

        // The date dialog is only hidden while this one shows, so Cancel or Back here closes it
        // too, which ends the fragment.
         mTimeDialog=new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(dialogViewTime)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDateDialog.dismiss();
                    }
                })
                .setNeutralButton(CHOOSE_DATE, null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mDateDialog.dismiss();
                    }
                })
                .create();

        // Same deferred wiring as the date dialog, so OK here also goes through confirm without
        // closing on its own.
        mTimeDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button b = mTimeDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        confirm();
                    }
                });
                b= mTimeDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mDate = new GregorianCalendar(datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(),
                                timePicker.getCurrentMinute(),0).getTime();
                        // Dismissing the time dialog does not end the fragment; showing the hidden
                        // date dialog brings back the same DatePicker with its selection intact.
                        mTimeDialog.dismiss();
                        mDateDialog.show();
                    }
                });

            }
        });
        // Only the date dialog is handed to the framework, so the fragment's lifetime follows it
        // and not the time dialog.
        return mDateDialog;
    }

    /**
     * Reads both pickers no matter which dialog is on screen, so a picked day plus 9:30 becomes
     * that day at 09:30:00. If condition returns true, nothing is reported and the dialog stays
     * open.
     */
    protected void confirm()
    {
        mDate = new GregorianCalendar(datePicker.getYear(),
                datePicker.getMonth(),
                datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(),
                timePicker.getCurrentMinute(),0).getTime();
        if (!condition(mDate, mStartDate))
        {
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Explicit title text wins over the resource id. getInt yields 0 when no id was stored, and
     * looking up resource 0 throws, so the catch turns that case into a null title that
     * onCreateDialog replaces.
     */
    private String initTitle() {
        int titleId=getArguments().getInt(EXTRA_TITLE_ID);
        String title=getArguments().getString(EXTRA_TITLE);
        if (title==null)
        {
            try{
                title=getString(titleId);
            }catch(Exception e)
            {
                e.printStackTrace();
                title=null;
            }
        }
        return title;
    }
    /**
     * Hook for subclasses, comparing the picked date with the start date; true rejects the pick.
     * The base version accepts every pick.
     */
    public boolean condition(Date date1, Date date2)
    {
        return false;
    }
    /**
     * Notifies in a fixed order: the callback first, then the target fragment directly, or else
     * the activity's pending result, which only takes effect when that activity finishes. It then
     * closes whichever dialogs are showing.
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
        if (mTimeDialog.isShowing()) {
            mTimeDialog.dismiss();
        }
        if (mDateDialog.isShowing()) {
            mDateDialog.dismiss();
        }
    }

    /**
     * Returns this so it can be chained after newInstance. The callback lives only in a field, not
     * in the arguments.
     */
    public BaseTimeDialogFragment setCallBack(BaseTimeDialogFragment.CallBack callBack) {
        mCallBack = callBack;
        return this;
    }
    /**
     * Receives the accepted date, with seconds set to 0, before any result Intent is delivered.
     */
    public interface CallBack{
        void select(Date date);
    }
}
