/*
 * Edits a DelegateTaskListParams filter made of a start date, an end date, and an executor picked
 * on a person search screen. initData takes the params handed in, or a fresh object, and initView
 * shows them and wires the two date dialogs and the executor search. Each pick writes straight
 * into queryParams and into the matching label. getQueryParams checks the date range before
 * handing back the edited object, and resetQuery swaps in empty params.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DelegateTaskListParams;
import com.velvenor.managebuilding.entity.TimeParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class DelegateTaskQueryFragment extends BaseQueryFragment {
    /**
     * When the passed params have the right type, this is the same instance, so edits change the
     * caller's object in place.
     */
    private DelegateTaskListParams queryParams;
    @BindView(R.id.slv_start_time)
    SingleLineViewNew slvStartTime;
    @BindView(R.id.slv_end_time)
    SingleLineViewNew slvEndTime;
    @BindView(R.id.slv_executor)
    SingleLineViewNew slvExecutor;

    @Override
    public void initData() {
        super.initData();
        queryParams = ((mBaseParams instanceof DelegateTaskListParams)) ? ((DelegateTaskListParams) mBaseParams)
                : new DelegateTaskListParams();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_delegatetask, container, false);

        // Fills the three @BindView fields. It must run before initView touches them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Shows the current values before any picker changes them.
        showParams(queryParams);
        slvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the current begin date. A null date from the callback is
                // ignored, so the previous value stays.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getBeginDate()), new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setBeginDate(date);
                            slvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });

        slvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow for the end date, writing to endDate and to the end label.
                showDialog(BaseDialogFragment.newInstance(new TimeParams().setDate(queryParams.getEndDate()), new SimpleTimeCallBackDialogFragment().setCallBack(new SimpleTimeCallBackDialogFragment.CallBack() {
                    @Override
                    public void onDateSet(Date date) {
                        if (date != null) {
                            queryParams.setEndDate(date);
                            slvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })));
            }
        });

        slvExecutor.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the person search with the current executor code under the job extra.
                // Request code 1 is handled in onActivityResult.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                        queryParams.getExcManCode());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void showParams(DelegateTaskListParams queryParams) {
        if (queryParams != null) {
            slvStartTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getBeginDate(), "yyyy-MM-dd"));
            slvEndTime.getTvContent().setText(MyDateUtil.formatWithPatternSafe(queryParams.getEndDate(), "yyyy-MM-dd"));
            slvExecutor.setTextContent(queryParams.getExcManName());
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        Date startTime = queryParams.getBeginDate();
        Date endTime = queryParams.getEndDate();
        // A missing start or end date shows a toast and returns null, which blocks the query.
        if (null == startTime) {
            ToastUtil.showResToast(R.string.select_start_time);
            return null;
        } else if (null == endTime) {
            ToastUtil.showResToast(R.string.select_end_time);
            return null;
        }
        // Dates on the same calendar day always pass, whatever their times. Dates on different
        // days are rejected only when the end comes first, for example an end on the 3rd against a
        // start on the 5th.
        if (!MyDateUtil.isSameDay(startTime, endTime)) {
            if (endTime.before(startTime)) {
                ToastUtil.showResToast(R.string.end_earlier_than_start);
                return null;
            }
        }
        // Returns the same object that was edited, not a copy.
        return queryParams;
    }

    @Override
    protected void resetQuery() {
        // A new params object replaces the edited one, and showParams redraws all three fields
        // from it.
        queryParams = new DelegateTaskListParams();
        showParams(queryParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {//人员查询请求码
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String code = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                // Code and name are set together, so the executor filter and its label stay in
                // step.
                queryParams.setExcManCode(code);
                queryParams.setExcManName(name);
                slvExecutor.getTvContent().setText(name);
            } else {
                // Other request codes go to the base query fragment.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
