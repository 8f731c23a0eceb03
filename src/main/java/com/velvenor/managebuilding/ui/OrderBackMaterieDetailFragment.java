/*
 * Shows one material line of a return-to-store inbound bill and lets the user create it, edit it
 * or only view it. onCreate picks the mode from the arguments. With no sub record it creates a
 * line under a fresh UUID; with one, it edits when the main bill's status is "new" or "abort" and
 * only shows it otherwise. onCreateView binds the views and requests a server field config that
 * hides, retitles and enables fields by view tag, then locks every field in view mode. The kind,
 * material and unit pickers return through onActivityResult, which refills fields and resets the
 * conversion factor, while price and quantity edits recompute the total. Save and delete post to
 * the server and share one response handler that closes the activity with RESULT_OK when the
 * result is "1".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseRestartDialogFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ConfigOrignal;
import com.velvenor.managebuilding.entity.LocalConfigOriginal;
import com.velvenor.managebuilding.entity.MaterialMunit;
import com.velvenor.managebuilding.entity.MaterialSearchParams;
import com.velvenor.managebuilding.entity.MaterielLomContent;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.NumberUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class OrderBackMaterieDetailFragment extends BaseFragment {
    /**
     * Bundle keys built from the class's simple name; newInstance writes both of them and onCreate
     * reads them back.
     */
    public static final String EXTRA_MAIN_CONTENT = OrderBackMaterieDetailFragment.class.getSimpleName() + "EXTRA_MAIN_CONTENT";
    public static final String EXTRA_SUB_CONTENT = OrderBackMaterieDetailFragment.class.getSimpleName() + "EXTRA_SUB_CONTENT";
    @BindView(R.id.slvInRelformNo)
    SingleLineView slvInRelformNo;
    @BindView(R.id.slvInappNumber)
    SingleLineView slvInappNumber;
    @BindView(R.id.slvInbillBatch)
    SingleLineView slvInbillBatch;
    @BindView(R.id.slvInbillCode)
    SingleLineView slvInbillCode;
    @BindView(R.id.slvMaterialKindName)
    SingleLineView slvMaterialKindName;
    @BindView(R.id.slvMaterialName)
    SingleLineView slvMaterialName;
    @BindView(R.id.slvMaterialSelfCode)
    SingleLineView slvMaterialSelfCode;
    @BindView(R.id.slvMexpDate)
    SingleLineView slvMexpDate;
    @BindView(R.id.slvMfactoryName)
    SingleLineView slvMfactoryName;
    @BindView(R.id.slvMinPrice)
    SingleLineView slvMinPrice;
    @BindView(R.id.slvMinRecnum)
    SingleLineView slvMinRecnum;
    @BindView(R.id.slvMinsumPrice)
    SingleLineView slvMinsumPrice;
    @BindView(R.id.slvMproddate)
    SingleLineView slvMproddate;
    @BindView(R.id.slvMprodnum)
    SingleLineView slvMprodnum;
    @BindView(R.id.slvMtype)
    SingleLineView slvMtype;
    @BindView(R.id.slvMunit)
    SingleLineView slvMunit;
    @BindView(R.id.slvRemark)
    SingleLineView slvRemark;
    /**
     * Multiplier from the chosen unit to the material's base unit, kept as text; it is reset to
     * "1" whenever no unit conversion is known, so the totals multiply by 1.
     */
    private String conversionRelationship;
    /**
     * Holds one of MODE_CREATE, MODE_EDIT or MODE_VIEW, set once in onCreate; the menu, the config
     * icons and the view-mode lock all branch on it.
     */
    private int editMode;
    private RInappMain inappMain;
    private RInappSub inappSub;
    private String materialId;
    /**
     * Request code for the unit picker; its value 6 keeps it apart from the codes 1, 2, 3 and 5
     * that onActivityResult also handles.
     */
    private int munitRequestCode = 6;
    /**
     * Id sent with save and delete; for a new line it is a random UUID, so the first save posts an
     * id that no record has yet.
     */
    private String recordId;
    private int MODE_CREATE = 0, MODE_EDIT = 1, MODE_VIEW = 2;
    /**
     * Static map from field name to its display config, cleared by each onCreate; because it is
     * static, every instance of this fragment shares it.
     */
    private static HashMap<String, LocalConfigOriginal.LocalConfigModel> localConfigMap;
    /**
     * Id of the chosen material kind; the material picker filters by it, and save sends it as the
     * kind code.
     */
    protected String materialKindCode = "";  //物料分类

    /**
     * Attached to the price and quantity views, so every keystroke in either one recomputes the
     * total price.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateTotalPrice();
        }

        @Override
        public void afterTextChanged(Editable editable) {


        }
    };


    /**
     * Arguments must carry the main bill, because the edit branch and later the pickers and
     * saveDetail read it without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("物料明细详情");
        inappMain = (RInappMain) getArguments().getSerializable(EXTRA_MAIN_CONTENT);
        inappSub = (RInappSub) getArguments().getSerializable(EXTRA_SUB_CONTENT);
        localConfigMap = new HashMap<>();
        if (inappSub == null) { //新建
            recordId = UUID.randomUUID().toString();
            editMode = MODE_CREATE;
            conversionRelationship = "1";
        } else {

            recordId = inappSub.getId();
            materialId = inappSub.getMaterialId();
            materialKindCode = inappSub.getMaterialKindCode();
            // An empty stored conversion falls back to "1", so the total and minNumber come out
            // unscaled.
            conversionRelationship = TextUtils.isEmpty(inappSub.getConversionRelationship()) ? "1" : inappSub.getConversionRelationship();
            // Only a bill whose status is "new" or "abort" (case ignored) is editable; any other
            // status, including null, gives view mode.
            if ("new".equalsIgnoreCase(inappMain.getMinbillStatusCode())
                    || "abort".equalsIgnoreCase(inappMain.getMinbillStatusCode())) {
                editMode = MODE_EDIT;
            } else {
                editMode = MODE_VIEW;
            }
        }
    }

    /**
     * Create and edit both inflate menu_save and hide the same item ids. Create also hides
     * whatever item sits at index 1 of that menu. View mode gets only the superclass menu, so it
     * has no save action.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (editMode == MODE_CREATE) {
            inflater.inflate(R.menu.menu_save, menu);
            // menu_save also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.save,
                    R.id.menuItemSave);
            MenuItem menuDelete = menu.getItem(1);
            menuDelete.setVisible(false);
        } else if (editMode == MODE_EDIT) {
            inflater.inflate(R.menu.menu_save, menu);
            MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.save,
                    R.id.menuItemSave);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Delete opens confirmation dialog mode 3, whose OK comes back through onActivityResult as
     * request code 3. Save posts only after validation passes. The superclass still sees every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                openSelector(3);
                break;
            case R.id.action_save:
                if (isInputValid()) {
                    saveDetail();
                }
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_material_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before loadFieldConfig starts, because its callback and
        // applyViewModeLock work on the bound fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        loadFieldConfig(view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // An existing line is copied into the fields; the price, quantity, total and received
        // count are turned to text with toString, so the record must carry them.
        if (inappSub != null) {
            slvMaterialKindName.setTextContent(inappSub.getMaterialKindName());
            slvMaterialName.setTextContent(inappSub.getMaterialName());
            slvInbillCode.setTextContent(inappSub.getInbillCode());
            slvMaterialSelfCode.setTextContent(inappSub.getMaterialSelfCode());
            slvMtype.setTextContent(inappSub.getMtype());
            slvMunit.setTextContent(inappSub.getMunit());
            slvMinPrice.setTextContent(inappSub.getMinPrice().toString());
            slvInappNumber.setTextContent(inappSub.getInappNumber().toString());
            slvMinsumPrice.setTextContent(inappSub.getMinsumPrice().toString());
            slvInbillBatch.setTextContent(inappSub.getInbillBatch());
            slvMfactoryName.setTextContent(inappSub.getMfactoryName());
            slvMprodnum.setTextContent(inappSub.getMprodnum());
            slvMproddate.setTextContent(inappSub.getMproddate());
            slvMexpDate.setTextContent(inappSub.getMexpDate());
            slvMinRecnum.setTextContent(inappSub.getMinRecnum().toString());
            slvRemark.setTextContent(inappSub.getRemark());
            slvInRelformNo.setTextContent(inappSub.getInRelformNo());
        } else {
            // New lines start with quantity 1.00, a batch number stamped with the current minute
            // as yyyyMMddHHmm, and a received count of 0.
            slvInappNumber.setTextContent("1.00");
            slvInbillBatch.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMMddHHmm"));
            slvMinRecnum.setTextContent("0");
        }
        // Tapping the kind opens picker mode 5, whose result lands in onActivityResult with
        // request code 5.
        slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSelector(5);
            }
        });

        slvMaterialName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A material can only be picked after a kind, since the material search filters by
                // materialKindCode.
                if (TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
                    ToastUtil.showResToast(R.string.first_select_material_class);
                } else {
                    openSelector(1);
                }
            }
        });
        slvMunit.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Units belong to a chosen material, so the tap does nothing until materialId is
                // set; the result returns under munitRequestCode.
                if (TextUtils.isEmpty(materialId)) {
                    return;
                }
                mBaseParams.setId(materialId);
                MunitListActivity.newInstance(OrderBackMaterieDetailFragment.this, MunitListActivity.class,
                        mBaseParams, munitRequestCode);
            }
        });
        // Both date pickers open on today's date and write the chosen day as yyyy-MM-dd.
        slvMproddate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        slvMproddate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        slvMexpDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        slvMexpDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        slvMinPrice.getTvContent().addTextChangedListener(amountWatcher); //总金额算法是（物料单价*金额*换算比例），因此要把单价和金额填写上了才会有数字
        // The watchers are added after the initial texts are set, so a loaded record shows its
        // stored total until the price or quantity changes.
        slvInappNumber.getTvContent().addTextChangedListener(amountWatcher);
    }

    /**
     * Checks kind, material, unit and quantity in that order. Only visible fields are required, so
     * a field the config hides is skipped. The first empty one shows a toast and makes this return
     * false.
     */
    private boolean isInputValid() {
        boolean valid = false;

        if (slvMaterialKindName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
            ToastUtil.showResToast(R.string.label_item_empty);
        } else if (slvMaterialName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialName.getTextContent())) {
            ToastUtil.showResToast(R.string.label_item_empty);
        } else if (slvMunit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMunit.getTextContent())) {
            ToastUtil.showResToast(R.string.label_item_empty);
        } else if (slvInappNumber.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvInappNumber.getTextContent())) {
            ToastUtil.showResToast(R.string.label_item_empty);
        } else {
            valid = true;
        }
        return valid;
    }

    private void updateTotalPrice() { //总金额=  (物料单价*换算关系)*数量
        try {
            // Empty quantity or price counts as 0 and an empty conversion as 1. For example, price
            // 2.5, quantity 4 and conversion 10 give 2.5 × (4 × 10) = 100, formatted by
            // NumberUtil.
            Double amount = TextUtils.isEmpty(slvInappNumber.getTextContent()) ? 0 : Double.parseDouble(slvInappNumber.getTextContent());
            Double price = TextUtils.isEmpty(slvMinPrice.getTextContent()) ? 0 : Double.parseDouble(slvMinPrice.getTextContent());
            Double conversionRelship = TextUtils.isEmpty(conversionRelationship) ? 1 : Double.parseDouble(conversionRelationship);
            slvMinsumPrice.setTextContent(NumberUtil.normalizeNumber(price * (amount * conversionRelship)));

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Any text that does not parse as a number shows the total as 0.0 instead of leaving
            // the old value.
            slvMinsumPrice.setTextContent("0.0");
        }

    }

    /**
     * Modes 1 and 5 launch the material search activity with the mode as request code. Modes 3 and
     * 4 build confirmation dialogs that report back to this fragment with the mode as request
     * code.
     */
    protected void openSelector(int mode) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        DialogFragment dialogFragment = null;
        switch (mode) {
            case 1:
                // Material search lists products but not kinds, limited to the bill's supplier,
                // its storage and the chosen kind.
                MaterialSearchParams p = new MaterialSearchParams();
                p.setIfContainProduct(true); //包括产品
                p.setIfContainKind(false);
                p.setCustomerId(inappMain.getMsupplyId());
                p.setStorageId(inappMain.getStorageId());
                p.setKindId(materialKindCode);
                MaterialSearchListActivity.newInstance(this, MaterialSearchListActivity.class, p, 1);
                break;
            case 3:
                new BaseRestartDialogFragment();
                dialogFragment = BaseRestartDialogFragment.newInstance(R.string.delete_confirm, 2131298230);
                break;
            case 4:
                new BaseRestartDialogFragment();
                dialogFragment = BaseRestartDialogFragment.newInstance(R.string.human_cancel, 2131298230);
                break;
            case 5:
                // Kind search lists kinds only, restricted to last-level kinds, starting from the
                // main bill's kind code with the same supplier and storage filters.
                MaterialSearchParams Params = new MaterialSearchParams();
                Params.setIfContainProduct(false);
                Params.setIfContainKind(true);
                Params.setIfLastKind(true);
                Params.setCustomerId(inappMain.getMsupplyId());
                Params.setStorageId(inappMain.getStorageId());
                Params.setKindId(inappMain.getMaterialKindCode());
                MaterialSearchListActivity.newInstance(this, MaterialSearchListActivity.class, Params, 5);
                break;
            default:
                break;
        }
        // Only the dialog modes reach here with a fragment; the target fragment makes the dialog's
        // answer arrive in onActivityResult.
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, mode);
            dialogFragment.show(fm, "");
        }
    }

    /**
     * Posts the member code with resource flag inBill_ReturnStore and status publish, and shows a
     * progress dialog while the request runs. Only the first returned row is used. Its contentApp
     * string, with backslashes stripped, is parsed as an array of per-field settings.
     */
    private void loadFieldConfig(final View rootView) {
        String url = ApiConst.buildUrl("/velvenorUI/runManagement/standard/disConf/dynamicDisConf/getList_app.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("resourceFlag", "inBill_ReturnStore");
        params.putParam("dataStatus", "publish");

        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                ConfigOrignal configOrignal = gson.fromJson(response, ConfigOrignal.class);
                // With no rows nothing is reconfigured, but the view-mode lock still runs.
                if (configOrignal.getRows() == null || configOrignal.getRows().isEmpty()) {
                    applyViewModeLock();
                    return;
                }
                ConfigOrignal.ConfigModel configModel = configOrignal.getRows().get(0);
                //获取实际配置的内容
                String contentApp = configModel.getContentApp().replace("\\", "");
                LogUtil.logWarn("本地配置=" + contentApp);
                LocalConfigOriginal.LocalConfigModel[] localConfigModels = gson.fromJson(contentApp, LocalConfigOriginal.LocalConfigModel[].class);
                for (LocalConfigOriginal.LocalConfigModel lc : localConfigModels) {
                    // Null entries in the array are skipped; a repeated field name keeps the last
                    // entry.
                    if (lc == null) {
                        continue;
                    }
                    localConfigMap.put(lc.getField(), lc);
                }

                for (String field : localConfigMap.keySet()) {
                    // Each configured field name must match a view's tag; names with no matching
                    // view are ignored.
                    SingleLineView singleLineView = (SingleLineView) rootView.findViewWithTag(field);

                    if (singleLineView != null) {
                        LocalConfigOriginal.LocalConfigModel model = localConfigMap.get(field);
                        singleLineView.setVisibility(model.isHidden() ? View.GONE : View.VISIBLE);
                        // Titles gain a full-width colon unless they already contain an ASCII or
                        // full-width one; e.g. "Remark" becomes "Remark：".
                        singleLineView.setTextTitle(model.getTitle().contains(":") || model.getTitle().contains("：") ?
                                model.getTitle() : MyStringUtil.concatStrings(model.getTitle(), "："));
                        singleLineView.setInputEnabled(model.isIfedit());
                        // A read-only field of type 2 hides its logo icon.
                        if (!model.isIfedit() && singleLineView.getType() == 2) {
                            singleLineView.getIvLogo().setVisibility(View.INVISIBLE);
                        }
                        // Editable fields get the star icon only in edit mode, not when creating.
                        if (model.isIfedit() && editMode == MODE_EDIT) {
                            singleLineView.getIvLogo().setVisibility(View.VISIBLE);
                            singleLineView.getIvLogo().setImageResource(R.drawable.icon_label_start);
                        }
                    }
                }


                // The lock runs last so that setInputEnabled from the config cannot reopen fields
                // in view mode.
                applyViewModeLock();
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                applyViewModeLock();
            }
        });
    }

    private void applyViewModeLock() {
        // Disables all seventeen bound fields, and only in view mode; create and edit keep
        // whatever the config set.
        if (MODE_VIEW == editMode) {
            MyViewUtil.setInputEnabled2(false, slvMaterialKindName, slvMaterialName, slvInbillCode, slvMaterialSelfCode, slvMtype, slvMunit, slvMinPrice
                    , slvInappNumber, slvMinsumPrice, slvInbillBatch, slvMfactoryName, slvMprodnum, slvMproddate, slvMexpDate, slvMinRecnum,
                    slvRemark, slvInRelformNo);
        }
    }

    /**
     * Posts every field of the line together with the main bill id and the original record links,
     * then hands the reply to the shared handler.
     */
    private void saveDetail() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/save_App.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", recordId);
        params.putParam("mainid", inappMain.getId());
        params.putParam("materialKindCode", materialKindCode);
        params.putParam("materialKindName", slvMaterialKindName.getTextContent());
        params.putParam("materialId", materialId);
        params.putParam("materialName", slvMaterialName.getTextContent());
        params.putParam("inbillCode", slvInbillCode.getTextContent());
        params.putParam("materialSelfCode", slvMaterialSelfCode.getTextContent());
        params.putParam("mtype", slvMtype.getTextContent());
        params.putParam("munit", slvMunit.getTextContent());
        params.putParam("minPrice", slvMinPrice.getTextContent());
        params.putParam("conversionRelationship", conversionRelationship);//物料换算关系
        double inappNumber;
        try {
            // Empty quantity counts as 0; unparseable text shows an error toast and returns before
            // any request or progress dialog.
            inappNumber = TextUtils.isEmpty(slvInappNumber.getTextContent()) ? 0 : Double.parseDouble(slvInappNumber.getTextContent());
        } catch (NumberFormatException e) {
            ToastUtil.showResToast(R.string.error);
            return;
        }
        // minNumber is the quantity in base units: 3 units with conversion 12 sends "36.0".
        params.putParam("minNumber", String.valueOf(inappNumber * Double.parseDouble(conversionRelationship)));
        params.putParam("inappNumber", slvInappNumber.getTextContent());
        // An empty total is sent as "0".
        params.putParam("minsumPrice", TextUtils.isEmpty(slvMinsumPrice.getTextContent()) ? "0" : slvMinsumPrice.getTextContent());
        params.putParam("inbillBatch", slvInbillBatch.getTextContent());
        params.putParam("mfactoryName", slvMfactoryName.getTextContent());
        params.putParam("mprodnum", slvMprodnum.getTextContent());
        params.putParam("mproddate", slvMproddate.getTextContent());
        params.putParam("mexpDate", slvMexpDate.getTextContent());
        params.putParam("minRecnum", slvMinRecnum.getTextContent());
        params.putParam("remark", slvRemark.getTextContent());
        params.putParam("inRelformNo", slvInRelformNo.getTextContent());
        // a newly created detail has no source record
        params.putParam("originalRecId", inappSub == null ? null : inappSub.getOriginalRecId());
        params.putParam("originalRecKind", inappSub == null ? null : inappSub.getOriginalRecKind());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), saveResponseHandler());
    }

    private VolleyResponse saveResponseHandler() {
        // Serves both save and delete. Result "0" or a reply without a result gives an error
        // toast; "1" reports RESULT_OK to the caller and closes the screen; any other result only
        // dismisses the progress dialog.
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String string) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(string, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(R.string.error);
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.oper_success);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.error);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.error);
                }


            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        };
    }

    /**
     * Sends only the record id; it runs after the delete confirmation comes back with request code
     * 3.
     */
    private void deleteDetail() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/del_App.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", recordId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), saveResponseHandler());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled, and the superclass is called only for those.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) { //选取物料
                // A picked material fills name, codes, type and unit, and resets the conversion to
                // "1" for the material's own unit.
                MaterielLomContent content = (MaterielLomContent) intent.getSerializableExtra(MaterialSearchListFragment.EXTRA_VALUE);
                materialId = content.getId();
                conversionRelationship = "1";
                slvMaterialName.setTextContent(content.getName());
                slvInbillCode.setTextContent(content.getCustomAttrs());
                slvMaterialSelfCode.setTextContent(content.getFlag());
                slvMtype.setTextContent(content.getExtParam());
                slvMunit.setTextContent(content.getExtParam2());
                // A price supplied by the picker locks the price field; without one the user must
                // type it. Setting the price fires the watcher, so the total updates.
                if (!TextUtils.isEmpty(content.getExtParam4())) {
                    slvMinPrice.setInputEnabled(false);
                } else {
                    slvMinPrice.setInputEnabled(true);
                }
                slvMinPrice.setTextContent(content.getExtParam4());
            }
            // A new kind clears the material and everything derived from it, so a material of
            // another kind cannot stay selected; clearing price and quantity makes the watcher set
            // the total to 0.
            if (requestCode == 5) {
                MaterielLomContent content = (MaterielLomContent) intent.getSerializableExtra(MaterialSearchListFragment.EXTRA_VALUE);
                slvMaterialKindName.setTextContent(content.getName());
                materialKindCode = content.getId();
                conversionRelationship = "1";
                materialId = "";
                slvMaterialName.setTextContent("");
                slvInbillCode.setTextContent("");
                slvMaterialSelfCode.setTextContent("");
                slvMtype.setTextContent("");
                slvMunit.setTextContent("");
                slvMinPrice.setTextContent("");
                slvInappNumber.setTextContent("");
            }
            if (requestCode == munitRequestCode) {
                MaterialMunit munit = (MaterialMunit) intent.getSerializableExtra(EXTRA_PARAMS);
                slvMunit.setTextContent(munit.getUnitName());
                // The unit's conversion defaults to "1" when empty. The total is recomputed
                // explicitly because changing the unit does not touch the watched fields.
                conversionRelationship = TextUtils.isEmpty(munit.getConversionRelationship()) ? "1" : munit.getConversionRelationship();
                updateTotalPrice();

            }


            // Result code 2 just closes the screen with RESULT_OK.
            if (requestCode == 2) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            // Delete confirmed in dialog mode 3.
            if (requestCode == 3) {
                deleteDetail();
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Passing a null inappSub opens the screen in create mode; inappMain must always be given.
     */
    public static OrderBackMaterieDetailFragment newInstance(RInappMain inappMain, RInappSub inappSub) {
        Bundle args = new Bundle();
        args.putSerializable(OrderBackMaterieDetailFragment.EXTRA_MAIN_CONTENT, inappMain);
        args.putSerializable(EXTRA_SUB_CONTENT, inappSub);
        OrderBackMaterieDetailFragment fragment = new OrderBackMaterieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
