/*
 * Shows a form that filters payment records by start date, end date and order number, and returns
 * the edited params to the screen that opened it. initData takes the incoming params, and initView
 * fills the three fields from them. Tapping a date field opens a day picker, and the picked date
 * is written back as yyyy-MM-dd text. The query menu item copies the three field texts into the
 * params, sets them as an OK result and closes the activity. The fields are bound in onCreateView,
 * and the later handlers use them.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.PayMoneyLogQueryParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

public class PayMoneyLogQueryFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.sl_startTime)
    SingleLineView slStartTime;
    @BindView(R.id.sl_endTime)
    SingleLineView slEndTime;
    @BindView(R.id.sl_BookOrderNo)
    SingleLineView slOrderNo;
    /**
     * Shared by initData, the picker result and the query action. The same object is sent back as
     * the result.
     */
    private PayMoneyLogQueryParams queryParams;

    @Override
    public void initData() {
        super.initData();
        // A params object of any other type makes this cast throw. A null one falls back to empty
        // params below.
        queryParams = (PayMoneyLogQueryParams) mBaseParams;
        if (queryParams == null){
            queryParams = new PayMoneyLogQueryParams();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.pay_money_log_query);
        slStartTime.setOnClickContentListener(this);
        slEndTime.setOnClickContentListener(this);
        if (queryParams != null){
            // The fields start from the filter the list screen last used, including its default
            // one-month date window.
            slStartTime.setTextContent(queryParams.getStartDate());
            slEndTime.setTextContent(queryParams.getEndDate());
            slOrderNo.setTextContent(queryParams.getOrderNo());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_money_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's Integer tag is matched against the two date field ids. A view without
        // an Integer tag does nothing.
        if (v.getTag() instanceof Integer){
            switch ((int) v.getTag()){
                case R.id.sl_startTime:
                    // The picker opens on the date the field currently shows. Request code 1
                    // routes the result to the start field, and code 2 routes it to the end field.
                    showDatePicker(MyDateUtil.parseFlexible(slStartTime.getTextContent()), 1);
                    break;
                case R.id.sl_endTime:
                    showDatePicker(MyDateUtil.parseFlexible(slEndTime.getTextContent()), 2);
                    break;
            }
        }
    }

    protected void showDatePicker(Date date1, int requestCode) {
        FragmentManager fm = getActivity()
                .getSupportFragmentManager();
        DialogFragment dialog = BaseYMDTimeDialogFragment
                .newInstance(date1);
        // Setting this fragment as the target lets the dialog deliver its result to
        // onActivityResult here, with the given request code.
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the field text as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The picked date is read from this extra key and written back as yyyy-MM-dd, the
                // same format the list screen uses for its defaults.
                Date date1 = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                slStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date1, "yyyy-MM-dd"));
                return;
            case 2:
                Date date2 = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                slEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date2, "yyyy-MM-dd"));
                return;
            case 3:
                // Code 3 stores the chosen item's code as the query type, which goes out with the
                // params on the next query.
                BaseSelectObject baseSelectObject = (BaseSelectObject) data
                        .getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
                queryParams.setQueryType(baseSelectObject.getCode());
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_query, menu);
        // menu_query also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_time_query, R.id.menu_item_query, R.id.menu_btnQuery,
                R.id.menu_btnCancelQuery, R.id.action_query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_query:
                Intent data = new Intent();
                // The field texts go into the params as they stand. No check on date order or
                // format is made here.
                queryParams.setStartDate(slStartTime.getTextContent());
                queryParams.setEndDate(slEndTime.getTextContent());
                queryParams.setOrderNo(slOrderNo.getTextContent());
                data.putExtra(BaseFragment.EXTRA_PARAMS, queryParams);
                // The list screen reads this OK result and its EXTRA_PARAMS under request code 1.
                mActivity.setResult(Activity.RESULT_OK, data);
                mActivity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
