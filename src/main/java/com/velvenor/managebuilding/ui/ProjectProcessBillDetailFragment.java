/*
 * Shows one construction-stage settlement bill and lets the user create, edit, save, submit,
 * delete or end its approval process through POST calls to the server. initData reads the mode
 * from the launch params and either asks the server for a new bill or loads an existing one. Both
 * replies go through showAccount, which fills the fixed views and builds two lines per
 * participant: an editable settlement cost and a read-only actual payment derived from the payment
 * rate. The cost and payment lines sit in two parallel lists matched by index and tag, and
 * saveBill reads them back into sub-records. onCreateOptionsMenu picks the menu items per mode,
 * onOptionsItemSelected gates them on the bill's editable flag and status, and each successful
 * server action closes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProcessDetails;
import com.velvenor.managebuilding.entity.ProcessDetailsOriginal;
import com.velvenor.managebuilding.entity.RProjectAccountList;
import com.velvenor.managebuilding.entity.RProjectAccountSub;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class ProjectProcessBillDetailFragment extends BaseFragment {
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.slvProjectName)
    SingleLineViewNew mSlvProjectName;
    @BindView(R.id.slvStageName)
    SingleLineViewNew mSlvStageName;
    @BindView(R.id.slvChargeManName)
    SingleLineViewNew mSlvChargeManName;
    @BindView(R.id.slvParticipantName)
    SingleLineViewNew mSlvParticipantName;
    @BindView(R.id.slvLabourCost)
    SingleLineViewNew mSlvLabourCost;
    @BindView(R.id.slvStageDetailName)
    SingleLineViewNew mSlvStageDetailName;
    @BindView(R.id.slvSettledCost)
    SingleLineViewNew mSlvSettledCost;
    @BindView(R.id.slvThisCost)
    SingleLineViewNew mSlvThisCost;
    @BindView(R.id.slvBillNo)
    SingleLineViewNew mSlvBillNo;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.tvPaymentDesc)
    TextView mTvPaymentDesc;
    @BindView(R.id.slvPaymentRate)
    SingleLineViewNew mSlvPaymentRate;
    /**
     * The bill being displayed and edited; showAccount replaces it wholesale with each object the
     * server returns, and every request reads its id from here.
     */
    private RProjectAccountList mAccount;
    /**
     * Editable cost line per participant, in the order of the bill's sub-list; index i pairs with
     * mPaymentLines at the same index, and both carry the same RProjectAccountSub as their tag.
     */
    private ArrayList<SingleLineViewNew> mCostLines;
    /**
     * Read-only payment lines computed as rate × cost / 100 from the cost line with the same
     * index; rebuilt together with mCostLines on every non-null showAccount.
     */
    private ArrayList<SingleLineViewNew> mPaymentLines;
    /**
     * Only consulted by onCreateOptionsMenu, where a true value hides the mode 1 actions.
     */
    private boolean mIsReadOnly;
    /**
     * Mode from the launch params: 1 turns input off and offers edit, submit, delete and end; 2
     * creates a bill through addBill and offers save; 3 loads by id and offers save and delete.
     */
    private int mType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the @BindView fields before initView and showAccount touch
        // them.
        View view = inflater.inflate(R.layout.fragment_project_process_bill_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Create new params
     *
     * @param id id
     * @param title 编码，新增时为施工基准ID
     * @param type 类型 type=1查看 type=2新增 type=3修改
     * @param isReadOnly 是否只读
     * @param stageId 名称，新增时为施工明细名称
     * @param stageName 备注，新增时为施工明细ID
     * @return 参数
     */
    public static BaseParams newParams(String id, String title, int type, boolean isReadOnly,
                                       String stageId, String stageName) {
        // The arguments are stored crosswise: title goes to code, stageId to name and stageName to
        // remark, and initData reads them back the same way when type is 2 (code as the stage id
        // sent to addBill, remark as the stage detail id, name as its name).
        BaseParams p = new BaseParams();
        p.setType(type);
        p.setId(id);
        p.setCode(title);
        p.setReadOnly(isReadOnly);
        p.setName(stageId);
        p.setRemark(stageName);
        return p;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.projectProcessBillDetail);
        // Renders whatever mAccount holds now; showAccount skips null, and the load or create
        // replies call it again with the server's bill.
        showAccount(mAccount);
        // Tapping the stage detail opens a picker listing finished stage details for the bill's
        // stage, as one page of up to 1000 rows labelled by listName.
        mSlvStageDetailName.setOnClickContentListener(new View.OnClickListener() {
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/getFinishedStageDetail.ht"));
                params.setParameters(new ParamsNotEmpty()
                        .putParam("curPage", "1")
                        .putParam("pageSize", "1000")
                        .putParam("stageId", mAccount.getStageId())
                        .getParams());
                params.setShowField("listName");
                params.setClassOriginal(ProcessDetailsOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new
                        SimpleNetworkCallBackDialogFragment<ProcessDetails>()
                        .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ProcessDetails>() {
                            public void onSelected(ProcessDetails selectEntity) {
                                // The chosen detail's id, name, settled cost and labour cost
                                // overwrite mAccount and the three matching views; participant
                                // lines are not rebuilt, so saveBill's balance check compares the
                                // existing cost lines against these new figures.
                                mAccount.setStageDetailId(selectEntity.getId());
                                mAccount.setStageDetailName(selectEntity.getListName());
                                mAccount.setSettledCost(selectEntity.getSettledCost());
                                mAccount.setLabourCost(selectEntity.getLabourCost());
                                mSlvStageDetailName.setTextContent(mAccount.getStageDetailName());
                                mSlvSettledCost.setTextContent(mAccount.getSettledCost());
                                mSlvLabourCost.setTextContent(mAccount.getLabourCost());
                            }
                        })), 0
                );
            }
        });

    }

    /**
     * Copies a bill into mAccount and the views, then rebuilds the participant lines inside
     * mLlGallery; null input leaves everything untouched, including the line lists.
     */
    protected void showAccount(RProjectAccountList accountList) {

        if (accountList != null) {
            mAccount = accountList;
            mSlvProjectName.setTextContent(accountList.getProjectName());
            mSlvStageName.setTextContent(accountList.getStageName());
            mSlvChargeManName.setTextContent(accountList.getChargeManName());
            mSlvParticipantName.setTextContent(accountList.getParticipantName());
            mSlvStageDetailName.setTextContent(accountList.getStageDetailName());
            mSlvLabourCost.setTextContent(MyStringUtil.defaultAmount(accountList.getLabourCost()));
            mSlvSettledCost.setTextContent(MyStringUtil.defaultAmount(accountList.getSettledCost()));
            mSlvThisCost.setTextContent(MyStringUtil.defaultAmount(accountList.getThisCost()));
            // A missing rate displays as 100, so payments default to the full cost; the payment
            // math below parses this text and throws NumberFormatException if it is not numeric.
            mSlvPaymentRate.setTextContent(MyStringUtil.ifEmptyUse(accountList.getPaymentRate(), "100"));
            mTvPaymentDesc.setText(MyStringUtil.ifEmptyUse(accountList.getPaymentDesc(), ""));
            mSlvBillNo.setTextContent(accountList.getBillNo());
            // A null sub-list is treated as empty, which adds no participant lines.
            ArrayList<RProjectAccountSub> subList = null;
            if (accountList.getSubList() == null) {
                subList = new ArrayList<>();
            } else {
                subList = accountList.getSubList();
            }
            // Old lines are removed and both lists recreated, so indexes start at 0 and cost and
            // payment lines stay paired.
            mLlGallery.removeAllViews();
            mCostLines = new ArrayList<>();
            mPaymentLines = new ArrayList<>();
            // With exactly one participant, the whole bill labour cost is pre-filled as their cost
            // and the payment is computed at once.
            if (subList.size() == 1) {
                RProjectAccountSub account = subList.get(0);
                SingleLineViewNew slvn = new SingleLineViewNew(mActivity);
                slvn.setTextTitle(account.getParticipantName());
                slvn.setTextContent(MyStringUtil.ifEmptyUse(accountList.getLabourCost(), ""));
                slvn.setRequired(true);
                slvn.setInputType(InputType.TYPE_CLASS_TEXT);
                slvn.setTag(account);
                mLlGallery.addView(slvn);
                mCostLines.add(slvn);

                SingleLineViewNew slvnPayment = new SingleLineViewNew(mActivity);
                slvnPayment.setTextTitle("实际打款");
                // Payment = rate × cost / 100, printed with pattern #.00: rate 80 and cost 1500
                // give 1200.0, shown as "1200.00"; amounts below 1 print without a leading zero,
                // e.g. 0.5 gives ".50".
                double payment = Double.parseDouble(mSlvPaymentRate.getTextContent()) * Double.parseDouble(MyStringUtil.defaultAmount(slvn.getTextContent())) / 100;
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                String p = decimalFormat.format(payment);
                slvnPayment.setTextContent(p);
                slvnPayment.setRequired(true);
                slvnPayment.setInputType(InputType.TYPE_CLASS_TEXT);
                slvnPayment.setHint("0");
                slvnPayment.setTag(account);
                slvnPayment.setInputEnabled(false);
                mLlGallery.addView(slvnPayment);
                mPaymentLines.add(slvnPayment);
            } else {
                // With several participants, each cost starts from its own settlementDue and each
                // payment starts at "0" until its cost line is edited and the watcher recomputes
                // it.
                for (int i = 0; i < subList.size(); i++) {
                    RProjectAccountSub account = subList.get(i);
                    {
                        SingleLineViewNew slvn = new SingleLineViewNew(mActivity);
                        slvn.setTextTitle(account.getParticipantName());
                        slvn.setTextContent(MyStringUtil.ifEmptyUse(account.getSettlementDue(), ""));
                        slvn.setRequired(true);
                        slvn.setInputType(InputType.TYPE_CLASS_TEXT);
                        slvn.setTag(account);
                        mLlGallery.addView(slvn);
                        mCostLines.add(slvn);
                    }
                    {
                        SingleLineViewNew slvn = new SingleLineViewNew(mActivity);
                        slvn.setTextTitle("实际打款");
                        slvn.setTextContent("0");
                        slvn.setRequired(true);
                        slvn.setInputType(InputType.TYPE_CLASS_TEXT);
                        slvn.setHint("0");
                        slvn.setTag(account);
                        slvn.setInputEnabled(false);
                        mLlGallery.addView(slvn);
                        mPaymentLines.add(slvn);
                    }
                }

            }

            // In view mode setInputEnabledAll is given false for the root layout, which also holds
            // the generated lines; the labour cost is made visible and the stage detail picker
            // line is turned off as well.
            if (mType == 1) {
                MyViewUtil.setInputEnabledAll(mLlRoot, false);
                mSlvLabourCost.setVisibility(View.VISIBLE);
                mSlvStageDetailName.setInputEnabled(false);
            }
            // Each cost line gets a watcher that recomputes the payment line at the same index;
            // classCode holds a final copy of i for the anonymous class.
            for (int i = 0; i < mCostLines.size(); i++) {
                final int classCode = i;

                mCostLines.get(i).addTextWatcher(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    public void afterTextChanged(Editable s) {
                        // Same formula as the single-participant case, using the current rate
                        // text; the edited cost goes through defaultAmount before parsing.
                        double payment = Double.parseDouble(mSlvPaymentRate.getTextContent()) * Double.parseDouble(MyStringUtil.defaultAmount(s.toString())) / 100;
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        String p = decimalFormat.format(payment);
                        mPaymentLines.get(classCode).setTextContent(p);
                    }
                });
            }


        }
    }

    /**
     * Fetches the full bill for mAccount's id and shows it; a reply with null data leaves the
     * screen as it is, and the error callback does nothing.
     */
    private void loadBillInfo() {
        String requestUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/getBillInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", mAccount.getId());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(requestUrl, params.getParams(), new VolleyResponse() {
            public void onVolleyError(VolleyError volleyError) {

            }

            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                BaseOriginal<RProjectAccountList> original = gson.fromJson(response,
                        new TypeToken<BaseOriginal<RProjectAccountList>>() {
                        }.getType());
                if (original.getData() != null) {
                    showAccount(original.getData());
                }
            }
        });
    }

    /**
     * Reads mode and read-only flag from the launch params and starts the network load: creation
     * through addBill for type 2, otherwise loadBillInfo by id.
     */
    public void initData() {
        super.initData();
        mType = mBaseParams.getType();
        mIsReadOnly = mBaseParams.isReadOnly();
        mAccount = new RProjectAccountList();
        if (mType == 2) {
            // The new bill gets a random id and the stage detail carried in remark and name, but
            // showAccount later swaps mAccount for the server's object, so later requests use
            // whatever id that object holds.
            mAccount.setId(UUID.randomUUID().toString());
            mAccount.setStageDetailId(mBaseParams.getRemark());
            mAccount.setStageDetailName(mBaseParams.getName());
            addBill(mBaseParams.getCode(), mAccount.getStageDetailId());
        } else {
            mAccount.setId(mBaseParams.getId());
            loadBillInfo();
        }
    }

    /**
     * Item ids are matched in onOptionsItemSelected: 6 saves, 8 saves then submits, 5 opens the
     * edit screen, 4 deletes and 9 ends the process.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mType == 2) {
            MenuUtil.addMenuItem(menu, 6, 2131298262).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (mType == 1 && !mIsReadOnly) {
            MenuUtil.addMenuItem(menu, 5, 2131296441).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, 2131297570).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, 2131296966).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 9, 2131296539).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (mType == 3) {
            MenuUtil.addMenuItem(menu, 6, 2131298262).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, 2131296966).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

    }

    /**
     * 新建结算单
     *
     * @param nameValue 施工基准ID
     * @param idValue   施工明细ID
     */
    private void addBill(String nameValue, String idValue) {
        // Asks the server to prepare a bill for the given stage and stage detail.
        String requestUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/addProjectAccountBill.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("stageId", nameValue);
        params.putParam("stageDetailId", idValue);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(requestUrl, params.getParams(), new VolleyResponse() {
            public void onVolleyError(VolleyError volleyError) {

            }

            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                BaseOriginal<RProjectAccountList> original = gson.fromJson(response,
                        new TypeToken<BaseOriginal<RProjectAccountList>>() {
                        }.getType());
                RProjectAccountList account = original.getData();
                if (account != null) {
                    // The stage detail id and name set in initData take precedence over the
                    // reply's before showAccount replaces mAccount.
                    account.setStageDetailName(mAccount.getStageDetailName());
                    account.setStageDetailId(mAccount.getStageDetailId());
                    showAccount(account);
                }
            }
        });
    }


    /**
     * Only RESULT_OK is handled: request 7, the edit screen opened from item 5, marks this
     * activity's result OK and reloads the bill; other OK codes go to super, and non-OK results
     * are dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    mActivity.setResult(Activity.RESULT_OK);
                    loadBillInfo();
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Validates and posts the participant split; with isSubmit true a successful save is followed
     * by commitBill instead of closing. Empty payment lines are set to "0" first.
     */
    private void saveBill(final boolean isSubmit) {
        for (int i = 0; i < mPaymentLines.size(); i++) {
            if (MyStringUtil.isEmptyOrNullText(mPaymentLines.get(i).getTextContent())) {
                mPaymentLines.get(i).setTextContent("0");
            }
        }
        BigDecimal costSum = BigDecimal.ZERO;
        for (int i = 0; i < mCostLines.size(); i++) {
            SingleLineViewNew slvn = mCostLines.get(i);
            costSum = costSum.add(BigDecimal.valueOf(MyStringUtil.parseDoubleOr(slvn.getTextContent(), 0)));
        }
        if (BigDecimal.valueOf(Double.parseDouble(MyStringUtil.defaultAmount(mAccount.getSettledCost()))).add(costSum).compareTo(BigDecimal.valueOf(Double.parseDouble(MyStringUtil.defaultAmount(mAccount.getLabourCost())))) != 0) {
            ToastUtil.showToast("结算金额有误，请检查");
            return;
        }
        // This runs after the balance check, so with no lines the balance check decides first and
        // passes only when settled cost equals labour cost.
        if (mCostLines == null || mCostLines.size() == 0) {
            ToastUtil.showToast("无法获取参与人!");
            return;
        }

        // Checks the required fields under the root layout, which include the generated lines
        // marked required.
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.hintMustEntityAllField);
            return;
        }
        String requestUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/saveProjectAccountBill.ht");
        ArrayList<RProjectAccountSub> subList = new ArrayList<>();
        // Rebuilds each sub-record from its paired lines: the payment goes into laborCost as a
        // number and the cost text into settlementDue. The tag is the same object held in the
        // bill's sub-list, so these writes also change that list's entries.
        for (int i = 0; i < mCostLines.size(); i++) {
            SingleLineViewNew slvn = mCostLines.get(i);
            SingleLineViewNew slvnPayment = mPaymentLines.get(i);
            RProjectAccountSub sub = (RProjectAccountSub) slvn.getTag();
            String cost = slvn.getTextContent();
            sub.setLaborCost(MyStringUtil.parseDoubleOr(slvnPayment.getTextContent(), 0));
            sub.setSettlementDue(MyStringUtil.defaultAmount(cost));
            subList.add(sub);
        }
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", mAccount.getId());
        params.putParam("labourCost", mAccount.getLabourCost());
        params.putParam("stageDetailId", mAccount.getStageDetailId());
        params.putParam("stageDetailName", mAccount.getStageDetailName());

        // account is the same object as mAccount, so clearing its sub-list here also clears
        // mAccount's; the subs travel separately as the subList JSON.
        RProjectAccountList account = mAccount;
        account.setSubList(null);
        params.putParam("account", new Gson().toJson(account));
        params.putParam("subList", new Gson().toJson(subList));
        mActivity.volleyPost(requestUrl, params.getParams(), new VolleyResponse() {
            public void onVolleyError(VolleyError volleyError) {

            }

            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base original = gson.fromJson(response, Base.class);
                // A result of 0 counts as failure and its message is toasted; any other value
                // counts as success.
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    if (isSubmit) {
                        commitBill();
                    } else {
                        ToastUtil.showResToast(R.string.msgUpdateSuccess);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }
            }
        });

    }

    /**
     * Submits the saved bill by id; only called after a successful save with isSubmit true.
     */
    private void commitBill() {
        String requestUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/commitProjectAccountBill.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", mAccount.getId());
        mActivity.volleyPost(requestUrl, params.getParams(), new VolleyResponse() {
            public void onVolleyError(VolleyError volleyError) {

            }

            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base original = gson.fromJson(response, Base.class);
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.taskSubmitSuccess);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Deletes the bill by id after the confirmation dialog; success closes the activity with
     * RESULT_OK.
     */
    private void deleteBill() {
        String requestUrl = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/deleteForApp.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mAccount.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(requestUrl, params, new VolleyResponse() {
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base original = gson.fromJson(response, Base.class);
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.taskSubmitSuccess);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Ends the bill's workflow; runId is left out when it equals "0" after trimming and ignoring
     * case, and the bill id is always sent.
     */
    private void endProcess() {
        String requestUrl = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty p = new ParamsNotEmpty();
        if (!MyStringUtil.equalsTrimmedIgnoreCase("0", mAccount.getRunId())) {
            p.putParam("runId", mAccount.getRunId());
        }
        p.putParam("id", mAccount.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(requestUrl, p.getParams(), new VolleyResponse() {
            public void onVolleyError(VolleyError error) {

            }

            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base original = gson.fromJson(response, Base.class);
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.taskSubmitSuccess);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Guards run before dispatch: edit, delete and submit need an editable bill, and end needs a
     * non-editable bill whose status is neither checkPass nor checkPass_Disagree. A blocked item
     * shows a toast and consumes the event; otherwise the matching action runs and super's result
     * is returned, and a null item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            if ((item.getItemId() == 5 || item.getItemId() == 4 || item.getItemId() == 8) && !mAccount.isEditable()) {
                ToastUtil.showResToast(R.string.costReturnCannotInformation);
                return true;
            } else if (item.getItemId() == 9 && mAccount.isEditable()) {
                ToastUtil.showResToast(R.string.taskNotCommintNoHandle);
                return true;
            } else if (item.getItemId() == 9 && ("checkPass".equals(mAccount.getDataStatus())
                    || "checkPass_Disagree".equals(mAccount.getDataStatus()))) {
                ToastUtil.showToast(getString(R.string.taskAlreadyHanding));
                return true;
            }
            if (6 == item.getItemId()) {
                saveBill(false);
            }
            if (8 == item.getItemId()) {
                saveBill(true);
            }
            if (5 == item.getItemId()) {
                // Reopens this screen in mode 3 for the same id with request code 7, which
                // onActivityResult answers by reloading.
                BaseVolleyActivity.newInstance(this, ProjectProcessBillDetailActivity.class,
                        newParams(mAccount.getId(), null, 3, false, null, null), 7);
            }
            if (4 == item.getItemId()) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.hintDeleteThis)
                                .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                    public void select() {
                                        deleteBill();
                                    }

                                    public void selectCancle() {

                                    }
                                })
                        , 0);
            }
            if (9 == item.getItemId()) {
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.hintCompleteComfire)
                                .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                    public void select() {
                                        endProcess();
                                    }

                                    public void selectCancle() {

                                    }
                                })
                        , 0);
            }
            return super.onOptionsItemSelected(item);
        }
        return false;
    }
}
