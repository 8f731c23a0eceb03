/*
 * Shows one fitting-used record of a complaint deal for viewing or editing, and saves or deletes
 * it on the server. onCreate reads the record, deal id and status from the arguments and seeds the
 * material kind and material fields. initView2 fills the widgets, wires total-cost recalculation
 * and the two pickers, and locks input for closed statuses. Both pickers return through
 * onActivityResult, which tells them apart by requestKindCode and requestMaterialCode and updates
 * the shared material fields that saveFitting later sends. Save and delete share one response
 * handler; on result "1" it returns RESULT_OK to the caller and finishes the activity.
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
import com.velvenor.managebuilding.entity.FittingUsed;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FittingUsedDatailFragment extends BaseFragment
{
    @BindView(2131756625)
    SingleLineViewNew tvFittingType;
    @BindView(2131756626)
    SingleLineViewNew etFittingName;
    @BindView(2131756627)
    SingleLineViewNew etUseNum;
    @BindView(2131756628)
    SingleLineViewNew etUnitPrice;
    @BindView(2131756477)
    SingleLineViewNew etTotalCosts;
    @BindView(2131756264)
    MultiLinesViewNew etRemark;
    /**
     * Record being edited, or null when the screen was opened to add a new fitting. Several
     * methods branch on it to choose between create and update behaviour.
     */
    private FittingUsed fittingUsed;
    private String dealId;
    private String mainStatus;
    /**
     * Request codes for the two picker screens. onActivityResult uses them to tell a kind result
     * (0) from a material result (1).
     */
    private final int requestKindCode = 0;
    private final int requestMaterialCode = 1;
    /**
     * Values come from the pickers or from the record. saveFitting sends materialId,
     * materialKindCode and materialKindName. The name watcher clears materialId when the name text
     * changes.
     */
    private String materialId;
    private String materialKindCode;
    private String materialKindName;
    private String materialName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.fittingUsedDetail);
        fittingUsed = (FittingUsed) getArguments()
                .getSerializable("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_CONTENT");
        dealId = getArguments().getString("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_DEALID");
        mainStatus = getArguments().getString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS");
        // For a new record the material fields start as empty strings rather than null.
        if (fittingUsed == null)
        {
            materialKindName = "";
            materialKindCode = "";
            materialName = "";
            materialId = "";
        } else
        {
            materialKindName = fittingUsed.getMaterialKindName();
            materialKindCode = fittingUsed.getMaterialKindCode();
            materialName = fittingUsed.getMaterialName();
            materialId = fittingUsed.getMaterialId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_fitting_used_datail, container, false);
        ButterKnife.bind(this, v);
        // The search icon on the name row becomes the button that initView2 wires to the material
        // picker.
        etFittingName.getIvLogo().setVisibility(View.VISIBLE);
        etFittingName.getIvLogo().setImageResource(R.drawable.ic_search_black);
        etTotalCosts.getViewTitle().setTextColor(getResources().getColor(R.color.color4));
        // Must run after ButterKnife.bind, because it uses the bound widget fields.
        initView2();
        return v;
    }

    private void initView2()
    {
        // An existing record fills every widget. A new one starts with zero quantity, price and
        // total, and leaves the type, name and remark blank.
        if (fittingUsed != null)
        {
            tvFittingType.setTextContent(fittingUsed.getMaterialKindName());
            etFittingName.setTextContent(fittingUsed.getMaterialName());
            etUseNum.setTextContent(fittingUsed.getUseNum());
            etUnitPrice.setTextContent(fittingUsed.getUnitPrice());
            etTotalCosts.setTextContent(fittingUsed.getSumPrice());
            etRemark.setTextContent(fittingUsed.getRemark());
        } else
        {
            etUseNum.setTextContent("0");
            etUnitPrice.setTextContent("0.0");
            etTotalCosts.setTextContent("0.0");
        }
        // The watchers are attached only after the initial values are filled in, so filling those
        // values cannot trigger them. The total field is not watched, so writing the computed
        // total does not re-enter a watcher.
        etUseNum.getTvContent().addTextChangedListener(createTextWatcher());
        etUnitPrice.getTvContent().addTextChangedListener(createTextWatcher());
        etFittingName.getTvContent().addTextChangedListener(createTextWatcher());

        // The comparison ignores case, and a null status matches neither value, so input then
        // stays enabled.
        if ("dealed".equalsIgnoreCase(mainStatus)
                || "visited".equalsIgnoreCase(mainStatus))
        {
            tvFittingType.setInputEnabled(false);
            etFittingName.setInputEnabled(false);
            etUseNum.setInputEnabled(false);
            etUnitPrice.setInputEnabled(false);
            etTotalCosts.setInputEnabled(false);
            etRemark.setInputEnabled(false);
        }

        etFittingName.getIvLogo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A type must be chosen first, because the material picker is opened with the
                // current materialKindCode and materialKindName.
                if (TextUtils.isEmpty(tvFittingType.getTextContent()))
                    ToastUtil.showResToast(R.string.pleaseSelectType);
                else
                {
                    BaseVolleyActivity.newInstance(FittingUsedDatailFragment
                            .this, MaterialNameListActivity.class, new MaterialNameListParams(materialKindCode,
                            materialKindName), requestMaterialCode);
                }
            }
        });

        tvFittingType.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMaterialKindTree();
            }
        });
    }

    private void showMaterialKindTree()
    {
        // Configures the generic tree picker: nodes are linked by "id" and "pid", labelled by
        // "name", and the root item has an empty name and id.
        SimpleTreeListParams params=new SimpleTreeListParams();
        ZTreeNode item = new ZTreeNode();
        item.setName("");
        item.setId("");
        params.setItem(item);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("配件类型");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
        // The tree request is limited to the current user's member code and to entries whose
        // dataStatus is "publish".
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memberCode"
                , CurrentUser.newInstance(mActivity).getMemberCode()).putParam("dataStatus"
                , "publish"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, requestKindCode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // The menu is inflated only while the status is "undeal" or "dealing". Any other status,
        // including null, gets the base menu.
        if ("undeal".equalsIgnoreCase(mainStatus)
                || "dealing".equalsIgnoreCase(mainStatus))
        {
            inflater.inflate(R.menu.menu_fitting_used, menu);
            if (fittingUsed == null)
            {
                // For a new record the second item of menu_fitting_used is hidden. deleteFitting
                // reads fittingUsed.getId(), so it needs an existing record.
                menu.getItem(1).setVisible(false);
            }
        } else
        {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.menu_item_save:
                // Saving requires both the type text and the name text. Quantity, price and remark
                // may be empty.
                if (!TextUtils.isEmpty(tvFittingType.getTextContent())
                        && !TextUtils.isEmpty(etFittingName.getTextContent()))
                    saveFitting();
                else
                    ToastUtil.showResToast(R.string.pleaseCompleteParams);
                break;
            case R.id.menu_item_delete:
                deleteFitting();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void saveFitting()
    {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainDealFitting/saveForAndriod.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The id is sent only for an existing record, so a new record is posted without one.
        if (fittingUsed != null)
        {
            paramsNotEmpty.putParam("id", fittingUsed.getId());
        }
        paramsNotEmpty.putParam("faultDealId", dealId);
        paramsNotEmpty.putParam("materialKindName", materialKindName);
        paramsNotEmpty.putParam("materialKindCode", materialKindCode);
        // The name comes from the text field rather than from materialName, so a hand-typed name
        // is saved. In that case the name watcher has already cleared materialId.
        paramsNotEmpty.putParam("materialName", etFittingName.getTextContent());
        paramsNotEmpty.putParam("materialId", materialId);
        paramsNotEmpty.putParam("useNum", etUseNum.getTextContent());
        paramsNotEmpty.putParam("unitPrice", etUnitPrice.getTextContent());
        paramsNotEmpty.putParam("sumPrice", etTotalCosts.getTextContent());
        paramsNotEmpty.putParam("remark", etRemark.getTextContent());
        HashMap<String, String> params = new HashMap<String, String>();
        // All values travel as one JSON string in the "json" form field, for example
        // {"faultDealId":"...","useNum":"3","unitPrice":"2.5","sumPrice":"7.5",...}.
        params.put("json", new JSONObject(paramsNotEmpty.getParams()).toString());
        // The progress dialog shown here is closed in onVolleyResponse.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createSaveResponse());
    }

    private void deleteFitting()
    {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rComplainDealFitting/delForAndriod.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        // A delete sends only the record id, as a plain form field rather than JSON.
        params.put("id", fittingUsed.getId());
        MyUtils.showProgressDefault(getActivity());
        // It reuses the save handler, so a successful delete also shows the saveSuccessful toast
        // and returns RESULT_OK.
        mActivity.volleyPost(url, params, createSaveResponse());
    }

    private VolleyResponse createSaveResponse()
    {
        return new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // The dialog is dismissed first, so it closes whether parsing succeeds or fails.
                MyUtils.dismissProgress();
                try
                {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(response, SuccessMessage.class);
                    // Only a result of "1" counts as success. Any other value fails here, and a
                    // parse error or a null result throws into the catch below; both paths show
                    // dealFailed.
                    if (successMessage.getResult().equals("1"))
                    {
                        ToastUtil.showResToast(R.string.saveSuccessful);
                        // RESULT_OK lets the launching list reload its rows.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else
                    {
                        ToastUtil.showResToast(R.string.dealFailed);
                    }
                } catch (Exception e)
                {
                    LogUtil.logThrowable("error", e);
                    ToastUtil.showResToast(R.string.dealFailed);
                }
            }
        };
    }


    /**
     * Each field gets its own watcher. Every watcher recomputes the total from the current text of
     * both number fields, not from s alone.
     */
    protected TextWatcher createTextWatcher()
    {
        return new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double totlePrice;
                try
                {
                    // Editing the name drops the selected material id; any edit recomputes the
                    // total cost.
                    if (s == etFittingName.getTvContent().getText())
                    {
                        materialId = "";
                    }
                    // An empty field counts as zero. For example, "3" and "2.5" give 7.5, shown as
                    // "7.5", while "3" and an empty price give "0.0".
                    double useNum = 0.0;
                    double unitPrice = 0.0;
                    if (!TextUtils.isEmpty(etUseNum.getTextContent()))
                    {
                        useNum = Double.parseDouble(etUseNum.getTextContent());
                    }
                    if (!TextUtils.isEmpty(etUnitPrice.getTextContent()))
                    {
                        unitPrice = Double.parseDouble(etUnitPrice.getTextContent());
                    }
                    totlePrice = useNum * unitPrice;
                    etTotalCosts.setTextContent(String.format("%s", totlePrice));
                } catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK returns are handled, and super is called only in that case. A cancelled
        // picker leaves every field as it was.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == requestKindCode)
            {
                // The tree picker sends its params object back with the chosen ZTreeNode as its
                // item.
                SimpleTreeListParams o = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) o.getItem();
                tvFittingType.setTextContent(node.getName());
                // Changing the kind here leaves the previously chosen material name and id in
                // place.
                materialKindCode = node.getId();
                materialKindName = node.getName();
            }
            if (requestCode == requestMaterialCode)
            {
                rProductsListMain rProductsListMain = (rProductsListMain) data
                        .getSerializableExtra(MaterialNameListFragment.EXTRA_ITEM);
                // The name text is set before materialId is assigned. So if setting the text fires
                // the name watcher, which clears materialId, the picked id is still the value that
                // remains.
                etFittingName.setTextContent(rProductsListMain.getProductName());
                materialId = rProductsListMain.getId();
                materialName = rProductsListMain.getProductName();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The argument keys match those read in onCreate. fittingUsed may be null to open the screen
     * for a new record.
     */
    public static FittingUsedDatailFragment newInstance(FittingUsed fittingUsed, String dealId, String mainStatus)
    {
        Bundle args = new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_CONTENT", fittingUsed);
        args.putString("com.velvenor.managebuilding.ui.FittingUsedDatailFragment.EXTRA_DEALID", dealId);
        args.putString("com.velvenor.managebuilding.ui.CustomerProblemListFragment.EXTRA_MAINSTATUS", mainStatus);
        FittingUsedDatailFragment fragment = new FittingUsedDatailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
