/*
 * Lets the user edit the begin and end dates of a follow-up query and returns the edited
 * FollowUpQueryParams to the calling screen. initData takes the params passed in, or a blank set.
 * initView shows both dates and opens a year-month-day picker when a row is tapped, and each
 * picker writes its choice into params and the row text together. Pressing OK returns params with
 * RESULT_OK under BaseFragment.EXTRA_PARAMS and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.FollowUpQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class FollowUpQueryFragment extends BaseFragment
{
    @BindView(R.id.slv_beginstaffDate)
    SingleLineViewNew mSlvBeginstaffDate;
    @BindView(R.id.slv_endstaffDate)
    SingleLineViewNew mSlvEndstaffDate;

    private FollowUpQueryParams params;

    @Override
    public void initData()
    {
        super.initData();
        // Falls back to an empty FollowUpQueryParams when the screen was opened without query
        // params, so params is never null in the code below.
        params = mBaseParams instanceof FollowUpQueryParams ? (FollowUpQueryParams) mBaseParams : new FollowUpQueryParams();
    }

    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_follow_up_query;
    }

    @Override
    public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.bbs_query);

        mSlvBeginstaffDate.setTextContent(params.getBeginstaffDate());
        mSlvEndstaffDate.setTextContent(params.getEndstaffDate());

        mSlvBeginstaffDate.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens on the begin date currently stored in params.
                Date date = MyDateUtil.parseDate(params.getBeginstaffDate());
                showDialog(BaseYMDTimeDialogFragment.newInstance(date).setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        // The chosen date is stored in the same yyyy-MM-dd form the list screen
                        // uses, and written to both params and the row so they stay in step.
                        String dateStr = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                        params.setBeginstaffDate(dateStr);
                        mSlvBeginstaffDate.setTextContent(dateStr);
                    }
                }));
            }
        });

        mSlvEndstaffDate.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirrors the begin-date picker for the end date.
                Date date = MyDateUtil.parseDate(params.getEndstaffDate());
                showDialog(BaseYMDTimeDialogFragment.newInstance(date).setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                {
                    @Override
                    public void select(Date date)
                    {
                        String dateStr = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                        params.setEndstaffDate(dateStr);
                        mSlvEndstaffDate.setTextContent(dateStr);
                    }
                }));
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Inflates the query menu that holds the menu_ok action handled below.
        inflater.inflate(R.menu.fragment_bbs_query, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.menu_ok)
        {
            // The whole params object goes back in the result, so both dates travel even when only
            // one was changed.
            Intent intent = new Intent();
            intent.putExtra(BaseFragment.EXTRA_PARAMS, params);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
