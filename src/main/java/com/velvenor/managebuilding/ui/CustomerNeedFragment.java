/*
 * Shows, adds and edits one sales-opportunity record (a CustomerNeed) that belongs to a customer,
 * and can delete it. onCreate reads the record, an open mode and an optional customer from the
 * arguments, then fills in defaults for a new record and copies in the customer's fields.
 * initViews copies the record into the field views, tags each content view with a record field
 * name and wires the pickers. Each picker returns through onActivityResult under its own request
 * code, and that code writes the choice into both customerNeed and the matching view. save and
 * deleteNeed post to the server and close the activity with RESULT_OK when the result is "1".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CustomerNeedFragment extends BaseFragment {
    /**
     * Customer this opportunity was opened for, or null. When it is set, onCreate copies its
     * fields into customerNeed and initViews hides the new/existing customer choice.
     */
    private CustomerMainOriginal.rCustomerMain customerMain;
    private SingleLineView customerNameView;
    private SingleLineView districtView;
    private SingleLineView customerKindView;
    private SingleLineView joinStaffView;
    private RadioGroup customerTypeGroup;
    private SingleLineViewNew needProductView;
    private SingleLineViewNew customerStatusView;
    private SingleLineViewNew customerInfoFromView;
    private SingleLineViewNew nearCustomerPhoneView;
    private SingleLineViewNew nearCustomerNameView;
    private SingleLineViewNew fundEstimateView;
    private MultiLinesViewNew nearCommDescView;
    private SingleLineViewNew nearContactDateView;
    private SingleLineViewNew findDateView;
    private SingleLineViewNew remarkView;
    private SingleLineViewNew salesNameView;
    private SingleLineViewNew appFileView;
    private SingleLineView customerTypeView;
    private SingleLineViewNew birthDateView;
    private SingleLineViewNew weChatCodeView;
    private SingleLineViewNew exportSumView;
    private SingleLineViewNew exportPriceView;
    private SingleLineViewNew exportMarketCostView;
    private SingleLineViewNew contactIntervalView;
    /**
     * Record being shown or edited. onCreate makes sure it is never null, every picker result
     * writes into it, and save sends it.
     */
    private CustomerNeed customerNeed;
    /**
     * Open mode: 1 adds, 2 modifies and 0 only views. Any other value gets the plain title and the
     * edit menu, but its fields stay editable because only 0 disables them.
     */
    private int openType;

    /**
     * Packs the record, the mode and the customer into the arguments that onCreate reads. The int
     * mode is boxed to an Integer by putSerializable, so Bundle.getInt can still read it back
     * under the same key.
     */
    public static CustomerNeedFragment create(CustomerNeed customerNeed, int type, CustomerMainOriginal.rCustomerMain customerMain){
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", customerNeed);
        args.putSerializable("com.velvenor.managebuilding.EXTRA_TYPE", type);
        args.putSerializable("com.velvenor.managebuilding.CUSTOMERMAIN", customerMain);
        CustomerNeedFragment fragment = new CustomerNeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be built through create or
        // given the same three keys.
        customerNeed = (CustomerNeed) getArguments().getSerializable("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED");
        customerMain = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable("com.velvenor.managebuilding.CUSTOMERMAIN");
        openType = getArguments().getInt("com.velvenor.managebuilding.EXTRA_TYPE");
        // Add mode may pass no record. A fresh one keeps the setters below, and every later view
        // binding, from hitting null.
        if (customerNeed == null) {
            customerNeed = new CustomerNeed();
        }
        if (openType == 1) {
            setTitleCustom("添加销售机会");
            // The id is created on the client before the first save, so a file upload keyed by
            // customerNeed.getId() (request 2) can run while the record is still new.
            customerNeed.setId(UUID.randomUUID().toString());
            // The sales person defaults to the logged-in user: the real name is shown and the job
            // number is kept as the id.
            customerNeed.setSalesName(CurrentUser.newInstance(getActivity()).getRealName());
            customerNeed.setSalesId(CurrentUser.newInstance(getActivity()).getJobNumber());
            // Both dates start as today's yyyy-MM-dd. In add mode save later overwrites
            // nearContactDate with findDate, so the date the user picks for findDate is the one
            // that is saved.
            customerNeed.setNearContactDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            customerNeed.setFindDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            // The three amounts start at zero so that the amount views show a number instead of an
            // empty value.
            customerNeed.setExportSum(0.0);
            customerNeed.setExportPrice(0.0);
            customerNeed.setExportMarketCost(0.0);
        } else if (openType == 2) {
            setTitleCustom("修改销售机会");
        } else if (openType == 0) {
            setTitleCustom("销售机会");
        } else {
            setTitleCustom("销售机会");
        }
        // Runs in every mode after the add-mode defaults, so a supplied customer always wins for
        // these six fields.
        if (customerMain != null) {
            customerNeed.setCustomerId(customerMain.getId());
            customerNeed.setCustomerName(customerMain.getCustomerName());
            customerNeed.setBelongDistrict(customerMain.getDistrictDesc());
            customerNeed.setNearCustomerName(customerMain.getContactManNames());
            customerNeed.setNearCustomerPhone(customerMain.getContactNum());
            customerNeed.setCustomerPropertyCode(customerMain.getCustomerPropertyCode());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // initViews reads customerNeed, which means onCreate must have run before this.
        View view = inflater.inflate(R.layout.fragment_customer_need, container, false);
        initViews(view);
        return view;
    }

    /**
     * Finds every field view, fills it from customerNeed, tags the content views for save,
     * attaches the picker listeners and then applies the mode: the customer choice is shown only
     * for a free add, and every input is locked in view mode.
     */
    private void initViews(View view) {
        customerNameView = (SingleLineView) view.findViewById(R.id.slv_customerName);
        needProductView = (SingleLineViewNew) view.findViewById(R.id.slv_needProductDesc);
        // The logo on the product row acts as an add button and opens the multi-select material
        // search (request 10).
        needProductView.getIvLogo().setVisibility(View.VISIBLE);
        needProductView.getIvLogo().setImageResource(R.drawable.add_img_ico);
        customerStatusView = (SingleLineViewNew) view.findViewById(R.id.slv_customerStatusText);
        contactIntervalView = (SingleLineViewNew) view.findViewById(R.id.slv_contactInterval);
        customerInfoFromView = (SingleLineViewNew) view.findViewById(R.id.slv_customerInfoFromText);
        appFileView = (SingleLineViewNew) view.findViewById(R.id.slv_appFileSavePath);
        nearCustomerPhoneView = (SingleLineViewNew) view.findViewById(R.id.slv_nearCustomerPhone);
        nearCustomerNameView = (SingleLineViewNew) view.findViewById(R.id.slv_nearCustomerName);
        fundEstimateView = (SingleLineViewNew) view.findViewById(R.id.slv_fundEstimate);
        nearCommDescView = (MultiLinesViewNew) view.findViewById(R.id.slv_nearCommDesc);
        salesNameView = (SingleLineViewNew) view.findViewById(R.id.slv_salesName);
        nearContactDateView = (SingleLineViewNew) view.findViewById(R.id.slv_nearContactDate);
        findDateView = (SingleLineViewNew) view.findViewById(R.id.slv_findDate);
        remarkView = (SingleLineViewNew) view.findViewById(R.id.slv_remark);
        districtView = (SingleLineView) view.findViewById(R.id.slv_districtDesc);
        customerKindView = (SingleLineView) view.findViewById(R.id.slv_customerKindText);
        joinStaffView = (SingleLineView) view.findViewById(R.id.slv_joinStaffNames);
        customerTypeView = (SingleLineView) view.findViewById(R.id.slv_customerTypeName);
        customerTypeGroup = (RadioGroup) view.findViewById(R.id.rb_customerNew);
        birthDateView = (SingleLineViewNew) view.findViewById(R.id.slv_birthDate);
        weChatCodeView = (SingleLineViewNew) view.findViewById(R.id.slv_weChatCode);
        exportSumView = (SingleLineViewNew) view.findViewById(R.id.slv_exportSum);
        exportPriceView = (SingleLineViewNew) view.findViewById(R.id.slv_exportPrice);
        exportMarketCostView = (SingleLineViewNew) view.findViewById(R.id.slv_exportMarketCost);

        // The district, industry and type rows are not filled from the record here, so they start
        // with whatever the layout shows.
        joinStaffView.setTextContent(customerNeed.getJoinStaffNames());
        customerNameView.setTextContent(customerNeed.getCustomerName());
        salesNameView.setTextContent(customerNeed.getSalesName());
        nearCustomerNameView.setTextContent(customerNeed.getNearCustomerName());
        nearContactDateView.setTextContent(customerNeed.getNearContactDate());
        findDateView.setTextContent(customerNeed.getFindDate());
        needProductView.setTextContent(customerNeed.getNeedProductDesc());
        customerStatusView.setTextContent(customerNeed.getCustomerStatusText());
        // The interval runs from today back to the last-contact date, counting both days. In add
        // mode that date is today, so the interval starts at 1.
        contactIntervalView.setTextContent(MyDateUtil.countDaysInclusiveText(new Date(), MyDateUtil.parseFlexible(customerNeed.getNearContactDate())));
        customerInfoFromView.setTextContent(customerNeed.getCustomerInfoFromText());
        nearCustomerPhoneView.setTextContent(customerNeed.getNearCustomerPhone());
        birthDateView.setTextContent(customerNeed.getBirthDate());
        // Birth date is filled in just before this call, so a person record shows its date as soon
        // as the row is made visible.
        showCustomerTypeRows();
        fundEstimateView.setTextContent(customerNeed.getFundEstimate());
        nearCommDescView.setTextContent(customerNeed.getNearCommDesc());
        // The record keeps full stored paths, but the row shows only the file names that FileUtil
        // derives from them.
        appFileView.setTextContent(FileUtil.getFileNames(customerNeed.getAppFileSavePaths()));
        remarkView.setTextContent(customerNeed.getRemark());
        // The Double becomes text through string concatenation before defaultAmount sees it; a new
        // record's 0.0 reaches it as "0.0".
        exportSumView.setTextContent(MyStringUtil.defaultAmount(customerNeed.getExportSum() + ""));
        exportPriceView.setTextContent(MyStringUtil.defaultAmount(customerNeed.getExportPrice() + ""));
        exportMarketCostView.setTextContent(MyStringUtil.defaultAmount(customerNeed.getExportMarketCost() + ""));

        // Each tag is the name of the record field that its text view holds. save passes these
        // same text views to putObjectWithViews together with the record.
        MyViewUtil.setTagValue(nearCustomerNameView.getTvContent(), "nearCustomerName");
        MyViewUtil.setTagValue(customerStatusView.getTvContent(), "customerStatusText");
        MyViewUtil.setTagValue(customerInfoFromView.getTvContent(), "customerInfoFromText");
        MyViewUtil.setTagValue(needProductView.getTvContent(), "needProductDesc");
        MyViewUtil.setTagValue(nearCommDescView.getTvContent(), "nearCommDesc");
        MyViewUtil.setTagValue(salesNameView.getTvContent(), "salesName");
        MyViewUtil.setTagValue(nearCustomerPhoneView.getTvContent(), "nearCustomerPhone");
        MyViewUtil.setTagValue(fundEstimateView.getTvContent(), "fundEstimate");
        MyViewUtil.setTagValue(remarkView.getTvContent(), "remark");
        MyViewUtil.setTagValue(districtView.getTvContent(), "districtDesc");
        MyViewUtil.setTagValue(joinStaffView.getTvContent(), "joinStaffNames");
        MyViewUtil.setTagValue(customerNameView.getTvContent(), "customerName");
        MyViewUtil.setTagValue(birthDateView.getTvContent(), "birthDate");
        MyViewUtil.setTagValue(weChatCodeView.getTvContent(), "weChatCode");

        // The picker always opens on today, whatever date is already shown. The picked date goes
        // only into the view; it reaches the request through the tagged birthDate view passed to
        // putObjectWithViews in save.
        birthDateView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        birthDateView.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        // Loads the "customerBelongType" tree for the user's member code. The node's custom
        // attributes become the type code and its name becomes the type name, and the rows are
        // then re-toggled for the new type.
        customerTypeView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseNetworkNewDialogFragment.newInstance(new ZTreeNodeParams("customerBelongType", mCurrentUser.getMemberCode()), new ZTreeNodeDialogFragment()
                        .setCallBack(new BaseNetworkNewDialogFragment.Callback<ZTreeNode>() {
                            @Override
                            public void select(ZTreeNode value) {
                                customerNeed.setCustomerTypeCode(value.getCustomAttrs());
                                customerNeed.setCustomerTypeName(value.getName());
                                customerTypeView.setTextContent(value.getName());
                                showCustomerTypeRows();
                            }
                        })));
            }
        });
        needProductView.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back under request 10 as a string of product names.
                BaseVolleyActivity.newInstance(CustomerNeedFragment.this, MaterialNameMultiSearchListActivity.class,
                        new MaterialNameListParams("05", ""), 10);
            }
        });
        customerStatusView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status choices use dialog kind 2 with "all"; the choice returns as a
                // CustomerDialog under request 11.
                showDialog(CustomerDialogFragment.newInstance(2, "all"), 11);
            }
        });
        customerInfoFromView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info-source choices use dialog kind 4 and return under request 12.
                showDialog(CustomerDialogFragment.newInstance(4), 12);
            }
        });
        appFileView.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is downloaded while no file paths are stored. The check for null or
                // empty text is made before the paths are passed on.
                if (customerNeed != null && !MyStringUtil.isEmptyOrNullText(customerNeed.getAppFileSavePaths())) {
                    downloadFile(customerNeed.getAppFileSavePaths());
                }
            }
        });
        appFileView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 2 starts a two-step flow: first a file is chosen, then it is uploaded
                // (request 13).
                openFileChooser(2);
            }
        });
        salesNameView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-person search in the COMMON form. The chosen person comes back under
                // request 5.
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 5);
            }
        });
        findDateView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the date already shown. parseWithFallback covers an empty or
                // unparsable row, and the picked date goes into both the record and the view.
                showDialog(BaseTimeDialogFragment.newInstance(MyDateUtil.parseWithFallback(findDateView.getTextContent(), "yyyy-MM-dd"))
                        .setCallBack(new BaseTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                customerNeed.setFindDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                findDateView.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        districtView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address tree is opened for the user's member code with an empty first
                // argument and "T". The district comes back under request 6.
                BaseVolleyActivity.newInstance(CustomerNeedFragment.this, AddressTreeListActivity.class,
                        AddressTreeListActivity.buildParams("", mCurrentUser.getMemberCode(), "T"), 6);
            }
        });
        customerKindView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the "所在行业" dictionary keyed by customerKindCode. The chosen node comes
                // back under request 7.
                BaseVolleyActivity.newInstance(CustomerNeedFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildDictionaryParams("所在行业", "customerKindCode", false), 7);
            }
        });
        joinStaffView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The multi-person search uses an empty job filter. Names and job codes come back
                // together under request 8.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", "");
                startActivityForResult(intent, 8);
            }
        });
        // Tapping the name opens the customer list; the chosen customer comes back under request
        // 9.
        customerNameView.getTvContent().setOnClickListener(new CustomerNameClickLisener());
        // New customer: name is typed in; existing customer: name is picked from the customer list
        customerTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A blank customer id makes save create a new UUID for the new customer. The name
                // becomes a typed field (type 0) and the property code is set to "disposition".
                if (checkedId == R.id.rb_customerNewYes) {
                    customerNeed.setCustomerId("");
                    customerTypeView.setVisibility(View.VISIBLE);
                    customerKindView.setVisibility(View.VISIBLE);
                    districtView.setVisibility(View.VISIBLE);
                    customerNameView.setType(0);
                    customerNameView.getTvContent().setFocusable(true);
                    customerNameView.setHint(getString(R.string.hint_customerName));
                    customerNameView.setOnClickContentListener(null);
                    customerNeed.setCustomerPropertyCode("disposition");
                }
                // For an existing customer the typed name is cleared and the row becomes a
                // tap-only chooser (type 2). customerId is not reset here; picking a customer
                // under request 9 sets it.
                if (checkedId == R.id.rb_customerNewNo) {
                    customerTypeView.setVisibility(View.GONE);
                    customerKindView.setVisibility(View.GONE);
                    districtView.setVisibility(View.GONE);
                    customerNameView.clearContent();
                    customerNameView.setType(2);
                    customerNameView.getTvContent().setFocusable(false);
                    customerNameView.getTvContent().setClickable(true);
                    customerNameView.setHint(getString(R.string.hint_customerName_new));
                    customerNameView.setOnClickContentListener(new CustomerNameClickLisener());
                }
            }
        });
        // The new/existing choice only makes sense for an add that has no fixed customer. Every
        // other case hides it and locks the name row.
        if (1 != openType || customerMain != null) {
            customerTypeGroup.setVisibility(View.GONE);
            customerNameView.setInputEnabled(false);
        }
        // View mode is the only mode that shows the contact interval and the last-contact date,
        // and it turns off input on every editable row.
        if (openType == 0) {
            contactIntervalView.setVisibility(View.VISIBLE);
            nearContactDateView.setVisibility(View.VISIBLE);
            MyViewUtil.setInputEnabled2(false, joinStaffView, districtView, customerKindView,
                    needProductView, needProductView, nearCustomerPhoneView, nearCustomerNameView,
                    fundEstimateView, customerInfoFromView, customerStatusView,
                    nearContactDateView, findDateView, salesNameView, nearCommDescView, remarkView, appFileView, exportSumView, exportPriceView, exportMarketCostView,
                    birthDateView, weChatCodeView, customerTypeView);
        }
    }


    /**
     * Shows or hides the birth date, WeChat and contact-name rows for the record's current type
     * code. A code that matches neither "person" nor "enterprise" leaves every row as it is.
     */
    private void showCustomerTypeRows() {
        // Person customers show birth date and WeChat; enterprises show the contact name
        if (MyStringUtil.equalsTrimmed(customerNeed.getCustomerTypeCode(), "person")) {
            birthDateView.setVisibility(View.VISIBLE);
            weChatCodeView.setVisibility(View.VISIBLE);
            nearCustomerNameView.setVisibility(View.GONE);
        }
        if (MyStringUtil.equalsTrimmed(customerNeed.getCustomerTypeCode(), "enterprise")) {
            birthDateView.setVisibility(View.GONE);
            weChatCodeView.setVisibility(View.GONE);
            nearCustomerNameView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Add and modify get the save menu. Every other mode gets the edit menu, which holds the
        // edit and delete actions handled below.
        inflater.inflate(openType == 1 || openType == 2 ? R.menu.menu_customer_need_save : R.menu.menu_customer_need_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result is false only when an edit is refused; every other path reports what it
        // handled or what the superclass returns.
        boolean isSelect = true;
        if (item.getItemId() == R.id.menu_common_save) {
            save();
        } else if (item.getItemId() == R.id.menu_common_edit) {
            // Only the user whose job number matches the record's regStaffId may edit it. The same
            // check guards delete in confirmDelete.
            if (!mCurrentUser.getJobNumber().equals(customerNeed.getRegStaffId())) {
                Toast.makeText(getActivity(), R.string.hint_can_not_edit, Toast.LENGTH_SHORT).show();
                isSelect = false;
            } else {
                // Reopens this screen in modify mode (2) as request 1. When that edit saves, the
                // request-1 branch closes this screen with OK as well.
                Intent intent = new Intent(getActivity(), CustomerNeedActivity.class);
                intent.putExtra("com.velvenor.managebuilding.EXTRA_CUSTOMER_NEED", customerNeed);
                intent.putExtra("com.velvenor.managebuilding.EXTRA_TYPE", 2);
                startActivityForResult(intent, 1);
            }
        } else if (item.getItemId() == R.id.menu_common_delete) {
            confirmDelete();
        } else {
            isSelect = super.onOptionsItemSelected(item);
        }
        return isSelect;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored completely, and super.onActivityResult is then
        // not called either.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11 && null != data) {
                // The dialog returns the status id as the code and its name as the text. The
                // record stores both, and the row shows the name.
                CustomerDialog customerStatus = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                customerNeed.setCustomerStatus(customerStatus.getId());
                customerNeed.setCustomerStatusText(customerStatus.getName());
                customerStatusView.setTextContent(customerStatus.getName());
            }
            if (requestCode == 12 && null != data) {
                CustomerDialog nearContactType = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                customerNeed.setCustomerInfoFrom(nearContactType.getId());
                customerNeed.setCustomerInfoFromText(nearContactType.getName());
                customerInfoFromView.setTextContent(nearContactType.getName());
            }
            // The edit screen saved. This screen passes OK up and closes so that its caller can
            // reload.
            if (requestCode == 1) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            // A file was chosen; upload it and wait for the stored paths
            if (requestCode == 2) {
                String filePath = getFilePath(data);
                // The upload is keyed by this record's id and the "r_customerneed_list_main" name.
                // filePath is "" when the chooser's path could not be resolved; then no upload
                // opens. The stored paths come back under request 13.
                if (!TextUtils.isEmpty(filePath)) {
                    showDialog(FileUploadDialgFragment.newInstance(filePath, customerNeed.getId(), "r_customerneed_list_main", false), 13);
                }
            }
            if (requestCode == 13) {
                // The upload dialog returns the stored path string. The record keeps the paths and
                // the row shows only their file names.
                String filePath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                appFileView.setTextContent(FileUtil.getFileNames(filePath));
                customerNeed.setAppFileSavePaths(filePath);
            }
            if (requestCode == 5) {
                CustomerDialog person = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                // Without a person this returns early, which also skips the super call at the end
                // of the method.
                if (person == null) {
                    return;
                }
                customerNeed.setSalesName(person.getName());
                // The sales id is taken from the person's job number, the same kind of value
                // onCreate uses for the current user.
                customerNeed.setSalesId(person.getJobNo());
                salesNameView.setTextContent(person.getName());
            }
            if (requestCode == 9 && null != data) {
                CustomerMainOriginal.rCustomerMain rCustomerMain;
                // If the extra is not an rCustomerMain, an empty one is used instead, so the
                // customer fields below are overwritten with its default values.
                if (data.getSerializableExtra(CustomerListChooseFragment.EXTRA_CONTENT) instanceof CustomerMainOriginal.rCustomerMain) {
                    rCustomerMain = (CustomerMainOriginal.rCustomerMain) data.getSerializableExtra(CustomerListChooseFragment.EXTRA_CONTENT);
                } else {
                    rCustomerMain = new CustomerMainOriginal.rCustomerMain();
                }
                customerNeed.setCustomerId(rCustomerMain.getId());
                customerNeed.setCustomerName(rCustomerMain.getCustomerName());
                customerNeed.setBelongDistrict(rCustomerMain.getDistrictDesc());
                customerNeed.setNearCustomerName(rCustomerMain.getContactManNames());
                customerNeed.setNearCustomerPhone(rCustomerMain.getContactNum());
                customerNeed.setCustomerPropertyCode(rCustomerMain.getCustomerPropertyCode());
                customerNeed.setCustomerTypeCode(rCustomerMain.getCustomerTypeCode());
                customerNeed.setCustomerTypeName(rCustomerMain.getCustomerTypeName());
                customerNeed.setBirthDate(rCustomerMain.getBirthDate());

                // Only the name, contact and phone views and the type's rows are refreshed.
                // District, property code and birth date change only in customerNeed.
                customerNameView.setTextContent(rCustomerMain.getCustomerName());
                nearCustomerNameView.setTextContent(rCustomerMain.getContactManNames());
                nearCustomerPhoneView.setTextContent(rCustomerMain.getContactNum());
                // The chosen customer's type may differ from the one before, so the rows are
                // toggled again for the new type code.
                showCustomerTypeRows();
            }
            if (requestCode == 7) {
                // The dictionary picker returns its params object, and the chosen ZTreeNode is its
                // item. The custom attributes hold the industry code.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode base = (ZTreeNode) params.getItem();
                customerNeed.setCustomerKindCode(base.getCustomAttrs());
                customerKindView.setTextContent(base.getName());
            }
            if (requestCode == 6) {
                SimpleTreeListParams value = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                // Here the item is a SysDistrict. The code comes from the item, and the text is
                // the params' full name, which is both stored and shown.
                SysDistrict base = (SysDistrict) value.getItem();
                customerNeed.setDistrictCode(base.getDistrictCode());
                customerNeed.setDistrictDesc(value.getFullName());
                districtView.setTextContent(value.getFullName());
            }
            if (requestCode == 8) {
                // Both extras are strings in the form the multi-person search returns them, and
                // they are stored unchanged as names and codes.
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String job = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                customerNeed.setJoinStaffNames(name);
                customerNeed.setJoinStaffCodes(job);
                joinStaffView.setTextContent(name);
            }
            if (requestCode == 10) {
                // The product names go into the record and the row as they are returned.
                String content = data.getStringExtra(MaterialNameMultiSearchListFragment.EXTRA_NAME);
                customerNeed.setNeedProductDesc(content);
                needProductView.setTextContent(content);
            }
            // Only OK results get here, so the superclass never sees a canceled result.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Before the confirm dialog it runs the owner check, then a network check. deleteNeed runs
     * only after the user taps OK.
     */
    private void confirmDelete() {
        if (!mCurrentUser.getJobNumber().equals(customerNeed.getRegStaffId())) {
            Toast.makeText(getActivity(), R.string.hint_can_not_edit, Toast.LENGTH_SHORT).show();
        } else {
            if (!MyUtils.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), R.string.hint_no_network, Toast.LENGTH_SHORT).show();
            } else {
                new AlertDialog.Builder(mActivity).setMessage(R.string.confirm_delete).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteNeed();
                            }
                        }).show();
            }
        }
    }

    private void deleteNeed() {
        // The progress shown here is dismissed as the first step of the response handler.
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain/del.ht");
        HashMap<String, String> params = new HashMap<>();
        // Only the record id is sent; the server deletes by id.
        params.put("id", customerNeed.getId());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // Any result other than "0" or "1" dismisses the progress and does nothing else.
                try {
                    MyUtils.dismissProgress();
                    LogUtil.logWarnTagged("CustomerNeedFragment", "response=" + response);
                    Gson gson = new Gson();
                    SuccessMessage resp = gson.fromJson(response, SuccessMessage.class);
                    // An empty body parses to null, and a body with no result field leaves result
                    // null. Both show the failure toast.
                    if (resp == null || resp.getResult() == null) {
                        Toast.makeText(getActivity(), R.string.hint_save_fail, Toast.LENGTH_SHORT).show();
                    } else {
                        String result = resp.getResult();
                        if (result.equals("0")) {
                            // On "0" the server's message is shown, with the generic failure text
                            // used when the message is missing.
                            ToastUtil.showToastWithDefault(resp.getMessage(), getString(R.string.hint_save_fail));
                        } else if (result.equals("1")) {
                            Toast.makeText(getActivity(), R.string.hint_save_success, Toast.LENGTH_SHORT).show();
                            // Success sets RESULT_OK on the host activity and closes it, the same
                            // way the request-1 branch does.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    LogUtil.logErrorWithThrowable("CustomerNeedFragment", "error=" + e, e);
                }
            }

            @Override
            public void onVolleyError(VolleyError e) {}
        });
    }

    /**
     * Checks the required rows, builds the request from the record and the tagged views, and posts
     * it. The response is handled the same way as in deleteNeed.
     */
    private void save() {
        // If any of the ten checked rows is required and empty, the save stops with one toast and
        // nothing is sent.
        if (customerNameView.isRequiredAndEmpty() || needProductView.isRequiredAndEmpty()
                || customerStatusView.isRequiredAndEmpty() || customerInfoFromView.isRequiredAndEmpty() || salesNameView.isRequiredAndEmpty() || findDateView.isRequiredAndEmpty()
                || nearCustomerPhoneView.isRequiredAndEmpty() || nearCustomerNameView.isRequiredAndEmpty() || birthDateView.isRequiredAndEmpty() || customerTypeView.isRequiredAndEmpty()) {
            Toast.makeText(getActivity(), R.string.hint_saveRequiredData, Toast.LENGTH_SHORT).show();
        } else {
            MyUtils.showProgressDefault(getActivity());
            String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerNeedListMain/save_andriod_v290.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // A blank id (new customer, or none picked yet) gets a fresh UUID. It is stored back
            // into the record, so a retry after a failed post sends the same id.
            String customerId = MyStringUtil.isBlank(customerNeed.getCustomerId()) ?
                    UUID.randomUUID().toString() : customerNeed.getCustomerId();
            if (1 == openType) {
                // In add mode the last-contact date is set to the find date, so both start out
                // equal on the server.
                customerNeed.setNearContactDate(customerNeed.getFindDate());
            }
            customerNeed.setCustomerId(customerId);
            // The record and the tagged text views are merged into one parameter set.
            // ParamsNotEmpty is the only type the puts below go through.
            params.putObjectWithViews(customerNeed,
                    customerStatusView.getTvContent(),
                    customerInfoFromView.getTvContent(),
                    needProductView.getTvContent(),
                    nearCommDescView.getTvContent(),
                    salesNameView.getTvContent(),
                    nearCustomerPhoneView.getTvContent(),
                    fundEstimateView.getTvContent(),
                    remarkView.getTvContent(),
                    districtView.getTvContent(),
                    joinStaffView.getTvContent(),
                    customerNameView.getTvContent(),
                    birthDateView.getTvContent(),
                    weChatCodeView.getTvContent());


            // A new person customer has its contact-name row hidden, so the customer name is sent
            // as the contact name. Every other case sends the contact row's text.
            if (1 == openType && MyStringUtil.equalsTrimmed(customerNeed.getCustomerTypeCode(), "person")) {
                params.putParam("nearCustomerName", customerNameView.getTextContent());
            } else {
                params.putParam("nearCustomerName", nearCustomerNameView.getTextContent());
            }
            // The district row's shown text is sent as belongDistrict, next to the districtDesc
            // tag already taken from the same view.
            params.putParam("belongDistrict", districtView.getTextContent());
            // The amounts are read back from the views rather than the record, so text the user
            // typed is what gets sent.
            params.putParam("exportSum", MyStringUtil.defaultAmount(exportSumView.getTextContent()));
            params.putParam("exportPrice", MyStringUtil.defaultAmount(exportPriceView.getTextContent()));
            params.putParam("exportMarketCost", MyStringUtil.defaultAmount(exportMarketCostView.getTextContent()));
            // "true" only when the new-customer button is checked. With the group hidden or
            // nothing checked (id -1), "false" is sent.
            params.putParam("isNew", String.valueOf(customerTypeGroup.getCheckedRadioButtonId() == R.id.rb_customerNewYes));
            // The reply is handled the same way as in deleteNeed, and on "1" this activity closes
            // with OK.
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    try {
                        MyUtils.dismissProgress();
                        Gson gson = new Gson();
                        SuccessMessage resp = gson.fromJson(response, SuccessMessage.class);
                        if (resp == null || resp.getResult() == null) {
                            Toast.makeText(getActivity(), R.string.hint_save_fail, Toast.LENGTH_SHORT).show();
                        } else {
                            String result = resp.getResult();
                            if (result.equals("0")) {
                                ToastUtil.showToastWithDefault(resp.getMessage(), getString(R.string.hint_save_fail));
                            } else if (result.equals("1")) {
                                Toast.makeText(getActivity(), R.string.hint_save_success, Toast.LENGTH_SHORT).show();
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        LogUtil.logErrorWithThrowable("CustomerNeedFragment", "error=" + e, e);
                    }
                }

                @Override
                public void onVolleyError(VolleyError e) {}
            });
        }
    }

    /**
     * Asks for any openable file of any MIME type through a system chooser with a title. The
     * result comes back with the requestCode given.
     */
    private void openFileChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.hint_selector_file)), requestCode);
    }

    private String getFilePath(Intent data) {
        // FileUtil resolves the returned content URI to a filesystem path. A null path shows an
        // error toast and gives "".
        String path = FileUtil.getPath(getActivity(), data.getData());
        File file = null;
        if (path != null) {
            file = new File(path);
        }
        String filePath;
        if (file == null) {
            Toast.makeText(getActivity(), R.string.hint_file_error, Toast.LENGTH_SHORT).show();
            filePath = "";
        } else {
            filePath = file.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * An empty path shows nothing. The download dialog opens with an empty first argument under
     * request 0, which onActivityResult does not handle.
     */
    private void downloadFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            showDialog(ExtraDownLoadDialogFragment.newInstance("", filePath), 0);
        }
    }

    /**
     * Shared by the name row's direct click listener and by the existing-customer branch of the
     * radio group. Both open the customer chooser under request 9.
     */
    private class CustomerNameClickLisener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intentCustomerMainChoose = new Intent(getActivity(), CustomerListChooseActivity.class);
            startActivityForResult(intentCustomerMainChoose, 9);
        }
    }

}
