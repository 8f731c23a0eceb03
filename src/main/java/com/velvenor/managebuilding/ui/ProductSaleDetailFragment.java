/*
 * Shows one product-sales record in a form and lets the user edit, save, submit, delete or reopen
 * it; when no record is passed in, it starts a new one. fillForm turns the record's status into an
 * edit mode and an outgoing status. The edit mode decides which toolbar actions
 * onCreateOptionsMenu offers and whether the inputs are locked. Month and date dialogs and the
 * customer and product pickers report back through onActivityResult, which can fetch the planned
 * quantity and the customer's sale price from the server. Request codes 1 to 7 route each dialog,
 * picker and save result, and every successful save or status change finishes the activity with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.NumberOriginal;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * Listens for clicks on the four picker buttons wired in bindViews.
 */
public class ProductSaleDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Comes from the loaded record or from the picked product, and is sent as productKindId on
     * save.
     */
    private String productKindId;
    private BaseVolleyActivity mVolleyActivity;
    private CurrentUser mCurrentUser;
    // 1 new record, 2 editable draft or returned record, 3 submitted record (read only)
    protected int editMode;
    private ProductSalesOriginal.ProductSalesContent mContent;
    private TextView mInMonthView;
    private ImageView mInMonthButton;
    private LinearLayout mMarketendLayout;
    private EditText mMarketendInput;
    private TextView mCustomerView;
    private ImageView mCustomerButton;
    private TextView mProductKindView;
    private ImageView mProductButton;
    private TextView mProductView;
    private EditText mPlanDataInput;
    private EditText mRealDataInput;
    private TextView mDifferentView;
    private TextView mDataStatusView;
    private TextView mRegStaffView;
    private TextView mRegDateView;
    private EditText mUnitPriceInput;
    private LinearLayout mDevelopCostLayout;
    private EditText mDevelopCostInput;
    private TextView mRealDateView;
    private LinearLayout mRealDateLayout;
    private ImageView mRealDateButton;
    private EditText mCommentsInput;
    /**
     * customerName and productName start empty, so the plan and price lookups in onActivityResult
     * wait until both have been picked or loaded from the record.
     */
    private String customerName = "";
    private String customerId = "";
    private String productName = "";
    private String productId = "";
    /**
     * Server id of the record; a new record gets a random UUID in fillForm, so the save and the
     * status change that follows it address the same record.
     */
    private String recordId = "";
    /**
     * Sent as dataStatus by saveRecord: "new" for a new record or a draft, "newback" for a
     * returned one; it stays empty for a submitted record, whose menu has no save action.
     */
    private String submitStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The save, submit, delete and return actions live in the toolbar menu, so the fragment
        // must opt in to contributing menu items.
        setHasOptionsMenu(true);
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                if (NavUtils.getParentActivityName(activity) != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                actionBar.setTitle(2131298251);
            }
        }
        // Set by newInstance; null here is what marks the form as a new record in fillForm and in
        // the submit checks.
        mContent = (ProductSalesOriginal.ProductSalesContent) getArguments()
            .getSerializable("com.velvenor.managebuilding.ui.ProductSaleDetailActivity.EXTRA_CONTENT");
        mVolleyActivity = (BaseVolleyActivity) getActivity();
        mCurrentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_sales_detail, container,
            false);
        // Views are bound first because the dynamic configuration and fillForm both work on the
        // bound fields.
        bindViews(view);
        // Runs before fillForm; the resulting visibility of the market-end, develop-cost and
        // real-date rows later decides which fields saveRecord sends and whether the real date is
        // required.
        DynamicConfigLab.getInstance(mVolleyActivity, getString(R.string.tag_productSalesTab_productTab)).applyVisibility
            (view);
        DynamicConfigLab.getInstance(mVolleyActivity, getString(R.string.tag_productSalesTab_productTab)).applyRequired
            (view);
        fillForm();
        return view;
    }


    private void bindViews(View view) {
        mInMonthView = (TextView) view.findViewById(R.id.TextView_inMonth_productSalesDetailFragment);
        mInMonthButton = (ImageView) view.findViewById(R.id.ImageView_inMonthButton_productSalesDetailFragment);
        mMarketendLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_marketend_productSalesDetailFragment);
        mMarketendInput = (EditText) view.findViewById(R.id.EditText_marketend_productSalesDetailFragment);
        mCustomerView = (TextView) view.findViewById(R.id.TextView_customer_baseFormFragment);
        mCustomerButton = (ImageView) view.findViewById(R.id.ImageView_customerButton_productSalesDetailFragment);
        mProductKindView = (TextView) view.findViewById(R.id.TextView_productKind_productSalesDetailFragment);
        mProductButton = (ImageView) view.findViewById(R.id.ImageView_productButton_productSalesDetailFragment);
        mProductView = (TextView) view.findViewById(R.id.TextView_product_baseFormFragment);
        mPlanDataInput = (EditText) view.findViewById(R.id.EditText_planData_productSalesDetailFragment);
        mRealDataInput = (EditText) view.findViewById(R.id.EditText_realData_productSalesDetailFragment);
        mDifferentView = (TextView) view.findViewById(R.id.TextView_different_productSalesDetailFragment);
        mDataStatusView = (TextView) view.findViewById(R.id.TextView_dataStatus_productSalesTabFragment);
        mRegStaffView = (TextView) view.findViewById(R.id.TextView_regStaff_productSalesDetailFragment);
        mRegDateView = (TextView) view.findViewById(R.id.TextView_regDate_productSalesDetailFragment);
        mUnitPriceInput = (EditText) view.findViewById(R.id.EditText_unitPrice_productSalesDetailFragment);
        mDevelopCostLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_developCost_productSalesDetailFragment);
        mDevelopCostInput = (EditText) view.findViewById(R.id.EditText_developCost_productSalesDetailFragment);
        mRealDateView = (TextView) view.findViewById(R.id.TextView_realDate_productSalesDetailFragment);
        mRealDateLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_realDate_productSalesDetailFragment);
        mRealDateButton = (ImageView) view.findViewById(R.id.ImageView_realDateButton_productSalesDetailFragment);
        mCommentsInput = (EditText) view.findViewById(R.id.EditText_comments_baseFormFragment);
        mInMonthButton.setOnClickListener(this);
        mCustomerButton.setOnClickListener(this);
        mProductButton.setOnClickListener(this);
        mRealDateButton.setOnClickListener(this);
        // Each input gets its own watcher, but every watcher reads both inputs, so editing either
        // one recomputes the difference.
        mPlanDataInput.addTextChangedListener(createDiffWatcher());
        mRealDataInput.addTextChangedListener(createDiffWatcher());
    }

    private void fillForm() {
        // Decides editMode and submitStatus from the record's status: no record gives mode 1, the
        // submitted status gives mode 3, and the returned or draft status gives mode 2.
        if (mContent == null) {
            editMode = 1;
            submitStatus = "new";
            recordId = UUID.randomUUID().toString();
        } else {
            recordId = mContent.getId();
            String status = mContent.getDataStatus();
            // A status that matches none of the three strings leaves editMode at 0, and
            // onCreateOptionsMenu then inflates no menu.
            if (status.equals("已提交")) {
                editMode = 3;
            }
            if (status.equals("退回修改") || status.equals("草稿")) {
                editMode = 2;
                if (status.equals("退回修改")) {
                    submitStatus = "newback";
                }
                if (status.equals("草稿")) {
                    submitStatus = "new";
                }
            }
        }

        if (mContent != null) {
            productName = mContent.getProduct();
            customerName = mContent.getCustomer();
            customerId = mContent.getCustomerId();
            productId = mContent.getProductId();
            productKindId = mContent.getProductKindId();

            if (!TextUtils.isEmpty(mContent.getInMonth())) {
                mInMonthView.setText(mContent.getInMonth());
            } else {
                mInMonthView.setText("");
            }
            mMarketendInput.setText(mContent.getMarketend());
            if (!TextUtils.isEmpty(mContent.getCustomer())) {
                mCustomerView.setText(mContent.getCustomer());
            } else {
                // A record with no customer shows a single space, and saveRecord later sends that
                // view text as the customer.
                mCustomerView.setText(" ");
            }
            if (!TextUtils.isEmpty(mContent.getProductKind())) {
                mProductKindView.setText(mContent.getProductKind());
            } else {
                mProductKindView.setText(" ");
            }
            mProductView.setText(mContent.getProduct());
            // Setting the plan and real inputs fires the difference watchers, so a computed
            // difference appears first and is then replaced by the stored difference two lines
            // below; putting that line first would let the computed value win.
            mPlanDataInput.setText(mContent.getPlanData());
            mRealDataInput.setText(mContent.getRealData());
            mDifferentView.setText(mContent.getDifferent());
            mDataStatusView.setText(mContent.getDataStatus());
            mRegStaffView.setText(mContent.getRegStaffName());
            mRegDateView.setText(mContent.getRegDate());
            mUnitPriceInput.setText(mContent.getUnitPrice());
            mDevelopCostInput.setText(mContent.getDevelopCost());
            mRealDateView.setText(mContent.getRealDate());
            mCommentsInput.setText(mContent.getComments());
            // A submitted record hides every picker button and disables every text input, so only
            // the menu's return-for-edit action is left.
            if ("已提交".equals(mContent.getDataStatus())) {
                mInMonthButton.setVisibility(View.GONE);
                mCustomerButton.setVisibility(View.GONE);
                mProductButton.setVisibility(View.GONE);
                mRealDateButton.setVisibility(View.GONE);
                mMarketendInput.setEnabled(false);
                mPlanDataInput.setEnabled(false);
                mRealDataInput.setEnabled(false);
                mUnitPriceInput.setEnabled(false);
                mDevelopCostInput.setEnabled(false);
                mCommentsInput.setEnabled(false);
            }
        } else {
            // A new record shows the draft prompt, the current user as registrant and today's date
            // in yyyy-MM-dd form.
            mDataStatusView.setText(R.string.prompt_draft_baseFormFragment);
            mRegStaffView.setText(mCurrentUser.getRealName());
            mRegDateView.setText(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        }
    }

    /**
     * Builds a watcher that shows plan minus real in mDifferentView after every change to either
     * quantity input.
     */
    public TextWatcher createDiffWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    double plan;
                    double real;
                    String differ;
                    // An empty field counts as 0: plan "120" with an empty real field shows
                    // "120.0", and plan "120" with real "95.5" shows "24.5".
                    if (TextUtils.isEmpty(mPlanDataInput.getText().toString())) {
                        plan = 0;
                    } else {
                        plan = Double.parseDouble(mPlanDataInput.getText().toString());
                    }
                    if (TextUtils.isEmpty(mRealDataInput.getText().toString())) {
                        real = 0;
                    } else {
                        real = Double.parseDouble(mRealDataInput.getText().toString());
                    }
                    differ = String.valueOf(plan - real);
                    mDifferentView.setText(differ);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mode 1 offers the draft actions, mode 2 offers every action except return-for-edit, and
        // mode 3 offers only return-for-edit.
        switch (editMode) {
            case 1:
                inflater.inflate(R.menu.menu_new_draft_toolbar, menu);
                // The second item of the draft menu is renamed to the save-draft confirmation
                // text.
                menu.getItem(1).setTitle(R.string.confirm_saveDraftRecord_generalFormFragment);
                break;
            case 2:
                inflater.inflate(R.menu.menu_new_all_toolbar, menu);
                // A draft is saved (item 0), submitted or deleted; it is not returned for editing.
                MenuUtil.hideItems(menu, R.id.menu_item_returnEdit);
                // The first item is relabelled as saving changes, since the record already exists.
                menu.getItem(0).setTitle(R.string.button_changeSave_dataDetailActivity);
                break;
            case 3:
                inflater.inflate(R.menu.menu_see_toolbar, menu);
                // A submitted record is only returned for editing.
                MenuUtil.hideItems(menu, R.id.menu_item_saveDraft, R.id.menu_item_submitForm, R.id.menu_item_deleteRecord);
                break;
            default:
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_saveDraft:
                // Saving needs the month, the unit price and the real quantity; the real date is
                // also required, but only when its row is shown.
                if (!TextUtils.isEmpty(mInMonthView.getText().toString())
                    && !TextUtils.isEmpty(mUnitPriceInput.getText().toString())
                    && !TextUtils.isEmpty(mRealDataInput.getText().toString())) {
                    if (mRealDateLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(mRealDateView.getText().toString())) {
                            ToastUtil.showResToast(R.string.ifNullNotSave_productSalesDetailFragment);
                        } else {
                            // Code 7 tells the save response to show a success toast and finish,
                            // without submitting.
                            saveRecord(7);
                        }
                    } else {
                        saveRecord(7);
                    }
                } else {
                    ToastUtil.showResToast(R.string.ifNullNotSave_productSalesDetailFragment);
                }
                break;
            case R.id.menu_item_submitForm:
                // Only the registrant may submit an existing record, matched by real name, and
                // only from draft or returned status.
                if (mContent != null && !mContent.getRegStaffName().equals(mCurrentUser.getRealName())) {
                    ToastUtil.showResToast(R.string.testSubmitReg_ledgerListFragment);
                } else if (mContent != null && !mContent.getDataStatus().equals("草稿")
                    && !mContent.getDataStatus().equals("退回修改")) {
                    // An existing record that is neither draft nor returned cannot be submitted.
                    ToastUtil.showResToast(R.string.testSubmitStatus_ledgerListFragment);
                } else {
                    // A new or existing record gets the same checks as a draft save, then
                    // confirmSubmit, so the values on screen are saved before the status changes.
                    if (!TextUtils.isEmpty(mInMonthView.getText().toString())
                        && !TextUtils.isEmpty(mUnitPriceInput.getText().toString())
                        && !TextUtils.isEmpty(mRealDataInput.getText().toString())) {
                        if (mRealDateLayout.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(mRealDateView.getText().toString())) {
                                ToastUtil.showResToast(R.string.ifNullNotSave_productSalesDetailFragment);
                            } else {
                                confirmSubmit();
                            }
                        } else {
                            confirmSubmit();

                        }
                    } else {
                        ToastUtil.showResToast(R.string.ifNullNotSave_productSalesDetailFragment);
                    }
                }
                break;
            case R.id.menu_item_deleteRecord:
                // Deletion is allowed only for the registrant, matched by real name, and only from
                // draft or returned status.
                if (!mContent.getRegStaffName().equals(mCurrentUser.getRealName())) {
                    ToastUtil.showResToast(R.string.testDeleteReg_ledgerDetailFragment);
                } else if (mContent.getDataStatus().equals("草稿")
                    || mContent.getDataStatus().equals
                    ("退回修改")) {
                    BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance
                        (R.string.prompt_deleteThisLeger_ledgerDetailFragment);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // Code 5 makes a confirmed dialog call deleteRecord from onActivityResult.
                    dialog.setTargetFragment(this, 5);
                    dialog.show(fm, "");
                } else {
                    ToastUtil.showResToast(R.string.testDeleteStatus_ledgerDetailFragment);
                }
                break;
            case R.id.menu_item_returnEdit:
                // Only the registrant can reopen a record, and only while it is submitted;
                // returnForEdit sets it back to the returned status.
                if (!mContent.getRegStaffName().equals(mCurrentUser.getRealName())) {
                    ToastUtil.showResToast(R.string.testReturnReg_ledgerDetailFragment);
                } else if (mContent.getDataStatus().equals("已提交")) {
                    returnForEdit();
                } else {
                    ToastUtil.showResToast(R.string.testReturnEditStatus_ledgerDetailFragment);
                }
                break;
            case android.R.id.home:
                // Up navigation just finishes the activity, with no result set.
                getActivity().finish();
                break;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new record is confirmed with code 6; on confirm, saveRecord(6) runs and its success calls
     * submitForm. An existing draft is saved the same way, without the confirmation.
     */
    private void confirmSubmit() {
        if (mContent == null) {
            showConfirmDialog(6);
        } else {
            saveRecord(6);
        }
    }

    /**
     * The dialog reports to this fragment's onActivityResult under requestCode, and only a
     * RESULT_OK answer is acted on there.
     */
    private void showConfirmDialog(int requestCode) {
        android.support.v4.app.DialogFragment dialog = BaseConfirmDialogFragment.newInstance
            (R.string.title_confirmDialogFragment, R.string.prompt_submitThisLeger_productSalesDetailFragment);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        dialog.setTargetFragment(this, requestCode);
        dialog.show(fm, "");
    }

    /**
     * Posts every form field under recordId, then lets createSaveResponse decide from requestCode
     * what follows: 7 finishes the activity, and 6 calls submitForm.
     */
    private void saveRecord(final int requestCode) {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductSales/save_andriod.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("inMonth", mInMonthView.getText().toString());
        // Market end, develop cost and real date are sent only when their rows are shown, so
        // hidden fields are left out of the request.
        if (mMarketendLayout.getVisibility() == View.VISIBLE) {
            params.put("marketend", mMarketendInput.getText().toString());
        }
        params.put("customer", mCustomerView.getText().toString());
        params.put("productKind", mProductKindView.getText().toString());
        params.put("product", mProductView.getText().toString());
        params.put("planData", mPlanDataInput.getText().toString());
        params.put("realData", mRealDataInput.getText().toString());
        params.put("different", mDifferentView.getText().toString());
        params.put("dataStatus", submitStatus);
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("Remark", "");
        params.put("unitPrice", mUnitPriceInput.getText().toString());
        if (mDevelopCostLayout.getVisibility()==View.VISIBLE){
            params.put("developCost", mDevelopCostInput.getText().toString());
        }
        if (mRealDateLayout.getVisibility()==View.VISIBLE){
            params.put("realDate", mRealDateView.getText().toString());
        }
        params.put("comments", mCommentsInput.getText().toString());
        // Ids can be null when the record or the picker result lacked them, so they are sent as
        // empty strings.
        params.put("customerId", customerId == null ? "" : customerId);
        params.put("productKindId", productKindId == null ? "" : productKindId);
        params.put("productId", productId == null ? "" : productId);
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, createSaveResponse(requestCode));
    }

    /**
     * Changes the record's status to "submit"; it is only reached after a successful save, so the
     * server already holds the values on screen.
     */
    private void submitForm() {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductSales/changeDataStatus.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newDataStatus", "submit");
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, createStatusResponse());
    }

    /**
     * Result "0" and a missing result show the system-error toast, while "1" continues according
     * to requestCode; any other result only dismisses the progress dialog.
     */
    private VolleyResponse createSaveResponse(final int requestCode) {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logDebug("response=" + response);
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                                .LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            if (7 == requestCode) {
                                Toast.makeText(getActivity(), R.string.saveSuccess_productSalesDetailFragment, Toast
                                    .LENGTH_SHORT).show();
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else if (6 == requestCode) {
                                submitForm();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                            .LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.systemerror_approveDetailFragment);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        };
    }

    /**
     * Posts the returned status "newback" for this record to a separate status endpoint and
     * handles the reply like a submit.
     */
    private void returnForEdit() {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductSales/changeDataStatus_bak.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newDataStatus", "newback");
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, createStatusResponse());
    }

    /**
     * The delete endpoint takes the id under the key "ids".
     */
    private void deleteRecord() {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductSales/delById_andriod.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", recordId);
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, createStatusResponse());
    }

    /**
     * Shared reply handler for submit, return-for-edit and delete: result "1" shows the success
     * toast and finishes with RESULT_OK, and "0" or a missing result shows the system-error toast.
     */
    private VolleyResponse createStatusResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logDebug("response=" + response);
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                                .LENGTH_SHORT).show();
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.saveSuccess_productSalesDetailFragment, Toast
                                .LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                            .LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        };
    }

    /**
     * Month and real-date pickers are dialogs that report back with codes 1 and 4, and the
     * customer and product pickers are activities that report back with codes 2 and 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ImageView_inMonthButton_productSalesDetailFragment:
                BaseMonthTimeDialogFragment monthDialog = new BaseMonthTimeDialogFragment();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                monthDialog.setTargetFragment(this, 1);
                monthDialog.show(fm, "");
                break;
            case R.id.ImageView_customerButton_productSalesDetailFragment:
                startActivityForResult(new Intent(getActivity(), CustomerListChooseActivity.class), 2);
                break;
            case R.id.ImageView_productButton_productSalesDetailFragment:
                startActivityForResult(new Intent(getActivity(), ChooseProductListActivity.class), 3);
                break;
            case R.id.ImageView_realDateButton_productSalesDetailFragment:
                BaseYMDTimeDialogFragment ymdDialog = new BaseYMDTimeDialogFragment();
                FragmentManager fm4 = getActivity().getSupportFragmentManager();
                ymdDialog.setTargetFragment(this, 4);
                ymdDialog.show(fm4, "");
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled dialog or picker changes nothing, whatever its request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // month, real date, customer, product and confirm dialog results
        if (requestCode == 1) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            // The month is stored as a four-digit year followed by a two-digit month with no
            // separator.
            String strDate = MyDateUtil.formatWithPatternSafe(date, "yyyyMM");
            mInMonthView.setText(strDate);
            // The planned quantity depends on month, customer and product together, so it is
            // fetched only once all three are known.
            if (!TextUtils.isEmpty(mInMonthView.getText().toString())
                && !TextUtils.isEmpty(customerName)
                && !TextUtils.isEmpty(productName)) {
                loadPlanData();
            }
        }
        if (requestCode == 4) {
            Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
            String strDate = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
            mRealDateView.setText(strDate);
        }
        // A new customer clears the unit price, so a price tied to the old customer is never kept;
        // loadPrices may fill it again.
        if (requestCode == 2) {
            customerName = data.getStringExtra("customerName");
            customerId = data.getStringExtra("customerId");
            mCustomerView.setText(customerName);
            mUnitPriceInput.setText("");
            if (!TextUtils.isEmpty(mInMonthView.getText().toString())
                && !TextUtils.isEmpty(customerName)
                && !TextUtils.isEmpty(productName)) {
                loadPlanData();
            }
            if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                loadPrices();
            }
        }
        // A new product sets both the product and its kind from the picked ledger item, then
        // clears and reloads the price and plan the same way as a customer change.
        if (requestCode == 3) {
            ProductLedgerOriginal.ProductLedgerContent productItem = (ProductLedgerOriginal.ProductLedgerContent)
                data.getSerializableExtra("com.velvenor.managebuilding.ui.ChooseProductListFragment.EXTRA_CONTENT");
            productName = productItem.getProductName();
            productId = productItem.getId();
            String productKind = productItem.getMaterialKindCom();
            productKindId = productItem.getMaterialKindCode();
            mProductView.setText(productName);
            mProductKindView.setText(productKind);
            mUnitPriceInput.setText("");
            if (!TextUtils.isEmpty(mInMonthView.getText().toString())
                && !TextUtils.isEmpty(customerName)
                && !TextUtils.isEmpty(productName)) {
                loadPlanData();
            }
            if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                loadPrices();
            }
        }
        // Code 5 is the confirmed delete dialog.
        if (requestCode == 5) {
            deleteRecord();
        }
        // Code 6 is the confirmed submit of a new record, which saves it and then submits it.
        if (requestCode == 6) {
            saveRecord(6);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the published sale price for the chosen customer and product and uses the first
     * row's price.
     */
    private void loadPrices() {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductPriceSub/getList.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("productId", productId);
        params.put("customerId", customerId);
        params.put("productName", productName);
        params.put("customerName", customerName);
        params.put("dataStatus", "publish");
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                ProductLedgerOriginal productLedgerOriginal = gson.fromJson(response,
                    ProductLedgerOriginal.class);
                ArrayList<ProductLedgerOriginal.ProductLedgerContent> priceList =
                    productLedgerOriginal.getRows();
                // With no price rows the user must type the price, so the field is unlocked.
                if (priceList == null || priceList.size() == 0) {
                    mUnitPriceInput.setEnabled(true);
                } else {
                    String price = priceList.get(0).getSalePrice();
                    mUnitPriceInput.setText(price);
                    // A price from the server locks the field, while an empty price leaves it
                    // editable.
                    if (!TextUtils.isEmpty(mUnitPriceInput.getText())) {
                        mUnitPriceInput.setEnabled(false);
                    } else {
                        mUnitPriceInput.setEnabled(true);
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Fetches the planned quantity for the chosen month, product and customer and puts it in the
     * plan input.
     */
    private void loadPlanData() {
        String baseUrl = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/getPlanData.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("inMonth", mInMonthView.getText().toString());
        params.put("materialName", productName);
        params.put("mcustomerName", customerName);
        MyUtils.showProgressDefault(getActivity());
        mVolleyActivity.volleyPost(baseUrl, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                NumberOriginal numberOriginal = gson.fromJson(response, NumberOriginal.class);
                if (numberOriginal != null && numberOriginal.getTotal() != null) {
                    String result = numberOriginal.getTotal();
                    // Total "0" means an error; a total of "1" uses the single row, and other
                    // totals leave the plan input unchanged.
                    if (result.equals("0")) {
                        Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                            .LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        NumberOriginal.NumberContent numberContent =
                            numberOriginal.getRows().get(0);
                        // Setting the plan input fires the difference watcher, so the difference
                        // updates along with it.
                        mPlanDataInput.setText(numberContent.getMoutNumber());
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.systemerror_approveDetailFragment, Toast
                        .LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Passes the record in the arguments bundle under the same key that onCreate reads; passing
     * null opens the form for a new record.
     */
    public static ProductSaleDetailFragment newInstance(ProductSalesOriginal.ProductSalesContent
                                                            contentItem) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductSaleDetailActivity.EXTRA_CONTENT", contentItem);
        ProductSaleDetailFragment fragment = new ProductSaleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
