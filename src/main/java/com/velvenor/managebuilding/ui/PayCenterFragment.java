/*
 * Lets the user choose one of three payment channels for the amount in PayCenterParams and then
 * starts that payment. initData takes the params and registers the WeChat API. initView shows the
 * amount and description, wires the three option rows, and makes the pay button dispatch on the
 * pay-way code stored in payParams. Alipay fetches order parameters from the server, runs the SDK
 * on a worker thread and posts a message so that MyHandler runs the server result query. WeChat
 * sends a signed request to the WeChat app and sets a loading flag, which onResume checks to query
 * the result on return. The offline payment and both result queries end in PayResultResponse,
 * which finishes the host activity with RESULT_OK when the server reports success.
 */
package com.velvenor.managebuilding.ui;

import com.velvenor.managebuilding.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.AliPayOrderInfo;
import com.velvenor.managebuilding.entity.PayCenterParams;
import com.velvenor.managebuilding.entity.TencentPay;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RbLineViewNew;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 支付中心,固定传入参数PayCenterParams
 */
public class PayCenterFragment extends BaseFragment
{
    /**
     * Bound to the looper of the thread that creates the fragment. The Alipay worker thread posts
     * here, so the result query starts back on that thread rather than on the worker.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new MyHandler();
    @BindView(R.id.tv_money_pay_center)
    TextView mTvMoneyPayCenter;

    @BindView(R.id.tv_describe)
    TextView mTvDescribe;

    @BindView(R.id.btn_pay_pay_center)
    Button mBtnPayPayCenter;

    @BindView(R.id.rlv_ali_pay)
    RbLineViewNew mRlvAliPay;

    @BindView(R.id.rlv_wechat_pay)
    RbLineViewNew mRlvWeChatPay;

    @BindView(R.id.rlv_off_line_pay)
    RbLineViewNew mRlvOffLinePay;

    /**
     * Holds the amount, description, order ids, the chosen pay-way code and the WeChat loading
     * flag. initView and every callback read it, so initData must have set it before initView
     * runs.
     */
    private PayCenterParams payParams;
    /**
     * Created and registered in initData. payByWeChat sends its PayReq through it.
     */
    private IWXAPI wxApi;

    /**
     * onCreateView
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate(2130969052, container, false);
        // Fills the @BindView fields from the inflated view. Every later use of those fields
        // relies on this call having run first.
        ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * 初始化都数据
     */
    @Override
    public void initData()
    {
        super.initData();
        // An instanceof test is false for null too, so a missing or mismatched mBaseParams gives
        // an empty PayCenterParams, and payParams is never null after this line.
        payParams = mBaseParams instanceof PayCenterParams ? (PayCenterParams) mBaseParams : new PayCenterParams();
        // The same app id string appears here, in registerApp, in the signed fields and in
        // PayReq.appId. All four must stay identical or WeChat rejects the request.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化View
     *  @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("支付中心");
        mTvMoneyPayCenter.setText(MyStringUtil.buildPriceSpan(mActivity, payParams.getMoney(), ""));
        mTvDescribe.setText(payParams.getDescribe());

        // Uses the same formatDouble as the total_fee parameter, so the amount on the button is
        // the amount sent to the server.
        mBtnPayPayCenter.setText("确认支付" + MyStringUtil.formatDouble(payParams.getMoney()) + "元");

        // Preselects WeChat Pay. This also stores "weChatPay" as the pay-way code before the user
        // clicks anything.
        selectPayWay(mRlvWeChatPay.getRbCheck(), "weChatPay");
        // Each row click passes its own radio button and code to selectPayWay, so the last row
        // tapped decides which payment the button starts.
        mRlvAliPay.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPayWay(mRlvAliPay.getRbCheck(), "aliPay");
            }
        });
        mRlvWeChatPay.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPayWay(mRlvWeChatPay.getRbCheck(), "weChatPay");
            }
        });
        mRlvOffLinePay.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPayWay(mRlvOffLinePay.getRbCheck(), "offlinePay");
            }
        });

        mBtnPayPayCenter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in this order: a pay-way must be set, then the amount must be
                // non-zero, then the amount must be in range. Only then does any request go out.
                if(MyStringUtil.isEmptyOrNullText(payParams.getPayWayCode()))
                {
                    ToastUtil.showToast("请选择支付方式!");
                    return;
                }
                double money = payParams.getMoney();
                if(money == 0)
                {
                    ToastUtil.showToast("请输入正确的金额!");
                    return;
                }
                // Amounts from 0.01 to 10,000,000 pass. For example, 0.005 is not zero, so it
                // passes the test above but fails money<0.01. Negative amounts also fail here.
                if(money>10000000 || money<0.01)
                {
                    ToastUtil.showToast("请输入合理的金额!");
                    return;
                }
                // The three literals are distinct and the stored code can equal at most one of
                // them, so at most one payment method starts per click.
                if(MyStringUtil.equalsTrimmed("weChatPay", payParams.getPayWayCode()))
                    payByWeChat();
                if(MyStringUtil.equalsTrimmed("offlinePay", payParams.getPayWayCode()))
                    payByOffline();
                if(MyStringUtil.equalsTrimmed("aliPay", payParams.getPayWayCode()))
                    payByAlipay();
            }
        });
    }

    /**
     * Unchecks all three radio buttons before checking newRb, so exactly one row shows as
     * selected. The stored code is what the pay button later dispatches on.
     */
    protected void selectPayWay(RadioButton newRb, String payWayCode)
    {
        mRlvAliPay.getRbCheck().setChecked(false);
        mRlvWeChatPay.getRbCheck().setChecked(false);
        mRlvOffLinePay.getRbCheck().setChecked(false);
        newRb.setChecked(true);
        payParams.setPayWayCode(payWayCode);

    }

    private void payByAlipay()
    {

        String url = ApiConst.buildUrl("/order/pay/alipay.ht");

        // A new out_trade_no is generated and stored on payParams for every attempt, while orderId
        // stays the same. A second tap therefore sends a different trade number for the same
        // order.
        String orderNo = MyDateUtil.generateTimestampId();

        payParams.setOrderNo(orderNo);
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("body", payParams.getBillName());
        params.putParam("orderId", payParams.getOrderId());
        params.putParam("out_trade_no", payParams.getOrderNo());
        params.putParam("total_fee", MyStringUtil.formatDouble(payParams.getMoney()));

        MyUtils.showProgress(getActivity(), "获取订单中...");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                ToastUtil.showToast("服务器请求错误");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {

                final AliPayOrderInfo orderInfo = new Gson().fromJson(response, AliPayOrderInfo.class);
                // A result of 0 or a blank Alipay parameter string counts as failure. The toast
                // shows the server message, with the fixed text as fallback, and the SDK is not
                // started.
                if(orderInfo.getResult() == 0 || MyStringUtil.isBlank(orderInfo.getAliPayParams()))
                {
                    ToastUtil.showToastWithDefault(orderInfo.getMessage(), "获取订单信息失败!");
                    return;
                }

                // 支付宝支付需在子线程调用,结果交给handler查询
                Runnable payRun = new Runnable()
                {

                    @Override
                    public void run()
                    {
                        PayTask aliPay = new PayTask(getActivity());
                        // payV2 blocks until the Alipay flow ends, which is why it runs off the
                        // main thread. Its result map is only logged and attached to the message;
                        // MyHandler ignores msg.obj and asks the server for the outcome instead.
                        Map<String, String> result = aliPay.payV2(orderInfo.getAliPayParams(), true);
                        LogUtil.logTagged("aliPay=", result.toString());

                        Message msg = new Message();
                        // Must match case 2 in MyHandler, otherwise the Alipay result is never
                        // queried.
                        msg.what = 2;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                new Thread(payRun).start();
            }
        });
    }

    /**
     * Posts only the orderId to the offline endpoint, with no progress dialog. The reply is
     * handled like a result query, so success closes the page.
     */
    private void payByOffline()
    {
        String url = ApiConst.buildUrl("/order/pay/appPayXianxia.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();

        params.putParam("orderId", payParams.getOrderId());

        mActivity.volleyPost(url, params.getParams(), new PayResultResponse());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // sendReq hands control to the WeChat app, and returning here resumes the fragment. The
        // flag is cleared before querying, so each sent request triggers one query and later
        // resumes trigger none.
        if(payParams.isWechatPayLoading())
        {
            payParams.setWechatPayLoading(false);
            queryWeChatPayResult();
        }
    }

    private void payByWeChat()
    {

        String url = ApiConst.buildUrl("/order/pay/appPayWeixin.ht");

        String orderNo = MyDateUtil.generateTimestampId();

        payParams.setOrderNo(orderNo);
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("body", payParams.getBillName());
        params.putParam("orderId", payParams.getOrderId());
        params.putParam("out_trade_no", payParams.getOrderNo());
        params.putParam("total_fee", MyStringUtil.formatDouble(payParams.getMoney()));

        MyUtils.showProgress(getActivity(), "获取订单中...");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                LogUtil.logDebug("error=" + error);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
            	try
            	{
                     // A null response is reported as a server error, and nothing is parsed or
                     // sent.
                     if (response == null)
                     {
                         ToastUtil.showToast("服务器请求错误");
                         return;
                     }
                     Log.e("get server pay params:", response);
                     TencentPay payInfo = new Gson().fromJson(response, TencentPay.class);
                     
                     // Any result_code other than SUCCESS means no usable prepay id came back, so
                     // nothing is sent to WeChat and the loading flag stays unset.
                     if (!MyStringUtil.equalsTrimmed("SUCCESS", payInfo.getResult_code()))// 预支付id生成失败
                     {
                         ToastUtil.showToast("微信付款失败!");
                         return;
                     }
                     // Whole seconds since the epoch. For example, 12,345 ms becomes "12". The
                     // same string goes into both the signed fields and req.timeStamp.
                     String timeStamp = MyStringUtil.toStringSafe(Long.valueOf(System.currentTimeMillis() / 1000L));
                     // A LinkedHashMap iterates in insertion order. The fields go in alphabetical
                     // order with "key" last, so the string to sign has that order, and moving a
                     // put changes the signature.
                     LinkedHashMap<String, String> signParams = new LinkedHashMap<>();
                     signParams.put("appid", "YOUR_WECHAT_APP_ID");
                     signParams.put("noncestr", payInfo.getNonce_str());
                     signParams.put("package", "Sign=WXPay");
                     signParams.put("partnerid", payInfo.getMch_id());
                     signParams.put("prepayid", payInfo.getPrepay_id());
                     signParams.put("timestamp", timeStamp);
                     signParams.put("key", "YOUR_WECHAT_API_KEY");

                     String stringSignTemp = MyStringUtil.joinMap(signParams, "&");
                     PayReq req = new PayReq();
                     req.appId = "YOUR_WECHAT_APP_ID";
                     req.nonceStr = payInfo.getNonce_str();
                     req.packageValue = "Sign=WXPay";
                     req.partnerId = payInfo.getMch_id();
                     req.prepayId = payInfo.getPrepay_id();
                     req.timeStamp = timeStamp;
                     // The sign is the upper-cased MD5 of the joined string. Every value signed
                     // above must equal the matching PayReq field, including the same timeStamp,
                     // or the signature does not match.
                     req.sign = MyUtils.md5(stringSignTemp).toUpperCase();
                     req.checkArgs();
                     wxApi.sendReq(req);
                     // Set only after sendReq returns, so onResume queries only for requests that
                     // got this far. An exception earlier in the try leaves the flag as it was.
                     payParams.setWechatPayLoading(true);
            	}catch(Exception e)
            	{
            		Log.e("PAY_GET", "异常：" + e.getMessage());
            		ToastUtil.showToast("PAY_GET异常：" + e.getMessage());
            	}
                
            }
        });
    }

    /**
     * Sends orderId as "id" to the WeChat query endpoint. queryAliPayResult below does the same
     * against the Alipay endpoint, and both share PayResultResponse.
     */
    private void queryWeChatPayResult()
    {
        String url = ApiConst.buildUrl("/order/pay/tencentPayQuery.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();

        params.putParam("id", payParams.getOrderId());

        mActivity.volleyPost(url, params.getParams(), new PayResultResponse());
    }

    private void queryAliPayResult()
    {
        String url = ApiConst.buildUrl("/order/pay/aliPayQuery.ht");

        ParamsNotEmpty params = new ParamsNotEmpty();

        params.putParam("id", payParams.getOrderId());

        mActivity.volleyPost(url, params.getParams(), new PayResultResponse());
    }

    /**
     * Shared by the offline payment and both result queries. The server message is always shown,
     * but only result == 1 finishes the host activity with RESULT_OK; any other result leaves the
     * page open.
     */
    private class PayResultResponse extends VolleyResponse
    {
        @Override
        public void onVolleyError(VolleyError error)
        {
            ToastUtil.showResToast(2131297134);
        }

        @Override
        public void onVolleyResponse(String response) throws JSONException
        {
            Base query = new Gson().fromJson(response, Base.class);
            ToastUtil.showToast(query.getMessage());
            if(query.getResult() == 1)
            {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }
    }

    /**
     * Handles messages on the handler's looper. Code 2, posted after the Alipay SDK returns,
     * starts the server-side Alipay query; any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case 2:
                    queryAliPayResult();
                    break;
                default:
                    break;
            }
        }
    }
}
