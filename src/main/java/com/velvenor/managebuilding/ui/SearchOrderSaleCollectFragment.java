/*
 * Lets the user edit the filter criteria for a sales order summary and hands them back to the
 * calling activity. An OrderCollectContent passed in through the fragment arguments (see
 * newInstance) is read in onCreate, shown row by row in initViews, and then updated in place by
 * each picker. The date and warehouse rows write back through inline callbacks. The other rows
 * report through onActivityResult, keyed by the request code used to open them. Confirming from
 * the menu returns the same object as the activity's RESULT_OK extra, so it must be loaded in
 * onCreate before onCreateView reads it.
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

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkDialogFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.OrderCollectContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * Rows registered with this as their listener are routed through onClick, which tells them apart
 * by the clicked view's Integer tag.
 */
public class SearchOrderSaleCollectFragment extends BaseFragment implements
        View.OnClickListener {
    private SingleLineViewNew beginDealDateLine;
    private SingleLineViewNew endDealDateLine;
    private SingleLineViewNew startDateLine;
    private SingleLineViewNew endDateLine;
    private SingleLineViewNew statisticTypeLine;
    private SingleLineViewNew manLine;
    private SingleLineViewNew customerLine;
    private SingleLineViewNew ifBillAllLine;
    private SingleLineViewNew materialLine;
    private SingleLineViewNew storageLine;
    /**
     * Single criteria object shared by every handler; each pick mutates it, and this same instance
     * is returned on confirm.
     */
    private OrderCollectContent orderCollectContent;
    /**
     * The material row is typed text with no picker, so it is not copied as edits happen; it is
     * read here just before returning. The extra key must match the one the caller reads.
     */
    private void confirmSelection() {
        Intent intent= new Intent();
        orderCollectContent.setMaterialName(materialLine.getTextContent());
        intent.putExtra("com.velvenor.managebuilding.ui.OrderSaleCollectFragment.EXTRA_VLAUE",orderCollectContent);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131298068);
        // Assumes the fragment was built by newInstance; without arguments, getArguments() returns
        // null and this line throws.
        orderCollectContent = (OrderCollectContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.SearchOrderSaleCollectFragment.EXTRA_VLAUE");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(2131820562, menu);
        // menu_customer_relation_add_department also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_ok);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes without calling setResult, so the caller gets RESULT_CANCELED and the
        // edits are dropped.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
        // Both handled cases still fall through to the superclass and return its value rather than
        // true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(2130969146, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        manLine = (SingleLineViewNew) view.findViewById(R.id.line_man);
        startDateLine = (SingleLineViewNew) view.findViewById(R.id.line_startDate);
        endDateLine = (SingleLineViewNew) view.findViewById(R.id.line_endDate);
        ifBillAllLine = (SingleLineViewNew) view.findViewById(R.id.line_ifBillAll);
        customerLine = (SingleLineViewNew) view.findViewById(R.id.line_customer);
        statisticTypeLine = (SingleLineViewNew)view.findViewById(R.id.line_statisticType);
        beginDealDateLine = (SingleLineViewNew) view.findViewById(R.id.line_beginDealDate);
        endDealDateLine = (SingleLineViewNew)view.findViewById(R.id.line_endDealDate);
        materialLine = (SingleLineViewNew)view.findViewById(R.id.line_material);
        storageLine = (SingleLineViewNew)view.findViewById(R.id.line_storage);
        // These six rows share onClick; the next three rows get their own listeners, and
        // materialLine gets none because its text is only read in confirmSelection.
        manLine.setOnClickContentListener(this);
        startDateLine.setOnClickContentListener(this);
        endDateLine.setOnClickContentListener(this);
        statisticTypeLine.setOnClickContentListener(this);
        ifBillAllLine.setOnClickContentListener(this);
        customerLine.setOnClickContentListener(this);
        beginDealDateLine.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date currently shown in the row, parsed from its text.
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(beginDealDateLine.getTextContent()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date mDisplayDate) {
                                // The pick is written to both the row and the object, so what is
                                // shown matches what confirm returns; yyyy-MM-dd gives a
                                // four-digit year and zero-padded month and day, e.g. month 3, day
                                // 5 becomes "-03-05".
                                String date = MyDateUtil.formatWithPatternSafe(mDisplayDate, "yyyy-MM-dd");
                                beginDealDateLine.setTextContent(date);
                                orderCollectContent.setBegindealDate(date);
                            }
                        }));
            }
        });

        endDealDateLine.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment
                        .newInstance(MyDateUtil.parseFlexible(endDealDateLine.getTextContent()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date mDisplayDate) {
                                String date = MyDateUtil.formatWithPatternSafe(mDisplayDate, "yyyy-MM-dd");
                                endDealDateLine.setTextContent(date);
                                orderCollectContent.setEnddealDate(date);
                            }
                        }));
            }
        });
        storageLine.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warehouse picker returns a CustomerDialog; its id and name go into the
                // object, but only the name is shown.
                showDialog(new WareHouseDialogFragment().setCallBack(new BaseNetworkDialogFragment.CallBack() {
                    @Override
                    public void select(CustomerDialog customerDialog) {
                        orderCollectContent.setStorageId(customerDialog.getId());
                        orderCollectContent.setStorageName(customerDialog.getName());
                        storageLine.setTextContent(customerDialog.getName());
                    }
                }));
            }
        });
        // Fills every row from the incoming object so that reopening the screen shows the earlier
        // criteria.
        startDateLine.setTextContent(orderCollectContent.getStartDate());
        endDateLine.setTextContent(orderCollectContent.getEndDate());
        statisticTypeLine.setTextContent(orderCollectContent.getStatisticTypeName());
        manLine.setTextContent(orderCollectContent.getManName());
        // Runs after the statistic type is known, because the customer and bill row titles depend
        // on it.
        updateStatisticTitles();
        customerLine.setTextContent(orderCollectContent.getCustomerName());
        ifBillAllLine.setTextContent(orderCollectContent.getIfBillAllName());
        beginDealDateLine.setTextContent(orderCollectContent.getBegindealDate());
        endDealDateLine.setTextContent(orderCollectContent.getEnddealDate());
        materialLine.setTextContent(orderCollectContent.getMaterialName());
        storageLine.setTextContent(orderCollectContent.getStorageName());
    }

    /**
     * Statistic type "01" or "02" selects the titles for the customer and bill rows. Any other
     * code, including null, leaves the titles as they are, and the constant-first equals avoids a
     * NullPointerException on null.
     */
    private void updateStatisticTitles() {
        if("01".equals(orderCollectContent.getStatisticType())) {
            customerLine.setTextTitle(2131296910);
            ifBillAllLine.setTextTitle(2131297345);
        }else if("02".equals(orderCollectContent.getStatisticType())) {
            customerLine.setTextTitle(2131298490);
            ifBillAllLine.setTextTitle(2131297344);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored. Each case uses a request code (man 3, start
        // date 6, end date 1, type 2, bill 5, customer 4) that onActivityResult checks again.
        if(v.getTag() instanceof Integer) {
            int type = (Integer) v.getTag();
            switch (type) {
                case R.id.line_man:
                    Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                    // Opens person search in COMMON form, with the same extra as
                    // SearchPersonActivity.newCommonPersonIntent.
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    startActivityForResult(intent, 3);
                    break;
                case R.id.line_startDate:
                    showChooseDialog(6);
                    break;
                case R.id.line_endDate:
                    showChooseDialog(1);
                    break;
                case R.id.line_statisticType:
                    showChooseDialog(2);
                    break;
                case R.id.line_ifBillAll:
                    showChooseDialog(5);
                    break;
                case R.id.line_customer:
                    intent = new Intent(getActivity(), CustomerChoosePagerActivity.class);
                    // The chooser gets the current statistic type code, which is why picking a new
                    // type clears the customer in onActivityResult.
                    intent.putExtra("com.velvenor.managebuilding.ui.CustomerChoosePagerActivity.EXTRA_TYPE",
                            orderCollectContent.getStatisticType());
                    startActivityForResult(intent, 4);
                    break;
            }
        }
    }

    /**
     * The request code both chooses the dialog and becomes its target request code, so the
     * dialog's answer comes back to onActivityResult under the same number. For example, code 6
     * opens a date dialog on the start row's date, and its result updates startDate.
     */
    private void showChooseDialog(int requestCode) {
        DialogFragment newFragment = null;
        switch (requestCode) {
            case 6:
                newFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(startDateLine.getTextContent()));
                break;
            case 1:
                newFragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endDateLine.getTextContent()));
                break;
            case 4:
                newFragment = new CustomerNameDialogFragment();
                break;
            case 2:
                newFragment = new ChooseTypeDialogFragment();
                break;
            case 5:
                newFragment = new ChooseIfAllDialogFragment();
                break;
            default:
                break;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        assert newFragment != null;
        // With a target fragment set, the dialog delivers its result through this fragment's
        // onActivityResult, keyed by requestCode.
        newFragment.setTargetFragment(SearchOrderSaleCollectFragment.this, requestCode);
        newFragment.show(fragmentManager, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the criteria unchanged. The date
        // codes 6 and 1 return without calling super; the other codes call it after their own
        // handling.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                // The date dialog puts the chosen Date under extra_date, and it is stored in the
                // same yyyy-MM-dd form used for the deal dates.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                startDateLine.setTextContent(time);
                orderCollectContent.setStartDate(time);
            }else if (requestCode == 1) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String time = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                endDateLine.setTextContent(time);
                orderCollectContent.setEndDate(time);
            }else {
                if (requestCode == 3) {
                    CustomerDialog customerDialog = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    manLine.setTextContent(customerDialog.getName());
                    orderCollectContent.setManName(customerDialog.getName());
                    // The person's name is kept for display, and its job number becomes the man
                    // id.
                    orderCollectContent.setManNameId(customerDialog.getJobNo());
                }
                if (requestCode == 4) {
                    EnterpriseList enterpriseList = (EnterpriseList) data
                            .getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ENTERPRISE");
                    customerLine.setTextContent(enterpriseList.getEnterpriseName());
                    orderCollectContent.setCustomerName(enterpriseList.getEnterpriseName());
                    orderCollectContent.setCustomerId(enterpriseList.getId());
                }
                // A new statistic type updates the row titles and clears the chosen customer,
                // since that customer was picked from a list opened with the old type code.
                if (requestCode == 2) {
                    CustomerDialog customerDialog = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.palmstudysystem.ui.ChooseTypeDialogFragment.extra_value");
                    statisticTypeLine.setTextContent(customerDialog.getName());
                    orderCollectContent.setStatisticTypeName(customerDialog.getName());
                    orderCollectContent.setStatisticType(customerDialog.getId());
                    updateStatisticTitles();
                    customerLine.setTextContent("");
                    orderCollectContent.setCustomerId("");
                    orderCollectContent.setCustomerName("");
                }
                if (requestCode == 5) {
                    CustomerDialog customerDialog = (CustomerDialog) data
                            .getSerializableExtra("com.velvenor.palmstudysystem.ui.ChooseIfAllDialogFragment.extra_value");
                    ifBillAllLine.setTextContent(customerDialog.getName());
                    orderCollectContent.setIfBillAllName(customerDialog.getName());
                    orderCollectContent.setIfBillAll(customerDialog.getId());
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Stores the entity under the same key that onCreate reads back.
     */
    public static SearchOrderSaleCollectFragment newInstance(OrderCollectContent entity) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.SearchOrderSaleCollectFragment.EXTRA_VLAUE", entity);
        SearchOrderSaleCollectFragment fragment = new SearchOrderSaleCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
