/*
 * Edits the list's filter (start date, end date, data status) and returns it to the caller as an
 * activity result. Each row opens a picker dialog whose target request code (0, 1 or 2) tells
 * onActivityResult which field to update. Dates are kept as yyyy-MM-dd strings, and a status of
 * "all" is stored as an empty string. The confirm menu item checks the range before calling
 * setResult and finishing.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class WorkRequestQueryFragment extends BaseFragment implements View.OnClickListener {

    private SingleLineViewNew mSvStartDate;
    private SingleLineViewNew mSvEndDate;
    private SingleLineViewNew mSvDataStatus;

    private String mStartDate;
    private String mEndDate;
    private String mDataStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.tab_my_work_request_query);
        // The keys match those written by newInstance, which WorkRequestQueryActivity fills from
        // the list screen's extras.
        mStartDate = getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_STRAT_DATE");
        mEndDate=getArguments().getString("com.velvenor.managebuilding.ui.REQUEST_END_DATE");
        mDataStatus=getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_DATASATUS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_work_request_query, container, false);

        mSvStartDate = (SingleLineViewNew) view.findViewById(R.id.sv_start_date);
        mSvEndDate = (SingleLineViewNew) view.findViewById(R.id.sv_end_date);
        mSvDataStatus = (SingleLineViewNew) view.findViewById(R.id.sv_data_status);

        mSvStartDate.setTextContent(mStartDate);
        mSvEndDate.setTextContent(mEndDate);
        // Null or empty status shows the "all" label. An unrecognized non-empty status leaves the
        // row's text unchanged.
        if(TextUtils.isEmpty(mDataStatus)){
            mSvDataStatus.setTextContent(getString(R.string.all));
        } else if ("new".equalsIgnoreCase(mDataStatus)) {
            mSvDataStatus.setTextContent(getResources().getString(R.string.drafted));
        } else if ("waitCheck".equalsIgnoreCase(mDataStatus)) {
            mSvDataStatus.setTextContent(getResources().getString(R.string.IS_WAITING_CHECK));
        } else if ("checkPass".equalsIgnoreCase(mDataStatus)) {
            mSvDataStatus.setTextContent(getResources().getString(R.string.QECK_PASSED));
        } else if ("abort".equalsIgnoreCase(mDataStatus)) {
            mSvDataStatus.setTextContent(getResources().getString(R.string.abandoned));
        }

        mSvStartDate.setOnClickContentListener(this);
        mSvEndDate.setOnClickContentListener(this);
        mSvDataStatus.setOnClickContentListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The switch expects the clicked view's tag to hold the row's view id. Clicks whose tag is
        // not an Integer are ignored.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {

                case R.id.sv_data_status:
                    // The date passed here is not used, since case 2 in showPicker ignores
                    // initDate.
                    showPicker(2, new Date());
                    break;
                case R.id.sv_start_date:
                    showPicker(0, MyDateUtil.parseFlexible(mStartDate));
                    break;
                case R.id.sv_end_date:
                    showPicker(1, MyDateUtil.parseFlexible(mEndDate));
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * pickerId doubles as the request code given to setTargetFragment, so the chosen value comes
     * back to onActivityResult under the same number. Ids 0 and 1 both open the date picker, and
     * id 2 opens the status dialog.
     */
    public void showPicker(int pickerId, Date initDate) {
        DialogFragment picker = null;
        switch (pickerId) {
            case 0:
                picker = BaseYMDTimeDialogFragment.newInstance(initDate);
                break;
            case 1:
                picker = BaseYMDTimeDialogFragment.newInstance(initDate);
                break;
            case 2:
                picker = new DeliveryDataStatusdialogFragment();
                break;
            default:
                break;
        }

        FragmentManager fm = getActivity().getSupportFragmentManager();

        picker.setTargetFragment(this, pickerId);
        picker.show(fm, "");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The start date is reformatted to yyyy-MM-dd before it is stored and shown, so dates
            // stay in the format the list's request parameters use.
            if (requestCode==0&&null!=data){
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                mStartDate= MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                mSvStartDate.setTextContent(mStartDate);
            }
            if(requestCode==1&&null!=data){
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                mEndDate= MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                mSvEndDate.setTextContent(mEndDate);
            } else {
                if(requestCode==2 && null!=data){
                    mDataStatus = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_DATA_STATUS");
                    LogUtil.logWarn("mDataStatus===" + mDataStatus);
                    if ("new".equalsIgnoreCase(mDataStatus)) {
                        mSvDataStatus.setTextContent(getResources().getString(R.string.drafted));
                    } else if ("waitCheck".equalsIgnoreCase(mDataStatus)) {
                        mSvDataStatus.setTextContent(getResources().getString(R.string.IS_WAITING_CHECK));
                    } else if ("checkPass".equalsIgnoreCase(mDataStatus)) {
                        mSvDataStatus.setTextContent(getResources().getString(R.string.QECK_PASSED));
                    } else if ("abort".equalsIgnoreCase(mDataStatus)) {
                        mSvDataStatus.setTextContent(getResources().getString(R.string.abandoned));
                    } else if ("all".equalsIgnoreCase(mDataStatus)) {
                        mSvDataStatus.setTextContent(getResources().getString(R.string.all));
                        mDataStatus = "";
                    }
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.form_query, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Up navigation runs only when the activity declares a parent. Otherwise the tap
                // falls through to super with no action here.
                if(NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case 2131758272:
                // The query is rejected when all three rows are empty, or when the trimmed end
                // date falls on a day before the start date. Otherwise the trimmed dates and
                // mDataStatus are returned with RESULT_OK under the keys that the list's
                // onActivityResult reads.
                if (TextUtils.isEmpty(mSvStartDate.getTextContent()) && TextUtils.isEmpty(mSvEndDate.getTextContent())
                        && TextUtils.isEmpty(mSvDataStatus.getTextContent())) {
                    ToastUtil.showResToast(R.string.time_empty_alert);
                } else if (MyDateUtil.isBeforeDay(mSvEndDate.getTextContent().trim(), mSvStartDate.getTextContent().trim())) {
                    ToastUtil.showResToast(R.string.time_error_alert);
                } else {
                    Intent intent = new Intent();
                    String mCurrentTimeStart = mSvStartDate.getTextContent().trim();
                    String mCurrentTimeEnd = mSvEndDate.getTextContent().trim();

                    intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_WORK_START_DATE", mCurrentTimeStart);
                    intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_ENDTIME", mCurrentTimeEnd);
                    intent.putExtra("com.velvenor.managebuilding.ui.REQUEST_DATASTATUS",mDataStatus);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the three filter values as string arguments, which onCreate reads back.
     */
    public static Fragment newInstance(String startDate, String endDate, String dataStatus) {
        Bundle args = new Bundle();
        args.putString("com.velvenor.managebuilding.ui.REQUEST_STRAT_DATE",startDate);
        args.putString("com.velvenor.managebuilding.ui.REQUEST_END_DATE",endDate);
        args.putString("com.velvenor.managebuilding.ui.EXTRA_DATASATUS", dataStatus);
        WorkRequestQueryFragment fragment = new WorkRequestQueryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
