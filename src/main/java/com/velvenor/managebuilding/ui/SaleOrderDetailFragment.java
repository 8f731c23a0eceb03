/*
 * Displays one order record (rContractListMain) as a form of single-line rows and lets the user
 * edit, save, submit, abort, delete or pass it on. A server field configuration decides which rows
 * appear, which are required and what their titles read. initView paints whatever record arrived
 * in mBaseParams, then requests the field configuration and either a blank template (type 2) or
 * the full detail; data responses replace contractMain and repaint it through showContract.
 * Pickers write both contractMain and the row text, and saveInfo copies the free-text rows back
 * into contractMain before posting it as JSON. The options menu offers actions by type and
 * dataStatus, and most successful actions finish the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.BaseSelectObjectListOriginal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.OutMainConfig;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Form fragment for a single order; the host activity must implement Callback, because onAttach
 * casts it, and it receives type-2 saves through that interface.
 */
public class SaleOrderDetailFragment extends BaseFragment {
    /**
     * Root container of the configurable rows; the config response in loadFieldConfig makes it
     * visible only after it has shown the configured rows and group headers.
     */
    @BindView(R.id.ll_root_config)
    LinearLayout mLlRootConfig;
    @BindView(R.id.slv_contract_kind_desc)
    SingleLineViewNew mSlvContractKindDesc;
    /**
     * Group header views named in_line_* are turned visible by loadFieldConfig when at least one
     * row in their group became visible; nothing here hides them again.
     */
    @BindView(R.id.in_line_contract_code)
    View mInLineContractCode;
    /**
     * Rows are looked up by tag in loadFieldConfig and hasEmptyRequiredField, so each configurable
     * row's layout tag must match a config field name for it to be shown or checked.
     */
    @BindView(R.id.slv_contract_code)
    SingleLineViewNew mSlvContractCode;
    @BindView(R.id.slv_deal_man_name)
    SingleLineViewNew mSlvDealManName;
    @BindView(R.id.slv_contract_sign_date)
    SingleLineViewNew mSlvContractSignDate;
    @BindView(R.id.in_line_parta_name)
    View mInLinePartaName;
    @BindView(R.id.slv_parta_name)
    SingleLineViewNew mSlvPartaName;
    @BindView(R.id.slv_parta_area_name)
    SingleLineViewNew mSlvPartaAreaName;
    @BindView(R.id.slv_parta_link_name)
    SingleLineViewNew mSlvPartaLinkName;
    @BindView(R.id.slv_parta_link_phone)
    SingleLineViewNew mSlvPartaLinkPhone;
    @BindView(R.id.in_line_partb_name)
    View mInLinePartbName;
    @BindView(R.id.slv_partb_name)
    SingleLineViewNew mSlvPartbName;
    @BindView(R.id.slv_partb_link_name)
    SingleLineViewNew mSlvPartbLinkName;
    @BindView(R.id.slv_partb_link_phone)
    SingleLineViewNew mSlvPartbLinkPhone;
    @BindView(R.id.in_line_require_date)
    View mInLineRequireDate;
    @BindView(R.id.slv_require_date)
    SingleLineViewNew mSlvRequireDate;
    @BindView(R.id.slv_delivery_style)
    SingleLineViewNew mSlvDeliveryStyle;
    @BindView(R.id.slv_delivery_address)
    SingleLineViewNew mSlvDeliveryAddress;
    @BindView(R.id.in_line_invoice_type)
    View mInLineInvoiceType;
    @BindView(R.id.slv_invoice_type)
    SingleLineViewNew mSlvInvoiceType;
    @BindView(R.id.slv_invoice_desc)
    SingleLineViewNew mSlvInvoiceDesc;
    @BindView(R.id.slv_other_help)
    SingleLineViewNew mSlvOtherHelp;
    /**
     * Header for the five t rows, which are plain text rows that saveInfo copies back into
     * contractMain.
     */
    @BindView(R.id.in_line_t_selfinfo1)
    View mInLineTSelfinfo1;

    /**
     * Header for the five s rows, whose values come from the dictionary selector in
     * showDictSelector.
     */
    @BindView(R.id.in_line_s_selfinfo1)
    View mInLineSSelfinfo1;
    @BindView(R.id.in_line_ta_selfinfo1)
    View mInLineTaSelfinfo1;
    /**
     * Header for the single f row, which holds an uploaded file.
     */
    @BindView(R.id.in_line_f_selfinfo1)
    View mInLineFSelfinfo1;
    @BindView(R.id.slv_t_selfinfo1)
    SingleLineViewNew mSlvTSelfinfo1;
    @BindView(R.id.slv_t_selfinfo2)
    SingleLineViewNew mSlvTSelfinfo2;
    @BindView(R.id.slv_t_selfinfo3)
    SingleLineViewNew mSlvTSelfinfo3;
    @BindView(R.id.slv_t_selfinfo4)
    SingleLineViewNew mSlvTSelfinfo4;
    @BindView(R.id.slv_t_selfinfo5)
    SingleLineViewNew mSlvTSelfinfo5;
    /**
     * Header for the three d rows, which are date rows filled through a day picker.
     */
    @BindView(R.id.in_line_d_selfinfo1)
    View mInLineDSelfinfo1;
    @BindView(R.id.slv_d_selfinfo1)
    SingleLineViewNew mSlvDSelfinfo1;
    @BindView(R.id.slv_d_selfinfo2)
    SingleLineViewNew mSlvDSelfinfo2;
    @BindView(R.id.slv_d_selfinfo3)
    SingleLineViewNew mSlvDSelfinfo3;
    @BindView(R.id.slv_s_selfinfo1)
    SingleLineViewNew mSlvSSelfinfo1;
    @BindView(R.id.slv_s_selfinfo2)
    SingleLineViewNew mSlvSSelfinfo2;
    @BindView(R.id.slv_s_selfinfo3)
    SingleLineViewNew mSlvSSelfinfo3;
    @BindView(R.id.slv_s_selfinfo4)
    SingleLineViewNew mSlvSSelfinfo4;
    @BindView(R.id.slv_s_selfinfo5)
    SingleLineViewNew mSlvSSelfinfo5;
    @BindView(R.id.slv_ta_selfinfo1)
    SingleLineViewNew mSlvTaSelfinfo1;
    @BindView(R.id.slv_ta_selfinfo2)
    SingleLineViewNew mSlvTaSelfinfo2;
    @BindView(R.id.slv_ta_selfinfo3)
    SingleLineViewNew mSlvTaSelfinfo3;
    @BindView(R.id.slv_f_selfinfo1)
    SingleLineViewNew mSlvFSelfinfo1;
    @BindView(R.id.slv_contract_kind_name)
    SingleLineViewNew mSlvContractKindName;
    /**
     * Status row; showContract writes mapped status text into its content view instead of the raw
     * dataStatus.
     */
    @BindView(R.id.slv_moutbill_status)
    SingleLineViewNew mSlvMoutbillStatus;
    /**
     * Header for the amount rows; sendAmount and shippedAmount are only made visible once the
     * order status contains checkPass.
     */
    @BindView(R.id.in_line_contract_amount)
    View mInLineContractAmount;
    @BindView(R.id.slv_reg_staff_name)
    SingleLineViewNew mSlvRegStaffName;
    @BindView(R.id.slv_contract_amount)
    SingleLineViewNew mSlvContractAmount;
    @BindView(R.id.slv_send_amount)
    SingleLineViewNew mSlvSendAmount;
    @BindView(R.id.slv_shipped_amount)
    SingleLineViewNew mSlvShippedAmount;
    @BindView(R.id.slv_reg_date)
    SingleLineViewNew mSlvRegDate;


    /**
     * The record being shown and edited. loadDetail and loadMobileData replace it with a new
     * object, so the listeners read this field when clicked instead of capturing one instance.
     */
    private rContractListMain contractMain;
    /**
     * Mode taken from mBaseParams; 2 loads a new-record template, makes the form always editable,
     * shows check and save in the menu, and reports saves through callback instead of finishing.
     */
    private int type;
    /**
     * Field configurations keyed by field name; it is empty until the loadFieldConfig response
     * replaces it, and showDictSelector and hasEmptyRequiredField both read it.
     */
    private HashMap<String, OutMainConfig> configMap;
    /**
     * Host activity listener, set in onAttach and cleared in onDetach; only SaveResponse uses it,
     * for type 2.
     */
    private Callback callback;


    /**
     * Runs before initView. A non-rContractListMain item, including null, becomes an empty record,
     * so later getters on contractMain have an object to call.
     */
    @Override
    public void initData() {
        super.initData();
        contractMain = mBaseParams.getItem() instanceof rContractListMain ? (rContractListMain) mBaseParams.getItem() : new rContractListMain();
        type = mBaseParams.getType();
        configMap = new HashMap<>();
    }

    /**
     * Kept from initView so saveInfo can search the inflated form for required rows by tag.
     */
    private View rootView;

    /**
     * Rebuilds the menu so it reflects type. Paints the incoming item at once, then starts the
     * config request and one data request; these finish in any order because config only changes
     * visibility, required flags and titles, while data only changes text.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mActivity.invalidateOptionsMenu();
        rootView = view;
        showContract(contractMain);
        loadFieldConfig(view);
        if (2 == type) {
            loadMobileData();
        } else {
            loadDetail();
        }

        mSlvContractKindName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Category picker: a tree with an empty root node, linking children to parents
                // through id and pid and showing name, with selectType 1; the pick returns under
                // request code 13.
                SimpleTreeListParams params = new SimpleTreeListParams();
                ZTreeNode node = new ZTreeNode();
                node.setName("");
                node.setId("");
                params.setItem(node);
                params.setChildField("id");
                params.setParentField("pid");
                params.setTitleField("name");
                params.setTitle("选择类别");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                params.setUrl("/ZTree/TreeNodeData/getDictionaryTree.ht");
                params.setSelectType(1);

                // textField3 is order when mBaseParams has no code and indent otherwise;
                // textField2 is out when from is 1 and in otherwise. loadContractKindDesc and
                // loadMobileData build the same pair, so all three query the same dictionary
                // slice.
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("memCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlg", "oaContractType")
                        .putParam("textField3", MyStringUtil.isEmptyOrNullText(mBaseParams.getCode()) ? "order" : "indent")
                        .putParam("textField2", mBaseParams.getFrom() == 1 ? "out" : "in"));//出库，入库


                // Request code 13 is matched in onActivityResult, which stores the kind, loads a
                // new contract code and preselects a kind description.
                BaseVolleyActivity.newInstance(SaleOrderDetailFragment.this, ZTreeListActivity.class, params, 13);

            }
        });
        mSlvPartaName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Party A search limited to the customer type, with the value quoted as the search
                // expects; the enterprise picked returns under request code 11.
                CustomerMultiSearchParams params = new CustomerMultiSearchParams();
                params.setMode(1);
                params.setWlType("'customer'");
                EnterpriseSearchListActivity.newInstance(SaleOrderDetailFragment.this,
                        EnterpriseSearchListActivity.class, params, 11);
            }
        });
        mSlvPartaAreaName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region picker with the address tree defaults; the result returns under request
                // code 14 and sets only the area code and full name.
                BaseVolleyActivity.newInstance(SaleOrderDetailFragment.this, AddressTreeListActivity.class,
                        AddressTreeListActivity.defaultParams(), 14);
            }
        });
        mSlvPartbName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Party B search limited to the provider type; the result returns under request
                // code 12.
                CustomerMultiSearchParams params = new CustomerMultiSearchParams();
                params.setMode(1);
                params.setWlType("'provider'");
                EnterpriseSearchListActivity.newInstance(SaleOrderDetailFragment.this,
                        EnterpriseSearchListActivity.class, params, 12);
            }
        });
        mSlvContractKindDesc.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads contractKind when clicked; until a category has been chosen or loaded it
                // is empty and loadContractKindDesc does nothing.
                loadContractKindDesc(contractMain.getContractKind());
            }
        });
        mSlvDealManName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person search for the handler; request code 9 returns a CustomerDialog whose job
                // number becomes dealManId.
                Intent i = new Intent(getActivity(), SearchPersonActivity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(i, 9);
            }
        });
        mSlvContractSignDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day picker opening on today. It writes yyyy-MM-dd to both the model and the row,
                // which is why saveInfo does not copy the date rows back.
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                contractMain.setContractSignDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvContractSignDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        mSlvInvoiceType.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoice type list loaded from the server and shown by name. A pick stores the
                // node's custom attributes as the invoiceType code and its name for display.
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getInvoiceTypeData.ht"));
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
                paramsNotEmpty.putParam("dictFlg", "InvocieType");
                params.setParameters(paramsNotEmpty.getParams());
                params.setShowField("name");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<ZTreeNode>().setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>() {

                    @Override
                    public void onSelected(ZTreeNode extra) {
                        if (extra != null) {
                            // The code goes to invoiceType while only the name is displayed;
                            // saveInfo never copies this row, so this callback is the only place
                            // the model changes.
                            contractMain.setInvoiceType(extra.getCustomAttrs());
                            contractMain.setInvoiceTypeName(extra.getName());
                            mSlvInvoiceType.setTextContent(extra.getName());
                        }
                    }
                })));
            }
        });
        mSlvRequireDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                contractMain.setRequireDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvRequireDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        // The three d rows use the same day-picker pattern as the sign date, writing into
        // dSelfinfo1 to dSelfinfo3.
        mSlvDSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                contractMain.setdSelfinfo1(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        mSlvDSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                contractMain.setdSelfinfo2(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        mSlvDSelfinfo3.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                contractMain.setdSelfinfo3(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                mSlvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        // Each s row opens the dictionary selector, which finds its config by the row's tag; the
        // chosen name reaches contractMain only when saveInfo copies the rows.
        mSlvSSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDictSelector(mSlvSSelfinfo1);
            }
        });
        mSlvSSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDictSelector(mSlvSSelfinfo2);
            }
        });
        mSlvSSelfinfo3.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDictSelector(mSlvSSelfinfo3);
            }
        });
        mSlvSSelfinfo4.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDictSelector(mSlvSSelfinfo4);
            }
        });
        mSlvSSelfinfo5.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDictSelector(mSlvSSelfinfo5);
            }
        });
        mSlvFSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two steps: the extra dialog returns a local path, then FileUploadDialgFragment
                // uploads it against this record's id and table. A non-empty source URI sets the
                // row and fSelfinfo1 to the file name and fpSelfinfo1 to the full URI.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String authorName, String path, int requestCode) {
                                if (!MyStringUtil.isEmptyOrNullText(path)) {
                                    showDialog(FileUploadDialgFragment.newInstance(path, contractMain.getId(), "imsoa.r_contract_list_main", false)
                                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String sourceFileUri) {
                                                    if (!MyStringUtil.isEmptyOrNullText(sourceFileUri)) {
                                                        mSlvFSelfinfo1.setTextContent(FileUtil.getFileName(sourceFileUri));
                                                        contractMain.setfSelfinfo1(FileUtil.getFileName(sourceFileUri));
                                                        contractMain.setFpSelfinfo1(sourceFileUri);
                                                    }
                                                }
                                            }), 0);
                                }
                            }
                        }), 0);
            }
        });
        // Downloads only when the row shows a file name, using the full URI kept in fpSelfinfo1
        // instead of the displayed name.
        mSlvFSelfinfo1.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mSlvFSelfinfo1.getTextContent())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", contractMain.getFpSelfinfo1()));
                }
            }
        });

        // Read-only mode turns input off for every editable row, so the listeners above are set
        // but cannot be used; registration and amount rows are display only and are not listed.
        if (!isEditable()) {
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{mSlvContractKindName, mSlvContractKindDesc,
                    mSlvContractCode, mSlvDealManName, mSlvContractSignDate, mSlvPartaName, mSlvPartaAreaName,
                    mSlvPartaLinkName, mSlvPartaLinkPhone, mSlvPartbName, mSlvPartbLinkName, mSlvPartbLinkPhone,
                    mSlvRequireDate, mSlvDeliveryStyle, mSlvDeliveryAddress, mSlvInvoiceType, mSlvInvoiceDesc, mSlvOtherHelp,
                    mSlvTSelfinfo1, mSlvTSelfinfo2, mSlvTSelfinfo3, mSlvTSelfinfo4, mSlvTSelfinfo5, mSlvDSelfinfo1,
                    mSlvDSelfinfo2, mSlvDSelfinfo3, mSlvSSelfinfo1, mSlvSSelfinfo2, mSlvSSelfinfo3, mSlvSSelfinfo4,
                    mSlvSSelfinfo5, mSlvTaSelfinfo1, mSlvTaSelfinfo2, mSlvTaSelfinfo3, mSlvFSelfinfo1});
        }

    }

    /**
     * Loads the description options for a contract kind: it queries the dictionary tree for that
     * record code, takes the len string of the first row, parses it into options and shows them as
     * a list. It returns silently for an empty kind, an empty result, an empty len or no options,
     * and error responses are ignored.
     */
    private void loadContractKindDesc(String contractKind) {
        if (MyStringUtil.isEmptyOrNullText(contractKind)) {
            return;
        }
        String url = ApiConst.buildUrl("/ZTree/TreeNodeData/getDictionaryTree.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memCode", mCurrentUser.getMemberCode());
        params.putParam("dictFlg", "oaContractType");
        params.putParam("textField3", MyStringUtil.isEmptyOrNullText(mBaseParams.getCode()) ? "order" : "indent");
        params.putParam("textField2", mBaseParams.getFrom() == 1 ? "out" : "in");
        params.putParam("recordCode", contractKind);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<ZTreeNode> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<ZTreeNode>>() {
                }.getType());
                if (original.getRows() == null || original.getRows().size() == 0) {
                    return;
                }
                // Only the first returned node is used; any others are ignored.
                String len = original.getRows().get(0).getLen();
                if (MyStringUtil.isEmptyOrNullText(len)) {
                    return;
                }
                // Parsed with the same separators that onActivityResult and loadMobileData use, so
                // all three read one encoding of the options.
                ArrayList<BaseSelectObject> options = MyStringUtil.parseSelectObjects(len, "|", "#*");
                if (options == null || options.size() == 0) {
                    return;
                }
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(options)
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                            @Override
                            public void select(Object o) {
                                applySelected((BaseSelectObject) o);
                            }

                            // Writes the picked name into both contractMain and the row, so the
                            // value survives even though saveInfo also copies this row back.
                            public void applySelected(BaseSelectObject result) {
                                if (result != null) {
                                    contractMain.setContractKindDesc(result.getName());
                                    mSlvContractKindDesc.setTextContent(result.getName());
                                }
                            }
                        }));

            }
        });
    }

    /**
     * Copies every displayed field of the given record into its row and does nothing for null.
     * Amounts go through formatDouble, and status is shown through the sale order status map.
     */
    protected void showContract(rContractListMain contract) {
        if (contract == null) return;
        mSlvContractKindName.setTextContent(contract.getContractKindName());
        mSlvContractKindDesc.setTextContent(contract.getContractKindDesc());
        mSlvContractCode.setTextContent(contract.getContractCode());
        mSlvDealManName.setTextContent(contract.getDealManName());
        mSlvContractSignDate.setTextContent(contract.getContractSignDate());
        mSlvPartaName.setTextContent(contract.getPartaName());
        // The area row shows the shared partAreaName, which party A and region picks set; the
        // party B pick also sets it in the model without refreshing this row.
        mSlvPartaAreaName.setTextContent(contract.getPartAreaName());
        mSlvPartaLinkName.setTextContent(contract.getPartaLinkName());
        mSlvPartaLinkPhone.setTextContent(contract.getPartaLinkPhone());
        mSlvPartbName.setTextContent(contract.getPartbName());
        mSlvPartbLinkName.setTextContent(contract.getPartbLinkName());
        mSlvPartbLinkPhone.setTextContent(contract.getPartbLinkPhone());
        mSlvRequireDate.setTextContent(contract.getRequireDate());
        mSlvDeliveryStyle.setTextContent(contract.getDeliveryStyle());
        mSlvDeliveryAddress.setTextContent(contract.getDeliveryAddress());
        mSlvInvoiceType.setTextContent(contract.getInvoiceTypeName());
        mSlvInvoiceDesc.setTextContent(contract.getInvoiceDesc());
        mSlvOtherHelp.setTextContent(contract.getOtherHelp());

        // The t, d, s, ta and f groups map one to one onto the record's tSelfinfo, dSelfinfo,
        // sSelfinfo, taSelfinfo and fSelfinfo fields.
        mSlvTSelfinfo1.setTextContent(contract.gettSelfinfo1());
        mSlvTSelfinfo2.setTextContent(contract.gettSelfinfo2());
        mSlvTSelfinfo3.setTextContent(contract.gettSelfinfo3());
        mSlvTSelfinfo4.setTextContent(contract.gettSelfinfo4());
        mSlvTSelfinfo5.setTextContent(contract.gettSelfinfo5());

        mSlvDSelfinfo1.setTextContent(contract.getdSelfinfo1());
        mSlvDSelfinfo2.setTextContent(contract.getdSelfinfo2());
        mSlvDSelfinfo3.setTextContent(contract.getdSelfinfo3());

        mSlvSSelfinfo1.setTextContent(contract.getsSelfinfo1());
        mSlvSSelfinfo2.setTextContent(contract.getsSelfinfo2());
        mSlvSSelfinfo3.setTextContent(contract.getsSelfinfo3());
        mSlvSSelfinfo4.setTextContent(contract.getsSelfinfo4());
        mSlvSSelfinfo5.setTextContent(contract.getsSelfinfo5());

        mSlvTaSelfinfo1.setTextContent(contract.getTaSelfinfo1());
        mSlvTaSelfinfo2.setTextContent(contract.getTaSelfinfo2());
        mSlvTaSelfinfo3.setTextContent(contract.getTaSelfinfo3());

        // Only the file name is shown; the full path stays in fpSelfinfo1 for download.
        mSlvFSelfinfo1.setTextContent(contract.getfSelfinfo1());

        mSlvRegStaffName.setTextContent(contract.getRegStaffName());
        mSlvRegDate.setTextContent(contract.getRegDate());
        // The three amount rows are formatted numbers, not raw values.
        mSlvContractAmount.setTextContent(MyStringUtil.formatDouble(contract.getContractAmount()));
        mSlvSendAmount.setTextContent(MyStringUtil.formatDouble(contract.getSendAmount()));
        mSlvShippedAmount.setTextContent(MyStringUtil.formatDouble(contract.getShippedAmount()));
        // Translates dataStatus through DataStatusSplit.sMapSaleOrder and sets the text on the
        // row's content view.
        MyUtils.setStatusTextWithMap(mActivity, mSlvMoutbillStatus.getViewContent(), contract.getDataStatus(), DataStatusSplit.sMapSaleOrder);

    }

    /**
     * Fetches the full record by id and repaints the form. It is skipped when there is no id, for
     * example when the record was passed in empty.
     */
    public void loadDetail() {
        if (contractMain == null || MyStringUtil.isEmptyOrNullText(contractMain.getId())) {
            return;
        }
        String id = contractMain.getId();
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getDetail.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("memberCode", mCurrentUser.getMemberCode());

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<rContractListMain> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
                // Replaces contractMain only when the response carries data, so an empty reply
                // keeps the record passed in.
                if (original.getData() != null) {
                    contractMain = original.getData();
                    showContract(contractMain);
                }
            }

            // Opts out of error toasts for this request.
            @Override
            public boolean ifToastError() {
                return false;
            }
        });

    }

    /**
     * Casting the host activity fails with ClassCastException if it does not implement Callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (Callback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Opens a server list of values for one s row. The row's tag names its config, whose id is
     * sent as the list key; this expects loadFieldConfig to have stored a config under that tag. A
     * pick only changes the row text, and saveInfo moves it into the model.
     */
    protected void showDictSelector(final SingleLineViewNew lineView) {
        SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
        params.setUrl(ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getComValue.ht"));
        String configId = (String) lineView.getTag();
        String choseId = configMap.get(configId).getId();
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode",mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("id", choseId);
        params.setParameters(paramsNotEmpty.getParams());
        params.setShowField("name");
        params.setClassOriginal(BaseSelectObjectListOriginal.class);
        showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<BaseSelectObject>().setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<BaseSelectObject>() {

            @Override
            public void onSelected(BaseSelectObject extra) {
                if (extra != null) {
                    lineView.setTextContent(extra.getName());
                }
            }
        })));
    }

    /**
     * Requests the published dynamic field configuration for the order kind (from 1 picks the
     * first docKindCode, any other value the second), shows the rows it lists, sets their required
     * flags and titles, then opens each group header that has a visible row. A progress dialog
     * covers the request.
     */
    private void loadFieldConfig(final View view) {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getList.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("certificateType", "dynamic");
        paramsNotEmpty.putParam("dataStatus", "publish");
        paramsNotEmpty.putParam("docKindCode", mBaseParams.getFrom() == 1 ? "CG_ORDER-imsoa.r_contract_list_main" : "XS_ORDER-imsoa.r_contract_list_main");
        paramsNotEmpty.putParam("ifDisplayEdit", "T");
        paramsNotEmpty.putParam("mCodes", mCurrentUser.getMemberCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<OutMainConfig> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<OutMainConfig>>() {
                }.getType());
                // buildConfigMap turns the row list into a name-keyed map; a null or empty list
                // gives an empty map, and then no row is shown.
                configMap = buildConfigMap(baseOriginal.getRows());
                Iterator iter = configMap.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    // Config entries without a matching tagged row in this layout are skipped.
                    SingleLineView lineView = (SingleLineView) view.findViewWithTag(key);
                    if (lineView != null) {
                        OutMainConfig config = configMap.get(key);
                        // amount fields are shown only once the order has passed the check
                        if (MyStringUtil.equalsTrimmedIgnoreCase(key, "sendAmount") ||
                                MyStringUtil.equalsTrimmedIgnoreCase(key, "shippedAmount")) {
                            // Reads contractMain's status as it is when this response arrives; a
                            // status such as waitCheck leaves both amount rows hidden.
                            if (MyStringUtil.containsNullSafe(contractMain.getDataStatus(), "checkPass")) {
                                lineView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lineView.setVisibility(View.VISIBLE);
                        }
                        // Required when ifDisplayEdit, trimmed, is exactly T or T&T; any other
                        // value leaves the row optional for hasEmptyRequiredField.
                        lineView.setRequired(MyStringUtil.equalsTrimmed(config.getIfDisplayEdit(), "T")
                                || MyStringUtil.equalsTrimmed(config.getIfDisplayEdit(), "T&T"));
                        // Title is the configured description followed by a full-width colon.
                        lineView.setTextTitle(MyStringUtil.concatStrings(new String[]{config.getFieldDesc(), "："}));
                    }
                }

                // Header checks must run after the loop, because they read the visibility the loop
                // has just set.
                if (mSlvContractCode.getVisibility() == View.VISIBLE ||
                        mSlvDealManName.getVisibility() == View.VISIBLE ||
                        mSlvContractSignDate.getVisibility() == View.VISIBLE) {
                    mInLineContractCode.setVisibility(View.VISIBLE);
                }

                if (mSlvPartaName.getVisibility() == View.VISIBLE ||
                        mSlvPartaAreaName.getVisibility() == View.VISIBLE ||
                        mSlvPartaLinkName.getVisibility() == View.VISIBLE ||
                        mSlvPartaLinkPhone.getVisibility() == View.VISIBLE) {
                    mInLinePartaName.setVisibility(View.VISIBLE);
                }

                if (mSlvPartbName.getVisibility() == View.VISIBLE ||
                        mSlvPartbLinkName.getVisibility() == View.VISIBLE ||
                        mSlvPartbLinkPhone.getVisibility() == View.VISIBLE) {
                    mInLinePartbName.setVisibility(View.VISIBLE);
                }

                if (mSlvRequireDate.getVisibility() == View.VISIBLE ||
                        mSlvDeliveryStyle.getVisibility() == View.VISIBLE ||
                        mSlvDeliveryAddress.getVisibility() == View.VISIBLE) {
                    mInLineRequireDate.setVisibility(View.VISIBLE);
                }

                if (mSlvInvoiceType.getVisibility() == View.VISIBLE ||
                        mSlvInvoiceDesc.getVisibility() == View.VISIBLE ||
                        mSlvOtherHelp.getVisibility() == View.VISIBLE) {
                    mInLineInvoiceType.setVisibility(View.VISIBLE);
                }

                if (mSlvTSelfinfo1.getVisibility() == View.VISIBLE ||
                        mSlvTSelfinfo2.getVisibility() == View.VISIBLE ||
                        mSlvTSelfinfo3.getVisibility() == View.VISIBLE ||
                        mSlvTSelfinfo4.getVisibility() == View.VISIBLE ||
                        mSlvTSelfinfo5.getVisibility() == View.VISIBLE) {
                    mInLineTSelfinfo1.setVisibility(View.VISIBLE);
                }

                if (mSlvDSelfinfo1.getVisibility() == View.VISIBLE ||
                        mSlvDSelfinfo2.getVisibility() == View.VISIBLE ||
                        mSlvDSelfinfo3.getVisibility() == View.VISIBLE) {
                    mInLineDSelfinfo1.setVisibility(View.VISIBLE);
                }

                if (mSlvSSelfinfo1.getVisibility() == View.VISIBLE ||
                        mSlvSSelfinfo2.getVisibility() == View.VISIBLE ||
                        mSlvSSelfinfo3.getVisibility() == View.VISIBLE ||
                        mSlvSSelfinfo4.getVisibility() == View.VISIBLE ||
                        mSlvSSelfinfo5.getVisibility() == View.VISIBLE) {
                    mInLineSSelfinfo1.setVisibility(View.VISIBLE);
                }
                if (mSlvTaSelfinfo1.getVisibility() == View.VISIBLE ||
                        mSlvTaSelfinfo2.getVisibility() == View.VISIBLE ||
                        mSlvTaSelfinfo3.getVisibility() == View.VISIBLE) {
                    mInLineTaSelfinfo1.setVisibility(View.VISIBLE);
                }
                if (mSlvFSelfinfo1.getVisibility() == View.VISIBLE) {
                    mInLineFSelfinfo1.setVisibility(View.VISIBLE);
                }
                if (mSlvContractAmount.getVisibility() == View.VISIBLE ||
                        mSlvSendAmount.getVisibility() == View.VISIBLE ||
                        mSlvShippedAmount.getVisibility() == View.VISIBLE) {
                    mInLineContractAmount.setVisibility(View.VISIBLE);
                }


                // The root is shown last so the form appears with rows and headers already
                // arranged.
                mLlRootConfig.setVisibility(View.VISIBLE);
                MyUtils.dismissProgress();
            }
        });
    }

    /**
     * Keys each config by its field name map value; if two configs share a name, the later one
     * replaces the earlier.
     */
    private HashMap<String, OutMainConfig> buildConfigMap(ArrayList<OutMainConfig> configs) {
        HashMap<String, OutMainConfig> map = new HashMap<>();
        if (configs == null || configs.size() == 0) return map;
        for (OutMainConfig config : configs) {
            map.put(config.getFieldNameMap(), config);
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the @BindView fields to this layout; the listeners in initView and all row access
        // depend on that binding.
        View view = inflater.inflate(R.layout.fragment_sale_order_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shared menu narrowed to this record's actions. Type 2 gets check and save; waitCheck gets
     * abort; new or abort gets check, save and delete; any other status gets convey only when
     * ifCanReturn is T. Example: checkPass with ifCanReturn T shows convey alone.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit, menu);
        // menu_edit also holds other screens' items: this one shows only those turned on below.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        MenuItem checkMenuItem = menu.findItem(R.id.menu_check);
        MenuItem saveMenuItem = menu.findItem(R.id.menu_save);
        MenuItem abortMenuItem = menu.findItem(R.id.menu_abort);
        MenuItem deleteMenuItem = menu.findItem(R.id.menu_delete);
        MenuItem conveyMenuItem = menu.findItem(R.id.menu_convey);
        if (2 == type) {
            checkMenuItem.setVisible(true);
            saveMenuItem.setVisible(true);
        } else if (!isNotWaitingCheck()) {
            abortMenuItem.setVisible(true);
        } else {
            if (isEditable()) {
                checkMenuItem.setVisible(true);
                saveMenuItem.setVisible(true);
                deleteMenuItem.setVisible(true);
            } else if (contractMain != null && MyStringUtil.equalsTrimmedIgnoreCase("T", contractMain.getIfCanReturn())) {
                conveyMenuItem.setVisible(true);
            }
        }

        // Check saves through SaveResponse: it saves only, then finishes, or reports to the
        // callback for type 2.
        checkMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SaveResponse saveResponse = new SaveResponse();
                saveInfo(saveResponse);
                return true;
            }
        });
        // Save asks for confirmation, then saves through RunResponse, which starts the process
        // with runProcess after a successful save.
        saveMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirm_save).setCallBack(
                        new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                saveInfo(new RunResponse());
                            }

                            @Override
                            public void selectCancle() {

                            }
                        }), 0);
                return true;
            }
        });
        // Abort goes straight to endProcess, which enforces the waitCheck state itself.
        abortMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                endProcess();
                return true;
            }
        });
        // Delete asks for confirmation first; deleteInfo enforces the editable state itself.
        deleteMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.cancle_send_notify).setCallBack(
                        new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                deleteInfo();
                            }

                            @Override
                            public void selectCancle() {

                            }
                        }), 0);
                return true;
            }
        });
        // Convey opens the outbound order list for this record's id; request code 0 has no branch
        // in onActivityResult.
        conveyMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                OrderOutListActivity.newInstance(SaleOrderDetailFragment.this, OrderOutListActivity.class,
                        new BaseParams().setId(contractMain.getId()), 0);
                return true;
            }
        });
    }

    /**
     * Reports true on the first configured row that is marked required and has no content. Null
     * inputs return false, and configured names without a tagged row are skipped, so an empty map
     * never blocks a save.
     */
    public boolean hasEmptyRequiredField(View view, HashMap<String, OutMainConfig> configMap) {
        if (view == null || configMap == null) return false;
        Iterator iter = configMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            SingleLineView lineView = (SingleLineView) view.findViewWithTag(key);
            if (lineView != null && lineView.isRequiredAndEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves only editable records whose required rows are filled, then copies the text rows into
     * contractMain and posts the whole record as JSON; the caller's response handles the result.
     */
    private void saveInfo(VolleyResponse response) {
        if (!isEditable()) {
            ToastUtil.showToast("只有草稿和终止状态能编辑!");
            return;
        }
        if (hasEmptyRequiredField(rootView, configMap)) {
            ToastUtil.showToast("请填写必填项数据!");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/saveInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // A typed name that differs from the picked one, trimmed and ignoring case, breaks the
        // link to the picked enterprise: its id and the shared part id are cleared and the typed
        // name is kept. Example: pick ABC, then type ABC Co, and partaId becomes empty.
        if (!MyStringUtil.equalsTrimmedIgnoreCase(contractMain.getPartaName(), mSlvPartaName.getTextContent())) {
            contractMain.setPartaId("");
            contractMain.setPartaName(mSlvPartaName.getTextContent());
            contractMain.setPartId("");
            contractMain.setPartName(mSlvPartaName.getTextContent());
        }
        // Same rule for party B; if both names were edited, the shared part fields end with party
        // B's values because this check runs second.
        if (!MyStringUtil.equalsTrimmedIgnoreCase(contractMain.getPartbName(), mSlvPartbName.getTextContent())) {
            contractMain.setPartbId("");
            contractMain.setPartbName(mSlvPartbName.getTextContent());
            contractMain.setPartId("");
            contractMain.setPartName(mSlvPartbName.getTextContent());
        }

        // Only text rows are copied here; dates, invoice type, category, handler, area and file
        // are written by their pickers when chosen.
        contractMain.setContractKindDesc(mSlvContractKindDesc.getTextContent());
        contractMain.setContractCode(mSlvContractCode.getTextContent());
        contractMain.setPartaLinkName(mSlvPartaLinkName.getTextContent());
        contractMain.setPartaLinkPhone(mSlvPartaLinkPhone.getTextContent());
        contractMain.setPartbLinkName(mSlvPartbLinkName.getTextContent());
        contractMain.setPartbLinkPhone(mSlvPartbLinkPhone.getTextContent());
        contractMain.setPartbName(mSlvPartbName.getTextContent());

        contractMain.setDeliveryStyle(mSlvDeliveryStyle.getTextContent());
        contractMain.setDeliveryAddress(mSlvDeliveryAddress.getTextContent());
        contractMain.setInvoiceDesc(mSlvInvoiceDesc.getTextContent());
        contractMain.setOtherHelp(mSlvOtherHelp.getTextContent());

        contractMain.settSelfinfo1(mSlvTSelfinfo1.getTextContent());
        contractMain.settSelfinfo2(mSlvTSelfinfo2.getTextContent());
        contractMain.settSelfinfo3(mSlvTSelfinfo3.getTextContent());
        contractMain.settSelfinfo4(mSlvTSelfinfo4.getTextContent());
        contractMain.settSelfinfo5(mSlvTSelfinfo5.getTextContent());

        contractMain.setTaSelfinfo1(mSlvTaSelfinfo1.getTextContent());
        contractMain.setTaSelfinfo2(mSlvTaSelfinfo2.getTextContent());
        contractMain.setTaSelfinfo3(mSlvTaSelfinfo3.getTextContent());

        contractMain.setsSelfinfo1(mSlvSSelfinfo1.getTextContent());
        contractMain.setsSelfinfo2(mSlvSSelfinfo2.getTextContent());
        contractMain.setsSelfinfo3(mSlvSSelfinfo3.getTextContent());
        contractMain.setsSelfinfo4(mSlvSSelfinfo4.getTextContent());
        contractMain.setsSelfinfo5(mSlvSSelfinfo5.getTextContent());
        // The record goes as one json parameter, so any field set on contractMain, including ids
        // cleared above, reaches the server.
        params.putParam("json", MyStringUtil.toJson(contractMain));
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), response);
    }

    /**
     * Editable when creating (type 2) or when the status is new or abort, compared trimmed and
     * ignoring case; the menu, saveInfo, deleteInfo and initView all rely on this one check.
     */
    private boolean isEditable() {
        return type == 2 || MyStringUtil.equalsTrimmedIgnoreCase("new", contractMain.getDataStatus()) ||
                MyStringUtil.equalsTrimmedIgnoreCase("abort", contractMain.getDataStatus());
    }

    /**
     * Starts the approval process for the saved record; it is reached only through RunResponse,
     * after the save reports success.
     */
    private void runProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/run.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", contractMain.getId());
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("isList", "1");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createCommonResponse());
    }

    /**
     * Ends the running process identified by runId; only a waitCheck record gets this far, and
     * runId must be set because toString is called on it.
     */
    private void endProcess() {
        if (isNotWaitingCheck()) {
            ToastUtil.showToast("只有审核中状态能终止!");
            return;
        }
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("runId", contractMain.getRunId().toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createCommonResponse());
    }

    /**
     * True for every status except waitCheck, including an empty one.
     */
    private boolean isNotWaitingCheck() {
        return !MyStringUtil.equalsTrimmedIgnoreCase("waitCheck", contractMain.getDataStatus());
    }

    /**
     * Deletes the record by id; it runs only for editable records and shares the common response.
     */
    private void deleteInfo() {
        if (!isEditable()) {
            ToastUtil.showToast("只有草稿和终止状态能删除!");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/deleteInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", contractMain.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createCommonResponse());
    }

    /**
     * Shared response for run, end and delete: it hides progress, and result 1 toasts success,
     * sets RESULT_OK and finishes, while result 0 shows the server message; other result values
     * change nothing.
     */
    public VolleyResponse createCommonResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Base base = new Gson().fromJson(response, Base.class);
                if (1 == base.getResult()) {
                    ToastUtil.showResToast(R.string.operate_successful);
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                if (base.getResult() == 0) {
                    ToastUtil.showToast(base.getMessage());
                }
            }
        };
    }

    /**
     * Applies the picker results by request code, and only when the result is RESULT_OK. The early
     * returns inside the branches also skip the super call at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            SimpleTreeListParams params;
            // Category (13): the node's custom attributes become the kind code and its name the
            // display, a fresh contract code is requested with the node id, and the first parsed
            // description option fills the row only; saveInfo later copies it into the model.
            if (requestCode == 13) {
                params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode extra = (ZTreeNode) params.getItem();
                contractMain.setContractKind(extra.getCustomAttrs());
                contractMain.setContractKindName(extra.getName());
                mSlvContractKindName.setTextContent(extra.getName());
                loadContractCode(extra.getId());
                ArrayList<BaseSelectObject> objects = MyStringUtil.parseSelectObjects(extra.getLen(), "|", "#*");
                if (objects == null || objects.size() == 0) {
                    return;
                }
                mSlvContractKindDesc.setTextContent(objects.get(0).getName());
            }
            if (requestCode == 11) {
                // Party A (11): fills name, contact, phone and region into both the model and
                // rows, plus the shared part fields.
                EnterpriseList extra = (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                if (extra == null) return;
                contractMain.setPartaId(extra.getId());
                contractMain.setPartaName(extra.getEnterpriseName());
                mSlvPartaName.setTextContent(extra.getEnterpriseName());
                contractMain.setPartaLinkName(extra.getContactName());
                mSlvPartaLinkName.setTextContent(extra.getContactName());
                contractMain.setPartaLinkPhone(extra.getLinkPhone());
                mSlvPartaLinkPhone.setTextContent(extra.getLinkPhone());
                contractMain.setPartId(extra.getId());
                contractMain.setPartName(extra.getEnterpriseName());
                contractMain.setPartAreaCode(extra.getregionCode());
                contractMain.setPartAreaName(extra.getRegionName());
                mSlvPartaAreaName.setTextContent(extra.getRegionName());
                // Bank details need at least four comma-separated parts, read as bank name,
                // account, account number and tax account. Example: four parts fill all four; two
                // parts leave them untouched.
                ArrayList<String> bankInfo = MyStringUtil.splitByDelimiter(extra.getAccBankInfo(), ",");
                if (bankInfo == null || bankInfo.size() < 4) {
                    return;
                }
                contractMain.setPartBankName(bankInfo.get(0));
                contractMain.setPartBankAccount(bankInfo.get(1));
                contractMain.setPartAccountNumber(bankInfo.get(2));
                contractMain.setPartTaxAccount(bankInfo.get(3));
            }

            // Region (14): the code comes from the selected district and the display from the
            // params' full name.
            if (requestCode == 14) {
                params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                SysDistrict extra = (SysDistrict) params.getItem();
                contractMain.setPartAreaCode(extra.getDistrictCode());
                contractMain.setPartAreaName(params.getFullName());
                mSlvPartaAreaName.setTextContent(params.getFullName());
            }

            // Party B (12) mirrors party A, but its region goes only into the shared area fields,
            // leaving the party A area row unchanged.
            if (requestCode == 12) {
                EnterpriseList extra = (EnterpriseList) data.getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                if (extra == null) return;
                contractMain.setPartbId(extra.getId());
                contractMain.setPartbName(extra.getEnterpriseName());
                mSlvPartbName.setTextContent(extra.getEnterpriseName());
                contractMain.setPartbLinkName(extra.getContactName());
                mSlvPartbLinkName.setTextContent(extra.getContactName());
                contractMain.setPartbLinkPhone(extra.getLinkPhone());
                mSlvPartbLinkPhone.setTextContent(extra.getLinkPhone());
                contractMain.setPartId(extra.getId());
                contractMain.setPartName(extra.getEnterpriseName());
                contractMain.setPartAreaCode(extra.getregionCode());
                contractMain.setPartAreaName(extra.getRegionName());
                ArrayList<String> bankInfo = MyStringUtil.splitByDelimiter(extra.getAccBankInfo(), ",");
                if (bankInfo == null || bankInfo.size() < 4) {
                    return;
                }
                contractMain.setPartBankName(bankInfo.get(0));
                contractMain.setPartBankAccount(bankInfo.get(1));
                contractMain.setPartAccountNumber(bankInfo.get(2));
                contractMain.setPartTaxAccount(bankInfo.get(3));
            }
            // Handler (9): the name is shown and stored, and the job number is stored as
            // dealManId.
            if (requestCode == 9) {
                CustomerDialog extra = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String name = extra.getName();
                String job = extra.getJobNo();
                mSlvDealManName.setTextContent(name);
                contractMain.setDealManId(job);
                contractMain.setDealManName(name);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Loads a blank template for a new record, using the same order/indent and in/out rules as the
     * category queries and a rule flag picked by from. Failure shows a no-data toast.
     */
    private void loadMobileData() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/initMobileData.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", mCurrentUser.getMemberCode());
        params.put("dictFlg", "oaContractType");
        params.put("textField3", MyStringUtil.isEmptyOrNullText(mBaseParams.getCode()) ? "order" : "indent");
        params.put("ruleFlag", mBaseParams.getFrom() == 1 ? "contractFlagDDCG" : "contractFlagDDXS");
        params.put("subKindCode", mBaseParams.getFrom() == 1 ? "contractFlagDDCG" : "contractFlagDDXS");
        params.put("textField2", mBaseParams.getFrom() == 1 ? "out" : "in");
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.no_data);
            }

            @Override
            public void onVolleyResponse(String response) {

                BaseOriginal<rContractListMain> original = new Gson().fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
                }.getType());
                if (original.getData() != null) {
                    // The template is forced into status new, so isEditable holds even apart from
                    // type 2; the record style and department come from this screen and the
                    // current user.
                    contractMain = original.getData();
                    contractMain.setDataStatus("new");
                    contractMain.setRecordStyle(MyStringUtil.isEmptyOrNullText(mBaseParams.getCode()) ? "order" : "indent");
                    contractMain.setDeptCode(mCurrentUser.getDeptCode());
                    contractMain.setDeptName(mCurrentUser.getDeptName());
                    // The remark holds the kind description options; an empty or missing list
                    // makes get(0) or the parse throw, which is caught so the template still
                    // shows.
                    try {
                        ArrayList<BaseSelectObject> objects = MyStringUtil.parseSelectObjects(original.getRemark(), "|", "#*");
                        contractMain.setContractKindDesc(objects.get(0).getName());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    showContract(contractMain);
                }
            }
        });
    }

    /**
     * Requests a contract code for the chosen category. The server returns it in the message
     * field; a non-empty value fills the row, and saveInfo copies it into the model.
     */
    private void loadContractCode(String recId) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getContractCodeByRuleFlag.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("ruleFlag", mBaseParams.getFrom() == 1 ? "contractFlagDDCG" : "contractFlagDDXS");
        params.putParam("subKindCode", mBaseParams.getFrom() == 1 ? "contractFlagDDCG" : "contractFlagDDXS");
        params.putParam("recId", recId);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public boolean ifToastError() {
                return false;
            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base != null && !MyStringUtil.isEmptyOrNullText(base.getMessage())) {
                    mSlvContractCode.setTextContent(base.getMessage());
                }
            }
        });
    }

    /**
     * Result of the check action: result 0 shows the server message as a failure, and any other
     * result counts as success.
     */
    private class SaveResponse extends VolleyResponse {
        @Override
        public void onVolleyError(VolleyError volleyError) {

        }

        @Override
        public void onVolleyResponse(String response) {
            Base base = new Gson().fromJson(response, Base.class);
            if (base.getResult() == 0) {
                ToastUtil.showFailureToast(base.getMessage());
            } else {
                ToastUtil.showResToast(R.string.operate_successful);
                // For a new record (type 2) the activity stays open and the host is told through
                // callback with position 1; otherwise the activity finishes with RESULT_OK.
                if (2 == type) {
                    getActivity().setResult(Activity.RESULT_OK);
                    callback.onContractSaved(contractMain, 1);
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Result of the save action: a failed save shows the message, and success chains into
     * runProcess, whose common response finishes the activity.
     */
    private class RunResponse extends VolleyResponse {
        @Override
        public void onVolleyError(VolleyError volleyError) {

        }

        @Override
        public void onVolleyResponse(String response) {
            Base base = new Gson().fromJson(response, Base.class);
            if (base.getResult() == 0) {
                ToastUtil.showToast(base.getMessage());
            } else {
                runProcess();
            }
        }
    }

    /**
     * Implemented by the host activity to receive a record saved in type 2 mode; position is
     * always 1 here.
     */
    public interface Callback {
        void onContractSaved(rContractListMain o, int position);
    }
}
