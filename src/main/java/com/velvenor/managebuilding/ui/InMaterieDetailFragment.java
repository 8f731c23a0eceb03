/*
 * Shows and edits one line of an in-bill (an RInappSub under an RInappMain). onCreate reads both
 * records, a resource flag and a read-only flag from the arguments, and picks new, edit or view
 * mode. onCreateView binds the views and fetches a remote field configuration that hides, retitles
 * or locks fields by view tag. initView fills the fields and wires the pickers, whose results come
 * back through onActivityResult. Save posts the whole form and delete posts the line id; both
 * replies share createSaveResponse. Price, quantity and unit changes recompute the subtotal with
 * conversionRelation as the unit factor.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ConfigOrignal;
import com.velvenor.managebuilding.entity.ConfigOrignal.ConfigModel;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocalConfigOriginal.LocalConfigModel;
import com.velvenor.managebuilding.entity.MaterialMunit;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.RInappSub;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rProductsListMain;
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
import java.util.Set;
import java.util.UUID;

public class InMaterieDetailFragment extends BaseFragment {
    /**
     * Each argument key is prefixed with the class's simple name, for example
     * "InMaterieDetailFragmentEXTRA_MAIN_CONTENT"; newInstance writes them and onCreate reads
     * them.
     */
    public static final String mainContentExtraKey = InMaterieDetailFragment.class.getSimpleName() + "EXTRA_MAIN_CONTENT";
    public static final String subContentExtraKey = InMaterieDetailFragment.class.getSimpleName() + "EXTRA_SUB_CONTENT";
    public static final String resourceFlagExtraKey = InMaterieDetailFragment.class.getSimpleName() + "EXTRA_RESOURCEFLAG";
    public static final String readOnlyExtraKey = InMaterieDetailFragment.class.getSimpleName() + "EXTRA_READ_ONLY";
    /**
     * Maps a config field name to its LocalConfigModel, filled by loadDynamicConfig. It is static,
     * so it is shared by all instances, and onCreate replaces it with a new map.
     */
    private static HashMap<String, LocalConfigModel> localConfigMap;
    /**
     * Sent with the config request in loadDynamicConfig to choose which field configuration the
     * server returns.
     */
    private String resourceFlag;
    @BindView(R.id.slv_inRelformNo)
    SingleLineView slvInRelformNo;
    @BindView(R.id.slv_inappNumber)
    SingleLineView slvInappNumber;
    @BindView(R.id.slv_inbillBatch)
    SingleLineView slvInbillBatch;
    @BindView(R.id.slv_inbillCode)
    SingleLineView slvInbillCode;
    @BindView(R.id.slv_materialKindName)
    SingleLineView slvMaterialKindName;
    @BindView(R.id.slv_materialName)
    SingleLineView slvMaterialName;
    @BindView(R.id.slv_materialSelfCode)
    SingleLineView slvMaterialSelfCode;
    @BindView(R.id.slv_mexpDate)
    SingleLineView slvMexpDate;

    @BindView(R.id.slv_mfactoryName)
    SingleLineView slvMfactoryName;
    @BindView(R.id.slv_minPrice)
    SingleLineView slvMinPrice;
    @BindView(R.id.slv_minRecnum)
    SingleLineView slvMinRecnum;
    @BindView(R.id.slv_minsumPrice)
    SingleLineView slvMinsumPrice;
    @BindView(R.id.slv_mproddate)
    SingleLineView slvMproddate;
    @BindView(R.id.slv_mprodnum)
    SingleLineView slvMprodnum;
    @BindView(R.id.slv_mtype)
    SingleLineView slvMtype;
    @BindView(R.id.slv_munit)
    SingleLineView slvMunit;
    @BindView(R.id.slv_remark)
    SingleLineView slvRemark;

    /**
     * The header record: onCreate reads its status code to choose the mode, saveDetail sends its
     * id as "mainid", and the category tree is filtered by its material kind code.
     */
    private RInappMain inappMain;
    private RInappSub inappSub;
    /**
     * When true, onCreateOptionsMenu uses only the base menu, so the save and delete items never
     * appear.
     */
    private boolean readOnly;
    /**
     * Id of the chosen material. It is set from the sub record or the material picker and cleared
     * when the category changes; the unit picker opens only while it is non-empty.
     */
    private String materialId;
    /**
     * Request code for the unit list. It is matched in onActivityResult and must differ from the
     * codes 1, 2, 3 and 5 used there.
     */
    private int munitRequestCode = 6;
    /**
     * Holds one of modeNew, modeEdit or modeView, set once in onCreate and read by the menu and
     * initView.
     */
    private int editMode;
    private int modeNew = 0;
    private int modeEdit = 1;
    private int modeView = 2;
    /**
     * Either the existing line's id or a fresh random UUID for a new line, so save and delete
     * always send a non-empty "id".
     */
    private String subId;
    /**
     * Unit-to-base conversion factor kept as text, defaulting to "1". It multiplies the quantity
     * in calculateSum and saveDetail: quantity 3 with factor "12" gives a base quantity of 36.0.
     */
    private String conversionRelation;
    /**
     * Category code: the material list filter, sent on save, and replaced when a category is
     * picked.
     */
    protected String materialKindCode = "";
    /**
     * 计算金额小计
     */
    private TextWatcher sumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            calculateSum();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * inappSub may be null, which creates a new line. readOnly hides the save and delete menu
     * items.
     */
    public static InMaterieDetailFragment newInstance(RInappMain inappMain, RInappSub inappSub, String resourceFlag, boolean readOnly) {
        Bundle args = new Bundle();
        args.putSerializable(mainContentExtraKey, inappMain);
        args.putSerializable(subContentExtraKey, inappSub);
        args.putSerializable(resourceFlagExtraKey, resourceFlag);
        // The String and the boolean go in through putSerializable, and onCreate still reads them
        // with getString and getBoolean, because the Bundle keeps the boxed values.
        args.putSerializable(readOnlyExtraKey, readOnly);
        InMaterieDetailFragment fragment = new InMaterieDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("物品清单详情");
        inappMain = (RInappMain) getArguments().getSerializable(mainContentExtraKey);
        inappSub = (RInappSub) getArguments().getSerializable(subContentExtraKey);
        resourceFlag = getArguments().getString(resourceFlagExtraKey);
        readOnly = getArguments().getBoolean(readOnlyExtraKey);
        localConfigMap = new HashMap<>();
        // A missing sub record means a new line: it gets a random id and factor "1", and
        // materialId stays null until a material is picked.
        if (inappSub == null) {
            subId = UUID.randomUUID().toString();
            editMode = modeNew;
            conversionRelation = "1";
        } else {
            subId = inappSub.getId();
            materialId = inappSub.getMaterialId();
            materialKindCode = inappSub.getMaterialKindCode();
            // An empty stored factor falls back to "1" so later Double.parseDouble calls don't
            // fail on it.
            conversionRelation = TextUtils.isEmpty(inappSub.getConversionRelationship()) ? "1" : inappSub.getConversionRelationship();
            // Only bills whose status is "new" or "abort" (any case) can be edited; any other
            // status gives view mode. This branch requires inappMain to be non-null whenever
            // inappSub is given.
            if ("new".equalsIgnoreCase(inappMain.getMinbillStatusCode()) || "abort".equalsIgnoreCase(inappMain.getMinbillStatusCode())) {
                editMode = modeEdit;
            } else {
                editMode = modeView;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(readOnly) {
            super.onCreateOptionsMenu(menu, inflater);
        }else {
            if (editMode == modeNew) {
                inflater.inflate(2131820614, menu);
                // menu_buy_detail also holds other screens' items, which do nothing here.
                MenuUtil.hideItems(menu, R.id.done, R.id.cancel);
                // In new mode, delete is hidden: the line is not stored yet.
                menu.findItem(R.id.action_delete).setVisible(false);
            } else if (editMode == modeEdit) {
                inflater.inflate(2131820614, menu);
                MenuUtil.hideItems(menu, R.id.done, R.id.cancel);
            } else {
                super.onCreateOptionsMenu(menu, inflater);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save:
                if (isInputValid()) {
                    saveDetail();
                }
                break;
            case R.id.action_delete:
                openPicker(3);
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int initLayoutId() {
        return 2130969003;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        loadDynamicConfig(view);
        return view;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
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
            slvInappNumber.setTextContent("1.00");
            slvInbillBatch.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMMddHHmm"));
            slvMinRecnum.setTextContent("0");
        }
        // In view mode all 17 fields are disabled.
        if (modeView == editMode) {
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{slvMaterialKindName, slvMaterialName, slvInbillCode, slvMaterialSelfCode, slvMtype,
                    slvMunit, slvMinPrice, slvInappNumber, slvMinsumPrice, slvInbillBatch, slvMfactoryName, slvMprodnum,
                    slvMproddate, slvMexpDate, slvMinRecnum, slvRemark, slvInRelformNo});
        }
        slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category tree, whose result comes back under request code 5.
                openPicker(5);
            }
        });
        slvMaterialName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The material list is filtered by the category code, so a category must be chosen
                // first; otherwise a toast is shown.
                if (TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
                    ToastUtil.showResToast(2131296749);
                } else {
                    openPicker(1);
                }
            }
        });
        slvMunit.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a material there is no unit list to show, so the click does nothing. The
                // material id is passed through mBaseParams, and the result comes back under
                // munitRequestCode.
                if (!TextUtils.isEmpty(materialId)) {
                    mBaseParams.setId(materialId);
                    MunitListActivity.newInstance(InMaterieDetailFragment.this, MunitListActivity.class, mBaseParams, munitRequestCode);
                }
            }
        });
        slvMproddate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialogs start at today and write the chosen day as yyyy-MM-dd.
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date selectedDate) {
                        slvMproddate.setTextContent(MyDateUtil.formatWithPatternSafe(selectedDate, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        slvMexpDate.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYMDTimeDialogFragment.newInstance(new Date()).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date selectedDate) {
                        slvMexpDate.setTextContent(MyDateUtil.formatWithPatternSafe(selectedDate, "yyyy-MM-dd"));
                    }
                }));
            }
        });
        // Only price and quantity carry the watcher; a unit change recomputes the subtotal
        // directly in onActivityResult.
        slvMinPrice.getTvContent().addTextChangedListener(sumWatcher);
        slvInappNumber.getTvContent().addTextChangedListener(sumWatcher);
    }

    /**
     * Checks category, material, unit and quantity in that order and stops at the first empty one,
     * showing the same toast for each. A field is required only while it is visible, so a field
     * hidden by the remote config never blocks saving.
     */
    private boolean isInputValid() {
        boolean inputValid = false;
        if (slvMaterialKindName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
            ToastUtil.showResToast(2131297698);
        } else if (slvMaterialName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialName.getTextContent())) {
            ToastUtil.showResToast(2131297698);
        } else if (slvMunit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMunit.getTextContent())) {
            ToastUtil.showResToast(2131297698);
        } else if (slvInappNumber.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvInappNumber.getTextContent())) {
            ToastUtil.showResToast(2131297698);
        } else {
            inputValid = true;
        }
        return inputValid;
    }

    /**
     * 计算金额小计
     */
    private void calculateSum() {
        try {
            // Empty quantity or price counts as 0, and an empty factor counts as 1.
            Double inappNumber = TextUtils.isEmpty(slvInappNumber.getTextContent()) ? 0 : Double.parseDouble(slvInappNumber.getTextContent());
            Double minPrice = TextUtils.isEmpty(slvMinPrice.getTextContent()) ? 0 : Double.parseDouble(slvMinPrice.getTextContent());
            Double relationship = TextUtils.isEmpty(conversionRelation) ? 1 : Double.parseDouble(conversionRelation);
            // Subtotal = price × (quantity × factor); for example, price 2.5, quantity 4 and
            // factor "12" give 120.0 before NumberUtil.normalizeNumber formats it.
            slvMinsumPrice.setTextContent(NumberUtil.normalizeNumber(minPrice * (inappNumber * relationship)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            slvMinsumPrice.setTextContent("0.0");
        }
    }

    /**
     * 打开选择器
     * 1.选择物品
     * 3.删除清单条目
     * 4.提示对话框
     * 5.物品类别树
     */
    protected void openPicker(int type) {
        DialogFragment dialogFragment = null;
        switch (type) {
            case 1:
                BaseVolleyActivity.newInstance(this, MaterialNameListActivity.class, new MaterialNameListParams(materialKindCode, slvMaterialKindName.getTextContent()), 1);
                break;
            case 3:
                new BaseRestartDialogFragment();
                dialogFragment = BaseRestartDialogFragment.newInstance(2131296967, 2131298230);
                break;
            case 4:
                new BaseRestartDialogFragment();
                dialogFragment = BaseRestartDialogFragment.newInstance(2131297338, 2131298230);
                break;
            case 5:
                // The tree screen builds nodes from the "id", "pid" and "name" fields of the rows
                // it loads from the given URL, restricted to the current member, published data
                // and codes like the header's category.
                SimpleTreeListParams simpleTreeListParams = new SimpleTreeListParams();
                ZTreeNode treeNodeRoot = new ZTreeNode();
                treeNodeRoot.setName("");
                treeNodeRoot.setId("");
                simpleTreeListParams.setItem(treeNodeRoot);
                simpleTreeListParams.setChildField("id");
                simpleTreeListParams.setParentField("pid");
                simpleTreeListParams.setTitleField("name");
                simpleTreeListParams.setTitle("物料/产品类别");
                simpleTreeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
                simpleTreeListParams.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty()
                        .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("dataStatus", "publish")
                        .putParam("type", "app")
                        .putParam("materialKindCodeLike", inappMain.getMaterialKindCode());
                simpleTreeListParams.setParamsNotEmpty(paramsNotEmpty);
                BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, simpleTreeListParams, 5);
            default:
                break;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Only the dialog types set dialogFragment; the activity-launching types leave it null and
        // show nothing here.
        if (dialogFragment != null) {
            dialogFragment.setTargetFragment(this, type);
            dialogFragment.show(fragmentManager, "");
        }
    }

    /**
     * Posts the member code, resourceFlag and the "publish" status, and keeps a progress dialog up
     * until the reply arrives.
     */
    private void loadDynamicConfig(final View rootView) {
        String url = ApiConst.buildUrl("/velvenorUI/runManagement/standard/disConf/dynamicDisConf/getList_app.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
        paramsNotEmpty.putParam("resourceFlag", resourceFlag);
        paramsNotEmpty.putParam("dataStatus","publish");
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                // Only the first returned row is used; its contentApp holds the field list as an
                // escaped JSON string.
                ConfigModel finalModel = gson.fromJson(response, ConfigOrignal.class).getRows().get(0);
                String localConfig = finalModel.getContentApp();
                // Removing every backslash turns escaped quotes like [{\"field\":...}] into plain
                // JSON [{"field":...}] that Gson can parse as an array.
                localConfig = localConfig.replace("\\", "");
                LogUtil.logWarn("本地配置=" + localConfig);
                LocalConfigModel[] localConfigModels = gson.fromJson(localConfig, LocalConfigModel[].class);
                for (LocalConfigModel localConfigModel : localConfigModels) {
                    // Null array entries are skipped. With duplicate field names, the later entry
                    // overwrites the earlier one in the map.
                    if(localConfigModel != null){
                        localConfigMap.put(localConfigModel.getField(),localConfigModel);
                    }
                }
                Set<String> keySet = localConfigMap.keySet();
                for (String key : keySet) {
                    // Config fields are matched to views by tag; a key with no tagged view in the
                    // layout is ignored.
                    SingleLineView view = (SingleLineView) rootView.findViewWithTag(key);
                    if (view != null) {
                        LocalConfigModel temp = localConfigMap.get(key);
                        // Visibility set here also decides which fields isInputValid requires.
                        view.setVisibility(temp.isHidden() ? View.GONE : View.VISIBLE);
                        // Adds a full-width colon unless the title already has a half-width or
                        // full-width one, so "Remark" becomes "Remark：" and "Remark:" stays as it
                        // is.
                        view.setTextTitle(!temp.getTitle().contains(":") && !temp.getTitle().contains("：") ? MyStringUtil.concatStrings(new String[]{temp.getTitle(), "："}) : temp.getTitle());
                        view.setInputEnabled(temp.isIfedit());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Sends every field plus the ids; subId is a fresh UUID for a new line or the existing id for
     * an edit.
     */
    private void saveDetail() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/save_App.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", subId);
        paramsNotEmpty.putParam("mainid", inappMain.getId());
        paramsNotEmpty.putParam("materialKindCode", materialKindCode);
        paramsNotEmpty.putParam("materialKindName", slvMaterialKindName.getTextContent());
        paramsNotEmpty.putParam("materialId", materialId);
        paramsNotEmpty.putParam("materialName", slvMaterialName.getTextContent());
        paramsNotEmpty.putParam("inbillCode", slvInbillCode.getTextContent());
        paramsNotEmpty.putParam("materialSelfCode", slvMaterialSelfCode.getTextContent());
        paramsNotEmpty.putParam("mtype", slvMtype.getTextContent());
        paramsNotEmpty.putParam("munit", slvMunit.getTextContent());
        paramsNotEmpty.putParam("minPrice", slvMinPrice.getTextContent());

        paramsNotEmpty.putParam("conversionRelationship", conversionRelation);
        double minNumber;
        try {
            // minNumber = quantity × factor, sent through String.valueOf, so quantity "3" with
            // factor "12" is sent as "36.0". A parse failure shows a toast and returns before the
            // progress dialog opens.
            minNumber = (TextUtils.isEmpty(slvInappNumber.getTextContent()) ? 0 : Double.parseDouble(slvInappNumber.getTextContent())) * Double.parseDouble(conversionRelation);
        } catch (NumberFormatException e) {
            ToastUtil.showResToast(2131297698);
            return;
        }
        paramsNotEmpty.putParam("minNumber", String.valueOf(minNumber));

        paramsNotEmpty.putParam("inappNumber", slvInappNumber.getTextContent());
        // An empty subtotal is sent as "0".
        paramsNotEmpty.putParam("minsumPrice", TextUtils.isEmpty(slvMinsumPrice.getTextContent()) ? "0" : slvMinsumPrice.getTextContent());
        paramsNotEmpty.putParam("inbillBatch", slvInbillBatch.getTextContent());
        paramsNotEmpty.putParam("mfactoryName", slvMfactoryName.getTextContent());
        paramsNotEmpty.putParam("mprodnum", slvMprodnum.getTextContent());
        paramsNotEmpty.putParam("mproddate", slvMproddate.getTextContent());
        paramsNotEmpty.putParam("mexpDate", slvMexpDate.getTextContent());
        paramsNotEmpty.putParam("minRecnum", slvMinRecnum.getTextContent());
        paramsNotEmpty.putParam("remark", slvRemark.getTextContent());
        paramsNotEmpty.putParam("inRelformNo", slvInRelformNo.getTextContent());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), createSaveResponse());
    }

    @NonNull
    private VolleyResponse createSaveResponse() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    if (successMessage == null || successMessage.getResult() == null) {
                        ToastUtil.showResToast(2131297139);
                    } else {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(2131297139);
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(2131298479);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(2131297139);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    /**
     * Sends only the line id, and reuses the save handler, so a successful delete also finishes
     * the host activity with RESULT_OK.
     */
    private void deleteDetail() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappSub/del_App.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", subId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), createSaveResponse());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                rProductsListMain productDetail = (rProductsListMain) data.getSerializableExtra(MaterialNameListFragment.EXTRA_ITEM);
                //选择物品名称
                materialId = productDetail.getId();
                slvMaterialName.setTextContent(productDetail.getProductName());
                slvInbillCode.setTextContent(productDetail.getMaterialCode());
                slvMaterialSelfCode.setTextContent(productDetail.getMaterialSelfCode());
                slvMtype.setTextContent(productDetail.getMtype());
                slvMunit.setTextContent(productDetail.getMunit());
                // The unit text is replaced by the material's own unit, so the factor goes back to
                // "1".
                conversionRelation = "1";
                // A material with a sale price locks the price field to that price; otherwise the
                // user must enter a price.
                if (!TextUtils.isEmpty(productDetail.getSalePrice())){
                    slvMinPrice.setInputEnabled(false);
                }else {
                    slvMinPrice.setInputEnabled(true);
                }
                slvMinPrice.setTextContent(productDetail.getSalePrice());
            }
            if (requestCode == 5) {
                //选择物品类别树
                ZTreeNode treeNode = (ZTreeNode) ((SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS)).getItem();
                slvMaterialKindName.setTextContent(treeNode.getName());
                materialKindCode = treeNode.getId();
                // A new category clears the material, its details, the price and the quantity, so
                // a material from the old category is never saved under the new one.
                conversionRelation = "1";
                materialId = "";
                slvMaterialName.setTextContent("");
                slvInbillCode.setTextContent("");
                slvMaterialSelfCode.setTextContent("");
                slvMtype.setTextContent("");
                slvMunit.setTextContent("");
                slvMinPrice.setTextContent("");
                slvInappNumber.setTextContent("");
            }
            if (requestCode == munitRequestCode) {//选择单位
                MaterialMunit munit = (MaterialMunit) data.getSerializableExtra(EXTRA_PARAMS);
                slvMunit.setTextContent(munit.getUnitName());
                // The chosen unit's factor is used, with "1" when it has none. The subtotal is
                // recomputed here because the watcher does not follow unit changes.
                conversionRelation = TextUtils.isEmpty(munit.getConversionRelationship()) ? "1" : munit.getConversionRelationship();
                calculateSum();
            }
            if (requestCode == 2) {//编辑完了
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == 3) {//删除清单条目
                deleteDetail();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
