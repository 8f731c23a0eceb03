/*
 * Builds the shared delivery form. It inflates the detail layout, fills defaults from the
 * signed-in user and today's date, and routes taps on the single-line fields to pickers. Each
 * picker is either an activity started for a result or a dialog fragment targeted at this
 * fragment, and both are keyed by a small integer request code. onActivityResult then matches that
 * same code, copies the picked values into the protected string fields and shows them in the
 * views. Subclasses share these views and strings, and can hook initData3 to run after the
 * defaults and listeners are set.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * Implements View.OnClickListener itself, so one onClick serves every field registered through
 * setOnClickContentListener.
 */
public class DeliveryBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used under request code 9 to set the host's result and finish it.
     */
    protected BaseVolleyActivity activity;
    protected CurrentUser currentUser;
    protected SingleLineViewNew contractView, customerView, personView, addressView, orderNoView, dataNoView, thirdLogisticsView, payView,
                                logisticsCompanyView, logisticsIdView, statusView, operatorView, dateView, infoView;
    protected MultiLinesViewNew multiLinesView;
    /**
     * Picked values kept as strings. Most are written only in onActivityResult; realName and
     * jobNumber start from the current user, and jobNumber is replaced when a handling person is
     * picked.
     */
    protected String realName, jobNumber, contractName, contractId, contractCode, customerName, customerId, addressName, addressId,
                     personName, orderNumber, orderId, logisticsName, logisticsId, payFlag, remark, thirdLogisticsFlag, pendingId, pendingName,
                     pendingJobNo, pendingOrderNo, pendingAddress, extraText, orderNo;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be a BaseVolleyActivity, or this cast throws ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(getActivity());
        // realName and jobNumber are copied once here, so they keep the values read when the
        // fragment was created.
        realName = currentUser.getRealName();
        jobNumber = currentUser.getJobNumber();
        this.webView = new WebView(getActivity());
        // Every field above is assigned before super.onCreate, so it is already set for anything
        // the base class runs there.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.biz_delivery_detail, container, false);

        contractView = (SingleLineViewNew) view.findViewById(R.id.slvContract); //选择相关合同
        customerView = (SingleLineViewNew) view.findViewById(R.id.slvCustomer); //选择相关客户
        personView = (SingleLineViewNew) view.findViewById(R.id.slvPerson);     //选择经手人
        addressView = (SingleLineViewNew) view.findViewById(R.id.slvAddress);   //选择客户地址
        orderNoView = (SingleLineViewNew) view.findViewById(R.id.slvOrderNo);   //选择订货号
        dataNoView = (SingleLineViewNew) view.findViewById(R.id.slvDataNo);     //选择数据状态


        multiLinesView = (MultiLinesViewNew) view.findViewById(R.id.mlvRemark); //输入备注

        thirdLogisticsView = (SingleLineViewNew) view.findViewById(R.id.slvThirdLogistics); //选择是否第三方物流
        infoView = (SingleLineViewNew) view.findViewById(R.id.slvInfo);                     //物流信息
        payView = (SingleLineViewNew) view.findViewById(R.id.slvPay);                       //选择是否到付
        logisticsCompanyView = (SingleLineViewNew) view.findViewById(R.id.slvLogisticsCompany); //选择物流公司
        logisticsIdView = (SingleLineViewNew) view.findViewById(R.id.slvLogisticsID);   // 输入运单号
        statusView = (SingleLineViewNew) view.findViewById(R.id.slvStatus);             //显示状态
        operatorView = (SingleLineViewNew) view.findViewById(R.id.slvOperator);         //显示操作人
        dateView = (SingleLineViewNew) view.findViewById(R.id.slvDate);                 //选择日期

        // Defaults for a new record: status new, operator and handling person both the current
        // user, date today as formatted by MyDateUtil.formatDefault, and third-party logistics and
        // pay-on-delivery both no.
        statusView.setTextContent(getResources().getString(R.string.text_status_new));
        operatorView.setTextContent(realName);
        dateView.setTextContent(MyDateUtil.formatDefault(new Date()));
        personView.setTextContent(realName);
        thirdLogisticsView.setTextContent(getResources().getString(R.string.text_no));
        // Company and waybill stay disabled while third-party logistics is no; a T result under
        // code 6 enables them.
        logisticsCompanyView.setEnabled(false);
        logisticsIdView.setEnabled(false);
        payView.setTextContent(getResources().getString(R.string.text_no));

        contractView.setOnClickContentListener(this);
        customerView.setOnClickContentListener(this);
        personView.setOnClickContentListener(this);
        // The address field gets no content listener; it is chosen only through this location
        // icon, which needs a customer first.
        addressView.getIvLogo().setVisibility(View.VISIBLE);
        addressView.getIvLogo().setImageResource(R.drawable.ic_location);
        addressView.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the shown customer text rather than customerId; an empty field shows a
                // toast and opens no dialog.
                if (TextUtils.isEmpty(customerView.getTextContent())) {
                    ToastUtil.showResToast(R.string.msg_choose_customer);
                } else {
                    // Code 5 opens the address dialog with customerId passed as its argument.
                    showDialogFragment(5, null);
                }

            }
        });
        thirdLogisticsView.setOnClickContentListener(this);
        payView.setOnClickContentListener(this);
        logisticsCompanyView.setOnClickContentListener(this);
        logisticsIdView.setOnClickContentListener(this);
        statusView.setOnClickContentListener(this);
        // Runs last, after every default and listener above, so an override can replace them.
        initData3();
        return view;
    }

    /**
     * Empty here. Because it is public and not final, a subclass override runs at the end of
     * onCreateView.
     */
    public void initData3() {
    }

    @Override
    public void onClick(View v) {
        // The tag is read as an Integer and compared with layout ids; a click whose tag is not an
        // Integer is ignored.
        if (v.getTag() instanceof Integer) {
            switch ((int) v.getTag()) {
                case R.id.slvContract:

                    // The current orderId, when set, is passed as an extra, and the chosen
                    // contract returns under code 1.
                    Intent intent = new Intent(getActivity(), ContractListActivity.class);
                    if (this.orderId != null) {
                        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_ORDER_ID", this.orderId);
                    }
                    startActivityForResult(intent, 1);
                    return;
                case R.id.slvCustomer:

                    showDialogFragment(2, null);
                    return;
                case R.id.slvPerson:

                    showDialogFragment(3, null);
                    return;
                case R.id.slvThirdLogistics:

                    showDialogFragment(6, null);
                    return;
                case R.id.slvLogisticsCompany:

                    showDialogFragment(8, null);
                    return;
                case R.id.slvPay:

                    showDialogFragment(7, null);
                    return;
                case 2131756044:
                    //物流跟踪
                    loadKuaidiPage();
                    return;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadKuaidiPage() {
        // The page opens in the web view screen, since this WebView is in no layout.
        BaseVolleyActivity.newInstance(this, SimpleWebViewActivity.class, new SimpleWebViewParams().setTitle("物流跟踪")
                .setUrl("http://www.kuaidi100.com/").setLoadUrl(true).setShowLoadingDialog(true), 0);
        WebSettings webSettings = this.webView.getSettings();

        // These settings touch only this unshown WebView; the web view screen sets up its own.
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
    }


    /**
     * Maps a request code to a picker. Code 3 starts the person search activity and returns early.
     * Codes 2, 5, 6, 7 and 8 build a dialog fragment. Any other code leaves dialog null, so
     * nothing is shown.
     */
    protected void showDialogFragment(int requestCode, Object value) {
        DialogFragment dialog = null;
        Intent intent;
        switch (requestCode) {

            case 3:

                intent = new Intent(getActivity(), SearchPersonActivity.class);
                // This extra asks the search screen for its COMMON form, and its result arrives
                // under code 3.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, requestCode);
                return;
            case 2:

                dialog = new CustomerDeliveryDialogFragment();
                break;
            case 6:
                // Codes 6 and 7 share DeliveryIfPayDialogFragment and differ only in the
                // REQUEST_TYPE argument they pass.
                dialog = new DeliveryIfPayDialogFragment();
                Bundle bThirdLog = new Bundle();
                bThirdLog.putString("com.velvenor.managebuilding.ui.REQUEST_TYPE", "com.velvenor.managebuilding.ui.EXTRA_LOGISTICS");
                dialog.setArguments(bThirdLog);
                break;
            case 5:

                dialog = new DeliveryAddressDialogFragment();
                Bundle bCusId = new Bundle();
                bCusId.putString("com.velvenor.managebuilding.ui.EXTRA_CUSTOMERID", customerId);
                dialog.setArguments(bCusId);
                break;
            case 7:
                dialog = new DeliveryIfPayDialogFragment();
                Bundle bCus = new Bundle();
                bCus.putString("com.velvenor.managebuilding.ui.REQUEST_TYPE", "com.velvenor.managebuilding.ui.EXTRA_IFPAY");
                dialog.setArguments(bCus);
                break;
            case 8:

                dialog = new LogisticsCompanyDialogFragment();
                break;
        }

        // Reached only from click handlers, while the fragment is attached, so getActivity is
        // non-null.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (dialog != null) {
            // The request code is also the target request code. A dialog that reports to its
            // target fragment, as DeliveryDataStatusdialogFragment does, therefore lands in
            // onActivityResult under the same code.
            dialog.setTargetFragment(this, requestCode);
            dialog.show(fm, "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK returns before everything, including the super call, so a
        // cancelled picker changes no field.
        if (resultCode != Activity.RESULT_OK) return;
        // Code 0 assigns each field straight from the extras, so a missing extra sets that field
        // to null. Views are updated only for non-null values, except the contract view, which is
        // cleared when no name comes back.
        if (requestCode == 0 && data != null) {
            orderNumber = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_ORDER_NUMBER");
            orderId = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_ORDER_ID");
            contractName = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_NAME");
            contractId = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_ID");
            customerName = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CUSTOMER_NAME");
            customerId = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CUSTOMER_ID");
            addressName = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_ADDRESS_NAME");
            if (customerName != null) {
                customerView.setTextContent(customerName);
            }
            if (addressName != null) {
                addressView.setTextContent(addressName);
            }
            if (orderNumber != null) {
                orderNoView.setTextContent(orderNumber);
            }
            if (contractName != null) {
                contractView.setTextContent(contractName);
            } else {
                contractView.setTextContent("");
            }
        }
        // Shows the contract code rather than the name, although both are stored.
        if (requestCode == 1 && data != null) {//选择合同返回结果
            contractId = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_ID");
            contractCode = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_CODE");
            contractName = data.getStringExtra("com.velvenor.managebuilding.ui.REQUEST_CONTRACT_NAME");
            if (contractCode != null) {
                contractView.setTextContent(contractCode);
            }
        }
        if (requestCode == 2 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            // Example: with an address chosen for customer A, picking customer B clears the
            // address name, id and text, while picking A again keeps them. When no address id is
            // set, nothing is cleared.
            String previousCustomerId = customerId;
            customerName = customerDialog.getName();
            customerId = customerDialog.getId();
            if (addressId != null && !TextUtils.equals(previousCustomerId, customerId)) {
                addressName = null;
                addressId = null;
                addressView.setTextContent("");
            }
            if (customerName != null) {
                customerView.setTextContent(customerName);
            }
        }
        if (requestCode == 3 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            personName = customerDialog.getName();
            // Replaces the current user's job number read in onCreate.
            jobNumber = customerDialog.getJobNo();
            // A name equal to that string resource, compared ignoring case, clears the field
            // instead of showing it. personName and jobNumber still take the picked values.
            if (getString(2131297721).equalsIgnoreCase(personName)) {
                personView.setTextContent("");
            } else {
                personView.setTextContent(personName);
            }
        }
        if (requestCode == 5 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            addressName = customerDialog.getName();
            addressId = customerDialog.getId();
            if (addressName != null) {
                addressView.setTextContent(addressName);
            }
        }
        if (requestCode == 6 && data != null) {
            thirdLogisticsFlag = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_THIRD_LOGISTICS");
            // Flags are compared ignoring case, so t acts like T. Any value other than T or F
            // updates thirdLogisticsFlag but leaves the views as they are.
            if ("T".equalsIgnoreCase(thirdLogisticsFlag)) {
                thirdLogisticsView.setTextContent(getResources().getString(R.string.text_yes));
                logisticsCompanyView.setEnabled(true);
                logisticsIdView.setEnabled(true);
            } else if ("F".equalsIgnoreCase(thirdLogisticsFlag)) {
                thirdLogisticsView.setTextContent(getResources().getString(R.string.text_no));
                logisticsCompanyView.setEnabled(false);
                logisticsIdView.setEnabled(false);
                // Turning third-party logistics off also clears the shown company and waybill
                // text.
                logisticsCompanyView.setTextContent("");
                logisticsIdView.setTextContent("");
            }
        }
        if (requestCode == 7 && data != null) {
            payFlag = data.getStringExtra("com.velvenor.managebuilding.ui.EXTRA_PAY");
            // Same T/F rule as code 6; here only the shown yes or no text changes.
            if ("T".equalsIgnoreCase(payFlag)) {
                payView.setTextContent(getResources().getString(R.string.text_yes));
            } else if ("F".equalsIgnoreCase(payFlag)) {
                payView.setTextContent(getResources().getString(R.string.text_no));
            }
        }

        if (requestCode == 8 && data != null) {
            CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            // The company dialog returns a CustomerDialog whose name is shown and whose id is kept
            // in logisticsId.
            logisticsName = customerDialog.getName();
            logisticsId = customerDialog.getId();
            LogUtil.logWarn("mLogisticsName===" + logisticsName + "mLogisticsId====" + logisticsId);
            logisticsCompanyView.setTextContent(logisticsName);
        }
        // Code 9 needs no data. It passes RESULT_OK on to the host activity and closes it.
        if (requestCode == 9) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // Reached for every OK result, after the handlers above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
