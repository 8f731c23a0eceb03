/*
 * Edits business-opportunity query filters and returns them to the caller. initData takes the
 * incoming params, and initView copies them into four fields. Date range and customer state are
 * picked in dialogs, which write straight into queryParams through onActivityResult. Saving copies
 * the two free-text fields and sends the whole object back under EXTRA_PARAMS.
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
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerNeedQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;

public class CustomerNeedQueryFragment extends BaseFragment {

    @BindView(R.id.slv_customer_name)
    SingleLineView slvCustomerName;

    @BindView(R.id.tv_customer_need)
    SingleLineView slvCustomerNeed;

    @BindView(R.id.tv_contact_date)
    SingleLineView slvContactDate;

    @BindView(R.id.tv_customer_state)
    SingleLineView slvCustomerState;

    private CustomerNeedQueryParams queryParams;



    @Override
    public void initData() {
        super.initData();

        // Falls back to a fresh, empty params object when the caller passed nothing or a different
        // type, so later code never sees null.
        queryParams = mBaseParams instanceof  CustomerNeedQueryParams?(CustomerNeedQueryParams)
                mBaseParams :new CustomerNeedQueryParams();
    }

    @Override
    protected int initLayoutId() {

        return R.layout.fragment_customer_need_query;
    }


    @Override
    public void initView(View v,Bundle savedInstanceState){

        super.initView(v,savedInstanceState);

        setTitleCustom(R.string.uu_query);

        slvCustomerName.getTvContent().setText(queryParams.getCustomerName());
        slvCustomerNeed.getTvContent().setText(queryParams.getCustomerNeed());
        slvContactDate.getTvContent().setText(queryParams.getDateName());
        slvCustomerState.getTvContent().setText(queryParams.getCustomerStateName());

        // Each option's id is a number of days counting back from now, and the last option has an
        // empty id meaning no lower bound. Request code 1 routes the choice back to
        // onActivityResult.
        slvContactDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseSelectObject> list = new ArrayList<>();
                list.add(new BaseSelectObject("7", "近一周", ""));
                list.add(new BaseSelectObject("30", "近一个月", ""));
                list.add(new BaseSelectObject("90", "近三个月", ""));
                list.add(new BaseSelectObject("365", "近一年", ""));
                list.add(new BaseSelectObject("", "全部", ""));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(list), 1);
            }
        });

        slvCustomerState.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored property code so the state list matches the customer type;
                // request code 11 routes the choice back.
                showDialog(CustomerDialogFragment.newInstance(2,queryParams.getCustomerPropertyCode()),11);
            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.query_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {

            Intent intent = new Intent();
            // Only the two text fields are read here, because date and state were already written
            // into queryParams when their dialogs returned.
            queryParams.setCustomerName(slvCustomerName.getTextContent());
            queryParams.setCustomerNeed(slvCustomerNeed.getTextContent());
            // The caller (for example CustomerNeedListFragment) reads this extra back in
            // onActivityResult and reloads with it.
            intent.putExtra(EXTRA_PARAMS,queryParams);
            mActivity.setResult(Activity.RESULT_OK,intent);
            mActivity.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK) {
            if (requestCode == 1) {
                BaseSelectObject selectObject = (BaseSelectObject) data.getSerializableExtra
                        ("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                slvContactDate.setTextContent(selectObject.getName());
                queryParams.setDateName(selectObject.getName());
                // A parse result of -1 clears the start date. Otherwise the start becomes the end
                // of the day N days ago, for example id "7" gives the end of the day a week back,
                // as yyyy-MM-dd. The end date is never changed here.
                int days = MyStringUtil.parseIntOr(selectObject.getId(), -1);
                if (days == -1) {
                    queryParams.setStartDate("");
                } else {
                    queryParams.setStartDate(MyDateUtil.formatWithPatternSafe(MyDateUtil
                            .endOfDay(MyDateUtil.daysAgo(days)), "yyyy-MM-dd"));
                }
            }
            // Stores both the state code, which is sent in the request, and its name, which this
            // form shows when it is reopened.
            if (requestCode == 11 && data != null) {
                CustomerDialog selectObject= (CustomerDialog) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.extra_value");
                queryParams.setCustomerStateCode(selectObject.getId());
                queryParams.setCustomerStateName(selectObject.getName());
                slvCustomerState.setTextContent(selectObject.getName());
            }
        }
    }

}
