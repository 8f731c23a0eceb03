/*
 * Shows one line item of a purchase application for its parent, and lets the user create, edit or
 * delete it by form posts. onCreate reads the line and the parent from the arguments and fixes a
 * mode. initView fills and wires the rows. The choosers opened from the rows report back through
 * onActivityResult. The menu's done and cancel actions post a save or a delete, and both replies
 * go to one shared listener. The kind code, material code and factory id are kept in fields beside
 * the visible text and are sent with it on save.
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rBuyappMain;
import com.velvenor.managebuilding.entity.rBuyappSub;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.UUID;

import org.json.JSONException;

public class BuyDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * BuyDetailListFragment puts the line and the parent under these same keys as intent extras,
     * so both sides must use these constants.
     */
    protected static String subExtraKey = BuyDetailFragment.class.getSimpleName() + "EXTRA_CONTENT";
    protected static String mainExtraKey = BuyDetailFragment.class.getSimpleName() + "EXTRA_MAIN";
    @BindView(2131756279) SingleLineView slMstatusName;
    @BindView(2131756272) SingleLineView slMtype;
    @BindView(2131756273) SingleLineView slMunit;
    @BindView(2131756274) SingleLineView slMprice;
    @BindView(2131756275) SingleLineView slMnumber;
    @BindView(2131756277) SingleLineView slMsumPrice;
    @BindView(2131756266) SingleLineView slMainproject;
    @BindView(2131756280) SingleLineView slAppRatifyNum;
    @BindView(2131756276) SingleLineView slMdNumber;
    @BindView(2131756278) SingleLineView slMfactoryName;
    @BindView(2131756281) SingleLineView slRemark;
    @BindView(2131756260) SingleLineView slMaterialKindName;
    @BindView(2131756271) SingleLineView slMaterialName;
    /**
     * Holds one of modeView, modeEdit or modeNew and is fixed in onCreate; the menu and the
     * enabling of rows both branch on it.
     */
    private int mode;
    private int modeView = 0;
    private int modeEdit = 1;
    private int modeNew = 2;
    private rBuyappSub subItem;
    private rBuyappMain mainItem;
    /**
     * Codes and id kept beside the visible names. onCreate sets them empty for a new line,
     * choosers overwrite them, and saveSub sends them.
     */
    private String materialKindCode;
    private String materialCode;
    private String mfactoryId;
    /**
     * Request codes for the kind, material and customer choosers; onActivityResult tells the
     * results apart only by this code, so the three must stay distinct.
     */
    private int requestKind = 3;
    private int requestMaterial = 4;
    private String subId;
    private String mainId;
    private int requestCustomer = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131296643);
        // Either argument may be null: a missing parent gives an empty mainId, and a missing line
        // means a new one.
        mainItem = (rBuyappMain) getArguments().getSerializable(mainExtraKey);
        mainId = mainItem != null ? mainItem.getId() : "";
        subItem = (rBuyappSub) getArguments().getSerializable(subExtraKey);
        if (subItem == null) {
            // A new line gets its id here on the client, so saveSub can send it as the id of the
            // row being created.
            subId = UUID.randomUUID().toString();
            mode = modeNew;
            materialKindCode = "";
            materialCode = "";
            mfactoryId = "";
        }
        if (subItem != null) {
            subId = subItem.getId();
            materialKindCode = subItem.getMaterialKindCode();
            materialCode = subItem.getMaterialCode();
            mfactoryId = subItem.getMfactoryId();
            // This branch runs only when a line is given, and it reads the parent's status, so a
            // line must always come with its parent. A parent status of new or abort gives
            // modeView; any other status gives modeEdit, in which initView disables every input
            // row.
            String state = mainItem.getBuyappStatusName();
            mode = ("new".equalsIgnoreCase(state) || "abort".equalsIgnoreCase(state)) ? modeView : modeEdit;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class; until this runs,
        // every row field is null.
        assert v != null;
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // New lines and modeView get the detail menu with save and delete hidden; modeEdit gets
        // only what the base class adds.
        if (mode == modeNew) {
            inflater.inflate(2131820614, menu);
            // menu_buy_detail also holds other screens' items, which do nothing here.
            MenuUtil.hideItems(menu, R.id.action_save, R.id.action_delete);
            // Index 1 counts every inflated item, including ones already hidden, so this depends
            // on the order of items in that menu resource.
            menu.getItem(1).setVisible(false);
        } else if (mode == modeView) {
            inflater.inflate(2131820614, menu);
            MenuUtil.hideItems(menu, R.id.action_save, R.id.action_delete);
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.done:
                // Nothing is posted unless the four required rows have text; otherwise
                // validateInput shows its own toast.
                if (validateInput()) {
                    saveSub();
                }
                break;
            case R.id.cancel:
                // For a new line this posts the id generated on the client, which the server has
                // not stored.
                deleteSub();
                break;
            case android.R.id.home:
                // Leaves without setting a result, so the list screen does not reload.
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Checks only that the kind, material name, price and number rows have text; it does not check
     * the hidden codes or whether the numbers parse.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(slMaterialKindName.getTextContent()) || TextUtils.isEmpty(slMaterialName.getTextContent())
                || TextUtils.isEmpty(slMprice.getTextContent()) || TextUtils.isEmpty(slMnumber
                .getTextContent())) {
            ToastUtil.showResToast(2131297698);
            return false;
        } else {
            return true;
        }
    }

    /**
     * One post serves both create and update, keyed by subId under the parent mainId;
     * materialSelfCode carries the same value as materialCode.
     */
    private void saveSub() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappSub/appSubSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid", mainId);
        params.putParam("id", subId);
        params.putParam("materialKindCode", materialKindCode);
        params.putParam("materialKindName", slMaterialKindName.getTextContent());
        params.putParam("materialCode", materialCode);
        params.putParam("materialSelfCode", materialCode);
        params.putParam("materialName", slMaterialName.getTextContent());
        params.putParam("mtype", slMtype.getTextContent());
        params.putParam("munit", slMunit.getTextContent());
        params.putParam("mprice", slMprice.getTextContent());
        params.putParam("mnumber", slMnumber.getTextContent());
        params.putParam("msumPrice", slMsumPrice.getTextContent());
        params.putParam("mdNumber", slMdNumber.getTextContent());
        params.putParam("mfactoryName", slMfactoryName.getTextContent());
        params.putParam("mfactoryId", mfactoryId);
        params.putParam("remark", slRemark.getTextContent());
        // The progress shown here is dismissed by the response listener.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    private void deleteSub() {
        String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/matPurchaseManage/rBuyappMain/delBySubIds.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", subId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * Used by both save and delete. A result of 1 shows a success toast, sets RESULT_OK and
     * finishes, and BuyDetailListFragment answers that with a reload. A result of 0 shows the
     * server's message and keeps the screen open. A missing reply or result shows a generic
     * failure toast, and any other result only dismisses the progress.
     */
    private VolleyResponse createResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                MyUtils.dismissProgress();
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                if (message == null || message.getResult() == null) {
                    ToastUtil.showResToast(2131297139);
                } else {
                    if (message.getResult() != null && "1".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showResToast(2131298479);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    if (message.getResult() != null && "0".equalsIgnoreCase(message.getResult())) {
                        ToastUtil.showToast(message.getMessage());
                    }
                }
            }
        };
    }

    @Override
    protected int initLayoutId() {
        return 2130968907;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        slMaterialName.getIvLogo().setVisibility(View.VISIBLE);
        slMaterialName.getIvLogo().setImageResource(2130837588);
        // The rows are filled before any watcher below is attached, so the stored sum and the
        // material code from onCreate survive the prefill.
        if (subItem != null) {
            slMaterialKindName.setTextContent(subItem.getMaterialKindName());
            slMaterialName.setTextContent(subItem.getMaterialName());
            slMtype.setTextContent(subItem.getMtype());
            slMunit.setTextContent(subItem.getMunit());
            slMprice.setTextContent(subItem.getMprice());
            slMnumber.setTextContent(subItem.getMnumber());
            slMsumPrice.setTextContent(subItem.getMsumPrice());
            slMdNumber.setTextContent(subItem.getMdNumber());
            slMfactoryName.setTextContent(subItem.getMfactoryName());
            MyUtils.setStatusText(getActivity(), slMstatusName.getViewContent(), subItem.getMstatusName());
            slAppRatifyNum.setTextContent(subItem.getAppRatifyNum());
            slRemark.setTextContent(subItem.getRemark());
        } else {
            slMsumPrice.setTextContent("0.0");
            MyUtils.setStatusText(getActivity(), slMstatusName.getViewContent(), "new");
        }
        // modeEdit locks every input row, the material picker icon included; modeView and modeNew
        // leave them editable.
        if (modeEdit == mode) {
            slMaterialKindName.getViewContent().setEnabled(false);
            slMaterialName.getViewContent().setEnabled(false);
            slMaterialName.getIvLogo().setEnabled(false);
            slMtype.getViewContent().setEnabled(false);
            slMunit.getViewContent().setEnabled(false);
            slMprice.getViewContent().setEnabled(false);
            slMnumber.getViewContent().setEnabled(false);
            slMsumPrice.getViewContent().setEnabled(false);
            slMdNumber.getViewContent().setEnabled(false);
            slMfactoryName.getViewContent().setEnabled(false);
            slRemark.getViewContent().setEnabled(false);
        }
        slMaterialKindName.setOnClickContentListener(this);
        // Any edit of the material name drops the chosen material code, so a typed name is saved
        // without a code unless the picker is used again.
        slMaterialName.getTvContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                materialCode = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        slMaterialName.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on the kind name text, and the picker is then given
                // materialKindCode; with no kind name, a toast asks for one instead.
                if (!TextUtils.isEmpty(slMaterialKindName.getTextContent())) {
                    openMaterialChooser();
                } else {
                    ToastUtil.showToast("请先选择物料类别!");
                }
            }
        });
        slMfactoryName.setOnClickContentListener(this);
        // Price and number each get their own watcher instance; a change in either recomputes the
        // sum from the current text of both rows.
        slMnumber.getTvContent().addTextChangedListener(createSumWatcher());
        slMprice.getTvContent().addTextChangedListener(createSumWatcher());
    }

    @Override
    public void onClick(View v) {
        // the tag carries the view id of the clicked row
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                // This is the id bound to slMaterialKindName, and 2131756278 below is the id bound
                // to slMfactoryName.
                case 2131756260:
                    openKindChooser();
                    break;
                case 2131756278:
                    startActivityForResult(new Intent(getActivity(), CustomerListChooseActivity.class), requestCustomer);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a watcher that writes price times number into the sum row. For example, price 12.5
     * and number 4 give 50.0 before formatDouble formats it. If either row is empty the sum
     * becomes the formatted 0.0, and 0.0 is also the fallback passed to parseDoubleOr for text
     * that does not parse.
     */
    private TextWatcher createSumWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double price = 0.0;
                if (!TextUtils.isEmpty(slMprice.getTextContent()) && !TextUtils.isEmpty(slMnumber.getTextContent())) {
                    double number = MyStringUtil.parseDoubleOr(slMnumber.getTextContent(), 0.0);
                    price = MyStringUtil.parseDoubleOr(slMprice.getTextContent(), 0.0) * number;
                }
                slMsumPrice.setTextContent(MyStringUtil.formatDouble(price));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Opens a tree chooser over the material kinds, using id, pid and name as the node fields. The
     * request is limited to the current member and to publish and app data, and it passes the
     * parent's kind code as materialKindCodeLike. It reads mainItem, so it needs a parent, and the
     * pick comes back under requestKind.
     */
    private void openKindChooser() {
        SimpleTreeListParams treeListParams = new SimpleTreeListParams();
        // The empty node is the starting item; the chosen node comes back as the item of the same
        // params object under EXTRA_PARAMS.
        ZTreeNode base = new ZTreeNode();
        base.setName("");
        base.setId("");
        treeListParams.setItem(base);
        treeListParams.setChildField("id");
        treeListParams.setParentField("pid");
        treeListParams.setTitleField("name");
        treeListParams.setTitle("物料类别");
        treeListParams.setClassOriginal(ZTreeNodeListOriginal.class);
        treeListParams.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
        treeListParams.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("dataStatus", "publish").putParam("type", "app")
                .putParam("materialKindCodeLike", mainItem.getMaterialKindCode()));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, treeListParams, requestKind);
    }

    /**
     * Passes the chosen kind code and the name typed so far to the material list; the pick comes
     * back under requestMaterial.
     */
    private void openMaterialChooser() {
        BaseVolleyActivity.newInstance(this, MaterialNameListActivity.class,
                new MaterialNameListParams(materialKindCode, slMaterialName.getTextContent()), requestMaterial);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a chooser, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestKind) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) params.getItem();
                // A new kind clears the material code and the name, type, unit and mdNumber rows,
                // but keeps the price.
                materialKindCode = node.getId();
                slMaterialKindName.setTextContent(node.getName());
                materialCode = "";
                slMaterialName.setTextContent("");
                slMtype.setTextContent("");
                slMunit.setTextContent("");
                slMdNumber.setTextContent("");
            }
            if (requestCode == requestMaterial) {
                rProductsListMain item = (rProductsListMain) data.getSerializableExtra(MaterialNameListFragment
                        .EXTRA_ITEM);
                // Setting the name can fire the watcher that clears materialCode, so the code is
                // assigned after it. Setting the purchase price can likewise fire the sum watcher.
                slMaterialName.setTextContent(item.getProductName());
                materialCode = item.getId();
                slMtype.setTextContent(item.getMtype());
                slMunit.setTextContent(item.getMunit());
                slMprice.setTextContent(item.getPurchasePrice());
            }
            if (requestCode == requestCustomer) {
                // The customer chooser returns its choice in the customerName and customerId
                // extras; saveSub sends the id as mfactoryId.
                String content = data.getStringExtra("customerName");
                mfactoryId = data.getStringExtra("customerId");
                slMfactoryName.setTextContent(content);
            }
        }
    }

    /**
     * A null line opens the screen in new mode; a parent is needed whenever a line is given.
     */
    public static BuyDetailFragment newInstance(rBuyappSub item, rBuyappMain mainItem) {
        Bundle args = new Bundle();
        args.putSerializable(BuyDetailFragment.subExtraKey, item);
        args.putSerializable(BuyDetailFragment.mainExtraKey, mainItem);
        BuyDetailFragment fragment = new BuyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
