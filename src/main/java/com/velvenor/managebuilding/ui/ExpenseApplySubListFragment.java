/*
 * Shows one expense application as a header form above a list of its sub-rows, and handles
 * creating, viewing, editing, saving, submitting, deleting and ending that application. initData
 * reads the mode (type) and the kind code (dataStatus) from mBaseParams. initView binds the
 * header, sets visibility from mode and kind, and fills the fields from loanContent. The list rows
 * come from getUrl/getparameters and are parsed in resolveResponse. Picker screens report back
 * through onActivityResult, keyed by request code, and the menu items call server endpoints that
 * mostly finish the activity with RESULT_OK when the result is non-zero.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ExpenseApplySubAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.entity.TravelListContentOriginal;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * type selects the mode, as the code shows: 1 disables the inputs and offers modify, delete and
 * end-process; 2 builds a fresh record and loads init info; 3 is what the modify menu item opens.
 * Request codes 1, 2, 3, 7, 10 and 11 tie each launched screen to its branch in onActivityResult.
 */
public class ExpenseApplySubListFragment extends BaseListFragment {
    /**
     * Holds the record being edited. Pickers and dialogs write into it directly, and save() reads
     * most of its fields from here rather than from the views.
     */
    private EmployeeLoanContent loanContent;
    /**
     * Kind code that picks the branch in almost every method: manage kind, purchase kind, whole
     * type or the literal "material02". It is never null-checked before the static kind tests.
     */
    private String dataStatus;
    private String dataStatusName;
    /**
     * Rows last returned by the list request. The same instance is refilled rather than replaced,
     * so the adapter built on it sees new rows after notifyDataSetChanged.
     */
    private ArrayList<TravelListContent> travelList;
    private boolean readOnly;
    private int type;
    /**
     * Created on the first response only; later responses just notify it.
     */
    private ExpenseApplySubAdapter adapter;
    @BindView(R.id.tv_certificateName)
    TextView mTvCertificateName;
    @BindView(R.id.tv_fixedHeader1)
    TextView mTvFixedHeader1;
    @BindView(R.id.tv_fixedHeader2)
    TextView mTvFixedHeader2;
    @BindView(R.id.tv_fixedHeader3)
    TextView mTvFixedHeader3;
    @BindView(R.id.tv_calculate)
    TextView mTvCalculate;
    @BindView(R.id.slv_categoryName)
    SingleLineViewNew mSlvCategoryName;
    @BindView(R.id.slv_contractProjectName)
    SingleLineViewNew mSlvContractProjectName;
    @BindView(R.id.slv_receiverName)
    SingleLineViewNew mSlvReceiverName;
    @BindView(R.id.slv_billNo)
    SingleLineViewNew mSlvBillNo;
    @BindView(R.id.mslv_expenseDesc)
    MultiLinesViewNew mSlvExpenseDesc;
    @BindView(R.id.mslv_remark)
    MultiLinesViewNew mSlvRemark;
    @BindView(R.id.ll_fixHeader)
    LinearLayout mLlFixHeader;
    @BindView(R.id.iv_attachImage)
    ImageView mIvAttachImage;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.slv_poutAmount)
    SingleLineViewNew mSlvPoutAmount;
    @BindView(R.id.slv_occurDate)
    SingleLineViewNew mSlvOccurDate;
    @BindView(R.id.slv_payModeName)
    SingleLineViewNew mSlvPayModeName;
    @BindView(R.id.slv_payerDealmanName)
    SingleLineViewNew mSlvPayerDealmanName;
    @BindView(R.id.ll_payInfo)
    LinearLayout mLlPayInfo;
    @BindView(R.id.slv_subCategoryName)
    SingleLineViewNew mSlvSubCategoryName;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * Taken from getFamButton() in initView; it must be set before updateViewVisibility and
     * bindClickListeners use it.
     */
    private FloatingActionButton floatingButton;
    /**
     * True only for a whole-type record whose material code is "A02". It chooses the process
     * picker over the product picker, the import endpoint and the flag passed to sub-detail
     * screens.
     */
    private boolean amountLocked;

    @Override
    public void initData() {
        super.initData();
        // A missing or wrongly typed item becomes an empty EmployeeLoanContent, so later getters
        // are not called on null.
        loanContent = (mBaseParams.getItem() instanceof EmployeeLoanContent) ? (EmployeeLoanContent) mBaseParams.getItem() : new EmployeeLoanContent();
        readOnly = mBaseParams.isReadOnly();
        type = mBaseParams.getType();
        // In type 2 the kind comes from the params and the server supplies the record. In other
        // modes the kind is read from the record's own mobile kind fields.
        if (type == 2) {
            dataStatus = mBaseParams.getDataStatus();
            dataStatusName = mBaseParams.getDataStatusName();
            loadInitInfo(dataStatus);
        } else {
            dataStatus = loanContent.getMobileKindCode();
            dataStatusName = loanContent.getMobileKindName();
        }
    }

    /**
     * Asks the server for a pre-filled record for the given kind code, then merges it with what
     * the caller already set. Errors are ignored and a null data field leaves the current record
     * untouched.
     */
    private void loadInitInfo(String initCode) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileInitInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("initCode", initCode);
        final Type resultType = new TypeToken<BaseOriginal<EmployeeLoanContent>>() {}.getType();
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {}

            @Override
            public void onVolleyResponse(String response) {
                // The response is parsed as BaseOriginal<EmployeeLoanContent> using the TypeToken
                // type captured above, since a plain class literal would lose the generic
                // argument.
                EmployeeLoanContent content = (EmployeeLoanContent) ((BaseOriginal) new Gson().fromJson(response, resultType)).getData();
                if (content == null) {
                    return;
                }
                // A project chosen before opening the screen overrides the server's project. The
                // sub-category is copied across even when it is empty.
                if (!MyStringUtil.isEmptyOrNullText(loanContent.getContractProjectId())) {
                    content.setContractProjectId(loanContent.getContractProjectId());
                    content.setContractProjectName(loanContent.getContractProjectName());
                }
                content.setSubCategoryCode(loanContent.getSubCategoryCode());
                content.setSubCategoryName(loanContent.getSubCategoryName());
                // The material code is taken from the server's material style, and refreshViews
                // then recomputes the amount input state from it.
                content.setMaterialCode(content.getMaterialStyle());
                loanContent = content;
                refreshViews();
            }
        });
    }

    /**
     * Derives two flags from the kind and material code. With a whole-type record and "A01",
     * amountLocked is false but the amount input is disabled. With "A02" both hold. In type 1 the
     * input is disabled whatever the code.
     */
    private void updateAmountInput(String materialCode) {
        amountLocked = EmployeeLoanContent.isWholeType(dataStatus) && MyStringUtil.equalsTrimmed("A02", materialCode);
        boolean disabled = EmployeeLoanContent.isWholeType(dataStatus) && (MyStringUtil.equalsTrimmed("A01", materialCode) || MyStringUtil.equalsTrimmed("A02", materialCode));
        mSlvPoutAmount.setInputEnabled(type != 1 && !disabled);
    }

    /**
     * Sends the ids chosen in a multi-choice picker so the server can create sub-rows under this
     * record. The endpoint follows amountLocked, matching the picker that produced the ids:
     * request 11 when locked, 10 otherwise.
     */
    private void importSubItems(String ids) {
        String url = amountLocked ? ApiConst.buildUrl("/platform/form/BpmFormField/initFromProcessSub.ht") : ApiConst.buildUrl("/platform/form/BpmFormField/initFromBudgetSub.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("MAINID", loanContent.getId());
        params.putParam("SUBDOCTYPE", loanContent.getCertificateName());
        params.putParam("SUBDOCTYPEID", loanContent.getCertificateCode());
        params.putParam("ids", ids);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                // A result of 0 means failure and the message is shown. Any other value counts as
                // success and re-issues the fragment's list request through the inherited
                // volleyPost().
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.msg_succeedSave);
                    volleyPost();
                }
            }
        });
    }

    /**
     * Removes the sub-rows stored under mainId when the project changes. It does nothing for an
     * empty or null id, since an unsaved record has no rows.
     */
    private void deleteMaterials(String mainId) {
        if (MyStringUtil.isEmptyOrNullText(mainId)) {
            return;
        }
        String url = ApiConst.buildUrl("/platform/form/BpmFormField/deleteMaterialByMainId.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", mainId);
        // The table name is sent only for manage and purchase kinds. Other kinds post without it.
        if (EmployeeLoanContent.isManageKind(dataStatus)) {
            params.putParam("tableName", "imsoa.manage_fee_out");
        } else if (EmployeeLoanContent.isPurchaseKind(dataStatus)) {
            params.putParam("tableName", "imsoa.manage_material");
        }
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                // Only a non-zero result triggers the list reload. A failure gives no message.
                if (new Gson().fromJson(response, Base.class).getResult() != 0) {
                    volleyPost();
                }
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // addHeader must run before the visibility and refresh steps, because the @BindView fields
        // live in the header layout and are null until ButterKnife binds them.
        setTitleCustom(R.string.btn_message_add);
        floatingButton = getFamButton();
        addHeader();
        updateViewVisibility();
        refreshViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        mIvAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null image list is replaced with an empty one first, so the upload helper is
                // handed a list instead of null.
                if (loanContent != null) {
                    if (loanContent.getImageList() == null) {
                        loanContent.setImageList(new ArrayList<>());
                    }
                    MyViewUtil.pickAndUploadMedia(mActivity, loanContent.getId(), "imsoa.r_expense_inexp_main", loanContent.getImageList(), mLlGallery, true, false);
                }
            }
        });
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens a different screen per kind. Manage kind is tested first,
                // then whole type, then "material02". Any other kind makes the click do nothing.
                if (EmployeeLoanContent.isManageKind(dataStatus)) {
                    BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, ManageFeeSubDetailActivity.class, ManageFeeSubDetailFragment.createParams(null, loanContent, 2, false), 1);
                } else if (EmployeeLoanContent.isWholeType(dataStatus)) {
                    // When amountLocked is set, items come from the process picker (request 11).
                    // Otherwise they come from the product picker (request 10). Both are filtered
                    // by the current project id.
                    if (amountLocked) {
                        BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, ExpenseProcessMultiChoiceListActivity.class,
                            ExpenseProcessMultiChoiceListFragment.newParams(loanContent.getContractProjectId()), 11);
                    } else {
                        BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, ProductMultiChoiceListActivity.class,
                            ProductMultiChoiceListFragment.createParams(loanContent.getContractProjectId(), dataStatus), 10);
                    }
                }  else if (MyStringUtil.equalsTrimmed(dataStatus, "material02")) {
                    BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, PurchaseFeeSubDetailActivity.class, PurchaseFeeSubDetailFragment.buildParams(null, loanContent, 2), 1);
                }
            }
        });
        mSlvCategoryName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/ZTree/TreeNodeData/getCertificateKindTree.ht"));
                // The tree request passes the current certificate code as realCode, so the dialog
                // is scoped to this record's certificate kind.
                params.setParameters(new ParamsNotEmpty().putParam("certificateType", "oa")
                    .putParam("dataStatus", "publish")
                    .putParam("innerCategory", "T")
                    .putParam("memberCode", mCurrentUser.getMemberCode())
                    .putParam("realCode", loanContent.getCertificateCode())
                    .getParams());
                params.setShowField("name");
                params.setClassOriginal(ZTreeNodeListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params,
                    new SimpleNetworkCallBackDialogFragment<ZTreeNode>()
                    .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>() {
                        @Override
                        public void onSelected(ZTreeNode content) {
                            // The node's custom attributes supply the category code and its name
                            // the label. save() later sends both.
                            loanContent.setCategoryCode(content.getCustomAttrs());
                            loanContent.setCategoryName(content.getName());
                            mSlvCategoryName.setTextContent(loanContent.getCategoryName());
                        }
                    })), 0);
            }
        });
        mSlvContractProjectName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sub-rows the project picker opens at once. Otherwise the user confirms
                // first, because picking a different project clears the amount and deletes the
                // existing rows in onActivityResult.
                if (travelList == null || travelList.size() == 0) {
                    BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, ProjectSelectListActivity.class, ProjectSelectListFragment.createParams(true), 2);
                } else {
                    DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment.newInstance(R.string.alert_ensureChangeProject)
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    BaseVolleyActivity.newInstance(ExpenseApplySubListFragment.this, ProjectSelectListActivity.class, ProjectSelectListFragment.createParams(true), 2);
                                }

                                @Override
                                public void selectCancle() {
                                }
                            }), "");
                }
            }
        });
        mSlvReceiverName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SearchPersonActivity.newCommonPersonIntent(mActivity), 3);
            }
        });
        mTvCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateTotal();
            }
        });
    }

    /**
     * Asks the server for the total of the sub-rows for this record. The field, grouping and table
     * differ between manage and purchase kinds, and neither set is added for other kinds.
     */
    private void calculateTotal() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/getTrendsTableTotal.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", loanContent.getId());
        if (EmployeeLoanContent.isManageKind(dataStatus)) {
            params.putParam("FieldName1", "FEE_AMOUNT");
            params.putParam("groupBy", "FEE_KINDID,FEE_KIND");
            params.putParam("tableName", "imsoa.manage_fee_out");
        } else if (EmployeeLoanContent.isPurchaseKind(dataStatus)) {
            params.putParam("FieldName1", "MSUM_PRICE");
            params.putParam("groupBy", "MATTYPE_NAME");
            params.putParam("tableName", "imsoa.manage_material");
        }
        params.putParam("doAction", "1");
        params.putParam("isCalucate", "2");
        params.putParam("style", "tree");
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.msg_succeedSave);
                    // On success the message field carries the total and the cause field carries
                    // the description. For example, a message of "125.5" gives 125.5, shown as
                    // "125.5", and an unparsable message falls back to 0.
                    double sum = MyStringUtil.parseDoubleOrZero((Object) result.getMessage());
                    mSlvPoutAmount.setTextContent(sum + "");
                    mSlvExpenseDesc.setTextContent(result.getCause());
                }
            }
        });
    }

    /**
     * Sets the header labels and visibility from kind and mode. It depends on dataStatus and type
     * being set in initData and on the header already being bound.
     */
    private void updateViewVisibility() {
        if (type == 1)  mIvAttachImage.setVisibility(View.GONE);
        if (EmployeeLoanContent.isPurchaseKind(dataStatus)) {
            if (type != 1) floatingButton.setVisibility(View.VISIBLE);
            mTvFixedHeader1.setText("名称");
            mTvFixedHeader2.setText("数量");
            mTvFixedHeader3.setText("小计(元)");
        } else if (EmployeeLoanContent.isManageKind(dataStatus)) {
            mSlvSubCategoryName.setVisibility(View.GONE);
            if (type != 1) floatingButton.setVisibility(View.VISIBLE);
            mTvFixedHeader1.setText("费用分类");
            mTvFixedHeader2.setText("发生日期");
            mTvFixedHeader3.setText("费用小计(元)");
        } else {
            mTvCalculate.setVisibility(View.GONE);
            mSlvBillNo.setVisibility(View.GONE);
            mLlFixHeader.setVisibility(View.GONE);
        }
        if (readOnly) {
            mSlvContractProjectName.setInputEnabled(false);
        }
        // An empty kind code lets the category be chosen, unless the screen is in view mode.
        if (MyStringUtil.equalsTrimmed(dataStatus, "")) {
            if (type != 1) mSlvCategoryName.setInputEnabled(true);
        }
        //查看时
        if (type == 1) {
            mTvCertificateName.setEnabled(false);
            mSlvContractProjectName.setInputEnabled(false);
            mSlvReceiverName.setInputEnabled(false);
            mSlvBillNo.setInputEnabled(false);
            mSlvExpenseDesc.setInputEnabled(false);
            mSlvRemark.setInputEnabled(false);
            mSlvPoutAmount.setInputEnabled(false);
            mTvCalculate.setVisibility(View.GONE);
            // Payment details are shown only for a record whose data status is "checkPass".
            if (MyStringUtil.equalsTrimmed("checkPass", loanContent.getDataStatus())) {
                mLlPayInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Copies every header field from loanContent into the views. It runs both in initView and
     * after loadInitInfo replaces the record. The gallery is editable unless the mode is 1.
     */
    private void refreshViews() {
        MyViewUtil.renderSdefprops(mActivity, loanContent.getImageList(), mLlGallery, 1 != mBaseParams.getType());
        mTvCertificateName.setText(dataStatusName);
        mSlvCategoryName.setTextContent(loanContent.getCategoryName());
        mSlvContractProjectName.setTextContent(loanContent.getContractProjectName());
        mSlvReceiverName.setTextContent(loanContent.getReceiverName());
        mSlvBillNo.setTextContent(loanContent.getBillNo());
        mSlvExpenseDesc.setTextContent(loanContent.getExpenseDesc());
        mSlvRemark.setTextContent(loanContent.getRemark());
        // An empty amount shows as blank rather than as a text form of the empty value.
        mSlvPoutAmount.setTextContent(MyStringUtil.isEmptyOrNullText(loanContent.getPoutAmount()) ? "" : MyStringUtil.toStringSafe((Object) loanContent.getPoutAmount()));
        mSlvOccurDate.setTextContent(loanContent.getOccurDate());
        mSlvPayModeName.setTextContent(loanContent.getPayModeName());
        mSlvPayerDealmanName.setTextContent(loanContent.getPayerDealmanName());
        mSlvSubCategoryName.setTextContent(loanContent.getSubCategoryName());
        // Runs last so the amount input and amountLocked follow the material code of the record
        // just shown.
        updateAmountInput(loanContent.getMaterialCode());
    }

    @SuppressLint("SetTextI18n")
    protected void addHeader() {
        View headView = mActivity.getLayoutInflater().inflate(R.layout.head_expense_apply, mListview, false);
        ButterKnife.bind(this, headView);
        mListview.addHeaderView(headView);
    }

    @Override
    public String getUrl() {
        return "/platform/form/BpmFormField/mobileTrendsTableValue.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("curPage", "1");
        params.putParam("pageSize", "1000");
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        if (EmployeeLoanContent.isManageKind(dataStatus)) {
            params.putParam("tableName", "imsoa.manage_fee_out");
        } else if (EmployeeLoanContent.isPurchaseKind(dataStatus)) {
            params.putParam("tableName", "imsoa.manage_material");
        }
        // An unsaved record has no id, so a fresh random UUID is sent as mainId. The request then
        // always carries a mainId.
        params.putParam("mainId", MyStringUtil.isEmptyOrNullText(loanContent.getId()) ? UUID.randomUUID().toString() : loanContent.getId());
        params.putParam("roleTypeFlag", "wholeclass");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        List<TravelListContent> list = new Gson().fromJson(response, TravelListContentOriginal.class).getRows();
        if (travelList == null) travelList = new ArrayList<>();
        travelList.clear();
        travelList.addAll(list);
        if (adapter == null) {
            adapter = new ExpenseApplySubAdapter(mActivity, travelList, dataStatus);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Clicks on the header are ignored. Row positions are offset by the header count: with one
        // header, position 3 is travelList index 2.
        if (position < l.getHeaderViewsCount()) return;
        TravelListContent content = travelList.get(position - l.getHeaderViewsCount());
        // Purchase kinds open the purchase detail screen and all others the manage detail screen.
        // Both receive params built by ManageFeeSubDetailFragment with mode 1 and the current
        // amountLocked.
        Class clss = EmployeeLoanContent.isPurchaseKind(dataStatus) ?
                        PurchaseFeeSubDetailActivity.class : ManageFeeSubDetailActivity.class;
        BaseVolleyActivity.newInstance(this, clss,
                                        ManageFeeSubDetailFragment.createParams(content, loanContent, 1, amountLocked), 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        // Code 1 is a sub-detail screen that changed rows, so the list is reloaded. Code 7 is the
        // modify screen, whose successful save also closes this screen with RESULT_OK.
        if (requestCode == 1) {
            volleyPost();
        } else if (requestCode == 7) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        } else {
            if (requestCode == 2) {
                ProjectCollectOriginal.ProjectCollectContent content = (ProjectCollectOriginal.ProjectCollectContent)
                    data.getSerializableExtra(ProjectSelectListFragment.EXTRA_PARAMS);
                String selectId = content.getId();
                // Choosing a different project clears the shown amount and deletes the old
                // sub-rows. Re-choosing the same project keeps both.
                if (!MyStringUtil.equalsTrimmed(selectId, loanContent.getContractProjectId())) {
                    mSlvPoutAmount.getTvContent().setText("");
                    deleteMaterials(loanContent.getId());
                }
                loanContent.setContractProjectId(selectId);
                loanContent.setContractProjectName(content.getProjectName());
                // The project's material style becomes the material code, and updateAmountInput
                // recomputes the amount lock and input state from it.
                loanContent.setMaterialCode(content.getMaterialStyle());
                mSlvContractProjectName.setTextContent(loanContent.getContractProjectName());
                updateAmountInput(loanContent.getMaterialCode());
            }
            if (requestCode == 3) {
                // The chosen person's job number becomes the receiver id and the name its label.
                SummaryStaff staff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                loanContent.setReceiverId(staff.getJobNo());
                loanContent.setReceiverName(staff.getName());
                mSlvReceiverName.setTextContent(loanContent.getReceiverName());
            }
            if (requestCode == 10) {
                // Both pickers return their choice through getParamsResult(data). Each picker
                // class extracts its own id string, which importSubItems then sends.
                String ids = ProductMultiChoiceListFragment.extractId(getParamsResult(data));
                importSubItems(ids);
            }
            if (requestCode == 11) {
                String ids = ExpenseProcessMultiChoiceListFragment.idOf(getParamsResult(data));
                importSubItems(ids);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * For type 2 the passed content is replaced by a new record holding only the project and
     * sub-kind. Other types pass the content through unchanged.
     */
    public static BaseParams buildParams(int type, EmployeeLoanContent content, boolean readOnly,
                                         String dataStatus, String dataStatusName,
                                         String projectId, String projectName, String subKind, String subKindName) {
        BaseParams<EmployeeLoanContent> params = new BaseParams<>();
        if (2 == type) {
            content = new EmployeeLoanContent();
            content.setContractProjectId(projectId);
            content.setContractProjectName(projectName);
            content.setSubCategoryCode(subKind);
            content.setSubCategoryName(subKindName);
        }
        params.setItem(content);
        params.setType(type);
        params.setReadOnly(readOnly);
        params.setDataStatus(dataStatus);
        params.setDataStatusName(dataStatusName);
        return params;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids: 4 delete, 5 modify, 6 save, 8 save and submit, 9 end process. View mode offers
        // modify, submit, delete and end; new and edit modes offer save, submit and, in edit,
        // delete.
        if (type == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.menu_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.btn_title_saveAndAdd).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (type == 1) {
            MenuUtil.addMenuItem(menu, 5, R.string.menu_modify).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.btn_title_saveAndAdd).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 9, R.string.menu_endProcess).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (type == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.menu_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.btn_title_saveAndAdd).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        } else if ((5 == item.getItemId() || 4 == item.getItemId() || 8 == item.getItemId()) && !loanContent.isEditable()) {
            ToastUtil.showResToast(R.string.alert_alreadyToTJ);
        } else if ((9 == item.getItemId()) && loanContent.isEditable()) {
            ToastUtil.showResToast(R.string.alert_processHasNoStart);
        } else if ((9 == item.getItemId()) && ("checkPass".equals(loanContent.getDataStatus()))) {
            ToastUtil.showToast(getString(R.string.alert_alreadyPass));
        } else {
            if (6 == item.getItemId()) {
                save(false);
            }
            if (8 == item.getItemId()) {
                save(true);
            }
            if (5 == item.getItemId()) {
                // Opens this screen again in mode 3 with request code 7. A RESULT_OK from it
                // finishes this screen too.
                BaseVolleyActivity.newInstance(this, ExpenseApplySubListActivity.class,
                        buildParams(3, loanContent, readOnly, dataStatus, dataStatusName, null, null, null, null),7);
            }
            if (4 == item.getItemId()) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_ensureDelete)
                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                deleteInfo();
                            }

                            @Override
                            public void selectCancle() {
                            }
                        }), 0);
            }
            if (9 == item.getItemId()) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.alert_stopProcess).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        endProcess();
                    }

                    @Override
                    public void selectCancle() {
                    }
                }), 0);
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Stops the workflow for this record. runId is left out when it is "0". On success the
     * activity finishes with RESULT_OK.
     */
    private void endProcess() {
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        if (!MyStringUtil.equalsTrimmed("0", loanContent.getRunId())) params.putParam("runId", loanContent.getRunId());
        params.putParam("id", loanContent.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.msg_succeedSave);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Starts the workflow for an already saved record. It is only called from save(true) after the
     * save succeeds and the amount is above zero.
     */
    private void runProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/run.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", loanContent.getId());
        params.putParam("isList", "1");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.msg_succeedSave);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Sends the header to the server. save(false) finishes with RESULT_OK, and save(true) goes on
     * to runProcess.
     */
    private void save(final boolean isSubmit) {
        // Any invalid field in the root layout stops the save before a request is made.
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.alert_inputComplete);
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/saveInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // The amount is read once and captured as final, so the submit check in the callback uses
        // the value that was sent.
        final String amount = mSlvPoutAmount.getTextContent();
        params.putParam("id", loanContent.getId());
        params.putParam("billNo", mSlvBillNo.getTextContent());
        params.putParam("categoryCode", loanContent.getCategoryCode());
        params.putParam("categoryName", loanContent.getCategoryName());
        params.putParam("certificateCode", loanContent.getCertificateCode());
        params.putParam("certificateName", loanContent.getCertificateName());
        params.putParam("contractProjectId", loanContent.getContractProjectId());
        params.putParam("contractProjectName", loanContent.getContractProjectName());
        params.putParam("expenseDesc", mSlvExpenseDesc.getTextContent());
        params.putParam("remark", mSlvRemark.getTextContent());
        params.putParam("fileOriginalName", loanContent.getFileOriginalName());
        params.putParam("filePath", loanContent.getFilePath());
        params.putParam("poutAmount", amount);
        params.putParam("receiverId", loanContent.getReceiverId());
        params.putParam("receiverName", loanContent.getReceiverName());
        params.putParam("subCategoryCode",loanContent.getSubCategoryCode());
        params.putParam("subCategoryName",loanContent.getSubCategoryName());
        params.putParam("materialCode",loanContent.getMaterialCode());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    if (isSubmit) {
                        // The record is already saved at this point. A blank or non-numeric amount
                        // falls back to 0.0 and, like "0", blocks submission with a toast while
                        // the screen stays open.
                        if (MyStringUtil.parseDoubleOr(amount, 0.0) <= 0.0) {
                            ToastUtil.showToast("实际支出金额必须大于0");
                        } else {
                            runProcess();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.msg_save);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }
            }
        });
    }

    /**
     * Deletes the whole record. The id is always sent, runId only when it is not "0", and on
     * success the activity finishes with RESULT_OK.
     */
    private void deleteInfo() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteInfo.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loanContent.getId());
        if (!MyStringUtil.equalsTrimmed("0", loanContent.getRunId())) {
            params.put("runId", loanContent.getRunId());
        }
        params.put("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Base result = new Gson().fromJson(response, Base.class);
                if (result.getResult() == 0) {
                    ToastUtil.showFailureToast(result.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.msg_succeedSave);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        });
    }

}
