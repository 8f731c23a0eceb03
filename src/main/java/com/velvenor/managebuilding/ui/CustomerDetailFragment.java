/*
 * Shows one customer record in a form and, depending on the mode passed in, lets the user create
 * it, edit it, or view it with edit, delete and locate actions. onCreate reads the arguments and
 * copies codes out of the record into fields. onCreateView binds the views, wires the listeners
 * and fills the form. Pickers and dialogs send their choices back through onActivityResult, which
 * keeps each code in a field while the matching view shows its display name. Save and delete post
 * to server endpoints through the host activity's Volley helper and close the activity with
 * RESULT_OK on success, and locate runs an asynchronous AMap POI search and opens the first hit.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.StatusProperty;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CustomerDetailFragment extends BaseFragment implements View.OnClickListener, PoiSearch.OnPoiSearchListener {
    /**
     * Screen mode read from the arguments; it drives the title, which inputs are editable, which
     * menu items show and how a save is described.
     */
    private int fragmentType;
    /**
     * Comma-separated job numbers of the people in charge. They are sent on save and handed to the
     * person picker so it can preselect them. The person picker replaces them under request code
     * 5.
     */
    private String chargeManIds;
    private CustomerMainOriginal.rCustomerMain customerMain;
    /**
     * Sent as the record id on save. For a new record onCreate fills it with a random UUID, so the
     * client chooses the id of a created customer.
     */
    private String customerId="";
    /**
     * This and the code fields below hold the value sent to the server, while the matching view
     * only shows the display name; the two are updated together in onActivityResult.
     */
    private String customerKindCode;
    private String districtCode;
    private String customerSourceCode;
    private String customerStatusCode;
    private String unitCode;
    private SingleLineViewNew customerNameView;
    private SingleLineViewNew districtView;
    private SingleLineViewNew customerStatusView;
    private SingleLineViewNew customerKindView;
    private SingleLineViewNew customerSourceView;
    private MultiLinesViewNew mainBusinessView;
    private SingleLineViewNew contactManView;
    private SingleLineViewNew contactNumView;
    private SingleLineView weChatView;
    private SingleLineViewNew chargeManView;
    private SingleLineViewNew linkmanEmailView;
    private SingleLineViewNew postCodeView;
    private SingleLineViewNew customerAddressView;
    private MultiLinesViewNew remarkView;
    private SingleLineViewNew dataStatusView;
    private SingleLineViewNew regStaffView;
    private SingleLineViewNew regDateView;
    private SingleLineViewNew checkStaffView;
    private SingleLineViewNew checkDateView;
    /**
     * Either the record's own property code or "formal". It picks the label sent on save and is
     * passed to the status dialog.
     */
    private String customerPropertyCode;
    private SingleLineViewNew birthDateView;
    private RadioGroup customerTypeGroup;
    private RadioButton enterpriseRadio;
    private RadioButton personRadio;
    /**
     * When true, detail mode hides the edit and delete menu items.
     */
    private boolean forbiddenEdit;

    /**
     * The bundle keys must match the ones onCreate reads. The mode is stored as a Serializable
     * Integer, and Bundle.getInt still reads it back because the boxed value is cast to int.
     */
    public static CustomerDetailFragment newInstance(CustomerMainOriginal.rCustomerMain customerMain, int fragmentType, boolean forbiddenEdit) {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail", customerMain);
        args.putSerializable("com.velvenor.managebuilding.EXTRA_TYPE", fragmentType);
        args.putBoolean("com.velvenor.managebuilding.EXTRA_FORBIDDEN_EDIT", forbiddenEdit);
        CustomerDetailFragment fragment = new CustomerDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        customerMain = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail");
        fragmentType = getArguments().getInt("com.velvenor.managebuilding.EXTRA_TYPE");
        forbiddenEdit = getArguments().getBoolean("com.velvenor.managebuilding.EXTRA_FORBIDDEN_EDIT", false);
        // With no customer passed, an empty record is built.
        customerMain = customerMain == null ? new CustomerMainOriginal.rCustomerMain() : customerMain;
        // Each code is copied out with null turned into an empty string, so later save and compare
        // steps never see null from these fields.
        customerPropertyCode = customerMain.getCustomerPropertyCode() == null ? "formal" : customerMain.getCustomerPropertyCode();
        // A record without an id gets a fresh UUID; an existing record keeps its id, so a modify
        // save overwrites that record on the server.
        customerId = customerMain.getId() == null ? UUID.randomUUID().toString() : customerMain.getId();
        customerKindCode = customerMain.getCustomerKindCode() == null ? "" : customerMain.getCustomerKindCode();
        districtCode = customerMain.getDistrictCode() == null ? "" : customerMain.getDistrictCode();
        customerSourceCode = customerMain.getCustomerSource() == null ? "" : customerMain.getCustomerSource();
        customerStatusCode = customerMain.getCustomerStatus() == null ? "" : customerMain.getCustomerStatus();
        chargeManIds = customerMain.getChargeManIds() == null ? "" : customerMain.getChargeManIds();
        unitCode = customerMain.getUnitCode() == null ? "" : customerMain.getUnitCode();
        // 1: add, 2: modify, 3: detail
        if (1 == fragmentType) {
            setTitleCustom(R.string.addCustomer);
            customerMain.setDataStatus("new");//添加时，数据的初始状态为"new"
            // In add mode the current user becomes both the registering staff member and the
            // default person in charge, and the registration date is today. This means the
            // validation of the person-in-charge view passes without the user picking anyone.
            customerMain.setRegStaffId(mCurrentUser.getJobNumber());
            customerMain.setRegStaffName(mCurrentUser.getRealName());
            customerMain.setRegDate(MyDateUtil.formatDate(new Date()));
            customerMain.setChargeManIds(mCurrentUser.getJobNumber());
            customerMain.setChargeManNames(mCurrentUser.getRealName());
            // The field must match what was written into the record, because save reads the field
            // and not the record.
            chargeManIds = mCurrentUser.getJobNumber();
        } else if (2 == fragmentType) {
            setTitleCustom(R.string.modifyCustomer);

        } else if (3 == fragmentType) {
            setTitleCustom(R.string.customerDetail);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: findViews must run before any listener or fill step touches a view.
        // setListeners runs before fillForm so that the check() call at the end of fillForm
        // reaches the radio listener, which then applies visibility and required flags for the
        // loaded customer type.
        View view = inflater.inflate(R.layout.fragment_customer_details, container, false);
        findViews(view);
        setListeners();
        fillForm(customerMain);
        return view;
    }

    /**
     * Also applies the per-mode restrictions after the listeners are attached. Modify hides the
     * type selector and detail turns off every editable input.
     */
    public void setListeners() {
        districtView.setOnClickContentListener(this);
        customerKindView.setOnClickContentListener(this);
        chargeManView.setOnClickContentListener(this);
        customerStatusView.setOnClickContentListener(this);
        customerSourceView.setOnClickContentListener(this);
        birthDateView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the birth date stored in the record, not on the text
                // currently shown. The chosen date is written to the view only, as yyyy-MM-dd, and
                // save reads it back from the view.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(customerMain.getBirthDate()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                birthDateView.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        // This listener switches the form between the person and enterprise layouts. A person
        // customer shows birth date and hides the contact man. For a person, phone and birth date
        // are required and district and source are not; enterprise is the reverse. saveCustomer
        // relies on these required flags through isRequiredAndEmpty.
        customerTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButtonPerson) {
                    customerMain.setCustomerTypeCode("person");
                    birthDateView.setVisibility(View.VISIBLE);
                    contactManView.setVisibility(View.GONE);
                    mainBusinessView.setTextTitle("客户简介：");
                    districtView.setRequired(false);
                    customerSourceView.setRequired(false);
                    contactNumView.setRequired(true);
                    birthDateView.setRequired(true);
                }
                if (checkedId == R.id.radioButtonEnterprise) {
                    customerMain.setCustomerTypeCode("enterprise");
                    birthDateView.setVisibility(View.GONE);
                    contactManView.setVisibility(View.VISIBLE);
                    mainBusinessView.setTextTitle(R.string.mainBusiness);
                    districtView.setRequired(true);
                    customerSourceView.setRequired(true);
                    contactNumView.setRequired(false);
                    birthDateView.setRequired(false);
                }
            }
        });
        if (2 == fragmentType) {
            // Hiding the group keeps the customer type fixed while modifying; save still reads
            // whichever radio button fillForm checked.
            customerTypeGroup.setVisibility(View.GONE);
        }
        if (3 == fragmentType) {
            customerNameView.setInputEnabled(false);
            districtView.setInputEnabled(false);
            chargeManView.setInputEnabled(false);
            customerStatusView.setInputEnabled(false);
            customerSourceView.setInputEnabled(false);
            contactManView.setInputEnabled(false);
            contactNumView.setInputEnabled(false);
            weChatView.setInputEnabled(false);
            mainBusinessView.setInputEnabled(false);
            customerKindView.setInputEnabled(false);
            linkmanEmailView.setInputEnabled(false);
            postCodeView.setInputEnabled(false);
            customerAddressView.setInputEnabled(false);
            remarkView.setInputEnabled(false);
            birthDateView.setInputEnabled(false);
            // Disabling the RadioGroup does not disable its child buttons, so each button is also
            // made unclickable and unfocusable to stop the type from changing in detail mode.
            customerTypeGroup.setEnabled(false);
            enterpriseRadio.setClickable(false);
            enterpriseRadio.setFocusable(false);
            enterpriseRadio.setFocusableInTouchMode(false);
            personRadio.setClickable(false);
            personRadio.setFocusable(false);
            personRadio.setFocusableInTouchMode(false);
        }
    }

    /**
     * Copies display names, not codes, into the views, because the codes already live in the
     * fields set by onCreate. The final check() picks the person button only when the type code
     * equals "person" after trimming and ignoring case; any other value, null included, selects
     * enterprise.
     */
    protected void fillForm(CustomerMainOriginal.rCustomerMain customerMain) {
        if (customerMain != null) {
            contactManView.setTextContent(customerMain.getContactManNames());
            contactNumView.setTextContent(customerMain.getContactNum());
            weChatView.setTextContent(customerMain.getWeChatCode());
            mainBusinessView.setTextContent(customerMain.getMainBusiness());
            customerNameView.setTextContent(customerMain.getCustomerName());
            districtView.setTextContent(customerMain.getDistrictDesc());
            customerKindView.setTextContent(customerMain.getCustomerKindName());
            chargeManView.setTextContent(customerMain.getChargeManNames());
            customerStatusView.setTextContent(customerMain.getCustomerStatusName());
            customerSourceView.setTextContent(customerMain.getCustomerSourceName());
            linkmanEmailView.setTextContent(customerMain.getLinkmanEmail());
            postCodeView.setTextContent(customerMain.getPostCode());
            customerAddressView.setTextContent(customerMain.getCustomerAddress());
            remarkView.setTextContent(customerMain.getRemark());
            dataStatusView.setTextContent(getDataStatusName(customerMain.getDataStatus()));
            regStaffView.setTextContent(customerMain.getRegStaffName());
            regDateView.setTextContent(customerMain.getRegDate());
            checkStaffView.setTextContent(customerMain.getCheckStaffName());
            checkDateView.setTextContent(customerMain.getCheckDate());
            birthDateView.setTextContent(customerMain.getBirthDate());
            customerTypeGroup.check(MyStringUtil.equalsTrimmedIgnoreCase("person", customerMain.getCustomerTypeCode()) ? R.id.radioButtonPerson : R.id.radioButtonEnterprise);
        }
    }

    /**
     * Looks the status code up in DataStatus.map. If the code is missing from the map or has no
     * name, the unknown-status string is shown instead. A new record set to "new" in onCreate
     * shows whatever name that entry holds.
     */
    private String getDataStatusName(String dataStatus) {
        StatusProperty statusProperty = DataStatus.map.get(dataStatus);
        if (statusProperty != null && statusProperty.getStatusName() != null) {
            return statusProperty.getStatusName();
        } else {
            return getResources().getString(R.string.unknown);
        }
    }

    /**
     * Splits on commas and trims each part before an exact, case-sensitive compare. For example,
     * ids "A01, A02" with id "A02" gives parts "A01" and " A02"; the second trims to a match, so
     * the result is true. If either argument is null the result is false.
     */
    private static boolean containsId(String ids, String id) {
        if (ids == null || id == null) {
            return false;
        }
        for (String s : ids.split(",")) {
            if (s.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void findViews(View view) {
        customerNameView = (SingleLineViewNew) view.findViewById(R.id.customerNameView);
        districtView = (SingleLineViewNew) view.findViewById(R.id.districtView);
        customerKindView = (SingleLineViewNew) view.findViewById(R.id.customerKindView);
        mainBusinessView = (MultiLinesViewNew) view.findViewById(R.id.mainBusinessView);
        contactManView = (SingleLineViewNew) view.findViewById(R.id.contactManView);
        contactNumView = (SingleLineViewNew) view.findViewById(R.id.contactNumView);
        weChatView = (SingleLineView) view.findViewById(R.id.weChatView);
        chargeManView = (SingleLineViewNew) view.findViewById(R.id.chargeManView);
        customerStatusView = (SingleLineViewNew) view.findViewById(R.id.customerStatusView);
        customerSourceView = (SingleLineViewNew) view.findViewById(R.id.customerSourceView);
        linkmanEmailView = (SingleLineViewNew) view.findViewById(R.id.linkmanEmailView);
        postCodeView = (SingleLineViewNew) view.findViewById(R.id.postCodeView);
        customerAddressView = (SingleLineViewNew) view.findViewById(R.id.customerAddressView);
        remarkView = (MultiLinesViewNew) view.findViewById(R.id.remarkView);
        dataStatusView = (SingleLineViewNew) view.findViewById(R.id.dataStatusView);
        regStaffView = (SingleLineViewNew) view.findViewById(R.id.regStaffView);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.regDateView);
        checkStaffView = (SingleLineViewNew) view.findViewById(R.id.checkStaffView);
        checkDateView = (SingleLineViewNew) view.findViewById(R.id.checkDateView);
        birthDateView = (SingleLineViewNew) view.findViewById(R.id.birthDateView);
        customerTypeGroup = (RadioGroup) view.findViewById(R.id.customerType);
        enterpriseRadio = (RadioButton) view.findViewById(R.id.radioButtonEnterprise);
        personRadio = (RadioButton) view.findViewById(R.id.radioButtonPerson);
    }

    @Override
    public void onClick(View v) {
        // Views without an Integer tag are ignored. The tag value is matched against layout ids,
        // so each clickable field has to carry its own id as its tag.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        switch ((Integer) v.getTag()) {
            case R.id.districtView:
                // The trailing 10 is the request code that onActivityResult checks to take the
                // chosen district back.
                BaseVolleyActivity.newInstance(this, AddressTreeListActivity.class, AddressTreeListActivity.buildParams ("", mCurrentUser.getMemberCode(), "T") , 10);
                break;
            case R.id.customerKindView:
                // Opens the dictionary tree for the industry field; request code 11 brings the
                // chosen node back.
                BaseVolleyActivity.newInstance(this, ZTreeListActivity.class,
                        ZTreeListActivity.buildDictionaryParams("所在行业", "customerKindCode", false), 11);
                break;
            case R.id.customerStatusView:
                // The status and source pickers are dialogs rather than activities; their flag
                // becomes the request code, 8 or 9, that onActivityResult matches.
                showTypedDialog(8);
                break;
            case R.id.customerSourceView:
                showTypedDialog(9);
                break;
            case R.id.chargeManView:
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                // The current person-in-charge ids are passed so the multi-select picker can start
                // from them. The result comes back under request code 5.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", chargeManIds);
                startActivityForResult(intent, 5);
                break;
            default:
                break;
        }
    }

    /**
     * The flag does two jobs: it chooses which dialog to build and it becomes the target request
     * code, so a dialog's result reaches onActivityResult with the same number. Any flag other
     * than 3, 8 or 9 builds nothing and shows nothing.
     */
    private void showTypedDialog(int outFlag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment = null;
        switch (outFlag) {
            case 3:
                dialogFragment = BaseConfirmDialogFragment.newInstance(R.string.queryDetermineDelete);
                break;
            case 8:
                // The status dialog receives the property code, so the statuses offered can depend
                // on whether the customer is formal.
                dialogFragment = CustomerDialogFragment.newInstance(2, customerPropertyCode);
                break;
            case 9:
                dialogFragment = CustomerDialogFragment.newInstance(9);
                break;
            default:
        }
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, outFlag);
            dialogFragment.show(fm, "");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items start hidden, and each mode reveals some by position. Add and modify show
        // index 1, and detail shows index 0, plus 2 and 3 unless editing is forbidden. Reordering
        // the menu resource changes which actions appear.
        inflater.inflate(R.menu.fragment_customer_details, menu);
        if (1 == fragmentType) {
            menu.getItem(1).setVisible(true);
        } else if (2 == fragmentType) {
            menu.getItem(1).setVisible(true);
        } else if (3 == fragmentType) {
            menu.getItem(0).setVisible(true);
            if (!forbiddenEdit) {
                menu.getItem(2).setVisible(true);
                menu.getItem(3).setVisible(true);
            }

        } else {
            // Only a mode other than 1, 2 or 3 falls through to the base menu handling, after this
            // menu has already been inflated.
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // These locals shadow the chargeManIds field and read the record as loaded. Permission
        // checks therefore use the stored creator and people in charge, not a pick made on this
        // screen.
        String regStaffId = "";
        String chargeManIds = "";
        if (customerMain != null) {
            regStaffId = customerMain.getRegStaffId();
            chargeManIds = customerMain.getChargeManIds();
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.checkBtn:
                // Validation and posting both happen inside saveCustomer; the item always counts
                // as handled.
                saveCustomer();
                return true;
            case R.id.edit_customer:
                // Edit is allowed for the creator or a user whose job number is contained in the
                // chargeManIds list; everyone else gets a toast.
                if (mCurrentUser.isCreater(regStaffId)//判断是否当前登录人创建
                        || containsId(chargeManIds, mCurrentUser.getJobNumber())//判断是否负责人
                        ) {
                    Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                    intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_detail", customerMain);
                    intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 2);
                    // The edit screen opens in mode 2 with request code 2. When it returns OK,
                    // onActivityResult closes this detail screen too.
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtil.showResToast(R.string.onlyCreaterCanEditAndDelete);
                }
                break;
            case R.id.delete_customer:
                if (mCurrentUser.isCreater(regStaffId)//判断是否当前登录人创建
                        || containsId(chargeManIds, mCurrentUser.getJobNumber())//判断是否负责人
                        ) {
                    //进入删除流程
                    showTypedDialog(3);
                } else {
                    ToastUtil.showResToast(R.string.onlyCreaterCanEditAndDelete);
                }
                break;
            case R.id.locate:
                if (null == customerMain) {
                    ToastUtil.showResToast(R.string.error_data);
                    return false;
                }
                // The search city is the district description. When an address exists it becomes
                // the keyword and is toasted, and the city may then be empty. Otherwise the
                // customer name is used, and both name and city must be present or the search is
                // refused.
                String city = customerMain.getDistrictDesc();
                String keyword;
                if (!TextUtils.isEmpty(customerMain.getCustomerAddress())) {
                    keyword = customerMain.getCustomerAddress();
                    ToastUtil.showToast(keyword);
                } else {
                    keyword = customerMain.getCustomerName();
                    if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(city)) {
                        ToastUtil.showResToast(R.string.locate_poi_error);
                        return false;
                    }
                }
                searchPoi(keyword, city);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void searchPoi(String keyword, String city) {
        // The query has an empty type filter and asks for the first page of up to ten results. The
        // progress indicator shown here is dismissed in onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        MyUtils.showProgressDefault(getActivity());
        poiSearch.searchPOIAsyn();
    }

    private void saveCustomer() {

            // Name, status and person in charge are always required. District, source, phone and
            // birth date are checked only when the radio listener marked them required for the
            // current type. Any gap shows one toast and nothing is sent.
            if (MyStringUtil.isBlank(customerNameView.getTextContent())
                    || MyStringUtil.isBlank(customerStatusView.getTextContent())
                    || MyStringUtil.isBlank(chargeManView.getTextContent())
                    || districtView.isRequiredAndEmpty()
                    || customerSourceView.isRequiredAndEmpty()
                    || contactNumView.isRequiredAndEmpty()
                    || birthDateView.isRequiredAndEmpty()
                    ) {

                Toast.makeText(getActivity(), R.string.pleaseSupplementData, Toast.LENGTH_SHORT
                ).show();
                return;
            }
            MyUtils.showProgressDefault(getActivity());
            String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/save_andriod.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();

        // For a person customer the customer name is also sent as the contact name, and birth date
        // is sent; for an enterprise the separate contact man field is sent and birth date is not.
        if (customerTypeGroup.getCheckedRadioButtonId() == R.id.radioButtonPerson){
            paramsNotEmpty.putParam("customerTypeCode", "person");
            paramsNotEmpty.putParam("customerTypeName", "个人客户");
            paramsNotEmpty.putParam("contactManNames", customerNameView.getTextContent());//客户名称
            paramsNotEmpty.putParam("birthDate", birthDateView.getTextContent());//生日
        } else {
            paramsNotEmpty.putParam("customerTypeCode", "enterprise");
            paramsNotEmpty.putParam("customerTypeName", "企业客户");
            paramsNotEmpty.putParam("contactManNames", contactManView.getTextContent());//联系人
        }
            paramsNotEmpty.putParam("id", customerId);
            paramsNotEmpty.putParam("customerPropertyCode", customerPropertyCode);
            // Exactly "formal", after trimming and ignoring case, gets the first label, and any
            // other property code gets the second.
            paramsNotEmpty.putParam("customerPropertyName", MyStringUtil.equalsTrimmedIgnoreCase("formal",
                    customerPropertyCode) ? "正式客户" : "意向客户");//客户属性
            paramsNotEmpty.putParam("customerName", customerNameView.getTextContent().trim());//客户名称
            paramsNotEmpty.putParam("districtDesc", districtView.getTextContent().trim());//所在区域
            paramsNotEmpty.putParam("districtCode", districtCode);//所在区域编码
            paramsNotEmpty.putParam("customerStatus", customerStatusCode);//客户状态
            paramsNotEmpty.putParam("customerStatusName", customerStatusView.getTextContent().trim());//客户状态名称
            paramsNotEmpty.putParam("customerKindCode", customerKindCode);//所在行业
            paramsNotEmpty.putParam("customerKindName", customerKindView.getTextContent());//所在行业名称
            paramsNotEmpty.putParam("customerSource", customerSourceCode);//客户来源
            paramsNotEmpty.putParam("customerSourceName", customerSourceView.getTextContent());//客户来源名称
            paramsNotEmpty.putParam("mainBusiness", mainBusinessView.getTextContent());//主要业务简介
            paramsNotEmpty.putParam("contactNum", contactNumView.getTextContent());//电话
            paramsNotEmpty.putParam("linkmanEmail", linkmanEmailView.getTextContent());//电子邮箱
            paramsNotEmpty.putParam("postCode", postCodeView.getTextContent().trim());//邮编
            paramsNotEmpty.putParam("customerAddress", customerAddressView.getTextContent());//地址
            paramsNotEmpty.putParam("remark", remarkView.getTextContent());//备注

            // Ids and unit code come from fields that the person picker updates; the names shown
            // in the view are sent alongside them.
            paramsNotEmpty.putParam("chargeManIds", chargeManIds);//客户负责人id
            paramsNotEmpty.putParam("chargeManNames", chargeManView.getTextContent());//客户负责人
            paramsNotEmpty.putParam("unitCode", unitCode);//所属单位code
            paramsNotEmpty.putParam("weChatCode", weChatView.getTextContent());//微信号

         mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                // A result of "0" shows the server message, or the generic server error when the
                // message is empty. Any other result counts as success, and the activity finishes
                // with RESULT_OK so its caller can react.
                if (successMessage.getResult().equals("0")) {
                    ToastUtil.showToastWithDefault(successMessage.getMessage(), getString(R.string.error_server));
                } else {
                    Toast.makeText(getActivity(), R.string.saveSuccess, Toast.LENGTH_SHORT
                    ).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; a cancelled picker leaves every field and view as it was.
        // Each picker result is cast to its known type without checks, so a picker must put the
        // expected object under the expected key.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10 && data != null) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                // The view shows the full path name from the tree, while the field keeps the
                // district code sent on save.
                SysDistrict sysDistrict = (SysDistrict) params.getItem();
                districtView.setTextContent(params.getFullName());
                districtCode = sysDistrict.getDistrictCode();
            }
            if (requestCode == 11 && data != null) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode kind = (ZTreeNode) params.getItem();
                customerKindView.setTextContent(kind.getName());
                // For an industry node the code sent on save is the node's custom attribute, not
                // its id.
                customerKindCode = kind.getCustomAttrs();
            }
            if (requestCode == 8 && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                customerStatusView.setTextContent(customerDialog.getName());
                customerStatusCode = customerDialog.getId();
            }
            if (requestCode == 9 && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                customerSourceView.setTextContent(customerDialog.getName());
                customerSourceCode = customerDialog.getId();
            }

            if (requestCode == 5 && data != null) {
                String names = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                // Ids and unit code are replaced even when no names come back. The view text
                // changes only when names are non-empty, so the two can differ after an empty
                // pick.
                chargeManIds = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                unitCode = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_DEPCODE");
                if (!TextUtils.isEmpty(names)) {
                    chargeManView.setTextContent(names);
                }
            }
            if (requestCode == 2) {
                // The edit screen saved successfully, so this detail screen passes OK up to its
                // own caller and closes rather than showing stale data.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == 3) {
                // Request code 3 is the delete confirm dialog from showTypedDialog, so only a
                // confirmed OK reaches the server call.
                deleteCustomer() ;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void deleteCustomer() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerMain/del.ht");
        HashMap<String,String> paramsMap=  new HashMap<String, String>();
        // Only the record id is posted; the record loaded in onCreate supplies it.
        paramsMap.put("id",customerMain.getId());
        mActivity.volleyPost(url, paramsMap, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException, JsonSyntaxException {
                MyUtils.dismissProgress();
                SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                // A missing body or missing result shows a generic server error. A result of "0"
                // shows the server message, "1" reports success and closes with RESULT_OK, and any
                // other value does nothing.
                if (successMessage == null || successMessage.getResult() == null) {
                    ToastUtil.showResToast(R.string.error_server);
                    return;
                }
                String result = successMessage.getResult();
                if (result.equals("0")) {
                    ToastUtil.showLongToast(successMessage.getMessage());
                } else if (result.equals("1")) {
                    ToastUtil.showResToast(R.string.saveSuccess);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        MyUtils.dismissProgress();
        try {
            // On code 1000 the first POI is sent to the map screen. Codes 1804 and 1008 show the
            // key and id error strings, and any other code shows the unknown error. An empty POI
            // list throws on get(0), and the catch logs it and shows the locate error toast.
            if (i == 1000) {
                PoiItem item = poiResult.getPois().get(0);
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_NAME", item);
                startActivity(intent);
            } else if (i == 1804) {
                Toast.makeText(getActivity(), R.string.error_key, Toast.LENGTH_SHORT
                ).show();
            } else if (i == 1008) {
                Toast.makeText(getActivity(), R.string.error_id, Toast.LENGTH_SHORT
                ).show();
            } else {
                Toast.makeText(getActivity(), R.string.error_unknown, Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e) {
            LogUtil.logThrowable("locationError", e);
            ToastUtil.showResToast(R.string.locate_error);
        }
    }

    /**
     * Single-item searches are never started from this class, so this callback has no work to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
