/*
 * Shows one payment log entry and lets the user open its related record, open a linked return
 * entry, or request a money return. initData takes the query params and the PayMoneyLog item from
 * mBaseParams. initView sets the title, fills the rows from that item at once, then calls
 * queryDetail, which loads the full entry from the server and fills the rows again. Which rows
 * stay visible depends on orderType: "work" hides the account and return rows, and "back" hides
 * the return rows. Clicks on the order-number and return-id rows are told apart by view tag, and
 * the menu item posts a return request that finishes the activity with RESULT_OK on success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.entity.PayMoneyLog;
import com.velvenor.managebuilding.entity.PayMoneyLogDetailOriginal;
import com.velvenor.managebuilding.entity.PayMoneyLogQueryParams;
import com.velvenor.managebuilding.entity.SealContractDetailParams;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import org.json.JSONException;

/**
 * 付款流水详情,固定传item PayMoneyLog.class
 */
public class PayMoneyLogDetailFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Hidden together with include2 for "work" entries.
     */
    @BindView(R.id.layout_home)
    View include1;
    @BindView(R.id.include2)
    View include2;
    @BindView(R.id.sl_BookOrderNo)
    SingleLineView slBookOrderNo;
    @BindView(R.id.sl_operationWayName)
    SingleLineView slOperationWayName;
    @BindView(R.id.sl_ifReturn)
    SingleLineView slIfReturn;
    @BindView(R.id.sl_moneyType)
    SingleLineView slMoneyType;
    @BindView(R.id.sl_payWay1)
    SingleLineView slPayWay1;
    @BindView(R.id.sl_payAccount)
    SingleLineView slPayAccount;
    @BindView(R.id.sl_payMuch)
    SingleLineView slPayMuch;
    @BindView(R.id.sl_payTime)
    SingleLineView slPayTime;
    @BindView(R.id.sl_receiveAccount)
    SingleLineView slReceiveAccount;
    @BindView(R.id.sl_regDate1)
    SingleLineView slRegDate1;
    @BindView(R.id.sl_regStaffName1)
    SingleLineView slRegStaffName1;
    /**
     * Made visible only when the entry has a return id and its type is not "back". onClick
     * recognises it only if its view tag equals R.id.sl_returnID.
     */
    @BindView(R.id.sl_returnID)
    SingleLineView slReturnId;

    /**
     * isFromUser decides which contract detail screen opens and whether contract entries get the
     * menu item.
     */
    private PayMoneyLogQueryParams queryParams;
    /**
     * Starts as the item passed in and is replaced by the server copy when queryDetail succeeds.
     * onClick, the menu and returnMoney all read whichever entry is current.
     */
    private PayMoneyLog payMoneyLog;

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
        View mView = inflater.inflate(2130969053, container, false);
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
        // Both fall back to empty objects when the types do not match, so later code reads them
        // without null checks.
        queryParams = mBaseParams instanceof PayMoneyLogQueryParams ? (PayMoneyLogQueryParams) mBaseParams
                : new PayMoneyLogQueryParams();
        payMoneyLog = mBaseParams.getItem() instanceof PayMoneyLog ? (PayMoneyLog) mBaseParams.getItem()
                : new PayMoneyLog();
    }

    /**
     * 初始化View
     *
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        // Entries of type "back" get one title resource and every other type gets the other.
        if(MyStringUtil.equalsTrimmed(payMoneyLog.getOrderType(), "back"))
        {
            setTitleCustom(2131296540);
        }else
        {
            setTitleCustom(2131297849);
        }
        // The passed item fills the rows first so the page is not blank while queryDetail runs;
        // the response then overwrites them.
        fillLogView(payMoneyLog);
        queryDetail();

    }

    /**
     * Errors are ignored here, so on a failed request the rows keep the values from the passed
     * item.
     */
    private void queryDetail()
    {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/getoneforphone.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", payMoneyLog.getId());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                PayMoneyLogDetailOriginal moneyLogDetailOriginal = new Gson().fromJson(response, PayMoneyLogDetailOriginal
                        .class);
                // A response with null data leaves payMoneyLog and the rows unchanged.
                if(moneyLogDetailOriginal.getData() != null)
                {
                    payMoneyLog = moneyLogDetailOriginal.getData();
                    fillLogView(payMoneyLog);
                }
            }
        });

    }

    /**
     * May run twice, first with the passed item and then with the server copy. Apart from
     * slReturnId, rows are only ever hidden here and never shown again, so a row hidden on the
     * first fill stays hidden.
     */
    private void fillLogView(PayMoneyLog moneyLog)
    {
        if(moneyLog == null)
            return;
        // For a "work" entry with a return id, this shows slReturnId, and the "work" branch below
        // hides it again.
        if(!TextUtils.isEmpty(moneyLog.getReturnId()) && !MyStringUtil.equalsTrimmed(moneyLog.getOrderType(), "back"))
            slReturnId.setVisibility(View.VISIBLE);
        if(MyStringUtil.equalsTrimmed(moneyLog.getOrderType(), "work"))
        {
            include1.setVisibility(View.GONE);
            include2.setVisibility(View.GONE);
            slPayAccount.setVisibility(View.GONE);
            slReceiveAccount.setVisibility(View.GONE);
            slMoneyType.setVisibility(View.GONE);
            slOperationWayName.setVisibility(View.GONE);
            slIfReturn.setVisibility(View.GONE);
            slReturnId.setVisibility(View.GONE);
        }
        if(MyStringUtil.equalsTrimmed(moneyLog.getOrderType(), "back"))
        {
            slIfReturn.setVisibility(View.GONE);
            slReturnId.setVisibility(View.GONE);
        }
        slReturnId.setHint("");
        slBookOrderNo.setHint("");
        // Both rows send clicks to onClick in this fragment, which dispatches on the view tag.
        slReturnId.setOnClickContentListener(this);
        slBookOrderNo.setOnClickContentListener(this);
        slBookOrderNo.setTextContent(moneyLog.getBookOrderNo());
        // An empty ifReturn shows a fixed string resource instead of a blank value.
        slIfReturn.setTextContent(TextUtils.isEmpty(moneyLog.getIfReturn()) ? getString(2131297655) : moneyLog
                .getIfReturn());
        slMoneyType.setTextContent(moneyLog.getMoneyType());
        slOperationWayName.setTextContent(moneyLog.getOperationWay());
        slPayWay1.setTextContent(moneyLog.getPayWay());
        slPayAccount.setTextContent(moneyLog.getPayAccount());
        slPayMuch.setTextContent(moneyLog.getPayMuch());
        slPayTime.setTextContent(moneyLog.getPayTime());
        slReceiveAccount.setTextContent(moneyLog.getReceiveAccount());
        slRegDate1.setTextContent(moneyLog.getRegDate());
        slRegStaffName1.setTextContent(moneyLog.getRegStaffName());
    }

    @Override
    public void onClick(View view)
    {
        // Views without an Integer tag are ignored, which avoids a ClassCastException in the
        // switch.
        if(!(view.getTag() instanceof Integer))
            return;
        switch((Integer) view.getTag())
        {
            case R.id.sl_BookOrderNo:
                openRelatedPage(payMoneyLog);
                break;
            case R.id.sl_returnID:
                if(TextUtils.isEmpty(payMoneyLog.getReturnId()))
                    return;
                // Opens another detail page for the return entry. The new PayMoneyLog carries only
                // its id and orderType "back", so that page shows the "back" title and hides its
                // return rows until its own queryDetail fills in the rest.
                BaseParams params = new BaseParams();
                PayMoneyLog moneyLog = new PayMoneyLog();
                moneyLog.setId(payMoneyLog.getReturnId());
                moneyLog.setOrderType("back");
                params.setItem(moneyLog);
                PayMoneyLogDetailActivity.newInstance(this, PayMoneyLogDetailActivity.class, params, 0);
                break;
            default:
                break;
        }

    }

    /**
     * The entry's mainId identifies the related record. A null entry, or an empty or unrecognised
     * orderType, opens nothing.
     */
    private void openRelatedPage(PayMoneyLog moneyLog)
    {
        if(moneyLog == null)
            return;
        if(MyStringUtil.isEmptyOrNullText(moneyLog.getOrderType()))
            return;
        BaseParams params = new BaseParams();
        params.setId(moneyLog.getMainId());
        params.setFrom(2);
        switch(moneyLog.getOrderType())
        {
            case "work":
                LocaleWorkQueryCountDetailActivity.newInstance(this, LocaleWorkQueryCountDetailActivity.class, params,
                        0);
                break;
            case "contract":
                // Contract entries open different screens. When isFromUser is set, a detail of
                // type 1 wraps a DealerUserSealContract carrying mainId; otherwise the dealer
                // contract detail receives mainId through its params.
                if(queryParams.isFromUser())
                {
                    SealContractDetailParams itemParams = new SealContractDetailParams();
                    itemParams.setType(1);
                    itemParams.setItem(new DealerUserSealContract().setId(moneyLog.getMainId()));
                    SealContractDetailActivity.newInstance(this, SealContractDetailActivity.class, itemParams, 0);
                }else
                {
                    SealContractDetailParams itemParams = new SealContractDetailParams(moneyLog.getMainId());
                    BaseVolleyActivity.newInstance(this, SealContractDealerDetailActivity.class, itemParams, 0);
                }

                break;
            case "order":
                AppointmentOrderDetailActivity.newInstance(this, AppointmentOrderDetailActivity.class, params, 0);
                break;
            default:
                break;
        }
    }

    /**
     * onCreateOptionsMenu
     *
     * @param menu     menu
     * @param inflater inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Adds menu item 1 only for "contract" entries not opened from the user side, and for all
        // "order" entries. It reads the current payMoneyLog, so the result depends on which entry
        // is loaded when the menu is built.
        if((MyStringUtil.equalsTrimmed(payMoneyLog.getOrderType(), "contract") && !queryParams.isFromUser())
                || MyStringUtil.equalsTrimmed(payMoneyLog.getOrderType(), "order"))
        {
            menu.add(Menu.NONE, 1, 0, getString(2131296541));
        }
    }

    /**
     * onOptionsItemSelected
     *
     * @param item item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            // Must match the id passed to menu.add above.
            case 1:
                returnMoney();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the id, mainId and tab of the current entry. If queryDetail has already finished,
     * these come from the server copy rather than the passed item.
     */
    private void returnMoney()
    {

        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/appreturnmoney.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", payMoneyLog.getId());
        params.putParam("mainId", payMoneyLog.getMainId());
        params.putParam("tab", payMoneyLog.getTab());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError error)
            {
                ToastUtil.showResToast(2131297139);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException
            {
                // The server message is always shown, and only result == 1 closes the page with
                // RESULT_OK.
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if(base.getResult() == 1)
                {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

}
