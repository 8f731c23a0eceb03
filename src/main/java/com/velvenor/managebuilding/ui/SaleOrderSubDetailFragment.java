/*
 * Edits one detail line of a contract. initData resolves the detail, its main contract and an
 * operation type from mBaseParams. initView fills the bound views and wires the pickers, while
 * loadFieldConfig asks the server which fields to show, title, require, lock or make numeric.
 * Picker results (dates, category tree, material list, price list) go straight into contractDetail
 * and its view, but typed fields are read back from the views only in save. initData must run
 * before initView; save and deleteDetail then post to the server and share createResultListener,
 * which finishes the activity on a result of 1.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParamsMainSub;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocalConfigOriginal;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rContractDetail;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.entity.rProductPriceSub;
import com.velvenor.managebuilding.entity.rProductPriceSubListOriginal;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * Editing is allowed only while the main contract's data status is new or abort; otherwise the
 * views are locked, save and delete refuse with a toast, and the menu falls back to the base
 * class's.
 */
public class SaleOrderSubDetailFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView. Those whose tag equals a field name in the
     * loaded configuration are later retitled, shown, locked or marked required by
     * loadFieldConfig.
     */
    @BindView(R.id.slv_dSelfinfo1)
    SingleLineViewNew mSlvDSelfinfo1;
    @BindView(R.id.slv_dSelfinfo2)
    SingleLineViewNew mSlvDSelfinfo2;
    @BindView(R.id.slv_dSelfinfo3)
    SingleLineViewNew mSlvDSelfinfo3;
    @BindView(R.id.slv_tSelfinfo1)
    SingleLineViewNew mSlvTSelfinfo1;
    @BindView(R.id.slv_tSelfinfo2)
    SingleLineViewNew mSlvTSelfinfo2;
    @BindView(R.id.slv_tSelfinfo3)
    SingleLineViewNew mSlvTSelfinfo3;
    @BindView(R.id.slv_tSelfinfo4)
    SingleLineViewNew mSlvTSelfinfo4;
    @BindView(R.id.slv_tSelfinfo5)
    SingleLineViewNew mSlvTSelfinfo5;
    @BindView(R.id.slv_taSelfinfo1)
    SingleLineViewNew mSlvTaSelfinfo1;
    @BindView(R.id.slv_taSelfinfo2)
    SingleLineViewNew mSlvTaSelfinfo2;
    @BindView(R.id.slv_discountRate)
    SingleLineViewNew slvDiscountRate;
    @BindView(R.id.slv_mattypeName)
    SingleLineViewNew slvMattypeName;
    @BindView(R.id.slv_materialSelfCode)
    SingleLineViewNew slvMaterialSelfCode;
    @BindView(R.id.slv_materialCode)
    SingleLineViewNew slvMaterialCode;
    @BindView(R.id.slv_remark)
    SingleLineViewNew slvRemark;
    @BindView(R.id.slv_mdelivDate)
    SingleLineViewNew slvMdelivDate;
    @BindView(R.id.slv_msumPrice)
    SingleLineViewNew slvMsumPrice;
    @BindView(R.id.slv_mprice)
    SingleLineViewNew slvMprice;
    @BindView(R.id.slv_returnQuantity)
    SingleLineViewNew slvReturnQuantity;
    @BindView(R.id.slv_mnumber)
    SingleLineViewNew slvMnumber;
    @BindView(R.id.slv_shippedMnumber)
    SingleLineViewNew slvShippedMnumber;
    @BindView(R.id.slv_munit)
    SingleLineViewNew slvMunit;
    @BindView(R.id.slv_mtype)
    SingleLineViewNew slvMtype;
    @BindView(R.id.slv_materialName)
    SingleLineViewNew slvMaterialName;
    /**
     * The detail being edited, never null after initData. Pickers write into it at once, save
     * copies the typed values into it before posting it as JSON, and deleteDetail sends only its
     * id.
     */
    private rContractDetail contractDetail;
    /**
     * Owns the detail. Its data status decides whether anything can be edited, and for a new
     * detail its id and one of its two parties are copied into the detail.
     */
    private rContractListMain mainContract;
    /**
     * Taken from the params' type. The value 2 marks a detail created on this screen: it gets a
     * fresh id in initData, a menu without delete, and 0.0 in its numberbox fields once the
     * configuration arrives.
     */
    private int operationType;

    @Override
    public void initData() {
        super.initData();
        BaseParamsMainSub baseParams;
        // Falling back to empty objects when mBaseParams or its items have another type keeps
        // every later method free of null checks on contractDetail and mainContract.
        if (mBaseParams instanceof BaseParamsMainSub) {
            baseParams = (BaseParamsMainSub) mBaseParams;
        } else {
            baseParams = new BaseParamsMainSub();
        }
        if (baseParams.getItem() instanceof rContractDetail) {
            contractDetail = (rContractDetail) baseParams.getItem();
        } else {
            contractDetail = new rContractDetail();
        }
        if (baseParams.getItemMain() instanceof rContractListMain) {
            mainContract = (rContractListMain) baseParams.getItemMain();
        } else {
            mainContract = new rContractListMain();
        }
        operationType = baseParams.getType();
        // A type 2 detail is seeded here with a random UUID as id, the main contract's id as
        // mainid, the current user's member code, status new and the current moment as mdelivDate.
        if (2 == operationType) {
            contractDetail.setId(UUID.randomUUID().toString());
            contractDetail.setMainid(mainContract.getId());
            // getFrom() of 1 takes party B's name and id, and any other value takes party A's. The
            // same flag picks the resourceFlag sent by loadFieldConfig.
            contractDetail.setMfactoryName(mBaseParams.getFrom() == 1 ? mainContract.getPartbName() : mainContract.getPartaName());
            contractDetail.setMfactoryId(mBaseParams.getFrom() == 1 ? mainContract.getPartbId() : mainContract.getPartaId());
            contractDetail.setMemberCode(mCurrentUser.getMemberCode());
            contractDetail.setMStatus("new");
            contractDetail.setMdelivDate(new Date());
        }
        // Starts empty, so hasEmptyRequired returns false if save is tapped before the field
        // configuration has arrived.
        localConfigs = new HashMap<String, LocalConfigOriginal.LocalConfigModel>();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("货品明细");
        // Filled before the text watchers are attached below, so showing the stored values leaves
        // the stored msumPrice as loaded instead of recomputing it.
        fillDetail(contractDetail);
        // Kept for save, which passes it to hasEmptyRequired to look up required fields by tag.
        rootView = view;
        // The request runs asynchronously. Visibility, titles and required marks for configured
        // views arrive after initView has returned, and the enabled state of those views is set
        // again there.
        loadFieldConfig(view);
        slvMattypeName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMaterialTypeTree();
            }
        });

        slvMaterialName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A material is chosen within a category, so the list needs one. Its mattypeCode
                // and name are passed, and the pick comes back in onActivityResult with request
                // code 1.
                if (TextUtils.isEmpty(slvMattypeName.getTextContent())) {
                    ToastUtil.showToast("请选择物料/产品类别!");
                } else {
                    BaseVolleyActivity.newInstance(SaleOrderSubDetailFragment.this,
                            MaterialNameListActivity.class,
                            new MaterialNameListParams(contractDetail.getMattypeCode(), contractDetail.getMattypeName()),
                            1);
                }
            }
        });

        slvMdelivDate.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current mdelivDate and ignores a null pick. The chosen
                // date goes straight into contractDetail because save does not read dates back
                // from the views.
                showDialog(BaseYMDTimeDialogFragment.newInstance(contractDetail.getMdelivDate())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    contractDetail.setMdelivDate(date);
                                    slvMdelivDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }
                        }));
            }
        });

        // The three custom date fields work like the delivery date, each reading and writing its
        // own Date in contractDetail and showing it as yyyy-MM-dd.
        mSlvDSelfinfo1.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(contractDetail.getdSelfinfo1())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    contractDetail.setdSelfinfo1(date);
                                    mSlvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }
                        }));
            }
        });

        mSlvDSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(contractDetail.getdSelfinfo2())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    contractDetail.setdSelfinfo2(date);
                                    mSlvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }
                        }));
            }
        });

        mSlvDSelfinfo3.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(contractDetail.getdSelfinfo3())
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    contractDetail.setdSelfinfo3(date);
                                    mSlvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                                }
                            }
                        }));
            }
        });

        slvMprice.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the sale prices recorded for the chosen material and the detail's
                // mfactoryId, ordered by REG_DATE ascending, with salePrice as the shown column.
                // The material id comes from fillMaterial, so a material should be picked first.
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();

                params.setUrl(ApiConst.buildUrl("/exampleUI/customerRelationship/standard/products" +
                        "/rProductPriceSub/getList.ht"));

                params.setParameters(new ParamsNotEmpty()
                        .putParam("productId", contractDetail.getMaterialId())
                        .putParam("salePriceCustomerId", contractDetail.getMfactoryId())
                        .putParam("orderField", "REG_DATE")
                        .putParam("orderSeq", "asc")
                        .getParams());

                params.setShowField("salePrice");

                params.setClassOriginal(rProductPriceSubListOriginal.class);

                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<rProductPriceSub>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<rProductPriceSub>() {
                            @Override
                            public void onSelected(rProductPriceSub item) {
                                if (item != null) {
                                    // The picked salePrice is cast to double, stored in
                                    // contractDetail and shown through formatDouble; a null pick
                                    // changes nothing.
                                    contractDetail.setMprice((double) item.getSalePrice());
                                    slvMprice.setTextContent(MyStringUtil.formatDouble(contractDetail.getMprice()));
                                }
                            }
                        })));
            }
        });
        // Only these three inputs feed updateSumPrice; the total field itself has no watcher.
        slvMprice.addTextWatcher(textWatcher);
        slvMnumber.addTextWatcher(textWatcher);
        slvDiscountRate.addTextWatcher(textWatcher);

        // Statuses are compared trimmed and in any case. Any status other than new or abort
        // disables every bound field and hides the price lookup icon that fillDetail made visible.
        if (!MyStringUtil
                .equalsTrimmedIgnoreCase("new", mainContract.getDataStatus()) &&
                !MyStringUtil
                        .equalsTrimmedIgnoreCase("abort", mainContract.getDataStatus())) {
            MyViewUtil.setInputEnabled2(false, slvMaterialName, slvMtype, slvMunit, slvMnumber,
                    slvShippedMnumber, slvReturnQuantity, slvMprice, slvDiscountRate, slvMsumPrice
                    , slvMdelivDate, slvRemark, slvMattypeName, slvMaterialCode,
                    slvMaterialSelfCode, mSlvTSelfinfo1, mSlvTSelfinfo2, mSlvTSelfinfo3,
                    mSlvTSelfinfo4, mSlvTSelfinfo5, mSlvTaSelfinfo1, mSlvTaSelfinfo2,
                    mSlvDSelfinfo1, mSlvDSelfinfo2, mSlvDSelfinfo3);
            MyViewUtil.setVisibility(View.INVISIBLE, slvMprice.getIvLogo());
        }
    }

    /**
     * Copies every shown field from the detail into its view, with numbers through formatDouble
     * and dates as yyyy-MM-dd; a null detail leaves the views untouched. It also shows the price
     * lookup icon, which initView hides again for locked contracts.
     */
    protected void fillDetail(rContractDetail contractDetail) {
        if (contractDetail != null) {
            slvMaterialName.setTextContent(contractDetail.getMaterialName());
            slvMtype.setTextContent(contractDetail.getMtype());
            slvMunit.setTextContent(contractDetail.getMunit());
            slvMnumber.setTextContent(MyStringUtil.formatDouble(contractDetail.getMnumber()));
            slvShippedMnumber.setTextContent(MyStringUtil.formatDouble(contractDetail
                    .getShippedMnumber()));
            slvReturnQuantity.setTextContent(MyStringUtil.formatDouble(contractDetail
                    .getReturnQuantity()));
            slvMprice.getIvLogo().setImageResource(R.mipmap.icon_relevance);
            slvMprice.getIvLogo().setVisibility(View.VISIBLE);
            slvMprice.setTextContent(MyStringUtil.formatDouble(contractDetail.getMprice()));
            slvDiscountRate.setTextContent(MyStringUtil.formatDouble(contractDetail.getDiscountRate
                    ()));
            slvMsumPrice.setTextContent(MyStringUtil.formatDouble(contractDetail.getMsumPrice()));
            slvMdelivDate.setTextContent(MyDateUtil.formatWithPatternSafe(contractDetail
                    .getMdelivDate(), "yyyy-MM-dd"));
            slvRemark.setTextContent(contractDetail.getRemark());
            slvMattypeName.setTextContent(contractDetail.getMattypeName());
            slvMaterialCode.setTextContent(contractDetail.getMaterialCode());
            slvMaterialSelfCode.setTextContent(contractDetail.getMaterialSelfCode());
            mSlvTSelfinfo1.setTextContent(contractDetail.gettSelfinfo1());
            mSlvTSelfinfo2.setTextContent(contractDetail.gettSelfinfo2());
            mSlvTSelfinfo3.setTextContent(contractDetail.gettSelfinfo3());
            mSlvTSelfinfo4.setTextContent(contractDetail.gettSelfinfo4());
            mSlvTSelfinfo5.setTextContent(contractDetail.gettSelfinfo5());
            mSlvTaSelfinfo1.setTextContent(contractDetail.getTaSelfinfo1());
            mSlvTaSelfinfo2.setTextContent(contractDetail.getTaSelfinfo2());
            mSlvDSelfinfo1.setTextContent(MyDateUtil.formatWithPatternSafe(contractDetail
                    .getdSelfinfo1(), "yyyy-MM-dd"));
            mSlvDSelfinfo2.setTextContent(MyDateUtil.formatWithPatternSafe(contractDetail
                    .getdSelfinfo2(), "yyyy-MM-dd"));
            mSlvDSelfinfo3.setTextContent(MyDateUtil.formatWithPatternSafe(contractDetail
                    .getdSelfinfo3(), "yyyy-MM-dd"));
        }
    }

    /**
     * True only for a main contract status of new or abort, ignoring case. save, deleteDetail, the
     * menu and loadFieldConfig all depend on it.
     */
    protected boolean isEditable() {
        return "new".equalsIgnoreCase(mainContract.getDataStatus())
                || "abort".equalsIgnoreCase(mainContract.getDataStatus());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // A detail created here gets the save and delete menu with delete hidden. An editable
        // existing detail gets both items, and a locked one gets whatever the base class builds.
        if (2 == operationType) {
            inflater.inflate(R.menu.menu_new_delete, menu);
            menu.findItem(R.id.menuDelete).setVisible(false);
        } else if (isEditable()) {
            inflater.inflate(R.menu.menu_new_delete, menu);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        assert rootView != null;
        // Sets every @BindView field from the returned view; the listeners and fills in initView
        // rely on these fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_oa_sale_order_sub_detail;
    }

    /**
     * Fetches the published display configuration for the current member and the contract resource
     * path, then applies each entry to the view whose tag equals its field name. getFrom() of 1
     * asks for the loadPurchase_out flag, and any other value asks for loadPurchase_in.
     */
    private void loadFieldConfig(final View root) {
        String url = ApiConst.buildUrl("/exampleUI/runManagement/standard/disConf/dynamicDisConf/getListForApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("dataStatus", "publish");
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("resourceFlag", mBaseParams.getFrom() == 1 ?
                "loadPurchase_out" : "loadPurchase_in");
        params.putParam("resourcePath", "exampleJS/oaManagement/standard/contractManage/rContractCommon.js");

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseOriginal<LocalConfigOriginal
                        .LocalConfigModel>>() {
                }.getType();
                BaseOriginal<LocalConfigOriginal.LocalConfigModel> baseOriginal = gson.fromJson(result,
                        type);
                ArrayList<LocalConfigOriginal.LocalConfigModel> items = baseOriginal.getRows();
                // No server configuration: fall back to the bundled default
                if (items == null || items.size() == 0) {
                    String json = MyUtils.readAssetFile(MyApplication.getAppContext(),
                            "SaleOrderSubConfigDefault.json");
                    baseOriginal = gson.fromJson(json, type);
                }

                assert baseOriginal != null;
                // When two rows share a field name the later one wins, because toConfigMap puts
                // them into a HashMap in order.
                localConfigs = toConfigMap(baseOriginal.getRows());

                // Config keys with no tagged view are skipped, and views that no key names keep
                // their layout state.
                for (String key : localConfigs.keySet()) {
                    SingleLineView item = (SingleLineView) root.findViewWithTag(key);
                    if (item != null) {
                        LocalConfigOriginal.LocalConfigModel model = localConfigs.get(key);

                        item.setVisibility(View.VISIBLE);

                        item.setTextTitle(MyStringUtil.concatStrings(model.getTitle(), "："));

                        // ifReadOnly of T, trimmed and in any case, locks the field. When the
                        // contract is not editable, every configured field is locked whatever
                        // ifReadOnly says.
                        if (isEditable()) {
                            item.setInputEnabled(!MyStringUtil.equalsTrimmedIgnoreCase(model
                                    .getIfReadOnly(), "T"));
                        } else {
                            item.setInputEnabled(false);
                        }

                        // Unlike ifReadOnly, ifRequired must be exactly T after trimming, so a
                        // lower-case t does not mark the field required.
                        item.setRequired(MyStringUtil.equalsTrimmed(model.getIfRequired(), "T"));
                        // A numberbox editor, matched trimmed and in any case, gets input type 1;
                        // every other editor gets 0.
                        item.setInputType(MyStringUtil.equalsTrimmedIgnoreCase(model.getEditor(),
                                "numberbox") ? 1 : 0);

                        // For a new detail each numberbox field starts at String.valueOf(0D),
                        // which is 0.0. A field edited by hand before the configuration arrives is
                        // overwritten.
                        if (2 == operationType && MyStringUtil
                                .equalsTrimmedIgnoreCase(model.getEditor(), "numberbox")) {
                            item.setTextContent(String.valueOf(0D));
                        }
                    }
                }
            }
        });
    }

    /**
     * Recomputes the line total from the quantity, price and discount fields. Empty or unparseable
     * input counts as quantity 0, price 0 and discount 0. The discount is read as a percentage
     * off: quantity 10, price 5 and discount 20 give 10 * (1 - 0.2) * 5 = 40.
     */
    private void updateSumPrice() {
        Double mnumber = TextUtils.isEmpty(slvMnumber.getTextContent()) ? 0D : MyStringUtil
                .parseDoubleOr(slvMnumber.getTextContent(), 0);
        Double salePrice = 0D;
        if (!TextUtils.isEmpty(slvMprice.getTextContent())) {
            salePrice = MyStringUtil.parseDoubleOr(slvMprice.getTextContent(), 0);
        }
        Double discountRate = TextUtils.isEmpty(slvDiscountRate.getTextContent()) ? 0D :
                MyStringUtil.parseDoubleOr(slvDiscountRate.getTextContent(), 0);

        // Nothing bounds the rate. A discount of 100 gives a total of 0, and quantity 2 with price
        // 10 and discount 150 gives 2 * (1 - 1.5) * 10 = -10.
        slvMsumPrice.setTextContent(MyStringUtil.formatDouble((mnumber * (1 - discountRate / 100))
                * salePrice));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class handler is called for every item, including save and delete.
        switch (item.getItemId()) {
            case R.id.menuSave:
                save();
                break;
            case R.id.menuDelete:
                // Deletion waits for the confirm dialog, and cancelling does nothing.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.deleteConfirm)
                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                deleteDetail();
                            }

                            @Override
                            public void selectCancle() {

                            }
                        }), 0);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refuses a locked contract and any configured required field left empty. It then copies every
     * typed field from the views into contractDetail and posts the whole detail as one json
     * parameter. Dates, mattype id and code, and material id are not read here because the pickers
     * have already written them.
     */
    private void save() {
        if (!isEditable()) {
            ToastUtil.showToast("只有草稿和终止状态能编辑!");
            return;
        }

        if (hasEmptyRequired(rootView, localConfigs)) {
            ToastUtil.showToast("请填写必填项数据!");
            return;
        }

        String url = ApiConst.buildUrl("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();

        contractDetail.setMaterialName(slvMaterialName.getTextContent());
        contractDetail.setMtype(slvMtype.getTextContent());
        contractDetail.setMunit(slvMunit.getTextContent());
        // Text that does not parse is stored as 0 through parseDoubleOrZero, for each numeric
        // field alike.
        contractDetail.setMnumber(MyStringUtil.parseDoubleOrZero(slvMnumber.getTextContent()));
        contractDetail.setShippedMnumber(MyStringUtil.parseDoubleOrZero(slvShippedMnumber
                .getTextContent()));
        contractDetail.setReturnQuantity(MyStringUtil.parseDoubleOrZero(slvReturnQuantity
                .getTextContent()));
        contractDetail.setMprice(MyStringUtil.parseDoubleOrZero(slvMprice.getTextContent()));
        // An empty discount is saved as 0, the same value used when computing the total.
        contractDetail.setDiscountRate(MyStringUtil.parseDoubleOrZero(slvDiscountRate
                .getTextContent()));
        // The total is taken from its view as shown, not recomputed, so it is whatever
        // updateSumPrice or the loaded value last left there.
        contractDetail.setMsumPrice(MyStringUtil.parseDoubleOrZero(slvMsumPrice.getTextContent()));
        contractDetail.setRemark(slvRemark.getTextContent());
        contractDetail.setMattypeName(slvMattypeName.getTextContent());
        contractDetail.setMaterialCode(slvMaterialCode.getTextContent());
        contractDetail.setMaterialSelfCode(slvMaterialSelfCode.getTextContent());
        contractDetail.settSelfinfo1(mSlvTSelfinfo1.getTextContent());
        contractDetail.settSelfinfo2(mSlvTSelfinfo2.getTextContent());
        contractDetail.settSelfinfo3(mSlvTSelfinfo3.getTextContent());
        contractDetail.settSelfinfo4(mSlvTSelfinfo4.getTextContent());
        contractDetail.settSelfinfo5(mSlvTSelfinfo5.getTextContent());
        contractDetail.setTaSelfinfo1(mSlvTaSelfinfo1.getTextContent());
        contractDetail.setTaSelfinfo2(mSlvTaSelfinfo2.getTextContent());

        params.putParam("json", MyStringUtil.toJson(contractDetail));
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params.getParams(), createResultListener());
    }

    /**
     * Shared by save and deleteDetail. A result of 0 shows the server's message, and a result of 1
     * shows success, sets RESULT_OK and finishes the host activity. Any other result only closes
     * the progress dialog. A response Gson cannot parse is printed and otherwise ignored.
     */
    private VolleyResponse createResultListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String result) throws JSONException {
                try {
                    // Closed before parsing, so the progress dialog goes away whatever the
                    // response holds.
                    MyUtils.dismissProgress();

                    Gson gson = new Gson();
                    Base baseReturn = gson.fromJson(result, Base.class);
                    if (baseReturn.getResult() == 0) {
                        ToastUtil.showFailureToast(baseReturn.getMessage());
                        return;
                    }
                    if (baseReturn.getResult() == 0) {
                        ToastUtil.showResToast(R.string.saveSuccess);
                        return;
                    }
                    if (1 == baseReturn.getResult()) {
                        ToastUtil.showResToast(R.string.uploadSuccess);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Uses the same status rule as save and sends only the detail's id and the member code. The
     * confirm dialog in onOptionsItemSelected is the only caller.
     */
    private void deleteDetail() {
        if (!isEditable()) {
            ToastUtil.showToast("只有草稿和终止状态能删除!");
            return;
        }

        String url = ApiConst.buildUrl("/exampleUI/inSalesManagement/standard/contractManage/rContractDetail/deleteInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();

        params.putParam("id", contractDetail.getId());
        params.putParam("memberCode", mCurrentUser.getMemberCode());

        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params.getParams(), createResultListener());
    }

    /**
     * Returns null for null input. Otherwise it maps each model's field name to the model, and
     * duplicate field names keep the last model.
     */
    private HashMap<String, LocalConfigOriginal.LocalConfigModel> toConfigMap(ArrayList<LocalConfigOriginal
            .LocalConfigModel> localConfigModels) {
        if (localConfigModels == null) return null;

        HashMap<String, LocalConfigOriginal.LocalConfigModel> map = new HashMap<String,
                LocalConfigOriginal.LocalConfigModel>();
        for (LocalConfigOriginal.LocalConfigModel model : localConfigModels) {
            map.put(model.getField(), model);
        }

        return map;
    }

    /**
     * Checks only views found by tag for configured keys, so a view missing from the config is
     * never treated as required. Returns true at the first view that is required and empty, and
     * false for a null root or config.
     */
    public boolean hasEmptyRequired(View root, HashMap<String, LocalConfigOriginal
            .LocalConfigModel> localConfigs) {
        if (root == null || localConfigs == null) return false;

        for (String key : localConfigs.keySet()) {
            SingleLineView singleLineView = (SingleLineView) root.findViewWithTag(key);
            if (singleLineView != null) {
                if (singleLineView.isRequiredAndEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, and only those reach the base class's handler.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 4 comes from openMaterialTypeTree. The node id serves as both mattype
            // id and code, and a freshly built product goes to fillMaterial, so changing the
            // category overwrites the material fields with that product's values.
            if (requestCode == 4) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode treeNode = (ZTreeNode) params.getItem();
                contractDetail.setMattypeId(treeNode.getId());
                contractDetail.setMattypeCode(treeNode.getId());
                contractDetail.setMattypeName(treeNode.getName());
                slvMattypeName.setTextContent(treeNode.getName());
                fillMaterial(new rProductsListMain());
            }

            // Request code 1 comes from the material name picker, and the product it returns fills
            // the material fields.
            if (requestCode == 1) {
                rProductsListMain materials = (rProductsListMain) data
                        .getSerializableExtra(MaterialNameListFragment.EXTRA_ITEM);
                fillMaterial(materials);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the product's id, product name, mtype, munit, material code and self code into
     * contractDetail and the matching views; a null product changes nothing. The stored id is what
     * the price lookup later sends as productId.
     */
    protected void fillMaterial(rProductsListMain material) {
        if (material != null) {
            contractDetail.setMaterialId(material.getId());
            contractDetail.setMaterialName(material.getProductName());
            contractDetail.setMtype(material.getMtype());
            contractDetail.setMunit(material.getMunit());
            contractDetail.setMaterialSelfCode(material.getMaterialSelfCode());
            contractDetail.setMaterialCode(material.getMaterialCode());

            slvMaterialName.setTextContent(material.getProductName());
            slvMaterialCode.setTextContent(material.getMaterialCode());
            slvMtype.setTextContent(material.getMtype());
            slvMunit.setTextContent(material.getMunit());
            slvMaterialSelfCode.setTextContent(material.getMaterialSelfCode());
        }
    }

    /**
     * Maps field name to display config. loadFieldConfig fills it, and save reads it through
     * hasEmptyRequired.
     */
    private HashMap<String, LocalConfigOriginal.LocalConfigModel> localConfigs;
    /**
     * The view passed to initView, under which loadFieldConfig and save find fields by tag.
     */
    private View rootView;
    /**
     * Shared by the three inputs it is attached to in initView. Any change it reports on one of
     * them recomputes the total at once.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSumPrice();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The tree starts from a node with empty name and id, and reads id as child key, pid as parent
     * key and name as label. It asks only for published nodes of the current member, and its pick
     * returns with request code 4.
     */
    private void openMaterialTypeTree() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode item = new ZTreeNode();
        item.setName("");
        item.setId("");
        params.setItem(item);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("物料/产品类别");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");

        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dataStatus", "publish"));

        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 4);
    }
}
