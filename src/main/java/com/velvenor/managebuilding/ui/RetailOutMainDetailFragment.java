/*
 * Shows one outbound application bill for viewing or editing, and sends it to the server to be
 * saved, run, deleted or have its approval ended. The bill arrives through mBaseParams in
 * onCreate, which also derives billState from openType and the bill status. onCreateView binds the
 * views and asks the server for per-field settings, which show, hide, retitle and enable rows
 * tagged with field names. initView fills every row from the bill and attaches picker listeners,
 * whose results come back through onActivityResult by request code and are written to both the row
 * and outMain. The menu built from billState starts the server requests, which end by finishing
 * the host activity or notifying it through CallBack.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.OutMainConfig;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 动用申请详情
 */
public class RetailOutMainDetailFragment extends BaseFragment{
    /**
     * Copies of three bill fields. They start empty in the constructor, are loaded from the bill
     * when an existing bill is opened, and are overwritten by the person, warehouse and material
     * kind pickers in onActivityResult.
     */
    protected String moutappmanId;
    protected String storageId;
    protected String materialKindCode;
    /**
     * Field settings keyed by getFieldNameMap; each key is also the view tag of the row it
     * configures. initView sets an empty map, and loadFieldConfigs replaces it once its response
     * has been parsed.
     */
    private HashMap<String,OutMainConfig> configMap;
    /**
     * The bill being shown; the pickers write their ids and codes into it, and saveOutMain reads
     * those values back from it.
     */
    private rOutappMain outMain;
    /**
     * 1 opens an existing bill for editing and 2 a new bill; onCreate reads it from
     * mBaseParams.getType().
     */
    private int openType;
    /**
     * Holds modeTwo, modeThree, modeFour or modeFive as set in onCreate; it picks the menu and
     * decides whether applyFieldVisibility locks the fields. If openType is neither 1 nor 2 it
     * stays 0, so no menu is inflated.
     */
    private int billState;
    private boolean readOnly;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private CallBack callBack;
    /**
     * Passed to saveOutMain as its type: saveAction saves only, runAction saves and then calls
     * runOrder.
     */
    private int saveAction=0;
    private int runAction=1;
    /**
     * These are final int fields with constant initialisers, so Java treats them as constant
     * variables; that is what lets onCreateOptionsMenu use them as case labels, and dropping final
     * would stop it compiling.
     */
    private final int modeTwo=2;
    private final int modeThree=3;
    private final int modeFour=4;
    private final int modeFive=5;
    /**
     * Request codes for the department tree and the invoice type dialog. The other picker and
     * confirmation results use the literals 6 to 13, so these must not reuse any of those values.
     */
    private  int deptRequestCode=14;
    private  int invoiceRequestCode=15;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBack=(CallBack)getActivity();
    }

    @Override
    public void onDetach() {
        // Clearing the reference keeps the fragment from holding on to an activity it is no longer
        // attached to.
        super.onDetach();
        callBack=null;
    }
    /**
     * Receives the bill and a state code after an action. In this fragment it is only called after
     * a new bill (openType 2) is saved, with state 1.
     */
    public interface CallBack{
        void onResult(rOutappMain outMain,int state);
    }

    /**
     * Starts the three id fields as empty strings rather than null, since onCreate only fills them
     * for an existing bill.
     */
    public RetailOutMainDetailFragment() {
        moutappmanId="";
        storageId="";
        materialKindCode="";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        openType=mBaseParams.getType();
        readOnly = mBaseParams.isReadOnly();
        outMain=(rOutappMain)mBaseParams.getItem();
        // The status comparisons ignore case, so "New" and "ABORT" both give modeThree.
        // "waitCheck" gives modeFour, and any other status, including null (equalsIgnoreCase
        // returns false for a null argument), gives modeFive.
        if(1==openType){
            //修改表单
            moutappmanId=outMain.getMoutappmanId();
            storageId=outMain.getStorageId();
            materialKindCode=outMain.getMaterialKindCode();
            String state = outMain.getMoutbillStatus();
            //根据单据状态区分：新增/打回，审批中，其他
            if ("new".equalsIgnoreCase(state) || "abort".equalsIgnoreCase(state)) {
                billState =modeThree;
            } else if ("waitCheck".equalsIgnoreCase(state)) {
                billState = modeFour;
            }else{
                billState= modeFive;
            }
        }if(modeTwo==openType){
            //添加表单
            billState=modeTwo;
        }
    }
    /**
     * Posts the bill's kind code to the field-config endpoint and then adjusts each tagged
     * SingleLineView under root. The progress dialog opened here is dismissed in the success
     * branch; when the result is not 1 or there are no rows, only a toast is shown.
     */
    private void loadFieldConfigs(View root){
        //获取出库申请的字段configs
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getInsalesRequiredListForApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("docKindCode", outMain.getMoutkindCode());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Type listType = new TypeToken<BaseOriginal<OutMainConfig>>() {
                }.getType();
                // Gson uses the TypeToken to keep the OutMainConfig element type through generic
                // erasure; a plain BaseOriginal.class would give rows of maps instead of configs.
                BaseOriginal<OutMainConfig> original = gson.fromJson(response, listType);
                ArrayList list = new ArrayList();
                if (1 == original.getResult() && original.getRows() != null) {
                    list.addAll(original.getRows());
                    configMap= buildConfigMap(list);
                    // Tags with no matching view are skipped. A view carrying a matching tag that
                    // is not a SingleLineView would throw ClassCastException at the cast.
                    for (String tag:configMap.keySet()){
                        SingleLineView singleLineView= (SingleLineView) root.findViewWithTag(tag);
                        if(singleLineView!=null) {
                            OutMainConfig result = configMap.get(tag);
                            // A row is shown only when ifDisplayEdit is "T" in any case, and
                            // editable only when ifMustEdit is "T". The title gets a full-width
                            // colon unless it already has a half-width or full-width one; for
                            // example a description of "Remark" becomes "Remark：", while "Remark:"
                            // is left as it is.
                            boolean visible   = "T".equalsIgnoreCase(result.getIfDisplayEdit());
                            singleLineView.setVisibility(visible ? View.VISIBLE : View.GONE);
                            singleLineView.setTextTitle(result.getFieldDesc().contains(":")||result.getFieldDesc().contains("：") ? result.getFieldDesc() : MyStringUtil.concatStrings(result.getFieldDesc(), "："));
                            singleLineView.setInputEnabled("T".equalsIgnoreCase(result.getIfMustEdit()));
                        }
                    }
                    // The config container is made visible only here, after the rows have been
                    // configured.
                    llRootConfig.setVisibility(View.VISIBLE);
                    // Runs after the config loop because that loop may enable inputs; running it
                    // again locks every field for bills in modeFour or modeFive no matter what the
                    // config says.
                    applyFieldVisibility();
                    MyUtils.dismissProgress();
                } else {
                    ToastUtil.showToast("获取界面失败");
                }
            }
            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * Indexes the configs by field name. When two configs share a name, HashMap.put keeps the
     * later one.
     */
    private HashMap<String, OutMainConfig> buildConfigMap(ArrayList<OutMainConfig> list) {
        HashMap<String,OutMainConfig> map = new HashMap<>();
        for (OutMainConfig config : list) {
            map.put(config.getFieldNameMap(), config);
        }
        return map;
    }
    /**
     * ButterKnife fills these fields in onCreateView, so they must stay non-private, and each id
     * must exist in the inflated layout.
     */
    @BindView(R.id.slvMoutbillNo)
    SingleLineView slvMoutbillNo;
    @BindView(R.id.slvMcustomerName)
    SingleLineView slvMcustomerName;
    @BindView(R.id.slvCustomerPhone)
    SingleLineView slvCustomerPhone;
    @BindView(R.id.slvMaterialKindName)
    SingleLineView slvMaterialKindName;
    @BindView(R.id.slvMcustomerDeptName)
    SingleLineView slvMcustomerDeptName;
    @BindView(R.id.slvMoutappmanName)
    SingleLineView slvMoutappmanName;
    @BindView(R.id.slvMoutappDate)
    SingleLineView slvMoutappDate;
    @BindView(R.id.slvStorageName)
    SingleLineView slvStorageName;
    @BindView(R.id.slvDeliveryDate)
    SingleLineView slvDeliveryDate;
    @BindView(R.id.slvInvoiceType)
    SingleLineView slvInvoiceType;
    @BindView(R.id.slvInvoiceDesc)
    SingleLineView slvInvoiceDesc;
    @BindView(R.id.slvInvoiceNo)
    SingleLineView slvInvoiceNo;
    @BindView(R.id.slvMoutCom)
    SingleLineView slvMoutCom;
    @BindView(R.id.slvDeliveryAddress)
    SingleLineView slvDeliveryAddress;
    @BindView(R.id.slvRemark)
    SingleLineView slvRemark;
    @BindView(R.id.slvTSelfinfo1)
    SingleLineView slvTSelfinfo1;
    @BindView(R.id.slvTSelfinfo2)
    SingleLineView slvTSelfinfo2;
    @BindView(R.id.slvTSelfinfo3)
    SingleLineView slvTSelfinfo3;
    @BindView(R.id.slvTSelfinfo4)
    SingleLineView slvTSelfinfo4;
    @BindView(R.id.slvTSelfinfo5)
    SingleLineView slvTSelfinfo5;
    @BindView(R.id.slvDSelfinfo1)
    SingleLineView slvDSelfinfo1;
    @BindView(R.id.slvDSelfinfo2)
    SingleLineView slvDSelfinfo2;
    @BindView(R.id.slvDSelfinfo3)
    SingleLineView slvDSelfinfo3;
    @BindView(R.id.slvSSelfinfo1)
    SingleLineView slvSSelfinfo1;
    @BindView(R.id.slvSSelfinfo2)
    SingleLineView slvSSelfinfo2;
    @BindView(R.id.slvSSelfinfo3)
    SingleLineView slvSSelfinfo3;
    @BindView(R.id.slvSSelfinfo4)
    SingleLineView slvSSelfinfo4;
    @BindView(R.id.slvSSelfinfo5)
    SingleLineView slvSSelfinfo5;
    @BindView(R.id.slvFSelfinfo1)
    SingleLineView slvFSelfinfo1;
    @BindView(R.id.slvRegStaffName)
    SingleLineView slvRegStaffName;
    @BindView(R.id.slvRegDate)
    SingleLineView slvRegDate;
    @BindView(R.id.slvMoutbillStatus)
    SingleLineView slvMoutbillStatus;
    @BindView(R.id.slvMoutdealmanName)
    SingleLineView slvMoutdealmanName;
    @BindView(R.id.slvMoutdealDate)
    SingleLineView slvMoutdealDate;
    @BindView(R.id.slvMoutconfmanName)
    SingleLineView slvMoutconfmanName;
    /**
     * Container whose visibility loadFieldConfigs switches on once the field settings have been
     * applied.
     */
    @BindView(R.id.llRootConfig)
    LinearLayout llRootConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before loadFieldConfigs because its response uses llRootConfig, and the
        // inflated root is passed in so findViewWithTag can search it.
        View view = inflater.inflate(2130969133, container, false);
        ButterKnife.bind(this, view);
        loadFieldConfigs(view);
        return view;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        configMap=new HashMap<>();
        slvMoutbillNo.setTextContent(outMain.getMoutbillNo());
        slvMcustomerName.setTextContent(outMain.getMcustomerName());
        slvCustomerPhone.setTextContent(outMain.getCustomerPhone());
        slvMaterialKindName.setTextContent(outMain.getMaterialKindName());
        slvMcustomerDeptName.setTextContent(outMain.getMcustomerDeptName());
        slvMoutappmanName.setTextContent(outMain.getMoutappmanName());
        slvMoutappDate.setTextContent(outMain.getMoutappDate());
        slvStorageName.setTextContent(outMain.getStorageName());
        slvDeliveryDate.setTextContent(outMain.getDeliveryDate());
        slvInvoiceType.setTextContent(outMain.getInvoiceTypeName());
        slvInvoiceDesc.setTextContent(outMain.getInvoiceDesc());
        slvInvoiceNo.setTextContent(outMain.getInvoiceNo());
        slvMoutCom.setTextContent(outMain.getMoutCom());
        slvDeliveryAddress.setTextContent(outMain.getDeliveryAddress());
        slvRemark.setTextContent(outMain.getRemark());
        slvTSelfinfo1.setTextContent(outMain.getTSelfinfo1());
        slvTSelfinfo2.setTextContent(outMain.getTSelfinfo2());
        slvTSelfinfo3.setTextContent(outMain.getTSelfinfo3());
        slvTSelfinfo4.setTextContent(outMain.getTSelfinfo4());
        slvTSelfinfo5.setTextContent(outMain.getTSelfinfo5());
        slvDSelfinfo1.setTextContent(outMain.getDSelfinfo1());
        slvDSelfinfo2.setTextContent(outMain.getDSelfinfo2());
        slvDSelfinfo3.setTextContent(outMain.getDSelfinfo3());
        // The S fields hold a code: "T" in any case shows as 是, and any other non-empty value
        // shows as 否. An empty value leaves the row unchanged.
        if (!TextUtils.isEmpty(outMain.getSSelfinfo1())) {
            slvSSelfinfo1.setTextContent("T".equalsIgnoreCase(outMain.getSSelfinfo1()) ? "是" : "否");
        }
        if (!TextUtils.isEmpty(outMain.getSSelfinfo2())) {
            slvSSelfinfo2.setTextContent("T".equalsIgnoreCase(outMain.getSSelfinfo2()) ? "是" : "否");
        }
        if (!TextUtils.isEmpty(outMain.getSSelfinfo3())) {
            slvSSelfinfo3.setTextContent("T".equalsIgnoreCase(outMain.getSSelfinfo3()) ? "是" : "否");
        }
        if (!TextUtils.isEmpty(outMain.getSSelfinfo4())) {
            slvSSelfinfo4.setTextContent("T".equalsIgnoreCase(outMain.getSSelfinfo4()) ? "是" : "否");
        }
        if (!TextUtils.isEmpty(outMain.getSSelfinfo5())) {
            slvSSelfinfo5.setTextContent("T".equalsIgnoreCase(outMain.getSSelfinfo5()) ? "是" : "否");
        }
        // Sets up the attachment row: the icon starts an upload, and the content text, shown in
        // blue, is made clickable but not focusable so that a tap goes to its click listener.
        slvFSelfinfo1.getIvLogo().setImageResource(2130837588);
        slvFSelfinfo1.getTvContent().setTextColor(Color.BLUE);
        slvFSelfinfo1.getTvContent().setFocusable(false);
        slvFSelfinfo1.getTvContent().setClickable(true);
        slvFSelfinfo1.setTextContent(outMain.getFSelfinfo1());
        slvRegStaffName.setTextContent(outMain.getRegStaffName());
        slvRegDate.setTextContent(outMain.getRegDate());
        // The status row uses the getViewContent accessor instead of setTextContent, so it can set
        // both the display name and the colour that DataStatus gives for the raw status code.
        slvMoutbillStatus.getViewContent().setText(DataStatus.getDataStatusName(outMain.getMoutbillStatus(), 1));
        slvMoutbillStatus.getViewContent().setTextColor(DataStatus.getDataStatusColor(mActivity, outMain.getMoutbillStatus(), 1));
        slvMoutdealmanName.setTextContent(outMain.getMoutdealmanName());
        slvMoutdealDate.setTextContent(outMain.getMoutdealDate());
        //监听器
        slvMcustomerName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!(3==mBaseParams.getFrom() ||1==mBaseParams.getFrom() ) ){
                    Intent intent = new Intent(getActivity(), CustomerListChooseActivity.class);//客户选择
                    startActivityForResult(intent, 11);
                }else {
                    openDeptTree();
                }

            }
        });
        // The chosen kind comes back in onActivityResult under request 10, which fills
        // materialKindCode and the kind name.
        slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterielKindDialogFragment dialogFragment = new MaterielKindDialogFragment();//物资种类选择
                showDialog(dialogFragment, 10);
            }
        });
        // The chosen warehouse comes back under request 8, which updates storageId and the storage
        // name.
        slvStorageName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WareHouseDialogFragment dialogFragment = new WareHouseDialogFragment();//仓库选择
                showDialog(dialogFragment, 8);
            }
        });
        // The chosen person comes back under request 9, where the job number, not the item id, is
        // stored as moutappmanId.
        slvMoutappmanName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);//人员选择
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 9);
            }
        });
        slvMoutappDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//年月日选择
                // Each date dialog opens on the current date and writes only the formatted text
                // (four-digit year, two-digit month and day) to its row; saveOutMain later reads
                // that text from the row rather than from outMain.
                BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        slvMoutappDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                });
                showDialog(dialogFragment);
            }
        });
        slvInvoiceType.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//开票类型选择
                // The invoice type comes back under invoiceRequestCode, which sets both
                // invoiceType and invoiceTypeName on the bill.
                InvoiceTypeDialogFragment dialogFragment = new InvoiceTypeDialogFragment();
                showDialog(dialogFragment,invoiceRequestCode);
            }
        });
        slvDeliveryDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//年月日选择
                BaseYMDTimeDialogFragment dialogFragment= BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        slvDeliveryDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                });
                showDialog(dialogFragment);
            }
        });
        // The three D fields use the same date dialog as the other date rows, and only their row
        // text changes.
        slvDSelfinfo1.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        slvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                });
                showDialog(dialogFragment);

            }
        });
        slvDSelfinfo2.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        slvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                });
                showDialog(dialogFragment);

            }
        });
        slvDSelfinfo3.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        slvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                });
                showDialog(dialogFragment);

            }
        });
        slvSSelfinfo1.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//是否选择
                // The yes/no dialog writes the chosen name to the row and the chosen id to
                // outMain, so the displayed word and the code sent by saveOutMain are kept
                // separately.
                IsOrNotDialogFragment dialogFragment=new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog cust) {
                        slvSSelfinfo1.setTextContent(cust.getName());
                        outMain.setSSelfinfo1(cust.getId());
                    }
                });
                showDialog(dialogFragment);
            }
        });
        slvSSelfinfo2.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//是否选择
                IsOrNotDialogFragment dialogFragment=new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog cust) {
                        slvSSelfinfo2.setTextContent(cust.getName());
                        outMain.setSSelfinfo2(cust.getId());
                    }
                });
                showDialog(dialogFragment);
            }
        });
        slvSSelfinfo3.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//是否选择
                IsOrNotDialogFragment dialogFragment=new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog cust) {
                        slvSSelfinfo3.setTextContent(cust.getName());
                        outMain.setSSelfinfo3(cust.getId());
                    }
                });
                showDialog(dialogFragment);
            }
        });
        slvSSelfinfo4.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//是否选择
                IsOrNotDialogFragment dialogFragment=new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog cust) {
                        slvSSelfinfo4.setTextContent(cust.getName());
                        outMain.setSSelfinfo4(cust.getId());
                    }
                });
                showDialog(dialogFragment);

            }
        });
        slvSSelfinfo5.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//是否选择
                IsOrNotDialogFragment dialogFragment=new IsOrNotDialogFragment().setCallBack(new IsOrNotDialogFragment.CallBack() {
                    @Override
                    public void onSelected(CustomerDialog cust) {
                        slvSSelfinfo5.setTextContent(cust.getName());
                        outMain.setSSelfinfo5(cust.getId());
                    }
                });
                showDialog(dialogFragment);

            }
        });
        // Upload is a two-step chain: request 12 returns a picked file path, and onActivityResult
        // then opens the upload dialog under request 13, which stores the uploaded file's name and
        // path.
        slvFSelfinfo1.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//附件上传
                ExtraUpLoadDialogFragment dialogFragment=ExtraUpLoadDialogFragment.newInstance("",0,false);
                showDialog(dialogFragment, 12);
            }
        });
        // Browsing only starts once a file name is shown, and it uses the stored full path
        // fpSelfinfo1 rather than the displayed name.
        slvFSelfinfo1.getTvContent().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//附件浏览
                if(!TextUtils.isEmpty(slvFSelfinfo1.getTextContent())){
                    ExtraDownLoadDialogFragment dialogFragment=ExtraDownLoadDialogFragment.newInstance("",outMain.getFpSelfinfo1());
                    showDialog(dialogFragment);
                }

            }
        });
        // Also called here so that a bill in modeFour or modeFive is locked before the config
        // response arrives; loadFieldConfigs calls it again afterwards.
        applyFieldVisibility();
    }


    /**
     * 不同状态下显示不一样
     */
    protected void applyFieldVisibility() {
        // Only modeFour and modeFive lock the fields; in modeTwo and modeThree editability is left
        // to the server config. The attachment row's content is not in the list, so an existing
        // attachment can still be opened while only the upload icon is hidden.
        if (modeFour==billState||modeFive==billState) {
            MyViewUtil.setInputEnabled2(false,
                    slvMoutbillNo, slvMcustomerName, slvCustomerPhone, slvMaterialKindName, slvMcustomerDeptName,
                    slvMoutappmanName, slvMoutappDate, slvStorageName, slvDeliveryDate, slvInvoiceType, slvInvoiceDesc,
                    slvInvoiceNo, slvMoutCom, slvDeliveryAddress, slvRemark, slvTSelfinfo1, slvTSelfinfo2, slvTSelfinfo3,
                    slvTSelfinfo4, slvTSelfinfo5, slvDSelfinfo1, slvDSelfinfo2, slvDSelfinfo3, slvSSelfinfo1,
                    slvSSelfinfo2, slvSSelfinfo3, slvSSelfinfo4, slvSSelfinfo5,
                    slvRegStaffName, slvRegDate, slvMoutbillStatus, slvMoutdealmanName, slvMoutdealDate, slvMoutconfmanName);
            MyViewUtil.setVisibility(View.GONE, slvFSelfinfo1.getIvLogo());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // A read-only bill only gets the base class menu. Otherwise billState picks the menu
        // resource, and modeFive adds nothing.
        if (readOnly) {
            super.onCreateOptionsMenu(menu, inflater);
        }else{
            switch (billState){
                case modeTwo:
                    inflater.inflate(2131820617, menu);
                    // menu_order_back_detail also holds other screens' items, which do nothing here.
                    MenuUtil.hideItems(menu, R.id.menu_save, R.id.menu_delete, R.id.menu_submit, R.id.menu_end_process,
                            R.id.form_save, R.id.form_submit, R.id.form_delete, R.id.form_return);
                    // The item is looked up by its position in the inflated menu, so reordering
                    // that menu resource changes which item gets this title.
                    final MenuItem itemSave = menu.getItem(1);
                    itemSave.setTitle(2131298466);
                    // The end-process item is shown only when the bill has a run id, because
                    // endProcess calls toString on it.
                    menu.findItem(R.id.action_busi_run).setVisible(outMain.getRunId() != null);
                    break;
                case modeThree:
                    inflater.inflate(2131820618, menu);
                    // menu_problem_back_detail also holds other screens' items, which do nothing here.
                    MenuUtil.hideItems(menu, R.id.submit, R.id.run, R.id.delete, R.id.endProcess, R.id.form_save,
                            R.id.form_submit, R.id.form_delete, R.id.form_return);
                    menu.findItem(R.id.action_busi_run).setVisible(outMain.getRunId() != null);
                    break;
                case modeFour:
                    inflater.inflate(2131820628, menu);
                    // menu_problem_back_detail_2 also holds other screens' items, which do nothing here.
                    // A bill under approval is only ended: saving, submitting or deleting it is not offered.
                    MenuUtil.hideItems(menu, R.id.submit, R.id.run, R.id.delete, R.id.endProcess, R.id.form_save,
                            R.id.form_submit, R.id.form_delete, R.id.form_return, R.id.action_busi_one, R.id.action_busi_two,
                            R.id.action_busi_three);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_busi_one:
                if(validateMaterialKind()) {
                    saveOutMain(saveAction);
                }
                break;
            case R.id.action_busi_two:
                if(validateMaterialKind()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(2131298436), 7);//发运确认框
                }
                break;
            case R.id.action_busi_three:
                showDialog(BaseConfirmDialogFragment.newInstance(2131296967), 6);//删除确认框
                break;
            case R.id.action_busi_run:
                endProcess();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * 物品种类一定要选择
     * @return true or false
     */
    private boolean validateMaterialKind() {
        // Passes when the kind row is hidden (GONE), or when it is visible and has text. A row
        // left INVISIBLE matches neither case, so it fails and the toast is shown.
        if (((slvMaterialKindName.getVisibility() == View.GONE))
                || ((slvMaterialKindName.getVisibility() == View.VISIBLE) && !TextUtils.isEmpty(slvMaterialKindName.getTextContent()))) {
            return true;
        }
        ToastUtil.showResToast(2131297698);
        return false;
    }

    /**
     * dept树，选择部门
     */
    private void openDeptTree() {
        // Configures the generic tree list: nodes link child id to parent pid, show name as the
        // title and extParam2 as the content. The request carries the current user's member code
        // and type "mobile". The selected node comes back in the params item under EXTRA_PARAMS
        // with deptRequestCode.
        SimpleTreeListParams simpleTreeListParams = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        node.setName("");
        node.setId("");
        simpleTreeListParams.setItem(node);
        simpleTreeListParams.setChildField("id");
        simpleTreeListParams.setParentField("pid");
        simpleTreeListParams.setTitleField("name");
        simpleTreeListParams.setContentField("extParam2");
        simpleTreeListParams.setTitle("选择部门");
        simpleTreeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        simpleTreeListParams.setUrl("/ZTree/TreeNodeData/getAllDeptTree.ht");
        simpleTreeListParams.setParamsNotEmpty(new ParamsNotEmpty().
                putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode()).putParam("type", "mobile"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, simpleTreeListParams, deptRequestCode);
    }
    /**
     *
     * @param type 仅保存或保存后发运
     */
    private void saveOutMain(final int type){
        // Sends the whole bill to the add endpoint. Picker-backed fields come from outMain, where
        // their ids are kept, and free-text and date fields come from the rows. Results: "1" with
        // saveAction shows a toast, then calls back for a new bill or finishes for an edited one;
        // "1" with runAction goes on to runOrder; "0" shows the server's message; a missing result
        // shows a generic toast.
        String url= ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/add.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", outMain.getId());
        params.putParam("memberCode", outMain.getMemberCode());
        params.putParam("moutappDate", outMain.getMoutappDate());
        params.putParam("moutkindCode", outMain.getMoutkindCode());
        // getSumPrice must not be null here, since toString is called on it directly.
        params.putParam("sumPrice", outMain.getSumPrice().toString());
        params.putParam("sumPriceString", outMain.getSumPriceString());
        params.putParam("isOutAll", outMain.getIsOutAll());
        //输入字段
        params.putParam("moutbillNo", slvMoutbillNo.getTextContent());
        params.putParam("mcustomerName", outMain.getMcustomerName());
        params.putParam("mcustomerId", outMain.getMcustomerId());
        params.putParam("customerPhone", slvCustomerPhone.getTextContent());
        params.putParam("materialKindCode", outMain.getMaterialKindCode());
        params.putParam("materialKindName", outMain.getMaterialKindName());
        params.putParam("mcustomerDeptName", slvMcustomerDeptName.getTextContent());
        params.putParam("moutappmanName", outMain.getMoutappmanName());
        params.putParam("moutappmanId", outMain.getMoutappmanId());
        params.putParam("moutappDate", slvMoutappDate.getTextContent());
        params.putParam("storageName", outMain.getStorageName());
        params.putParam("storageId", outMain.getStorageId());
        params.putParam("deliveryDate", slvDeliveryDate.getTextContent());
        params.putParam("invoiceType", outMain.getInvoiceType());
        params.putParam("invoiceTypeName", outMain.getInvoiceTypeName());
        params.putParam("invoiceDesc", slvInvoiceDesc.getTextContent());
        params.putParam("invoiceNo", slvInvoiceNo.getTextContent());
        params.putParam("deliveryAddress", slvDeliveryAddress.getTextContent());
        params.putParam("moutCom", slvMoutCom.getTextContent());
        params.putParam("remark", slvRemark.getTextContent());
        params.putParam("tSelfinfo1", slvTSelfinfo1.getTextContent());
        params.putParam("tSelfinfo2", slvTSelfinfo2.getTextContent());
        params.putParam("tSelfinfo3", slvTSelfinfo3.getTextContent());
        params.putParam("tSelfinfo4", slvTSelfinfo4.getTextContent());
        params.putParam("tSelfinfo5", slvTSelfinfo5.getTextContent());
        params.putParam("dSelfinfo1", slvDSelfinfo1.getTextContent());
        params.putParam("dSelfinfo2", slvDSelfinfo2.getTextContent());
        params.putParam("dSelfinfo3", slvDSelfinfo3.getTextContent());
        params.putParam("sSelfinfo1", outMain.getSSelfinfo1());
        params.putParam("sSelfinfo2", outMain.getSSelfinfo2());
        params.putParam("sSelfinfo3", outMain.getSSelfinfo3());
        params.putParam("sSelfinfo4", outMain.getSSelfinfo4());
        params.putParam("sSelfinfo5", outMain.getSSelfinfo5());
        params.putParam("fSelfinfo1", outMain.getFSelfinfo1());
        params.putParam("fpSelfinfo1",outMain.getFpSelfinfo1());
        params.putParam("regStaffName", outMain.getRegStaffName());
        params.putParam("regStaffId", outMain.getRegStaffId());
        params.putParam("regDate", outMain.getRegDate());
        params.putParam("moutbillStatus",outMain.getMoutbillStatus());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson=new Gson();
                SuccessMessage message = gson.fromJson(response,SuccessMessage.class);
                if (message == null || message.getResult() == null) {
                    ToastUtil.showResToast(2131297139);
                } else {
                    if (message.getResult() != null && "1".equalsIgnoreCase(message.getResult())) {
                        if(saveAction==type) {
                            ToastUtil.showResToast(2131298479);
                            if(modeTwo==openType ) {
                                //添加表单
                                getActivity().setResult(Activity.RESULT_OK);//表示成功
                                // A new bill stays on screen; the host learns of the save through
                                // CallBack with state 1 and through RESULT_OK.
                                callBack.onResult(outMain,1);
                            }else{
                                //修改表单
                                getActivity().setResult(Activity.RESULT_OK);//表示成功
                                getActivity().finish();
                            }
                        }
                        if(runAction==type) {
                            // Running happens only after a successful save, so the server runs the
                            // version that was just sent.
                            runOrder();
                        }
                    }
                    if (message.getResult() != null && "0".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showToast(message.getMessage());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

    /**
     * 发运
     */
    private void runOrder(){
        // Asks the server to run the bill by its id with ifSaleOrder set to "true";
        // createResultListener finishes the activity on success.
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/run.ht");
        HashMap<String,String> params=new HashMap<>();
        params.put("ifSaleOrder","true");
        params.put("id",outMain.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createResultListener());
    }
    /**
     * 结束审批
     */
    private void endProcess(){
        // Ends the approval process of the bill's run id, which must be non-null.
        String url= ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("runId",outMain.getRunId().toString());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResultListener());
    }
    /**
     * 删除表单
     */
    private void deleteWithProcess(){
        // Deletes the bill by id, sending deleteFormRecord as "true".
        String url= ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappMain/delWithProcessRunById.ht");
        ParamsNotEmpty params=new ParamsNotEmpty();
        params.putParam("id",outMain.getId());
        params.putParam("deleteFormRecord","true");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResultListener());
    }
    /**
     *
     * @return 删除，发运，结束的监听
     */
    public VolleyResponse createResultListener(){
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson=new Gson();
                SuccessMessage message = gson.fromJson(response,SuccessMessage.class);
                if (message == null || message.getResult() == null) {
                    ToastUtil.showResToast(2131297139);
                } else {
                    if (message.getResult() != null && "1".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);//表示成功
                        getActivity().finish();
                    }
                    if (message.getResult() != null && "0".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showToast(message.getMessage());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(resultCode== Activity.RESULT_OK) {
            if (requestCode == 11) {
                String name = intent.getStringExtra("customerName");
                String id = intent.getStringExtra("customerId");
                slvMcustomerName.setTextContent(name);
                outMain.setMcustomerName(name);
                outMain.setMcustomerId(id);
            }else {
                if(requestCode==deptRequestCode) {//树
                    // The tree activity returns the whole params object, and the chosen node is in
                    // its item; its name and id become the customer.
                    SimpleTreeListParams simpleTreeListParams = (SimpleTreeListParams) intent.getSerializableExtra(EXTRA_PARAMS);
                    ZTreeNode node = (ZTreeNode) simpleTreeListParams.getItem();
                    String name = node.getName();
                    slvMcustomerName.setTextContent(name);
                    outMain.setMcustomerName(name);
                    outMain.setMcustomerId(node.getId());
                }
                if (requestCode == 10) {//物资种类
                    // The material kind, warehouse and invoice dialogs all return a CustomerDialog
                    // under the same extra key, and its id becomes the code stored on the bill.
                    CustomerDialog itemDialog = (CustomerDialog) intent.getSerializableExtra(("com.velvenor.managebuilding.ui.extra_value"));
                    String name = itemDialog.getName();
                    materialKindCode = itemDialog.getId();
                    slvMaterialKindName.setTextContent(name);
                    outMain.setMaterialKindCode(materialKindCode);
                    outMain.setMaterialKindName(name);
                }
                if (requestCode == 8) {//仓库
                    CustomerDialog itemDialog = (CustomerDialog) intent.getSerializableExtra(("com.velvenor.managebuilding.ui.extra_value"));
                    String name = itemDialog.getName();
                    storageId = itemDialog.getId();
                    slvStorageName.setTextContent(name);
                    outMain.setStorageId(storageId);
                    outMain.setStorageName(name);
                }
                if (requestCode ==invoiceRequestCode) {//开票类型
                    CustomerDialog itemDialog = (CustomerDialog) intent.getSerializableExtra(("com.velvenor.managebuilding.ui.extra_value"));
                    slvInvoiceType.setTextContent(itemDialog.getName());
                    outMain.setInvoiceType(itemDialog.getId());
                    outMain.setInvoiceTypeName(itemDialog.getName());
                }
                if (requestCode == 9) {
                    //人员选择
                    CustomerDialog customerDialog = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                    String name = customerDialog.getName();
                    moutappmanId = customerDialog.getJobNo();
                    slvMoutappmanName.setTextContent(name);
                    outMain.setMoutappmanId(moutappmanId);
                    outMain.setMoutappmanName(name);
                }
                if (requestCode == 12) {
                    //附件上传
                    String filePath=intent.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_ABSOLUTEPATH");
                    // Uploads the picked file against the bill's id and the table name given here;
                    // the upload dialog reports back under request 13.
                    FileUploadDialgFragment fileUploadDialgFragment = FileUploadDialgFragment.newInstance(filePath, outMain.getId(),
                            "imsmm.r_outapp_main", false);
                    showDialog(fileUploadDialgFragment,13);
                }
                if(requestCode==13){
                    //上传完成，保存文件名及路径
                    String filePath=intent.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                    // Only the file name is shown and saved as fSelfinfo1, while the full server
                    // path goes to fpSelfinfo1 for later downloads.
                    slvFSelfinfo1.setTextContent(FileUtil.getFileName(filePath));
                    outMain.setFSelfinfo1(FileUtil.getFileName(filePath));
                    outMain.setFpSelfinfo1(filePath);
                }
                // Reached after the delete confirmation is accepted.
                if(requestCode==6){
                    deleteWithProcess();
                }
                // Reached after the run confirmation is accepted; it saves first with runAction,
                // and runOrder follows from the save response.
                if(requestCode==7){
                    saveOutMain(runAction);
                }
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }
}
