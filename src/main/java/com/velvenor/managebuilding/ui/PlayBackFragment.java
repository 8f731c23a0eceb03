/*
 * Shows the recording time range for the camera node in the params and lets the user change either
 * end. initData picks the node and sets the default times before initView writes them into the two
 * rows. Tapping a row opens a time dialog targeted at this fragment with that row's request code.
 * onActivityResult stores the picked date in the matching field and refreshes that row's text.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hikvision.sdk.net.bean.SubResourceNodeBean;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * Playback of a monitor camera's recordings (the camera is the params' item): the time range to
 * play back, from the start of today to now unless the user picks other times. Its layout has only
 * the two time rows.
 */
public class PlayBackFragment extends BaseFragment {
    /**
     * The two request codes tell onActivityResult which row a dialog result belongs to, so they
     * must differ.
     */
    private static final int REQUEST_START_TIME = 1;
    private static final int REQUEST_END_TIME = 2;

    SingleLineViewNew mSlvBackStartTime;
    SingleLineViewNew mSlvBackEndTime;

    private SubResourceNodeBean resourceNode;
    private Date startTime;
    private Date endTime;

    @Override
    public void initData() {
        super.initData();
        // When the item is missing or of another type, instanceof is false and an empty node is
        // used instead, so initView can still call getName without a null node.
        resourceNode = mBaseParams.getItem() instanceof SubResourceNodeBean ? (SubResourceNodeBean) mBaseParams.getItem() : new SubResourceNodeBean();
        endTime = new Date();
        // Both defaults come from one Date object, so the range always ends at the moment the
        // fragment's data was set up.
        startTime = MyDateUtil.startOfDay(endTime);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_play_back, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void initView(View fragmentView, Bundle savedInstanceState) {
        super.initView(fragmentView, savedInstanceState);
        // An empty fallback node has no name, so the title then falls back to the fixed playback
        // title.
        setTitleCustom(resourceNode.getName() == null ? "录像回放" : resourceNode.getName());
        mSlvBackStartTime.setTextContent(MyDateUtil.formatDateTime(startTime));
        mSlvBackEndTime.setTextContent(MyDateUtil.formatDateTime(endTime));
        mSlvBackStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the currently stored start time, not on what the row's text
                // shows.
                pickTime(startTime, REQUEST_START_TIME);
            }
        });
        mSlvBackEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(endTime, REQUEST_END_TIME);
            }
        });
    }

    /**
     * Each tap creates a new dialog that opens on the given date.
     */
    private void pickTime(Date date, int requestCode) {
        DialogFragment dialogFragment = BaseTimeDialogFragment.newInstance(date);
        // The target fragment and request code let the dialog deliver its picked date to this
        // fragment's onActivityResult.
        dialogFragment.setTargetFragment(this, requestCode);
        dialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog or a result without an Intent leaves both times and rows unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Date date = (Date) data.getSerializableExtra(BaseTimeDialogFragment.EXTRA_DATE);
        if (date == null) {
            return;
        }
        // Each code updates only its own field and row; the other end of the range is not compared
        // or adjusted.
        if (requestCode == REQUEST_START_TIME) {
            startTime = date;
            mSlvBackStartTime.setTextContent(MyDateUtil.formatDateTime(startTime));
        } else if (requestCode == REQUEST_END_TIME) {
            endTime = date;
            mSlvBackEndTime.setTextContent(MyDateUtil.formatDateTime(endTime));
        }
    }
}
