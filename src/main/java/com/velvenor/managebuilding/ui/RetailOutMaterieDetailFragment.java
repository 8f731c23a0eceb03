/*
 * Shows and edits one rOutappSub line of an rOutappMain record, then posts a save or a delete to
 * the server. onCreate reads the arguments and picks a mode from whether a sub-record was passed
 * and from the main record's bill status. onCreateView binds the views and fetches a server field
 * configuration that hides, retitles and locks fields matched by tag; initView fills the fields.
 * Picker screens return through onActivityResult with request codes 0, 4 and 5 (material,
 * category, unit), and the delete confirmation dialog returns code 2. Price and quantity edits
 * recompute the total through one shared TextWatcher, and the conversion ratio picked along the
 * way feeds both the total and the quantity sent on save.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ConfigOrignal;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocalConfigOriginal.LocalConfigModel;
import com.velvenor.managebuilding.entity.MaterialMunit;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rOutappMain;
import com.velvenor.managebuilding.entity.rOutappSub;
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
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class RetailOutMaterieDetailFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read in onCreate, each prefixed with this class's
     * simple name.
     */
    public static final String EXTRA_MAIN_CONTENT = RetailOutMaterieDetailFragment.class.getSimpleName() + "EXTRA_MAIN_CONTENT";
    public static final String EXTRA_SUB_CONTENT = RetailOutMaterieDetailFragment.class.getSimpleName() + "EXTRA_SUB_CONTENT";
    public static final String EXTRA_RESOURCEFLAG = RetailOutMaterieDetailFragment.class.getSimpleName() + "EXTRA_RESOURCEFLAG";
    public static final String EXTRA_READ_ONLY = RetailOutMaterieDetailFragment.class.getSimpleName() + "EXTRA_READ_ONLY";
    @BindView(R.id.slvMaterialKindName)
    SingleLineView slvMaterialKindName;
    @BindView(R.id.slvMaterialName)
    SingleLineView slvMaterialName;
    @BindView(R.id.slvMaterialCode)
    SingleLineView slvMaterialCode;
    @BindView(R.id.slvMaterialSelfCode)
    SingleLineView slvMaterialSelfCode;
    @BindView(R.id.slvMtype)
    SingleLineView slvMtype;
    @BindView(R.id.slvMunit)
    SingleLineView slvMunit;
    @BindView(R.id.slvMoutNumber)
    SingleLineView slvMoutNumber;
    @BindView(R.id.slvOutappNumber)
    SingleLineView slvOutappNumber;
    @BindView(R.id.slvMoutPrice)
    SingleLineView slvMoutPrice;
    @BindView(R.id.slvMoutsumPrice)
    SingleLineView slvMoutsumPrice;
    @BindView(R.id.slvMoutRecnum)
    SingleLineViewNew slvMoutRecnum;
    @BindView(R.id.slvSendQuantity)
    SingleLineViewNew slvSendQuantity;
    @BindView(R.id.slvReturnQuantity)
    SingleLineViewNew slvReturnQuantity;
    @BindView(R.id.slvOriginalRecId)
    SingleLineView slvOriginalRecId;
    @BindView(R.id.slvConversionRelationship)
    SingleLineView slvConversionRelationship;
    @BindView(R.id.slvRemark)
    SingleLineView slvRemark;
    /**
     * Sent as "id" on save: a fresh random UUID for a new line, otherwise the existing line's id.
     * It is set once in onCreate, so repeated saves from one screen reuse the same id.
     */
    private String recordId;
    private rOutappSub outappSub;
    private rOutappMain outappMain;
    private String resourceFlag;
    private boolean readOnly;
    /**
     * Maps a config entry's field name to its entry; replaced with an empty map in each onCreate
     * and filled when the config response arrives. Duplicate field names keep the last entry.
     */
    private static HashMap<String, LocalConfigModel> configModelMap;
    /**
     * Set once in onCreate: MODE_NEW when no sub-record was passed, MODE_EDITABLE when the main
     * bill status is "new" or "abort" (case-insensitive), otherwise MODE_READONLY.
     */
    private int editMode;//0=新建，1=可编辑，2=只读
    private int MODE_NEW = 0;
    private int MODE_EDITABLE = 1;
    private int MODE_READONLY = 2;
    private String materialId; //物资id
    protected String materialKindCode = ""; //物料类别编码
    /**
     * Held as a string and parsed as a double by recalculateSumPrice and submitSave. Choosing a
     * material or a category resets it to "1"; only a unit pick (request 5) sets another value.
     */
    private String conversionRelationship; //与基本单位比值
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_retail_out_materiel_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.baseDetail);
        outappMain = (rOutappMain) getArguments().getSerializable(EXTRA_MAIN_CONTENT);
        outappSub = (rOutappSub) getArguments().getSerializable(EXTRA_SUB_CONTENT);
        resourceFlag = getArguments().getString(EXTRA_RESOURCEFLAG);
        readOnly = getArguments().getBoolean(EXTRA_READ_ONLY);

        configModelMap = new HashMap<>();
        if (outappSub == null) {
            recordId = UUID.randomUUID().toString();
            editMode = MODE_NEW;
        } else {
            recordId = outappSub.getId();
            materialKindCode = outappSub.getMaterialKindCode();
            materialId = outappSub.getMaterialId();
            // An empty or missing ratio falls back to "1", which leaves quantities unchanged when
            // multiplied.
            conversionRelationship = TextUtils.isEmpty(outappSub.getConversionRelationship()) ? "1" : outappSub.getConversionRelationship();
            // outappMain is dereferenced here, so whenever a sub-record is passed the main record
            // must be passed too.
            if ("new".equalsIgnoreCase(outappMain.getMoutbillStatus()) || "abort".equalsIgnoreCase(outappMain.getMoutbillStatus())) {
                editMode = MODE_EDITABLE;
            } else {
                editMode = MODE_READONLY;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The readOnly argument outranks editMode: a read-only screen gets only the base menu,
        // even for a new line.
        if (readOnly) {
            super.onCreateOptionsMenu(menu, inflater);
        } else if (editMode == MODE_NEW) {
            inflater.inflate(R.menu.menu_edit, menu);
            // Hides the second item of menu_edit by position, so this depends on the item order in
            // that menu resource.
            menu.getItem(1).setVisible(false);
            // menu_edit also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.menuItemAddResident, R.id.action_edit);
        } else if (editMode == MODE_EDITABLE) {
            inflater.inflate(R.menu.menu_edit, menu);
            MenuUtil.hideItems(menu, R.id.menuItemAddResident, R.id.action_edit);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        ButterKnife.bind(this, view);
        // The request is asynchronous, so visibility, titles and editability change only when the
        // response arrives, after the view has been returned.
        loadLocalConfig(view);
        return view;
    }

    /**
     * Posts memberCode, resourceFlag and dataStatus=publish, takes the contentApp JSON of the
     * first returned row, and applies each entry to the SingleLineView whose tag equals the
     * entry's field name. Hidden entries become GONE and others VISIBLE, and input is enabled per
     * ifedit. Entries with no matching tagged view are ignored, and an empty response leaves the
     * layout defaults.
     */
    private void loadLocalConfig(final View rootView) {
        String url = ApiConst.buildUrl("/velvenorUI/runManagement/standard/disConf/dynamicDisConf/getList_app.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("resourceFlag", resourceFlag);
        params.putParam("dataStatus", "publish");
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                ConfigOrignal configOriginal = new Gson().fromJson(response, ConfigOrignal.class);
                if (configOriginal.getRows() == null || configOriginal.getRows().isEmpty()) {
                    return;
                }
                String configJson = configOriginal.getRows().get(0).getContentApp();
                // Removes every backslash before parsing, so an escaped JSON string stored in
                // contentApp parses as a plain array; backslashes inside values are removed as
                // well.
                configJson = configJson.replace("\\", "");
                LogUtil.logWarn("本地配置=" + configJson);
                LocalConfigModel[] configModels = new Gson().fromJson(configJson, LocalConfigModel[].class);
                for (LocalConfigModel configModel : configModels) {
                    if (configModel == null) {
                        continue;
                    }
                    configModelMap.put(configModel.getField(), configModel);
                }
                for (String key : configModelMap.keySet()) {
                    // Matched views are cast to SingleLineView, so any view tagged with a config
                    // field name must be of that type.
                    SingleLineView singleLineView = (SingleLineView) rootView.findViewWithTag(key);
                    if (singleLineView != null) {
                        LocalConfigModel configModel = configModelMap.get(key);

                        singleLineView.setVisibility(configModel.isHidden() ? View.GONE : View.VISIBLE);
                        String title = configModel.getTitle();
                        // Adds a full-width colon unless the title already has an ASCII or
                        // full-width one: "Remark" becomes "Remark：", while "Remark:" is left as
                        // it is.
                        if (!title.contains(":") && !title.contains("：")) {
                            title = MyStringUtil.concatStrings(new String[]{configModel.getTitle(), "："});
                        }
                        singleLineView.setTextTitle(title);
                        singleLineView.setInputEnabled(configModel.isIfedit());
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * For an existing line, copies every field from outappSub; for a new line, sets the three
     * counter fields to "0". Either way, it then wires the unit, category and material pickers and
     * the price watcher.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        if (outappSub != null) {
            slvMaterialKindName.setTextContent(outappSub.getMaterialKindName());
            slvMaterialName.setTextContent(outappSub.getMaterialName());
            slvMaterialCode.setTextContent(outappSub.getMaterialCode());
            slvMaterialSelfCode.setTextContent(outappSub.getMaterialSelfCode());
            slvMtype.setTextContent(outappSub.getMtype());
            slvMunit.setTextContent(outappSub.getMunit());
            // These numeric getters are turned into text with toString, so for an existing line
            // they must be non-null.
            slvMoutPrice.setTextContent(outappSub.getMoutPrice().toString());
            slvOutappNumber.setTextContent(outappSub.getOutappNumber().toString());
            slvMoutsumPrice.setTextContent(outappSub.getMoutsumPrice().toString());
            slvMoutRecnum.setTextContent(outappSub.getMoutRecnum().toString());
            slvSendQuantity.setTextContent(outappSub.getSendQuantity().toString());
            slvReturnQuantity.setTextContent(outappSub.getReturnQuantity().toString());
            slvRemark.setTextContent(outappSub.getRemark());
            // Compares the sub-record's raw ratio, not the defaulted field, so only an explicit
            // "1" turns the original-record field into a blue label.
            if ("1".equalsIgnoreCase(outappSub.getConversionRelationship())) {
                slvOriginalRecId.setTextContent("查看");
                slvOriginalRecId.getTvContent().setTextColor(Color.BLUE);
            }
            // Read-only mode disables these fields; slvMoutRecnum, slvSendQuantity and
            // slvReturnQuantity are not in the list.
            if (MODE_READONLY == editMode) {
                MyViewUtil.setInputEnabled2(false, slvMaterialKindName, slvMaterialName, slvMaterialCode,
                        slvMaterialSelfCode, slvMtype, slvMunit, slvMoutNumber, slvOutappNumber,
                        slvConversionRelationship, slvMoutPrice, slvMoutsumPrice, slvRemark);
            }

        }
        if (outappSub == null) {
            slvMoutRecnum.setTextContent("0");
            slvSendQuantity.setTextContent("0");
            slvReturnQuantity.setTextContent("0");
        }
        //库存单位
        slvMunit.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unit list needs a material, so taps do nothing until materialId comes from
                // an existing line or a material pick. The chosen unit returns as request 5.
                if (!TextUtils.isEmpty(materialId)) {
                    mBaseParams.setId(materialId);
                    MunitListActivity.newInstance(
                            RetailOutMaterieDetailFragment.this, MunitListActivity.class, mBaseParams, 5);
                }
            }
        });
        slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the category tree; the choice returns as request 4.
                openSelector(4);
            }
        });
        slvMaterialName.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A material can only be picked inside a category, because openSelector(0) passes
                // materialKindCode and the category name to the material list.
                if (TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
                    ToastUtil.showResToast(R.string.hintInputLeftSource);
                } else {
                    openSelector(0);
                }
            }
        });
        // One watcher serves both fields, so editing either the price or the quantity recomputes
        // the total on each text change.
        slvMoutPrice.getTvContent().addTextChangedListener(priceWatcher);
        slvOutappNumber.getTvContent().addTextChangedListener(priceWatcher);
    }

    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            recalculateSumPrice();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Writes price × quantity × ratio, normalized by NumberUtil, to the total field. An empty
     * price or quantity counts as 0 and other text goes through parseDoubleOr with 0 as the
     * fallback; an empty ratio counts as 1. Example: price 2.5, quantity 4, ratio 10 gives 2.5 ×
     * 40 = 100. A malformed ratio throws NumberFormatException, and the total then shows "0.0".
     */
    private void recalculateSumPrice() {
        try {
            Double newPrice;
            Double outAppNum = TextUtils.isEmpty(slvOutappNumber.getTextContent()) ? 0 :
                    MyStringUtil.parseDoubleOr(slvOutappNumber.getTextContent(), 0);
            Double price = TextUtils.isEmpty(slvMoutPrice.getTextContent()) ? 0 :
                    MyStringUtil.parseDoubleOr(slvMoutPrice.getTextContent(), 0);
            Double newRelation = TextUtils.isEmpty(conversionRelationship) ? 1 : Double.parseDouble(conversionRelationship);
            // The cap tests price × quantity without the ratio: price 20000 and quantity 10000
            // give 2e8, so the total shows "100000000".
            if ((outAppNum * price) > 100000000) {
                slvMoutsumPrice.setTextContent("100000000");
            } else {
                newPrice = price;
                slvMoutsumPrice.setTextContent(NumberUtil.normalizeNumber(newPrice * (outAppNum * newRelation)));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            slvMoutsumPrice.setTextContent("0.0");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save runs only when validateInput passes. Delete first asks for confirmation through
        // openSelector(2), and a positive answer reaches onActivityResult as request 2. Home
        // finishes the host activity without setting a result. Every item also goes to super.
        switch (item.getItemId()) {
            case R.id.mi_save:
                if (validateInput()) {
                    submitSave();
                }
                break;
            case R.id.mi_delete:
                openSelector(2);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the fields in this order (category, material name, unit, quantity) and stops at the
     * first empty one with a generic toast. A field is checked only while it is visible, so a
     * field the server config hides is never required.
     */
    private boolean validateInput() {
        if (slvMaterialKindName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialKindName.getTextContent())) {
            ToastUtil.showResToast(R.string.hint_inputNecessary);
        } else if (slvMaterialName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMaterialName.getTextContent())) {
            ToastUtil.showResToast(R.string.hint_inputNecessary);
        } else if (slvMunit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvMunit.getTextContent())) {
            ToastUtil.showResToast(R.string.hint_inputNecessary);
        } else if (slvOutappNumber.getVisibility() == View.VISIBLE && TextUtils.isEmpty(slvOutappNumber.getTextContent())) {
            ToastUtil.showResToast(R.string.hint_inputNecessary);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by code: 0 opens the material list, 4 opens the category tree, and 2 and 3 build
     * a confirmation dialog. Any other code does nothing.
     */
    protected void openSelector(int itemId) {
        DialogFragment dialogFragmentDel = null;
        switch (itemId) {
            case 0:
                MaterialNameListParams params = new MaterialNameListParams(materialKindCode, slvMaterialKindName.getTextContent());
                BaseVolleyActivity.newInstance(this, MaterialNameListActivity.class, params, 0);
                break;
            case 2:
                dialogFragmentDel = new BaseRestartDialogFragment();
                // Replaces the instance from the previous line with one that carries the title and
                // message.
                dialogFragmentDel = BaseRestartDialogFragment.newInstance(
                        R.string.baseConfirmDelete, R.string.common_areYouSureToDeleteIt);
                break;
            case 3:
                dialogFragmentDel = new BaseRestartDialogFragment();
                dialogFragmentDel = BaseRestartDialogFragment.newInstance(
                        R.string.hint_SaveOrDelete, R.string.common_areYouSureToDeleteIt);
                break;
            case 4:
                // Starts the tree with an empty node as the selection and narrows the request with
                // materialKindCodeLike set to the main record's category code. The chosen node
                // returns inside the same params type under EXTRA_PARAMS.
                SimpleTreeListParams params2 = new SimpleTreeListParams();
                ZTreeNode node = new ZTreeNode();
                node.setName("");
                node.setId("");
                params2.setItem(node);
                params2.setChildField("id");
                params2.setParentField("pid");
                params2.setTitleField("name");
                params2.setTitle("物料/产品类别");
                params2.setClassOriginal(ZTreeNodeListOriginal.class);
                params2.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
                params2.setParamsNotEmpty(new ParamsNotEmpty()
                        .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                        .putParam("dataStatus", "publish")
                        .putParam("type", "app")
                        .putParam("materialKindCodeLike", outappMain.getMaterialKindCode()));
                BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params2, 4);
                break;
        }
        // Only the dialog codes get this far with a dialog. Its target request code is the
        // selector code itself, so the answer comes back to onActivityResult under that number.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialogFragmentDel != null) {
            dialogFragmentDel.setTargetFragment(this, itemId);
            dialogFragmentDel.show(fm, "");
        }
    }

    /**
     * The same endpoint and id field are used in every mode, and recordId is either a fresh UUID
     * or the existing id. Registration date (today, yyyy-MM-dd), registering staff and member come
     * from the current user and clock. ifReturnAll, discountRate and mouttaxRate are always sent
     * as the fixed values F, 100 and 0.
     */
    private void submitSave() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", recordId);
        params.putParam("mainId", outappMain.getId());
        params.putParam("storageId", outappMain.getStorageId());
        params.putParam("storageName", outappMain.getStorageName());
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("regStaffId", mCurrentUser.getJobNumber());
        params.putParam("regStaffName", mCurrentUser.getRealName());
        params.putParam("regDate", MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
        params.putParam("ifReturnAll", "F");
        params.putParam("discountRate", "100");
        params.putParam("mouttaxRate", "0");

        params.putParam("materialKindCode", materialKindCode);
        params.putParam("materialKindName", slvMaterialKindName.getTextContent());

        params.putParam("materialId", materialId);
        params.putParam("materialName", slvMaterialName.getTextContent());
        params.putParam("materialCode", slvMaterialCode.getTextContent());
        params.putParam("materialSelfCode", slvMaterialSelfCode.getTextContent());
        params.putParam("mtype", slvMtype.getTextContent());
        params.putParam("munit", slvMunit.getTextContent());
        params.putParam("moutPrice", slvMoutPrice.getTextContent());
        // Uses Double.parseDouble rather than parseDoubleOr, so quantity text that is not a number
        // throws here, before the request is sent.
        Double outappNum = TextUtils.isEmpty(slvOutappNumber.getTextContent()) ? 0 :
                Double.parseDouble(slvOutappNumber.getTextContent());
        Double relation = Double.parseDouble(conversionRelationship);
        // The quantity times the ratio, printed as a double: quantity 3 with ratio 12 sends
        // "36.0".
        params.putParam("moutNumber", String.valueOf(outappNum * relation));
        params.putParam("outappNumber", slvOutappNumber.getTextContent());
        // Sent exactly as displayed, so it is whatever recalculateSumPrice last wrote, including
        // the 100000000 cap.
        params.putParam("moutsumPrice", slvMoutsumPrice.getTextContent());
        params.putParam("remark", slvRemark.getTextContent());

        params.putParam("conversionRelationship", conversionRelationship);

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createSaveResponseListener());
    }

    /**
     * Used by both save and delete. It dismisses the progress dialog, then checks the result: "1"
     * shows success, sets RESULT_OK and finishes the activity. "0", a null message or result, or
     * malformed JSON show the save-error toast, and any other result string shows nothing.
     */
    private VolleyResponse createSaveResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);

                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(R.string.hint_saveError);
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.hint_saveSuc);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.hint_saveError);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.hint_saveError);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        };
    }

    /**
     * Deletes through the batch endpoint: the line's id is wrapped as a JSON object in a
     * one-element array under "deleted", e.g. deleted=[{"id":"abc"}]. outappSub must be non-null,
     * which holds only when an existing line was opened.
     */
    private void deleteDetail() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/outManage/rOutappSub/saveBatch2.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", outappSub.getId());
        ParamsNotEmpty params2 = new ParamsNotEmpty();
        JSONObject jsonObject = new JSONObject(params.getParams());
        params2.putParam("deleted", "[" + jsonObject.toString() + "]");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params2.getParams(), createSaveResponseListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled picker or dialog leaves every field unchanged,
        // and super is not called in that case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                rProductsListMain productsListMain = (rProductsListMain) data.
                        getSerializableExtra(MaterialNameListFragment.EXTRA_ITEM);
                // A new material resets the ratio to "1"; a different unit must then be picked
                // again through request 5.
                materialId = productsListMain.getId();
                conversionRelationship = "1";
                slvMaterialName.setTextContent(productsListMain.getProductName());
                slvMaterialCode.setTextContent(productsListMain.getMaterialCode());
                slvMaterialSelfCode.setTextContent(productsListMain.getMaterialSelfCode());
                slvMtype.setTextContent(productsListMain.getMtype());
                slvMunit.setTextContent(productsListMain.getMunit());
                // When the product has a sale price, the price field is locked to that price;
                // without one, the user enters the price.
                if (!TextUtils.isEmpty(productsListMain.getSalePrice())) {
                    slvMoutPrice.setInputEnabled(false);
                } else {
                    slvMoutPrice.setInputEnabled(true);
                }
                slvMoutPrice.setTextContent(productsListMain.getSalePrice());
            }
            if (requestCode == 4) {
                ZTreeNode retItem = (ZTreeNode) ((SimpleTreeListParams) data.
                        getSerializableExtra(EXTRA_PARAMS)).getItem();
                slvMaterialKindName.setTextContent(retItem.getName());
                // The node id becomes the category code that is sent on save and passed to the
                // material list.
                materialKindCode = retItem.getId();
                conversionRelationship = "1";
                //再次选择物资类别要清空物资名称等字段
                materialId = "";
                slvMaterialName.setTextContent("");
                slvMaterialCode.setTextContent("");
                slvMaterialSelfCode.setTextContent("");
                slvMtype.setTextContent("");
                slvMunit.setTextContent("");
                slvMoutPrice.setTextContent("");
                slvOutappNumber.setTextContent("");
            }
            if (requestCode == 5) {
                // The unit's ratio, or "1" when empty, replaces conversionRelationship. The total
                // is recomputed right away because changing the unit does not touch the watched
                // fields.
                MaterialMunit myObject = (MaterialMunit) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                slvMunit.setTextContent(myObject.getUnitName());
                conversionRelationship = TextUtils.isEmpty(myObject.getConversionRelationship()) ? "1" : myObject.getConversionRelationship();
                recalculateSumPrice();
            }
            // Request 1 only passes RESULT_OK on and finishes the activity.
            if (requestCode == 1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            // Request 2 is the confirmation dialog from openSelector(2); only a positive answer
            // arrives here.
            if (requestCode == 2) {
                deleteDetail();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Pass a null rOutappSub to create a new line. The main record is read by the editability
     * check, the category tree request and save. The String and boolean are stored with
     * putSerializable and read back with getString and getBoolean, which works because Bundle
     * looks values up by key and casts them.
     */
    public static RetailOutMaterieDetailFragment newInstance(rOutappMain retailOutappMain,
                                                             rOutappSub rOutappSub, String resourceFlag, boolean readOnly) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_SUB_CONTENT, rOutappSub);
        bundle.putSerializable(EXTRA_MAIN_CONTENT, retailOutappMain);
        bundle.putSerializable(EXTRA_RESOURCEFLAG, resourceFlag);
        bundle.putSerializable(EXTRA_READ_ONLY, readOnly);
        RetailOutMaterieDetailFragment fragment = new RetailOutMaterieDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
