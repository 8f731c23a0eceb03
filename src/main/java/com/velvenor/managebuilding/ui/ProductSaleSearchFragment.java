/*
 * Lets the user pick a month range, a salesperson, a customer and a product as sales-search
 * filters, then hands them back to the calling activity. onCreate copies any
 * ProductSalesSearchContent from the arguments into eight string fields. onCreateView binds the
 * views and shows those values. Each picker button opens a month dialog or a selection activity,
 * and onActivityResult writes the reply into both the field and its text view under request codes
 * 1 to 5. The submit menu item packs the fields into a new ProductSalesSearchContent, sets it as
 * an OK result under the same extra key and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.ProductSalesSearchContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;

import java.util.Date;

/**
 * 销售查询
 */
public class ProductSaleSearchFragment extends Fragment implements View.OnClickListener {
    /**
     * Month bounds of the search. They start with whatever the passed-in content held, and after a
     * pick they hold the chosen month as year-dash-two-digit-month text.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Each filter is kept as a display name plus a matching id: the name is shown in its text
     * view, and both travel in the submitted content.
     */
    private String salePersonName = "";//销售员
    private String salePersonId = "";
    private String customerName = "";//客户
    private String customerId = "";
    private String productName = "";//产品名
    private String productId = "";
    private TextView startDateText;
    private ImageView startDateButton;
    private TextView endDateText;
    private ImageView endDateButton;
    private TextView salePersonText;
    private ImageView salePersonButton;
    private TextView customerText;
    private ImageView customerButton;
    private TextView productText;
    private ImageView productButton;
    private ProductSalesSearchContent searchContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The up arrow is shown only when the host activity declares a parent, and a tap on it is
        // handled in onOptionsItemSelected by finishing the activity; the host must be a
        // BaseVolleyActivity for these casts.
        if (NavUtils.getParentActivityName(getActivity()) != null) {
            ((BaseVolleyActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((BaseVolleyActivity) getActivity()).getSupportActionBar()
                .setTitle(R.string.fragment_product_sale_search_search);
        // The arguments may hold a ProductSalesSearchContent under this key, as newInstance
        // puts it. Without one the fields keep their empty defaults.
        searchContent = (ProductSalesSearchContent) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH");
        if (searchContent != null) {
            // This has to run before onCreateView, because showSelectedValues reads these fields
            // to fill the text views.
            loadSearchContent(searchContent);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.ifm_submit, R.id.menu_item_submit, R.id.submit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Copies all eight values one to one with no check, so a null in the content becomes a null
     * field.
     */
    private void loadSearchContent(ProductSalesSearchContent content) {
        startDate = content.getStartDate();
        endDate = content.getEndDate();
        salePersonName = content.getSalePersonName();
        salePersonId = content.getSalePersonId();
        customerName = content.getCustomerName();
        customerId = content.getCustomerId();
        productName = content.getProductName();
        productId = content.getProductId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_sales_search, parent, false);
        // bindViews has to come first, because showSelectedValues writes into the text views that
        // bindViews looks up.
        bindViews(view);
        showSelectedValues();
        return view;
    }

    private void bindViews(View view) {
        startDateText = (TextView) view.findViewById(R.id.texv_startTime_full_fragment_product_sales_search);
        startDateButton = (ImageView) view.findViewById(R.id.imgb_startTime_fragment_product_sale_search);
        endDateText = (TextView) view.findViewById(R.id.texv_endTime_full_fragment_product_sales_search);
        endDateButton = (ImageView) view.findViewById(R.id.imgb_endTime_fragment_product_sale_search);
        salePersonText = (TextView) view.findViewById(R.id.texv_salePerson_full_fragment_product_sales_search);
        salePersonButton = (ImageView) view.findViewById(R.id.imgb_salePerson_fragment_product_sale_search);
        customerText = (TextView) view.findViewById(R.id.texv_customer_full_fragment_product_customer_search);
        customerButton = (ImageView) view.findViewById(R.id.imgb_customer_fragment_product_customer_search);
        productText = (TextView) view.findViewById(R.id.edtx_product_full_fragment_product_customer_search);
        productButton = (ImageView) view.findViewById(R.id.imgb_product_fragment_product_customer_search);

        // Only the five image buttons react to taps; the text views just show the current choice.
        startDateButton.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        salePersonButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
        productButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Request codes are 1 for start month, 2 for end month, 3 for salesperson, 4 for customer
        // and 5 for product, and onActivityResult matches replies by the same numbers.
        switch (v.getId()) {
            case R.id.imgb_startTime_fragment_product_sale_search:
                showDatePicker(1, startDate);
                break;
            case R.id.imgb_endTime_fragment_product_sale_search:
                showDatePicker(2, endDate);
                break;
            case R.id.imgb_salePerson_fragment_product_sale_search: {
                Intent i = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                // The salesperson picker opens in its common mode and gets the current id under
                // the EXTRA_JOB key, the same key onActivityResult later reads the new id from.
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", salePersonId);
                startActivityForResult(i, 3);
                break;
            }
            case R.id.imgb_customer_fragment_product_customer_search: {
                // The customer and product pickers get no current selection, so their reply
                // replaces the previous value outright.
                Intent i = new Intent(getActivity(), CustomerMultipleListActivity.class);
                startActivityForResult(i, 4);
                break;
            }
            case R.id.imgb_product_fragment_product_customer_search: {
                Intent i = new Intent(getActivity(), ProductMultipleListActivity.class);
                startActivityForResult(i, 5);
                break;
            }
            default:
                break;
        }
    }

    private void showSelectedValues() {
        startDateText.setText(startDate);
        endDateText.setText(endDate);
        salePersonText.setText(salePersonName);
        customerText.setText(customerName);
        productText.setText(productName);
    }

    /**
     * The parameter shadows the field: it receives startDate or endDate depending on the button,
     * and that text is parsed to seed the month dialog.
     */
    private void showDatePicker(int reqCode, String startDate) {
        DialogFragment dialog = BaseMonthTimeDialogFragment
                .newInstance(MyDateUtil.parseDateTime(startDate));
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Making this fragment the target with reqCode is what lets onActivityResult match the
        // picked month as code 1 or 2.
        dialog.setTargetFragment(this, reqCode);
        dialog.show(fm, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes without setting a result, so the caller gets no OK reply and keeps
                // its old filters.
                getActivity().finish();
                break;
            case R.id.action_submit:
                submitSearch();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the content from the current fields in the same constructor order the list screen
     * uses, name before id for each filter, and returns it under the key the list screen's
     * onActivityResult reads.
     */
    private void submitSearch() {
        ProductSalesSearchContent content = new ProductSalesSearchContent(startDate, endDate,
                salePersonName, salePersonId, customerName, customerId, productName, productId);
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH", content);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled replies change nothing, because all five handlers run only on OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Date date = (Date) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked date is cut down to year and month, so any day in the fourth month of
                // a year becomes that year followed by "-04".
                startDate = MyDateUtil.formatWithPattern(date, "yyyy-MM");
                startDateText.setText(startDate);
            }
            if (requestCode == 2) {
                Date date = (Date) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = MyDateUtil.formatWithPattern(date, "yyyy-MM");
                endDateText.setText(endDate);
            }
            if (requestCode == 3) {
                // Name and id come from separate extras: the text view shows the name, while the
                // id is kept for the next picker launch and for submission.
                salePersonName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                salePersonId = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                salePersonText.setText(salePersonName);
            }
            if (requestCode == 4) {
                customerName = data.getStringExtra("com.velvenor.managebuilding.ui.CustomerMultipleListFragment.EXTRA_NAME");
                customerId = data.getStringExtra("com.velvenor.managebuilding.ui.CustomerMultipleListFragment.EXTRA_ITEM");
                customerText.setText(customerName);
            }
            if (requestCode == 5) {
                productName = data.getStringExtra("com.velvenor.managebuilding.ui.ProductListFragment.EXTRA_PRODUCT_NAMES");
                productId = data.getStringExtra("com.velvenor.managebuilding.ui.ProductListFragment.EXTRA_PRODUCT_CODES");
                productText.setText(productName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores the content under the key onCreate reads; a null content leaves every filter empty.
     */
    public static ProductSaleSearchFragment newInstance(ProductSalesSearchContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductSaleSearchFragment.EXTRA_SEARCH", content);
        ProductSaleSearchFragment fragment = new ProductSaleSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
