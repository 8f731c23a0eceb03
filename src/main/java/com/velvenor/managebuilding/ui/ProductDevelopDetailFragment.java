/*
 * Shows one product expense record as a form, either blank for a new record or filled from the
 * ProductSalesOriginal.ProductSalesContent passed through newInstance. fillForm sets formState
 * from the record's status, and onCreateOptionsMenu uses formState to choose which save, submit,
 * delete or return actions appear. Edits to quantities, money and the basis flag go through text
 * watchers that recompute the difference and percentage views. Picker results come back through
 * onActivityResult by request code and can trigger price and plan lookups. Saving, submitting,
 * returning and deleting post to server endpoints through the host BaseVolleyActivity, and a "1"
 * result closes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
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
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.NumberOriginal;
import com.velvenor.managebuilding.entity.ProductLedgerOriginal;
import com.velvenor.managebuilding.entity.ProductSalesOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * One fragment serves as the click listener for all five picker buttons; onClick tells them apart
 * by view id.
 */
public class ProductDevelopDetailFragment extends Fragment implements View.OnClickListener {
    // 1: new record, 2: draft or returned record, 3: submitted record
    protected int formState;
    private TextView inMonthView;
    private ImageView inMonthButton;
    private EditText marketEndEdit;
    private TextView customerView;
    private ImageView customerButton;
    private TextView productKindView;
    private ImageView productButton;
    private TextView productView;
    private EditText planDataEdit;
    private EditText realDataEdit;
    private TextView differentView;
    private TextView dataStatusView;
    private TextView regStaffNameView;
    private TextView salesManNameView;
    private ImageView searchPersonButton;
    private TextView regDateView;
    private EditText receiptPriceEdit;
    private EditText planMoneyEdit;
    private TextView ifRealDataView;
    private ImageView ifRealDataButton;
    private EditText realMoneyEdit;
    private EditText activityCostEdit;
    private EditText increaseCostEdit;
    private EditText developCostEdit;
    private TextView monthDiffView;
    private EditText commentsEdit;
    /**
     * Customer and product names and ids are kept in fields because loadPlanData, loadProductPrice
     * and saveRecord send these fields rather than reading the views, and onActivityResult tests
     * them before a lookup.
     */
    private String customerName = "";
    private String customerId = "";
    private String productName = "";
    private String productId = "";
    /**
     * Stays null until a record is loaded or a product is picked; saveRecord sends an empty string
     * in that case.
     */
    private String productKindId;
    /**
     * A new record gets a random UUID in fillForm, so the save and the submit that follows it
     * address the same id on the server.
     */
    private String recordId = "";
    /**
     * Status string sent with each save: "new" for a new or "草稿" record, "newback" for a "退回修改"
     * record, and the initial empty string for any other status.
     */
    private String dataStatus = "";
    private CurrentUser currentUser;
    private BaseVolleyActivity volleyActivity;
    /**
     * "T" makes the percentage use real money as its base and "F" makes it use planned money;
     * fillForm replaces this initial "F" with "T" for a new record, or with the stored flag.
     */
    private String ifRealData = "F";
    private String salesManName = "";
    private String salesManId = "";
    /**
     * Null means a new record; fillForm and the submit branch in onOptionsItemSelected both branch
     * on this.
     */
    private ProductSalesOriginal.ProductSalesContent content;
    /**
     * Last computed percentage with two decimals and without the percent sign, as written by the
     * text watcher.
     */
    private String diffPercent;
    private String ifRealDataText = "是";


    /**
     * Puts the record, or null for a new one, into the fragment arguments, so it is still there
     * when the fragment is recreated; onCreate reads it back under the same key.
     */
    public static ProductDevelopDetailFragment newInstance(ProductSalesOriginal.ProductSalesContent content) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.ProductDevelopDetailFragment.EXTRA_CONTENT", content);
        ProductDevelopDetailFragment fragment = new ProductDevelopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
        // The host must be a BaseVolleyActivity, or this cast throws ClassCastException; every
        // network call later goes through that activity.
        BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The Up arrow is shown only when the activity declares a parent, and pressing it
                // finishes the activity in onOptionsItemSelected.
                if (NavUtils.getParentActivityName(activity) != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                actionBar.setTitle(2131297947);
            }
        }
        Bundle bundle = getArguments();
        // A null result here is what marks the form as a new record in fillForm.
        content = (ProductSalesOriginal.ProductSalesContent) bundle.getSerializable(
                "com.velvenor.managebuilding.ui.ProductDevelopDetailFragment.EXTRA_CONTENT");
        volleyActivity = (BaseVolleyActivity) getActivity();
        // The current user supplies the member code for every request and the name used in the
        // ownership checks before submit, delete and return.
        currentUser = CurrentUser.newInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before fillForm, which writes into the bound views; the dynamic
        // config adjusts titles and visibility before any values are filled in.
        View view = inflater.inflate(2130969084, container, false);
        bindViews(view);
        DynamicConfigLab.getInstance(volleyActivity, getString(2131297581)).applyTitles(view);
        DynamicConfigLab.getInstance(volleyActivity, getString(2131297581)).applyVisibility(view);
        fillForm();
        return view;
    }

    /**
     * Looks up every form view once and keeps it in a field; the rest of the fragment reads and
     * writes only these fields.
     */
    private void bindViews(View view) {
        inMonthView = (TextView) view.findViewById(R.id.inMonth);
        inMonthButton = (ImageView) view.findViewById(R.id.inMonth_choose_button);
        marketEndEdit = (EditText) view.findViewById(R.id.marketend);
        customerView = (TextView) view.findViewById(R.id.customerName);
        customerButton = (ImageView) view.findViewById(R.id.customer_choose_button);
        productKindView = (TextView) view.findViewById(R.id.productKind);
        productButton = (ImageView) view.findViewById(R.id.product_choose_button);
        productView = (TextView) view.findViewById(R.id.productName);
        planDataEdit = (EditText) view.findViewById(R.id.planData);
        realDataEdit = (EditText) view.findViewById(R.id.realData);
        differentView = (TextView) view.findViewById(R.id.different);
        dataStatusView = (TextView) view.findViewById(R.id.datastatus);
        regStaffNameView = (TextView) view.findViewById(R.id.regStaffName);
        salesManNameView = (TextView) view.findViewById(R.id.salesManName);
        searchPersonButton = (ImageView) view.findViewById(R.id.salesMan_choose_button);
        regDateView = (TextView) view.findViewById(R.id.date_choose_textView);
        receiptPriceEdit = (EditText) view.findViewById(R.id.receiptPrice);
        planMoneyEdit = (EditText) view.findViewById(R.id.planMoney);
        ifRealDataView = (TextView) view.findViewById(R.id.ifRealData);
        ifRealDataButton = ((ImageView) view.findViewById(R.id.ifRealData_choose_button));
        realMoneyEdit = (EditText) view.findViewById(R.id.realMoney);
        activityCostEdit = (EditText) view.findViewById(R.id.activitiyCost);
        increaseCostEdit = (EditText) view.findViewById(R.id.increaseCost);
        developCostEdit = (EditText) view.findViewById(R.id.developCost);
        monthDiffView = (TextView) view.findViewById(R.id.monthDiff);
        commentsEdit = (EditText) view.findViewById(R.id.comments);
        // The date, customer, product, basis and salesman buttons share onClick, which opens a
        // picker with its own request code.
        inMonthButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
        productButton.setOnClickListener(this);
        ifRealDataButton.setOnClickListener(this);
        searchPersonButton.setOnClickListener(this);

        // Each watched field gets its own watcher, and all of them run the same recompute. They
        // are attached before fillForm, so loading a record already fires them. ifRealDataView is
        // watched so that changing the basis recomputes the percentage.
        planDataEdit.addTextChangedListener(createTextWatcher());
        realDataEdit.addTextChangedListener(createTextWatcher());
        increaseCostEdit.addTextChangedListener(createTextWatcher());
        planMoneyEdit.addTextChangedListener(createTextWatcher());
        realMoneyEdit.addTextChangedListener(createTextWatcher());
        ifRealDataView.addTextChangedListener(createTextWatcher());
    }

    /**
     * Sets formState, dataStatus and recordId from the record, or from defaults for a new one, and
     * then writes the values into the views. A submitted record also has its pickers hidden and
     * its fields disabled.
     */
    private void fillForm() {
        if (content == null) {
            formState = 1;
            dataStatus = "new";
            ifRealData = "T";
            ifRealDataText = "是";
            salesManName = currentUser.getRealName();
            salesManId = currentUser.getJobNumber();
            recordId = UUID.randomUUID().toString();
        } else {
            // An existing record keeps its server id, so saving it updates that record instead of
            // creating a new one.
            recordId = content.getId();
            ifRealData = content.getIfRealData();
            if ("T".equals(ifRealData)) {
                ifRealDataText = "是";
            } else if ("F".equals(ifRealData)) {
                ifRealDataText = "否";
            }
            // This local variable hides the dataStatus field, which is why the field is assigned
            // through this.
            String dataStatus = content.getDataStatus();
            // A status other than the three checked here leaves formState at 0, which matches no
            // case in onCreateOptionsMenu, so no menu is inflated.
            if (dataStatus.equals("已提交")) {
                formState = 3;
            }
            if (dataStatus.equals("退回修改") || dataStatus.equals("草稿")) {
                formState = 2;
                if (dataStatus.equals("退回修改")) {
                    this.dataStatus = "newback";
                }
                if (dataStatus.equals("草稿")) {
                    this.dataStatus = "new";
                }
            }
        }
        // The ids and names go into fields as well as views, because later lookups and saves read
        // the fields.
        if (content != null) {
            productName = content.getProduct();
            customerName = content.getCustomer();
            customerId = content.getCustomerId();
            productId = content.getProductId();
            productKindId = content.getProductKindId();
            salesManName = content.getSalesManName();
            salesManId = content.getSalesManId();
            if (!TextUtils.isEmpty(content.getInMonth())) {
                inMonthView.setText(content.getInMonth());
            } else {
                // An empty value leaves the month blank, so the month check before saving asks
                // for one.
                inMonthView.setText("");
            }
            marketEndEdit.setText(content.getMarketend());
            if (!TextUtils.isEmpty(content.getCustomer())) {
                customerView.setText(content.getCustomer());
            } else {
                // An empty customer or product kind is shown as a single space, and saveRecord
                // later sends that space as the value.
                customerView.setText(" ");
            }
            if (!TextUtils.isEmpty(content.getProductKind())) {
                productKindView.setText(content.getProductKind());
            } else {
                productKindView.setText(" ");
            }
            productView.setText(content.getProduct());
            planDataEdit.setText(content.getPlanData());
            realDataEdit.setText(content.getRealData());
            // The stored difference appears only briefly: the later setText calls on watched
            // fields (plan money, basis, real money, increase cost) recompute it as plan data
            // minus real data. monthDiff is set after the last watched field, so it keeps its
            // stored text.
            differentView.setText(content.getDifferent());
            dataStatusView.setText(content.getDataStatus());
            regStaffNameView.setText(content.getRegStaffName());
            salesManNameView.setText(content.getSalesManName());
            regDateView.setText(content.getRegDate());
            receiptPriceEdit.setText(content.getReceiptPrice());
            planMoneyEdit.setText(content.getPlanMoney());

            // The basis label comes from resources; a flag that is neither "T" nor "F" leaves the
            // label from the layout in place.
            if ("T".equals(ifRealData)) {
                ifRealDataView.setText(2131297392);
            } else if ("F".equals(ifRealData)) {
                ifRealDataView.setText(2131297387);
            }
            realMoneyEdit.setText(content.getRealMoney());
            activityCostEdit.setText(content.getActivityCost());
            increaseCostEdit.setText(content.getIncreaseCost());
            developCostEdit.setText(content.getDevelopCost());
            monthDiffView.setText(content.getMonthDiff());
            commentsEdit.setText(content.getComments());
            // A submitted record is read-only: hiding the picker buttons and disabling the edits
            // leaves withdrawal from the menu as the only action.
            if ("已提交".equals(content.getDataStatus())) {
                inMonthButton.setVisibility(View.GONE);
                customerButton.setVisibility(View.GONE);
                productButton.setVisibility(View.GONE);
                ifRealDataButton.setVisibility(View.GONE);
                searchPersonButton.setVisibility(View.GONE);
                marketEndEdit.setEnabled(false);
                planDataEdit.setEnabled(false);
                realDataEdit.setEnabled(false);
                receiptPriceEdit.setEnabled(false);
                planMoneyEdit.setEnabled(false);
                planDataEdit.setEnabled(false);
                realDataEdit.setEnabled(false);
                realMoneyEdit.setEnabled(false);
                activityCostEdit.setEnabled(false);
                increaseCostEdit.setEnabled(false);
                developCostEdit.setEnabled(false);
                commentsEdit.setEnabled(false);
            }
        } else {
            // Both branches show the same label, which was set to match "T" earlier in this
            // method.
            if ("T".equals(ifRealData)) {
                ifRealDataView.setText(ifRealDataText);
            } else if ("F".equals(ifRealData)) {
                ifRealDataView.setText(ifRealDataText);
            }
            dataStatusView.setText(2131297058);
            regStaffNameView.setText(currentUser.getRealName());
            salesManNameView.setText(currentUser.getRealName());
            // A new record is registered by the current user today, with the date formatted as
            // year-month-day.
            regDateView.setText(MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd"));
        }
    }

    // Recomputes the quantity difference and the cost percentage from the current inputs.
    public TextWatcher createTextWatcher() {
        // The same body runs for every watched field and always reads all five inputs, so it does
        // not matter which field changed.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Empty inputs count as zero. Quantities are parsed as int, so a decimal quantity
                // such as "12.5" throws NumberFormatException, which is caught below and leaves
                // both result views unchanged.
                try {
                    int plandatafloat = 0;
                    if (!TextUtils.isEmpty(planDataEdit.getText().toString())) {
                        plandatafloat = Integer.parseInt(planDataEdit.getText().toString());
                    }
                    int realdatafloat = 0;
                    if (!TextUtils.isEmpty(realDataEdit.getText().toString())) {
                        realdatafloat = Integer.parseInt(realDataEdit.getText().toString());
                    }
                    double increasecostfloat = 0;
                    if (!TextUtils.isEmpty(increaseCostEdit.getText().toString())) {
                        increasecostfloat = Double.parseDouble(increaseCostEdit.getText().toString());
                    }
                    double planmoneyfloat = 0;
                    if (!TextUtils.isEmpty(planMoneyEdit.getText().toString())) {
                        planmoneyfloat = Double.parseDouble(planMoneyEdit.getText().toString());
                    }
                    double realmoneyfloat = 0;
                    if (!TextUtils.isEmpty(realMoneyEdit.getText().toString())) {
                        realmoneyfloat = Double.parseDouble(realMoneyEdit.getText().toString());
                    }

                    // For example, plan 120 and real 100 show "20"; when real exceeds plan the
                    // difference is negative.
                    int diff = plandatafloat - realdatafloat;
                    differentView.setText("" + diff);


                    // The percentage is the increase cost over the chosen base, times 100. For
                    // example, with flag "T", increase cost 50 and real money 200, it is 25, shown
                    // as "25.00%". If either field is empty, the percentage stays 0 and "0.00%" is
                    // shown.
                    double percent = 0;
                    if ("T".equals(ifRealData)) {
                        if (!TextUtils.isEmpty(increaseCostEdit.getText().toString()) && !TextUtils.isEmpty(realMoneyEdit.getText().toString())) {
                            percent = increasecostfloat / realmoneyfloat * 100;
                        }
                    } else if ("F".equals(ifRealData)) {
                        if (!TextUtils.isEmpty(increaseCostEdit.getText().toString()) && !TextUtils.isEmpty(planMoneyEdit.getText().toString())) {
                            percent = increasecostfloat / planmoneyfloat * 100;
                        }
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    diffPercent = df.format(percent);
                    monthDiffView.setText(diffPercent + "%");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            public void afterTextChanged(Editable s) {
            }
        };
        return textWatcher;
    }

    /**
     * Inflates a different menu resource for each formState and hides the items that do not apply,
     * so the items left visible decide which branches of onOptionsItemSelected can be reached.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        switch (formState) {
            case 1:
                inflater.inflate(2131820617, menu);
                // menu_order_back_detail also holds other screens' items, which do nothing here.
                MenuUtil.hideItems(menu, R.id.menu_save, R.id.menu_delete, R.id.menu_submit, R.id.menu_end_process, R.id.form_delete,
                        R.id.form_return, R.id.action_busi_one, R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
                // The visible item is retitled by its position in the inflated menu, so reordering
                // that menu resource changes which item gets this title.
                menu.getItem(1).setTitle(2131298263);
                break;
            case 2:
                inflater.inflate(2131820618, menu);
                // menu_problem_back_detail also holds other screens' items, which do nothing here.
                MenuUtil.hideItems(menu, R.id.submit, R.id.run, R.id.delete, R.id.endProcess, R.id.action_busi_one,
                        R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
                // Both items are retitled by position, which ties this code to the item order in
                // the menu resource.
                menu.getItem(0).setTitle(2131298262);
                menu.getItem(1).setTitle(2131298466);
                break;
            case 3:
                inflater.inflate(2131820628, menu);
                // menu_problem_back_detail_2 also holds other screens' items, which do nothing here.
                // A submitted record is only withdrawn.
                MenuUtil.hideItems(menu, R.id.submit, R.id.run, R.id.delete, R.id.endProcess, R.id.form_save, R.id.form_submit,
                        R.id.form_delete, R.id.action_busi_one, R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
                menu.getItem(0).setTitle(2131298089);
                break;
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each action checks its preconditions first, either the month or the record's owner and
     * status, and shows a toast instead of sending a request when a check fails.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the activity directly without setting a result.
            case android.R.id.home:
                getActivity().finish();
                break;
            // A month is required before any save; saveRecord(9) closes the screen once the server
            // accepts the save.
            case R.id.form_save:
                if (TextUtils.isEmpty(inMonthView.getText().toString())) {
                    ToastUtil.showResToast(2131297698);
                } else {
                    saveRecord(9);
                }
                break;

            case R.id.form_submit:
                // A new record has no server copy yet. Submitting therefore goes confirm dialog
                // (request 8), then saveRecord(8), then submitRecord only after the save returns
                // "1". An existing draft or returned record is saved with its edits the same way
                // before it is submitted.
                if (content == null) {
                    if (TextUtils.isEmpty(inMonthView.getText().toString())) {
                        ToastUtil.showResToast(2131297698);
                    } else {
                        showConfirmDialog(8);
                    }
                } else {
                    // Ownership is checked by comparing the registering staff name with the
                    // current user's real name, and only draft or returned records may be
                    // submitted. An existing record skips the confirmation dialog and is saved
                    // with its edits first.
                    if (!content.getRegStaffName().equals(currentUser.getRealName())) {
                        ToastUtil.showResToast(2131298133);
                    } else if (content.getDataStatus().equals("草稿")
                            || content.getDataStatus().equals("退回修改")) {
                        if (TextUtils.isEmpty(inMonthView.getText().toString())) {
                            ToastUtil.showResToast(2131297698);
                        } else {
                            saveRecord(8);
                        }
                    } else {
                        ToastUtil.showResToast(2131297650);
                    }
                }
                break;
            // This item is reachable only from the formState 2 menu, because the formState 1 and 3
            // menus hide form_delete, so content is set here. Confirming the dialog comes back as
            // request code 5, and onActivityResult turns that into deleteRecord.
            case R.id.form_delete:
                if (!content.getRegStaffName().equals(currentUser.getRealName())) {
                    ToastUtil.showResToast(2131297759);
                } else if (content.getDataStatus().equals("草稿")
                        || content.getDataStatus().equals("退回修改")) {
                    DialogFragment deleteDialog = BaseConfirmDialogFragment.newInstance(2131296967);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    deleteDialog.setTargetFragment(this, 5);
                    deleteDialog.show(fragmentManager, "");
                } else {
                    ToastUtil.showResToast(2131297755);
                }
                break;
            // The formState 1 menu hides form_return, so content is set here. Only a submitted
            // record owned by the current user can be sent back for revision.
            case R.id.form_return:
                if (!content.getRegStaffName().equals(currentUser.getRealName())) {
                    ToastUtil.showResToast(2131297754);
                } else if (content.getDataStatus().equals("已提交")) {
                    returnForRevision();
                } else {
                    ToastUtil.showResToast(2131297756);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The operation number becomes the request code for the dialog result, so confirming with 8
     * reaches saveRecord(8) through onActivityResult.
     */
    private void showConfirmDialog(int operation) {
        DialogFragment deleteDialog = BaseConfirmDialogFragment.newInstance(2131296656, 2131297285);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        deleteDialog.setTargetFragment(this, operation);
        deleteDialog.show(fragmentManager, "");
    }

    /**
     * Posts every form field in one request. operate is passed to the response handler: 9 closes
     * the screen after a successful save, and 8 goes on to submitRecord.
     */
    private void saveRecord(final int operate) {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductExpense/save_andriod.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("inMonth", inMonthView.getText().toString());
        params.put("marketend", marketEndEdit.getText().toString());
        // Customer, product kind and product are read from their views, not from the name fields,
        // so they send whatever fillForm or a picker last displayed.
        params.put("customer", customerView.getText().toString());
        params.put("productKind", productKindView.getText().toString());
        params.put("product", productView.getText().toString());
        params.put("receiptPrice", receiptPriceEdit.getText().toString());
        params.put("planMoney", planMoneyEdit.getText().toString());
        params.put("ifRealData", ifRealData);
        params.put("planData", planDataEdit.getText().toString());
        params.put("realData", realDataEdit.getText().toString());
        params.put("realMoney", realMoneyEdit.getText().toString());
        // The difference and percentage are sent as shown, so they are the values the watchers
        // last computed, or the stored monthDiff if no watched field changed after loading.
        params.put("different", differentView.getText().toString());
        params.put("activityCost", activityCostEdit.getText().toString());
        params.put("increaseCost", increaseCostEdit.getText().toString());
        params.put("developCost", developCostEdit.getText().toString());
        params.put("monthDiff", monthDiffView.getText().toString());
        params.put("comments", commentsEdit.getText().toString());
        // dataStatus keeps a returned record returned ("newback") and keeps new and draft records
        // as "new" when they are saved.
        params.put("dataStatus", dataStatus);
        params.put("salesManName", salesManName);
        params.put("salesManId", salesManId);
        params.put("memberCode", currentUser.getMemberCode());

        params.put("Remark", "");
        // Ids that were never set are sent as empty strings instead of null.
        params.put("customerId", customerId == null ? "" : customerId);
        params.put("productKindId", productKindId == null ? "" : productKindId);
        params.put("productId", productId == null ? "" : productId);


        // Shows the progress indicator, which each response handler dismisses before it parses the
        // body.
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, createSaveResponse(operate));
    }

    /**
     * Turns the server's result code into a toast, a closed screen or a follow-up submit,
     * depending on the operation captured from saveRecord.
     */
    private VolleyResponse createSaveResponse(final int operate) {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    // The progress indicator is dismissed before parsing, so a malformed body
                    // still removes it; the JsonSyntaxException that follows is only printed.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // A missing message or result shows the failure toast and stops here.
                    if (successMessage == null || successMessage.getResult() == null) {
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String result = successMessage.getResult();
                    // "0" means the save was refused. Any value other than "0" or "1" is ignored
                    // and the screen stays open.
                    if (result.equals("0")) {
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        if (9 == operate) {
                            Toast.makeText(getActivity(), 2131298479, Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else if (8 == operate) {
                            submitRecord();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    /**
     * Changes only the status of the record stored under recordId, so it must follow a successful
     * save; otherwise a new record would not exist on the server yet.
     */
    private void submitRecord() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductExpense/changeDataStatus.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newDataStatus", "submit");
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, createStatusResponse());
    }

    /**
     * Uses its own endpoint and asks for status "newback", the same value fillForm sends on save
     * for a returned record.
     */
    private void returnForRevision() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductExpense/changeDataStatus_bak.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", recordId);
        params.put("newDataStatus", "newback");
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, createStatusResponse());
    }

    /**
     * The delete endpoint takes an "ids" parameter, here holding just this record's id.
     */
    private void deleteRecord() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductExpense/delById_andriod.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", recordId);
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, createStatusResponse());
    }

    /**
     * Shared by submit, return and delete. Result "1" shows the success toast and finishes with
     * RESULT_OK, "0" shows the failure toast, and other values change nothing.
     */
    private VolleyResponse createStatusResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    LogUtil.logWarn("response=" + response);
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage == null || successMessage.getResult() == null) {
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String result = successMessage.getResult();
                    if (result.equals("0")) {
                        Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        Toast.makeText(getActivity(), 2131298479, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    /**
     * Each picker is started with its own request code, 1 to 7, and onActivityResult uses that
     * code to decide how to read the returned data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.inMonth_choose_button:
                BaseMonthTimeDialogFragment dateDialog = new BaseMonthTimeDialogFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // The month dialog reports through setTargetFragment, so its result arrives in
                // onActivityResult as request code 1.
                dateDialog.setTargetFragment(this, 1);
                dateDialog.show(fragmentManager, "");
                break;
            case R.id.customer_choose_button:
                Intent Customeritem1 = new Intent(getActivity(), CustomerListChooseActivity.class);
                startActivityForResult(Customeritem1, 2);
                break;
            case R.id.product_choose_button:
                Intent productTostart = new Intent(getActivity(), ChooseProductListActivity.class);
                startActivityForResult(productTostart, 3);
                break;
            case R.id.ifRealData_choose_button:
                DialogFragment textDialog = new IsOrNotDialogFragment();
                FragmentManager textmanager = getActivity().getSupportFragmentManager();
                textDialog.setTargetFragment(this, 6);
                textDialog.show(textmanager, "");
                break;
            case R.id.salesMan_choose_button:
                Intent itemTostart = new Intent(getActivity(), SearchPersonActivity.class);
                // This extra tells the person search which form opened it.
                itemTostart.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(itemTostart, 7);
                break;
            // A view whose id is given as a number literal opens a year-month-day dialog that
            // reports with request code 4.
            case 2131757396:
                DialogFragment dateDialogm = new BaseYMDTimeDialogFragment();
                FragmentManager fragmentManagerm = getActivity().getSupportFragmentManager();
                dateDialogm.setTargetFragment(this, 4);
                dateDialogm.show(fragmentManagerm, "");
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled, and super is called only for those; a cancelled picker
     * leaves the form unchanged. An OK result is expected to carry data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The month is stored as yyyyMM, and the plan lookup sends that same text.
                String time = MyDateUtil.formatWithPattern((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyyMM");
                LogUtil.logWarn("添加时间===" + time);
                inMonthView.setText(time);
                // The plan lookup needs month, customer and product all set, so whichever of the
                // three is chosen last triggers it.
                if (!TextUtils.isEmpty(inMonthView.getText().toString()) && !TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                    loadPlanData();
                }
            }
            if (requestCode == 2) {
                customerName = data.getStringExtra("customerName");
                customerId = data.getStringExtra("customerId");
                customerView.setText(customerName);
                // The receipt price is cleared so that a price for the previous customer does not
                // stay on screen; loadProductPrice fills it again when a product is also chosen.
                receiptPriceEdit.setText("");
                if (!TextUtils.isEmpty(inMonthView.getText().toString()) && !TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                    loadPlanData();
                }
                if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                    loadProductPrice();
                }
            }
            if (requestCode == 3) {
                // A product pick sets the name, the id, the kind label shown and the kind code
                // that saveRecord sends.
                ProductLedgerOriginal.ProductLedgerContent bean = (ProductLedgerOriginal.ProductLedgerContent) data.getSerializableExtra("com.velvenor.managebuilding.ui.ChooseProductListFragment.EXTRA_CONTENT");
                productName = bean.getProductName();
                productId = bean.getId();
                String materialKind = bean.getMaterialKindCom();
                productKindId = bean.getMaterialKindCode();
                productView.setText(productName);
                productKindView.setText(materialKind);
                receiptPriceEdit.setText("");
                if (!TextUtils.isEmpty(inMonthView.getText().toString()) && !TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                    loadPlanData();
                }
                if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(productName)) {
                    loadProductPrice();
                }
            }
            if (requestCode == 5) {
                deleteRecord();
            }
            // The dialog returns a CustomerDialog whose id is the flag and whose name is the
            // label. The flag is assigned before setText because setText fires the watcher, which
            // reads ifRealData to choose the base.
            if (requestCode == 6) {
                CustomerDialog bean = (CustomerDialog) data.getSerializableExtra("com.velvenor.palmstudysystem.ui.IsOrNotDialogFragment.EXTRA_VALUE");
                ifRealDataText = bean.getName();
                ifRealData = bean.getId();
                ifRealDataView.setText(ifRealDataText);
            }
            if (requestCode == 7) {
                CustomerDialog bean = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                salesManName = bean.getName();
                // The salesman id is taken from the job number, just as a new record defaults to
                // the current user's job number.
                salesManId = bean.getJobNo();
                salesManNameView.setText(salesManName);
            }
            // The confirmed submit of a new record saves first; the save handler then calls
            // submitRecord.
            if (requestCode == 8) {
                saveRecord(8);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for published prices for the chosen customer and product. The first row's sale price
     * fills the receipt price and locks it when it is not empty; no rows, or an empty price, leave
     * the field editable for manual entry.
     */
    private void loadProductPrice() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/products/rProductPriceSub/getList.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("productId", productId);
        params.put("customerId", customerId);
        params.put("productName",  productName);
        params.put("customerName", customerName);
        params.put("dataStatus","publish");
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();

                Gson gson = new Gson();
                ProductLedgerOriginal price = gson.fromJson(response, ProductLedgerOriginal.class);
                ArrayList<ProductLedgerOriginal.ProductLedgerContent> rows = price.getRows();
                if (rows == null || rows.size() == 0) {
                    receiptPriceEdit.setEnabled(true);
                } else {
                    String salePrice = rows.get(0).getSalePrice();
                    receiptPriceEdit.setText(salePrice);
                    if (!TextUtils.isEmpty(receiptPriceEdit.getText())) {
                        receiptPriceEdit.setEnabled(false);
                    } else {
                        receiptPriceEdit.setEnabled(true);
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Asks for the planned quantity for the month, product and customer. A total of "1" puts the
     * first row's quantity into plan data, which fires the watcher and recomputes the difference;
     * "0" shows the failure toast.
     */
    private void loadPlanData() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/getPlanData.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", currentUser.getMemberCode());
        params.put("inMonth", inMonthView.getText().toString());
        params.put("materialName", productName);
        params.put("mcustomerName", customerName);
        MyUtils.showProgressDefault(getActivity());
        volleyActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                NumberOriginal numbers = gson.fromJson(response, NumberOriginal.class);
                // A missing body or total shows the failure toast and stops, before getRows is
                // called.
                if (numbers == null || numbers.getTotal() == null) {
                    Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                    return;
                }
                String result = numbers.getTotal();
                if (result.equals("0")) {
                    Toast.makeText(getActivity(), 2131297139, Toast.LENGTH_SHORT).show();
                } else if (result.equals("1")) {
                    NumberOriginal.NumberContent number = numbers.getRows().get(0);
                    planDataEdit.setText(number.getMoutNumber());
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

}
