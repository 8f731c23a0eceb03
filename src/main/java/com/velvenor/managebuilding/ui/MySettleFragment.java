/*
 * Shows one settlement record and lets the user start or end its approval workflow. initData reads
 * the record id and a type code from BaseParams and posts a request right away. The response fills
 * the fixed rows and adds two read-only rows per participant to the gallery container. The options
 * menu appears only for type 55, and its two actions check the loaded record's dataStatus before
 * posting a start or end request. On success both actions close the activity with RESULT_OK;
 * otherwise they show the server's message.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.MySettle;
import com.velvenor.managebuilding.entity.MySettleOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的结算 信息界面
 */

public class MySettleFragment extends BaseFragment {

    /**
     * Id of the settlement to load; it is sent as the id parameter of the info request.
     */
    private String accountId;
    /**
     * Stays null until an info response arrives with data. The menu handlers do nothing while it
     * is null, and the start and end requests take their ids from it.
     */
    private MySettle account;
    @BindView(R.id.slv_projectName)
    SingleLineViewNew mSlvProjectName;
    @BindView(R.id.slv_stageName)
    SingleLineViewNew mSlvStageName;
    @BindView(R.id.slv_stageDetailName)
    SingleLineViewNew mSlvStageDetailName;
    @BindView(R.id.slv_chargeManName)
    SingleLineViewNew mSlvChargeManName;
    @BindView(R.id.slv_labourCost)
    SingleLineViewNew mSlvLabourCost;
    @BindView(R.id.slv_payment_rate)
    SingleLineViewNew mSlvPaymentRate;
    @BindView(R.id.slv_settledCost)
    SingleLineViewNew mSlvSettledCost;
    @BindView(R.id.ll_gallery)
    LinearLayout mLlGallery;
    @BindView(R.id.tv_paymentDesc)
    TextView mTvPaymentDesc;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    /**
     * Menu switch taken from BaseParams; only the value 55 adds the workflow menu.
     */
    private int type;
    /**
     * paidViews and dueViews are rebuilt on every info response, with one entry per sub-list item
     * in list order; each row's tag holds that item's SubListBean.
     */
    private ArrayList<SingleLineViewNew> paidViews;
    private ArrayList<SingleLineViewNew> dueViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_settle, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        accountId = mBaseParams.getId();
        type = mBaseParams.getType();
        // The request goes out from initData, before initView. Its callback writes into the bound
        // views, so those must be bound by the time the response arrives.
        loadAccountInfo();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

    }

    private void loadAccountInfo() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/appGetAccountInfo.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", accountId);
        // Posts through the host activity. The callback parses the whole body as MySettleOriginal
        // and works only with its data.
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) {
                MySettleOriginal baseOriginal = new Gson().fromJson(response, MySettleOriginal.class);
                account = baseOriginal.getData();
                // If the response has no data, the rows keep whatever they showed before.
                if (account != null) {
                    mSlvProjectName.setTextContent(account.getProjectName());
                    mSlvStageName.setTextContent(account.getStageName());
                    mSlvStageDetailName.setTextContent(account.getStageDetailName());
                    mSlvChargeManName.setTextContent(account.getChargeManName());
                    mSlvLabourCost.setTextContent(account.getLabourCost());
                    mSlvSettledCost.setTextContent(account.getThisCost());
                    List<MySettle.SubListBean> subListBeanList = account.getSubList();
                    //[1]默认为100
                    mSlvPaymentRate.setTextContent(MyStringUtil.ifEmptyUse(account.getPaymentRate(), "100"));
                    mTvPaymentDesc.setText(MyStringUtil.ifEmptyUse(account.getPaymentDesc(), ""));
                    // Clearing the container first stops a repeated response from stacking a
                    // second set of rows.
                    mLlGallery.removeAllViews();
                    dueViews = new ArrayList<>();
                    paidViews = new ArrayList<>();
                    // Two rows are added for each participant, due first and then paid. With 3
                    // participants the gallery holds 6 rows and each list holds 3.
                    for (int i = 0; i < subListBeanList.size(); i++) {
                        MySettle.SubListBean subListBean = subListBeanList.get(i);
                        //[1]应付结算金额
                        SingleLineViewNew dueView = new SingleLineViewNew(mActivity);
                        dueView.setTextTitle(subListBean.getParticipantName());
                        dueView.setTextContent(MyStringUtil.defaultAmount(subListBean.getSettlementDue()));
                        // setInputEnabled(false) below makes the row display-only, so its input
                        // type and hint have no effect while input stays disabled.
                        dueView.setRequired(true);
                        dueView.setInputType(InputType.TYPE_CLASS_TEXT);
                        dueView.setHint("0");
                        dueView.setTag(subListBean);
                        dueView.setInputEnabled(false);
                        mLlGallery.addView(dueView);
                        dueViews.add(dueView);
                        //[2]实际打款
                        SingleLineViewNew paidView = new SingleLineViewNew(mActivity);
                        paidView.setTextTitle("实际打款");
                        // laborCost is turned into a string by concatenation before formatting,
                        // whatever type its getter returns.
                        paidView.setTextContent(MyStringUtil.defaultAmount(subListBean.getLaborCost() + ""));
                        paidView.setRequired(true);
                        paidView.setInputType(InputType.TYPE_CLASS_TEXT);
                        paidView.setHint("0");
                        // Both rows of one participant carry the same bean as their tag, so either
                        // row leads back to that participant's data.
                        paidView.setTag(subListBean);
                        paidView.setInputEnabled(false);
                        mLlGallery.addView(paidView);
                        paidViews.add(paidView);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // type is set in initData. Any value other than 55 leaves the menu empty, so neither
        // workflow action can be chosen.
        if (type == 55) {
            inflater.inflate(R.menu.menu_project_account, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until the info response has set account, every item selection falls straight through to
        // the superclass.
        if (account != null) {
            String dataStatus = account.getDataStatus();
            if (item.getItemId() == R.id.menu_item_start_workflow) {
                // A workflow can start only from the status new or abort.
                if (MyStringUtil.equalsTrimmed(dataStatus, "new") || MyStringUtil.equalsTrimmed(dataStatus, "abort")) {
                    commitBill();
                } else {
                    ToastUtil.showToast("当前环节不能启动流程");
                }
            }
            if (item.getItemId() == R.id.menu_item_end_process) {
                // Ending is allowed only from the status waitCheck, and the request also needs the
                // run id carried on the record.
                if (MyStringUtil.equalsTrimmed(dataStatus, "waitCheck")) {
                    endProcess();
                } else {
                    ToastUtil.showToast("当前环节不能终止流程");
                }
            }
        }
        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    private void endProcess() {
        // Sends the record id together with its workflow run id.
        String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", account.getId());
        paramsNotEmpty.putParam("runId", account.getRunId());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                // A result of 1 counts as success. Any other value shows the server's message and
                // leaves the screen open.
                if (base.getResult() == 1) {
                    ToastUtil.showToast("操作成功");
                    // The activity that started this screen receives RESULT_OK once this screen
                    // closes.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                } else {
                    ToastUtil.showToast(base.getMessage());
                }
            }
        });
    }

    private void commitBill() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectAccountList/commitProjectAccountBill.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Only the record id is sent to start the bill's workflow. The response is handled the
        // same way as in endProcess.
        paramsNotEmpty.putParam("id", account.getId());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Base base = new Gson().fromJson(response, Base.class);
                if (base.getResult() == 1) {
                    ToastUtil.showToast("操作成功");
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                } else {
                    ToastUtil.showToast(base.getMessage());
                }
            }
        });
    }

}
