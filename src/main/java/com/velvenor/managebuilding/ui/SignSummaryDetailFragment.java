/*
 * Shows one attendance summary row as a column of labelled single-line views. The row comes in as
 * a serializable fragment argument set by newInstance and is read in onCreate. onCreateView then
 * looks up the views before binding, so the arguments must exist before creation and initViews
 * must run before bindData. The record-detail line becomes a link only when the row's record-kind
 * flag is "T". Tapping it opens the attendance summary query list for the registering staff name
 * and record date.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SignSummaryOriginal;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

/**
 * 考勤汇总详情页
 */
public class SignSummaryDetailFragment extends BaseFragment
{
    private SingleLineViewNew staffNameView;
    private SingleLineViewNew signInTimeView;
    private SingleLineViewNew signInPlaceView;
    private SingleLineViewNew signOutTimeView;
    private SingleLineViewNew signOutPlaceView;
    private SingleLineViewNew onPositionHoursView;
    private SingleLineViewNew attendStatusView;
    private SingleLineViewNew recordDetailView;
    private SingleLineViewNew regStaffNameView;
    private SingleLineViewNew regDateView;
    private SignSummaryOriginal.SignSummaryContent mSummaryContent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.attendance_summary_attendance_statistics_details);
        // The key must match the one written by newInstance and by SignSummaryDetailActivity; a
        // null content makes bindData fail on its first getter call.
        mSummaryContent = (SignSummaryOriginal.SignSummaryContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.SignSummaryDetailFragment.EXTRA_VALUE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_sign_summary_detail, container, false);
        initViews(view);
        bindData();
        return view;
    }

    private void initViews(View view)
    {
        staffNameView = (SingleLineViewNew) view.findViewById(2131755339);
        signInTimeView = (SingleLineViewNew) view.findViewById(R.id.tv_psignInTime);
        signInPlaceView = (SingleLineViewNew) view.findViewById(R.id.tv_psignInPlace);
        signOutTimeView = (SingleLineViewNew) view.findViewById(R.id.tv_psignOutTime);
        signOutPlaceView = (SingleLineViewNew) view.findViewById(R.id.tv_psignOutPlace);
        onPositionHoursView = (SingleLineViewNew) view.findViewById(R.id.tv_onPositionHours);
        attendStatusView = (SingleLineViewNew) view.findViewById(R.id.tv_attendStatusFinal);
        recordDetailView = (SingleLineViewNew) view.findViewById(R.id.tv_recordDetail);
        regStaffNameView = (SingleLineViewNew) view.findViewById(R.id.tv_regStaffName);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.tv_regDate);
    }

    private void bindData()
    {
        staffNameView.setTextContent(mSummaryContent.getStaffName());
        signInTimeView.setTextContent(mSummaryContent.getPsignInTime());
        signInPlaceView.setTextContent(mSummaryContent.getPsignInPlace());
        signOutTimeView.setTextContent(mSummaryContent.getPsignOutTime());
        signOutPlaceView.setTextContent(mSummaryContent.getPsignOutPlace());
        onPositionHoursView.setTextContent(mSummaryContent.getOnPositionHours());
        attendStatusView.setTextContent(mSummaryContent.getAttendStatusName());
        regStaffNameView.setTextContent(mSummaryContent.getRegStaffName());
        regDateView.setTextContent(mSummaryContent.getRegDate());
        // Any value other than "T" in any letter case, including null or empty, leaves the line as
        // plain text. The hint is cleared and the logo is hidden with INVISIBLE, so the row keeps
        // its size. The method then returns before a click listener is attached.
        if(TextUtils.isEmpty(mSummaryContent.getRelRecKinds()) || !"T".equalsIgnoreCase(mSummaryContent.getRelRecKinds()))
        {
            recordDetailView.setHint("");
            recordDetailView.getIvLogo().setVisibility(View.INVISIBLE);
            return;
        }
        // Flag is "T" or "t": the fixed label is shown in orange so the line reads as a link.
        recordDetailView.setTextContent("单据明细");
        recordDetailView.getTvContent().setTextColor(getResources().getColor(R.color.colorOrange));
        recordDetailView.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The registering staff name and the record date are bundled into a CustomerDialog
                // and passed under the query list fragment's extra key.
                CustomerDialog customerDialog = new CustomerDialog(mSummaryContent.getRegStaffName(), mSummaryContent.getRecordDate());
                Intent intent = new Intent(getActivity(), AttendanceSummaryQueryListActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryListFragment.EXTRA_VALUE", customerDialog);
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the row under the same key that onCreate reads, so a fragment the framework
     * re-creates from its arguments still finds its content.
     */
    public static SignSummaryDetailFragment newInstance(SignSummaryOriginal.SignSummaryContent content)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.SignSummaryDetailFragment.EXTRA_VALUE", content);

        SignSummaryDetailFragment fragment = new SignSummaryDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
