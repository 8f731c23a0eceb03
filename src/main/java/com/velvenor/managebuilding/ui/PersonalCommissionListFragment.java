/*
 * Lists the current user's commission settlements within a date range that starts as the last
 * three months. initData sets the range, and initView adds a header that shows the name and range
 * and opens a date picker when tapped. getUrl and getparameters describe the request, whose reply
 * resolveResponse turns into list rows. A picked range replaces the dates, refreshes the header
 * and posts again, and a tapped row opens the users of that commission.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonalCommissionAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.RContractWacc;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PersonalCommissionListFragment extends BaseListFragment implements PersonalCommissionAdapter.Callback {
    private PersonalCommissionAdapter adapter;
    private ArrayList<RContractWacc> commissions;
    /**
     * Sent to the server as year-month-day strings. They are set in initData and replaced by the
     * date picker's result.
     */
    private Date startDate, endDate;


    @BindView(R.id.tvNameSign)
    TextView mTvNameSignHeader;
    @BindView(R.id.tvStartDateSign)
    TextView mTvStartDateSignHeader;
    @BindView(R.id.tvEndDateSign)
    TextView mTvEndDateSignHeader;


    @Override
    public void initData() {
        super.initData();
        // Must run before initView, whose showDateRange formats these dates.
        startDate = MyDateUtil.monthsAgo(3);
        endDate = new Date();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("个人提成结算查询");
        LayoutInflater inflaterHeader = getLayoutInflater(savedInstanceState);
        // Inflated without a parent, then bound so the three header fields point into it before
        // showDateRange writes them.
        View headerView = inflaterHeader.inflate(R.layout.sign_header_block, null, false);
        ButterKnife.bind(this, headerView);
        showDateRange(startDate, endDate);

        headerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Request code 1 matches the branch in onActivityResult that takes the new range.
                QueryDateActivity.start(PersonalCommissionListFragment.this, startDate, endDate, null, null, false, 1);
            }
        });
        mListview.addHeaderView(headerView);
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/oaManagement/rContractWacc/getListMobile.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("jobNo", mCurrentUser.getJobNumber());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // Both bounds are formatted with the yyyy-MM-dd pattern from the current startDate and
        // endDate.
        params.putParam("begincWithdrawAccDate", MyDateUtil.formatWithPatternSafe(startDate, "yyyy-MM-dd"));
        params.putParam("endcWithdrawAccDate", MyDateUtil.formatWithPatternSafe(endDate, "yyyy-MM-dd"));
        return params.getParams();
    }

    @Override
    public void resolveResponse(String data) {
        BaseOriginal<RContractWacc> original = new Gson().fromJson(data, new TypeToken<BaseOriginal<RContractWacc>>() {
        }.getType());
        // The list and the adapter are created on the first response and reused afterwards. Later
        // responses clear and refill the same list, so a notify is enough to redraw it.
        if (commissions == null) {
            commissions = new ArrayList<>();
        }

        if (adapter == null) {
            adapter = new PersonalCommissionAdapter(mActivity, commissions, this);
            setListAdapter(adapter);
        }
        commissions.clear();
        commissions.addAll(original.getRows());
        adapter.notifyDataSetChanged();
    }

    private void showDateRange(Date startDate, Date endDate) {
        mTvStartDateSignHeader.setText(MyDateUtil.formatWithPatternSafe(startDate, "yyyy-MM-dd"));
        mTvEndDateSignHeader.setText(MyDateUtil.formatWithPatternSafe(endDate, "yyyy-MM-dd"));
        mTvNameSignHeader.setText(mCurrentUser.getRealName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // The new bounds come from the picker's result extras. The header is redrawn and
                // volleyPost reloads, with getparameters now reading the updated dates.
                startDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
                endDate = (Date) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
                showDateRange(startDate, endDate);
                volleyPost();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCommissionSelected(RContractWacc rContractWacc) {
        // A null selection is ignored. Otherwise the row is passed as the BaseParams item with
        // request code 0.
        if (rContractWacc != null) {
            BaseParams baseParams = new BaseParams();
            baseParams.setItem(rContractWacc);
            BaseVolleyActivity.newInstance(this, CommissionUserListActivity.class, baseParams, 0);
        }
    }
}
