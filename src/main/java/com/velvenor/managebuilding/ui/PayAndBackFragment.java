/*
 * Records a payment against a record identified by mainId and lists that record's payment logs
 * under a header holding the pay-way picker, the amount field and the paid total. Next step
 * validates the amount and opens a confirm dialog; the confirmation and the pay-way choice return
 * through onActivityResult under request codes 3 and 1. A confirmed payment goes to savePayLog or
 * to requestWeixinPay, which sends a signed request to the WeChat app and sets needQuery so that
 * onResume calls queryPayResult. On server result 1 both paths set RESULT_OK, call onPaid, call
 * volleyPost() and finish "detail" pages.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PayAndBackAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.entity.PayMoneyLog;
import com.velvenor.managebuilding.entity.PayMoneyLogListOriginal;
import com.velvenor.managebuilding.entity.PayWay;
import com.velvenor.managebuilding.entity.TencentPay;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PayResult;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class PayAndBackFragment extends BaseListFragment {
    private PayAndBackAdapter<PayMoneyLog> adapter;
    private ArrayList<PayWay> payWays;
    private ArrayList<PayMoneyLog> payMoneyLogs;
    private FragmentManager fragmentManager;
    /**
     * Starts as an empty PayWay, not null, so until the picker returns, the check in
     * showConfirmDialog falls through to the label test.
     */
    private PayWay selectedPayWay = new PayWay();
    private PayAndBackParams params;
    private IWXAPI wxApi;
    /**
     * Holds the order number of the latest WeChat payment attempt.
     */
    private String onlineOrderNo;
    /**
     * True only between a successful sendReq and the next onResume, so returning from WeChat
     * triggers one result query.
     */
    private boolean needQuery;
    private CallBack callBack;
    @BindView(R.id.tv_settlementWay)
    TextView tvSettlementWay;
    @BindView(R.id.et_settlementMoney)
    EditText mEtSettlementMoney;
    @BindView(R.id.btn_nextStep)
    Button btnNextStep;
    @BindView(R.id.tv_hasSettlementSettlementInfo)
    TextView mTvHasSettlementSettlementInfo;

    @SuppressLint("HandlerLeak")
    private Handler handler = new MyHandler();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the broadcast lacks the error-code extra.
            int result = intent.getIntExtra("com.velvenor.managebuilding.weijia.EXTRA_ERRCODE", -1);
            ToastUtil.showToast("result=" + result);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (needQuery) {
            // Cleared before querying so later resumes do not repeat the query.
            needQuery = false;
            queryPayResult();
        }
    }

    /**
     * 查询微信支付结果
     */
    private void queryPayResult() {
        String url = ApiConst.buildUrl("/order/pay/tencentPayQuery.ht");
        // Sends the same fields as savePayLog plus onlineOrderNO, but keeps the params' current id
        // rather than making a new one.
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", params.getId());
        paramsNotEmpty.putParam("mainId", params.getMainId());
        paramsNotEmpty.putParam("payWay", selectedPayWay.getCode());
        paramsNotEmpty.putParam("payTime", MyDateUtil.formatDateTimeStrict(new Date()));
        // Editable pages send the typed amount; others send the original payMuch string, while
        // payMuchTotal below always carries the typed text.
        paramsNotEmpty.putParam("payMuch", params.isEditable() ?
                mEtSettlementMoney.getText().toString() : params.getPayMuch());
        paramsNotEmpty.putParam("operationWay", "1");
        paramsNotEmpty.putParam("moneyType", params.getMoneyType());
        paramsNotEmpty.putParam("orderType", params.getOrderType());
        paramsNotEmpty.putParam("bookOrderNo", params.getBookOrderNo());
        paramsNotEmpty.putParam("payMuchTotal", MyStringUtil.getTrimmedText(mEtSettlementMoney));
        paramsNotEmpty.putParam("onlineOrderNO", onlineOrderNo);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.error_internet);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                // Same success path as savePayLog: RESULT_OK for the launching activity, onPaid,
                // then the base class's volleyPost(), then finish for "detail" pages.
                if (base.getResult() == 1) {
                    mActivity.setResult(Activity.RESULT_OK);
                    if (callBack != null) {
                        callBack.onPaid();
                    }
                    volleyPost();
                    if ("detail".equalsIgnoreCase(params.getPageType())) {
                        mActivity.finish();
                    }
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播 PERM_PRIVATE 只接收当前应用的私有广播　（下列参数)
        IntentFilter intentFilter = new IntentFilter("com.velvenor.managebuilding.weijia.ACTION_SHOW_NOTIFICATION");
        // Passing a broadcast permission means only senders holding that permission reach this
        // receiver; onDestroy unregisters it, and the two calls must stay paired or
        // unregisterReceiver throws.
        mActivity.registerReceiver(receiver, intentFilter, "com.velvenor.managebuilding.weijia.PERM_PRIVATE", null);
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to empty params so later code can dereference params without null checks.
        if (mBaseParams != null && mBaseParams instanceof PayAndBackParams) {
            params = (PayAndBackParams) mBaseParams;
        }
        if (params == null) {
            params = new PayAndBackParams();
        }
        fragmentManager = getActivity().getSupportFragmentManager();
        payWays = new ArrayList<>();
        payWays.add(new PayWay(getString(R.string.cash), "1"));
        payWays.add(new PayWay(getString(R.string.alipay), "2"));
        // Codes "1" and "2" are always offered; "3" and "4" only when orderType is not "order", so
        // initMockData's "order" leaves two choices.
        if (!MyStringUtil.equalsTrimmed("order", params.getOrderType())) {
            payWays.add(new PayWay(getString(R.string.weixin), "3"));
            payWays.add(new PayWay(getString(R.string.bank), "4"));
        }
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payMoneyLogs = new ArrayList<>();
        adapter = new PayAndBackAdapter<>(mActivity, payMoneyLogs);
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(params.getTitle());
        // Inflated with mListview as parent for layout params but not attached; addHeaderView
        // below attaches it.
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.view_small_class_2_row,
                mListview, false);
        ButterKnife.bind(this, view);
        // Pre-fills the total of the values in payMuch separated by the name_split string, e.g.
        // "100" and "50" joined by that separator give their sum.
        mEtSettlementMoney.setText(String.valueOf(MyStringUtil.sumSplitValues(params.getPayMuch(),
                getString(R.string.name_split))));
        mEtSettlementMoney.setEnabled(params.isEditable());
        // The header is added before setListAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        mListview.addHeaderView(view);
        setListAdapter(adapter);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params1 = new ParamsNotEmpty();
        // The list request carries only mainId.
        params1.putParam("mainId", params.getMainId());
        return params1.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        PayMoneyLogListOriginal original = new Gson().fromJson(response, PayMoneyLogListOriginal.class);
        // A failed result or missing rows leaves the previous list and total on screen.
        if (original.getResult() == 1 && original.getRows() != null) {
            payMoneyLogs.clear();
            payMoneyLogs.addAll(original.getRows());
            adapter.notifyDataSetChanged();
            // The header total comes from sumPaid, so entries whose operationWay is not "1" reduce
            // it.
            String settlementInfo = getString(R.string.hasPaidAll,
                    MyStringUtil.formatDouble(Double.valueOf(sumPaid(original.getRows()))));
            mTvHasSettlementSettlementInfo.setText(settlementInfo);
        }
    }

    @OnClick({R.id.btn_nextStep, R.id.tv_settlementWay})
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_nextStep:
                // Unparseable or empty input becomes 0 and so fails the range check; allowed
                // amounts run from 0.01 to 10,000,000 inclusive, e.g. 0.005 is rejected.
                double trimmedText = MyStringUtil.parseDoubleOr(mEtSettlementMoney.getText().toString().trim(), 0);
                if (trimmedText > 1E07 || trimmedText < 0.01) {
                    ToastUtil.showToast("请输入合理的金额!");
                } else {
                    // Passes the trimmed text again, not the parsed number; showConfirmDialog
                    // parses it itself.
                    showConfirmDialog(selectedPayWay, MyStringUtil.getTrimmedText(mEtSettlementMoney));
                }
                break;
            case R.id.tv_settlementWay:
                BaseArrayCallBackDialogFragment fragment = PayWayDialogFragment.newInstance(payWays);
                if (fragment != null) {
                    // Request code 1 routes the chosen PayWay back to onActivityResult.
                    fragment.setTargetFragment(this, 1);
                    fragment.show(fragmentManager, "");
                }
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(PayWay payWay, String inputMoney) {
        if (payWay == null) {
            ToastUtil.showToast("请选择支付方式!");
        } else if (MyStringUtil.isEmptyView(tvSettlementWay)) {
            ToastUtil.showToast("请选择支付方式!");
        } else {
            if (MyStringUtil.isBlank(inputMoney)) {
                ToastUtil.showToast("请输入金额!");
            }
            double inputMoneyValue = MyStringUtil.parseDoubleOr(inputMoney, 0);
            if (inputMoneyValue == 0) {
                ToastUtil.showToast("请输入正确的金额!");
            } else {
                // Builds the prompt from the way name, fixed text, the parsed amount and the unit,
                // e.g. "12.50" entered shows as "12.5".
                String message = MyStringUtil.concatStrings(new String[]{payWay.getName(),
                        getString(R.string.theAmountNeedsToBePaid),
                        String.valueOf(inputMoneyValue),
                        getString(R.string.yuan)});
                BaseConfirmDialogFragment fragment = BaseConfirmDialogFragment.newInstance(message, R.string.pay);
                // Request code 3 sends the confirmation back to onActivityResult, which starts the
                // payment.
                fragment.setTargetFragment(this, 3);
                fragment.show(fragmentManager, "");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and declined confirmations end here with no change.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1 && data != null) {
            selectedPayWay = (PayWay) data.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE");
            tvSettlementWay.setText(selectedPayWay.getName());
        }
        if (requestCode == 3) {
            // Goes to requestWeixinPay only when orderType is not "work" and the selected code is
            // "1"; every other combination records the log directly.
            if (!MyStringUtil.equalsTrimmed(params.getOrderType(), "work")
                    && MyStringUtil.equalsTrimmed(selectedPayWay.getCode(), "1")) {
                requestWeixinPay();
            } else {
                savePayLog();
            }
        }
    }

    /**
     * 保存缴费记录
     */
    private void savePayLog() {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/v280_appSave.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Each save gets a fresh random id, stored back into params, so a second save sends a
        // different id from the first.
        params.setId(UUID.randomUUID().toString());
        paramsNotEmpty.putParam("id", params.getId());
        paramsNotEmpty.putParam("mainId", params.getMainId());
        paramsNotEmpty.putParam("payWay", selectedPayWay.getCode());
        paramsNotEmpty.putParam("payTime", MyDateUtil.formatDateTimeStrict(new Date()));
        paramsNotEmpty.putParam("payMuch", params.isEditable() ?
                mEtSettlementMoney.getText().toString() : params.getPayMuch());
        // operationWay "1" is the value sumPaid adds to the total; other values are subtracted.
        paramsNotEmpty.putParam("operationWay", "1");
        paramsNotEmpty.putParam("moneyType", params.getMoneyType());
        paramsNotEmpty.putParam("orderType", params.getOrderType());
        paramsNotEmpty.putParam("bookOrderNo", params.getBookOrderNo());
        paramsNotEmpty.putParam("payMuchTotal", MyStringUtil.getTrimmedText(mEtSettlementMoney));
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.error_internet);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if (base.getResult() == 1) {
                    mActivity.setResult(Activity.RESULT_OK);
                    if (callBack != null) {
                        callBack.onPaid();
                    }
                    volleyPost();
                    if ("detail".equalsIgnoreCase(params.getPageType())) {
                        mActivity.finish();
                    }
                }

            }
        });
    }

    //微信支付时调用
    private void requestWeixinPay() {
        // A new id is made per attempt; the same value becomes out_trade_no here and onlineOrderNO
        // in queryPayResult.
        onlineOrderNo = MyDateUtil.generateTimestampId();
        String checkUrl = ApiConst.buildUrl("/order/pay/tencentPay.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("body", params.getOrderTypeName(mActivity));
        paramsNotEmpty.putParam("total_fee", MyStringUtil.getTrimmedText(mEtSettlementMoney));
        paramsNotEmpty.putParam("out_trade_no", onlineOrderNo);
        MyUtils.showProgress(getActivity(), "获取订单中...");
        mActivity.volleyPost(checkUrl, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                // Network errors only log a warning; no toast is shown.
                LogUtil.logWarn("error=" + error);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                try {
                    if (response == null) {
                        ToastUtil.showToast("服务器请求错误");
                        return;
                    }
                    Log.e("get server pay params:", response);
                    TencentPay tencentPay = new Gson().fromJson(response, TencentPay.class);
                    // Only result_code "SUCCESS" continues; anything else shows an error toast and
                    // sends nothing.
                    if (!MyStringUtil.equalsTrimmedIgnoreCase("SUCCESS", tencentPay.getResult_code())) {
                        ToastUtil.showToast(MyStringUtil.getStringResources(
                                new int[]{R.string.weixinOrder_request, R.string.data_error}));
                        return;
                    }
                    // Insertion order is the signing order: keys in ascending ASCII order with key
                    // last, as WeChat Pay's MD5 signing expects, so the LinkedHashMap order must
                    // not change.
                    LinkedHashMap<String, String> signMap = new LinkedHashMap<>();
                    signMap.put("appid", "YOUR_WECHAT_APP_ID");
                    signMap.put("noncestr", tencentPay.getNonce_str());
                    signMap.put("package", "Sign=WXPay");
                    signMap.put("partnerid", tencentPay.getMch_id());
                    signMap.put("prepayid", tencentPay.getPrepay_id());
                    // Seconds since the epoch; the same string goes into both the signature and
                    // the request so the two agree.
                    String timeStamp = MyStringUtil.toStringSafe(Long.valueOf(System.currentTimeMillis() / 1000));
                    signMap.put("timestamp", timeStamp);
                    signMap.put("key", "YOUR_WECHAT_API_KEY");  //商家的apikey在微信支付平台设置
                    String preSign = MyStringUtil.joinMap(signMap, "&");

                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.nonceStr = tencentPay.getNonce_str();
                    request.packageValue = "Sign=WXPay";
                    request.partnerId = tencentPay.getMch_id();
                    request.prepayId = tencentPay.getPrepay_id();
                    request.timeStamp = timeStamp;
                    // The uppercased MD5 of the joined string must be computed over exactly the
                    // values set on the request above.
                    request.sign = MyUtils.md5(preSign).toUpperCase();
                    request.checkArgs();
                    wxApi.sendReq(request);
                    // Set only after sendReq, so a failed prepay or an exception keeps onResume
                    // from querying.
                    needQuery = true;
                } catch (Exception e) {
                    Log.e("PAY_GET", "异常：" + e.getMessage());
                    ToastUtil.showToast("PAY_GET异常：" + e.getMessage());
                }

            }
        });
    }

    /**
     * 所有缴费总和
     */
    private double sumPaid(ArrayList<PayMoneyLog> payMoneyLogs) {
        // Walks every log; e.g. 100 with operationWay "1", 30 with "2" and "abc" with "1" give 100
        // - 30 + 0 = 70.
        double sum = 0;
        for (PayMoneyLog payMoneyLog : payMoneyLogs) {
            double moneyValue = 0;
            try {
                moneyValue = Double.parseDouble(payMoneyLog.getPayMuch());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if ("1".equals(payMoneyLog.getOperationWay())) {
                sum += moneyValue;
            } else {
                sum -= moneyValue;
            }
        }
        return sum;
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Expects msg.obj to be a String-to-String map; any other object fails the
                    // cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // "9000"代表支付成功
                        ToastUtil.showToast("支付成功");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the registerReceiver call in onCreate.
        mActivity.unregisterReceiver(receiver);
    }

    @Override
    public void initMockData() {
        super.initMockData();
        // Setting orderType to "order" before initData rebuilds payWays with codes "1" and "2"
        // only, and recreates the log list and adapter.
        params.setOrderType("order");
        params.setPayMuch("1");
        initData();
    }

    /**
     * Returns this for chaining; onPaid fires after each successful save or query.
     */
    public PayAndBackFragment setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public interface CallBack {
        void onPaid();
    }
}
