/*
 * Shows one device rental contract, lets the user fill in a new order, and moves it through save,
 * hand signing, payment, unlock and lock. The launch parameters choose a mode and an optional
 * action to run on open. showContract copies the shared contract field into the views and rewires
 * the single action button for the contract's dataStatus. Saving follows a fixed chain:
 * saveContract posts the contract, then opens hand signing (request 8) if there is no signature.
 * When that activity returns, the signed contract is saved again and a deposit pay order is
 * created. startPay then opens the pay center (request 9), and backToList runs when it returns.
 * Unlocking posts a "begin" status and reloads; locking creates a pay order for the real rent.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.entity.LocalePathMultiParams;
import com.velvenor.managebuilding.entity.PayCenterParams;
import com.velvenor.managebuilding.entity.SealContractDetailParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

public class SealContractDetaillFragment extends BaseFragment{
    /**
     * The contract being shown and edited. Server loads, showContract and the hand-sign result
     * each replace it wholesale, and the click listeners read this field at click time rather than
     * keeping a copy.
     */
    private DealerUserSealContract contract;

    /**
     * The single action button; showContract resets its label, background, visibility and click
     * handler each time it renders a status.
     */
    @BindView(R.id.btn_Pay) Button btnPay;

    @BindView(R.id.slv_damageCost) SingleLineViewNew mSlvDamageCost;

    @BindView(R.id.slv_contractName) SingleLineViewNew mSlvContractName;

    @BindView(R.id.slv_lateFee) SingleLineViewNew mSlvLateFee;

    @BindView(R.id.slv_districtName) SingleLineViewNew mSlvDistrictName;

    @BindView(R.id.slv_examinationOpinion) MultiLinesViewNew mSlvExaminationOpinion;

    @BindView(R.id.slv_device_name)
    SingleLineViewNew slvDeviceName;

    @BindView(R.id.slv_deviceKindName)
    SingleLineViewNew slvDeviceKindName;

    @BindView(R.id.slv_price)
    SingleLineViewNew slvPrice;

    @BindView(R.id.slv_deposit)
    SingleLineViewNew slvDeposit;

    @BindView(R.id.slv_rent)
    SingleLineViewNew slvRent;

    @BindView(R.id.slv_realRent)
    SingleLineViewNew slvRealRent;

    @BindView(R.id.slv_beginDate)
    SingleLineViewNew slvBeginDate;

    @BindView(R.id.slv_assetIdentNo)
    SingleLineViewNew slvAssetIdentNo;

    @BindView(R.id.slv_realBeginDate)
    SingleLineViewNew slvRealBeginDate;

    @BindView(R.id.slv_endDate)
    SingleLineViewNew slvEndDate;

    @BindView(R.id.slv_realEndDate)
    SingleLineViewNew slvRealEndDate;

    @BindView(R.id.slv_deviceIdentNo)
    SingleLineViewNew slvDeviceIdentNo;

    @BindView(R.id.slv_userName)
    SingleLineViewNew slvUserName;

    @BindView(R.id.slv_idcard)
    SingleLineViewNew slvIdcard;

    @BindView(R.id.slv_linkPhone)
    SingleLineViewNew slvLinkPhone;

    @BindView(R.id.slv_address)
    SingleLineViewNew slvAddress;

    /**
     * Pull-to-refresh is wired only in detail mode, but loadContractInfo calls onRefreshComplete
     * on every outcome, so the indicator stops whichever mode started the load.
     */
    @BindView(R.id.psv_content)
    PullToRefreshScrollView mPsvContent;
    @BindView(R.id.iv_plane) ImageView ivPlane;
    /**
     * Shows the deposit or the real rent with a label, or is hidden, depending on dataStatus in
     * showContract.
     */
    @BindView(R.id.tv_total_money) TextView tvTotalMoney;
    /**
     * Launch parameters. getType picks the mode (2 new order from a device, 3 modify, 1 detail),
     * and getOperationCode picks an action to run on open (1 save, 2 lock, 3 unlock). This
     * fragment also writes the saved flag and the menu flags here.
     */
    private SealContractDetailParams detailParams;
    @BindView(R.id.tv_contract_doc) TextView tvContractDoc;

    @Override
    public void initData() {
        super.initData();
        // Falls back to empty params and an empty contract, so later code can dereference both
        // without null checks.
        detailParams = mBaseParams instanceof SealContractDetailParams ?
                (SealContractDetailParams) mBaseParams :
                new SealContractDetailParams();
        contract = detailParams.getItem() != null ? detailParams.getItem() : new DealerUserSealContract();
        // A new order gets a client-made UUID id and status "new", so saveContract's id and status
        // checks pass. A later loadInitData result replaces the whole object, including these two
        // values.
        if (2 == detailParams.getType()) {
            contract.setId(UUID.randomUUID().toString());
            contract.setDataStatus("new");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seal_contract_detail_fragment, container, false);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Renders the contract passed in at once, so the requested operation below acts on these
        // values before any server load has returned.
        showContract(contract);
        // Operation code 1 saves straight away, and saveContract validates against the view text
        // just filled by showContract.
        if (1 == detailParams.getOperationCode()) {
            saveContract(contract);
        }

        if (3 == detailParams.getOperationCode()){
            confirmUnlock();
        }
        if (2 == detailParams.getOperationCode()){
            confirmLock();
        }
        // Mode 2 loads initial data by device id. Every other type, including unknown ones,
        // reloads the contract by id with a progress dialog.
        if (2 == detailParams.getType()) {
            setTitleCustom("确认订单");
            loadInitData(contract.getDeviceId());
        } else if (3 == detailParams.getType()) {
            setTitleCustom("订单修改");
            loadContractInfo(contract.getId(), true);
        } else if (1 == detailParams.getType()) {
            setTitleCustom("订单详情");
            loadContractInfo(contract.getId(), true);
        } else {
            setTitleCustom("订单详情");
            loadContractInfo(contract.getId(), true);
        }
        // mBaseParams is the same object as detailParams when it is a SealContractDetailParams. In
        // detail mode the customer fields are locked and the actual-usage fields are shown.
        if (mBaseParams.getType() == 1){
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{slvAddress, mSlvDistrictName, slvBeginDate, slvEndDate,
                    slvIdcard, slvLinkPhone, slvUserName});
            MyViewUtil.setVisibility(View.VISIBLE, new View[]{slvRealBeginDate, slvRealEndDate, slvRealRent,
                    mSlvDamageCost, mSlvLateFee, mSlvExaminationOpinion});

        }
        // Only detail mode supports pull-to-refresh; it reloads without the progress dialog.
        if (detailParams.getType() == 1){
            mPsvContent.getLoadingLayoutProxy().setLoadingDrawable(null);
            mPsvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>(){
                @Override
                public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                    loadContractInfo(contract.getId(),false);
                }
            });
        }
        slvBeginDate.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The picker opens at the current begin date as parsed from text. A null pick
                // changes nothing; otherwise the contract, the view and the rent are all updated.
                showDialog(BaseTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(contract.getBeginDate()))
                        .setCallBack(new BaseTimeDialogFragment.CallBack(){
                            @Override
                            public void select(Date date) {
                                if (date != null){
                                    contract.setBeginDate(MyDateUtil.formatDate(date));
                                    slvBeginDate.setTextContent(contract.getBeginDate());
                                    calculateRent(contract.getBeginDate(),contract.getEndDate());
                                }
                            }
                        }), 0);
            }
        });
        tvContractDoc.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Shows the contract's userDuty text in a message dialog.
                DialogUtil.showMessageDialog(SealContractDetaillFragment.this,"规则说明",contract.getUserDuty());
            }
        });

        slvEndDate.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Same flow as the begin date: store the formatted date, show it, and recompute
                // the rent from both dates.
                showDialog(BaseTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(contract.getEndDate()))
                        .setCallBack(new BaseTimeDialogFragment.CallBack(){
                            @Override
                            public void select(Date date) {
                                if (date != null){
                                    contract.setEndDate(MyDateUtil.formatDate(date));
                                    slvEndDate.setTextContent(contract.getEndDate());
                                    calculateRent(contract.getBeginDate(),contract.getEndDate());
                                }
                            }
                        }), 0);
            }
        });
        mSlvDistrictName.setOnClickContentListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SimpleTreeListParams params = new SimpleTreeListParams();
                // The tree starts at a fixed root node and asks for children by "pcode". The pick
                // comes back through onActivityResult with request code 11.
                params.setItem(new SysDistrict("中国","100"));
                params.setChildField("code");
                params.setParentField("pcode");
                params.setTitleField("districtName");
                params.setTitle("选择区域");
                params.setClassOriginal(SysDistrictListOriginal.class);
                params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "")
                        .putParam("memberCode", ""));
                BaseVolleyActivity.newInstance(SealContractDetaillFragment.this, AddressTreeListActivity.class,
                        params,11);
            }
        });
    }

    /**
     * 根据设备加载新订单的初始数据
     * @param deviceId
     */
    private void loadInitData(String deviceId){
        // A blank device id sends nothing, so the contract from the launch params stays on screen.
        if (!MyStringUtil.isBlank(deviceId)) {
            String url = ApiConst.buildUrl(
                    "/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appInitData.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("deviceId", deviceId);
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){
                @Override
                public boolean ifToastError() {
                    // Errors are neither toasted nor handled here, so a failed load leaves the
                    // current contract displayed.
                    return false;
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseOriginal<DealerUserSealContract>>() {
                    }.getType();
                    // The response is an envelope whose data is the contract. Null data keeps the
                    // current contract; otherwise the server copy replaces it and is re-rendered.
                    DealerUserSealContract item = ((BaseOriginal<DealerUserSealContract>) gson.fromJson(response, type)).getData
                            ();
                    if (item != null) {
                        contract = item;
                        showContract(contract);
                    }
                }
            });
        }
    }

    /**
     * 查询合同信息
     * @param id
     */
    private void loadContractInfo(String id, boolean ifShowDialog){
        // A blank id skips the request and only ends a pull-to-refresh that may be running.
        if (!MyStringUtil.isBlank(id)) {
            String url = ApiConst.buildUrl(
                    "/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appGetInfo.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            paramsNotEmpty.putParam("id", id);
            // A pull-to-refresh passes false here, because the refresh header already shows
            // progress.
            if (ifShowDialog){
                MyUtils.showProgressDefault(mActivity);
            }
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){
                @Override
                public boolean ifToastError() {
                    return false;
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {
                    // Completing the refresh on failure too keeps the pull header from spinning
                    // forever.
                    mPsvContent.onRefreshComplete();
                }

                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    // Same envelope parsing as loadInitData; a null data field leaves the screen
                    // unchanged.
                    mPsvContent.onRefreshComplete();
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseOriginal<DealerUserSealContract>>() {
                    }.getType();
                    DealerUserSealContract item = ((BaseOriginal<DealerUserSealContract>) gson.fromJson(response, type)).getData
                            ();
                    if (item != null) {
                        contract = item;
                        showContract(contract);
                    }
                }
            });
        } else {
            mPsvContent.onRefreshComplete();
        }

    }

    /**
     * Opens the pay center with request code 9. A RESULT_OK return sends onActivityResult to
     * backToList.
     */
    protected void startPay(String orderId, Double money,String text) {
        PayCenterParams params = new PayCenterParams();
        params.setOrderId(orderId);
        params.setMoney(money);
        params.setBillName(text);
        params.setDescribe(contract.getContractName());
        PayCenterActivity.newInstance(this, PayCenterActivity.class, params , 9);
    }

    /**
     * Rent is whole days times the displayed unit price. For example, an end 36 hours after the
     * begin gives 1.5, rounded up to 2 days; at price 50 the rent becomes 100. Equal dates give 0
     * days and rent 0.
     */
    private void calculateRent(String beginDate, String endDate){
        Date begin = MyDateUtil.parseFlexible(beginDate);
        Date end = MyDateUtil.parseFlexible(endDate);
        if (begin != null
                && end != null  && (!end.before(begin))){
            double days = Math.ceil((end.getTime() - begin.getTime()) / 86400000.0);
            // The price comes from the view text, not the contract. A value of 0, or text that
            // parseDoubleOr cannot read, skips the update.
            double price = MyStringUtil.parseDoubleOr(slvPrice.getTextContent(), 0);
            if (price != 0){
                contract.setRent(days * price);
                slvRent.setTextContent(MyStringUtil.formatDouble(contract.getRent()));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Each flag adds a fixed item id (2, 3, 4, 5, 6, 10). onOptionsItemSelected here acts on 3
        // and 10 and passes the others to super.
        if (detailParams.isShowMenuConfirm()) {
            MenuUtil.addMenuItem(menu, 2, R.string.menuConfirm)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (detailParams.isShowMenuAlter()) {
            MenuUtil.addMenuItem(menu, 3, R.string.menuModify)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (detailParams.isShowMenuDelete()) {
            MenuUtil.addMenuItem(menu, 4, R.string.menuDeleteItem)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (detailParams.isShowMenuRun()) {
            MenuUtil.addMenuItem(menu, 5, R.string.menuRun)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (detailParams.isShowMenuStop()) {
            MenuUtil.addMenuItem(menu, 6, R.string.menuStop)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (detailParams.isShowMenuWorkTask()) {
            MenuUtil.addMenuItem(menu, 10, R.string.menuFlyTrack)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        if (android.R.id.home == item.getItemId()) {
            // After a successful save, Up goes back to the list instead of the default navigation.
            if (detailParams.isSaved()) {
                backToList();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } else if (3 == item.getItemId()) {
            gotoModify();
            return true;
        }else if (10 == item.getItemId()) {
                // Item 10 opens the device track between the real begin and end. With no real
                // begin, nothing opens; with no real end, the track runs up to now.
                Date realBeginDate = MyDateUtil.parseFlexible(contract.getRealBuginDate());
                Date realEndDate = MyDateUtil.parseFlexible(contract.getRealEndDate());
                if (realBeginDate == null){
                    return false;
                }
                if (realEndDate == null){
                    realEndDate = new Date();
                }
                BaseVolleyActivity.newInstance(this, LocalePathMultiActivity.class
                        , new LocalePathMultiParams(contract.getDeviceIdentNo()
                                , realBeginDate, realEndDate, "100062"), 0);
                return true;

        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing list activity in the stack instead of
     * stacking a new one, and the host activity is then finished.
     */
    protected void backToList() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SealContractListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            //手写签名完毕后更新状态
            if (requestCode == 8 && data != null) {
                // The hand-sign screen returns the signed contract; saving it again now finds a
                // signature and goes on to the deposit payment.
                contract = (DealerUserSealContract) data.getSerializableExtra(HandSignFragment.TAG);
                saveContract(contract);
            }
            // Payment done, so the user goes back to the list.
            if (requestCode == 9){
                backToList();
            }
            if (requestCode == 11){
                SimpleTreeListParams params
                        = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                // The district pick updates the contract's code and name and the view;
                // saveContract later checks that view text.
                SysDistrict item = (SysDistrict) params.getItem();
                contract.setDistractCode(item.getDistrictCode());
                contract.setDistractName(item.getDistrictName());
                mSlvDistrictName.setTextContent(item.getDistrictName());
            }

        }

    }

    protected void gotoModify() {
        // Only a contract whose trimmed status is exactly "new" can be modified. It opens in mode
        // 3 with request code 7.
        if (!MyStringUtil.equalsTrimmed("new", contract.getDataStatus())) {
            ToastUtil.showResToast(R.string.notInModifyPermission);
        } else {
            SealContractDetailParams params = new SealContractDetailParams();
            params.setType(3);
            params.setItem(contract);
            SealContractDetailActivity.newInstance(this, SealContractDetailActivity.class, params , 7);
        }
    }

    /**
     * The parameter shadows the field; the save callback uses this parameter. A null contract or
     * blank id returns silently with no toast.
     */
    private void saveContract(final DealerUserSealContract contract){
        if (contract == null || MyStringUtil.isBlank(contract.getId())){
            return;
        }
        String id = contract.getId();
        String dataStatus = contract.getDataStatus();
        // The status check is case-sensitive here, while showContract's menu check ignores case.
        if (!MyStringUtil.equalsTrimmed("new", dataStatus)) {
            ToastUtil.showResToast(R.string.notInModifyPermission);
        } else {
            //check if validated
            Date start = MyDateUtil.parseFlexible(contract.getBeginDate());
            Date end = MyDateUtil.parseFlexible(contract.getEndDate());
            // End equal to begin passes; only a missing date or an end before the begin fails.
            if (start == null || end == null || end.before(start)){
                ToastUtil.showToast("请正确填写预定时间!");
                return;
            }

            // User fields are checked from the views, not the contract, because postContract sends
            // the view values for these four.
            if (MyStringUtil.isBlank(slvUserName.getTextContent())
                    || MyStringUtil.isBlank(slvIdcard.getTextContent())){
                ToastUtil.showToast("请正确填写用户信息!");
                return;
            }
            if (MyStringUtil.isBlank(slvLinkPhone.getTextContent())
                    || MyStringUtil.isBlank(slvAddress.getTextContent())){
                ToastUtil.showToast("请正确填写用户信息!");
                return;
            }
            if (MyStringUtil.isBlank(mSlvDistrictName.getTextContent())){
                ToastUtil.showToast("请正确填写用户信息!");
                return;
            }

            postContract(contract, new SimpleResponse(){
                @Override
                public void onVolleyResponse(String response) throws JSONException {
                    super.onVolleyResponse(response);
                    if (!isSuccess()){
                        ToastUtil.showToast("保存失败!");
                    }else {
                        // Marks the params as saved so Up in onOptionsItemSelected returns to the
                        // list.
                        detailParams.setSaved(true);
                        //生成用户签名
                        if (MyStringUtil.isBlank(contract.getUserSign())){
                            gotoHandSign(contract);
                        }else {
                            createPayOrder("2",contract.getDeposit());
                        }
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    super.onVolleyError(error);
                    ToastUtil.showResToast(R.string.msgVolleyRespError);
                }
            });
        }
    }

    private void createPayOrder(final String moneyType, final Double money){
        // Null or zero money shows a toast and makes no request; this also blocks locking when the
        // real rent is zero.
        if (money == null || money == 0){
            ToastUtil.showToast("金额不能为0!");
            return;
        }
        String url = ApiConst.buildUrl(
                "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/payMoneyLog/v280_appSave.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // The pay record id is made on the client and passed on to startPay, so the pay center
        // refers to the same record just saved.
        final String payId = UUID.randomUUID().toString();
        paramsNotEmpty.putParam("dataStatus", "new");
        paramsNotEmpty.putParam("id",payId);
        paramsNotEmpty.putParam("mainId", contract.getId());
        // Callers pass "2" for the deposit after saving and "5" for the real rent when locking.
        paramsNotEmpty.putParam("moneyType", moneyType);
        paramsNotEmpty.putParam("operationWay", "1");
        paramsNotEmpty.putParam("orderType", "contract");
        paramsNotEmpty.putParam("bookOrderNo", contract.getContractName());
        paramsNotEmpty.putParam("payMuch", MyStringUtil.toStringSafe(money));
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse(){
            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showToast("生成订单失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base result = new Gson().fromJson(response, Base.class);
                // A result of 1 means success and opens payment; any other result shows the server
                // message.
                if (result.getResult() == 1){
                    startPay(payId, money,"无人机合同");
                }else {
                    ToastUtil.showToast(result.getMessage());
                }
            }
        });

    }
    //生成签名
    private void gotoHandSign(DealerUserSealContract contract) {
        BaseParams params = new BaseParams<>();
        params.setItem(contract);
        // Request code 8; onActivityResult reads the signed contract back and saves it again.
        BaseVolleyActivity.newInstance(this, HandSignActivity.class, params, 8);
    }

    private void postContract(DealerUserSealContract contract, VolleyResponse response){
        if (contract != null) {
            String url = ApiConst.buildUrl(
                    "/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/appSave.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            // The contract's fields are put first, then the four user fields read from the views.
            paramsNotEmpty.putObject(contract);
            paramsNotEmpty.putParam("userName",slvUserName.getTextContent());
            paramsNotEmpty.putParam("idcard",slvIdcard.getTextContent());
            paramsNotEmpty.putParam("linkPhone",slvLinkPhone.getTextContent());
            paramsNotEmpty.putParam("address",slvAddress.getTextContent());

            // Shows the progress dialog for every save.
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), response);
        }
    }

    private void showContract(DealerUserSealContract item) {
        if (item != null) {
            contract = item;
            // Only detail mode updates the menu. Modify is offered when the trimmed status is
            // "new" in any case, and the track item once rent has started. invalidateOptionsMenu
            // makes onCreateOptionsMenu read these flags again.
            if (detailParams.getType() == 1) {
                detailParams.setShowMenuAlter(
                        MyStringUtil.equalsTrimmedIgnoreCase(item.getDataStatus(), "new"));
                detailParams.setShowMenuWorkTask(isRentStarted(item.getDataStatus()));
                mActivity.invalidateOptionsMenu();
            }
            slvAddress.setTextContent(contract.getAddress());
            mSlvDistrictName.setTextContent(contract.getDistractName());
            slvAssetIdentNo.setTextContent(contract.getAssetIdentNo());
            slvBeginDate.setTextContent(contract.getBeginDate());
            mSlvDamageCost.setTextContent(MyStringUtil.formatDouble(contract.getDamageCost()));
            mSlvLateFee.setTextContent(MyStringUtil.formatDouble(contract.getLateFee()));
            mSlvContractName.setTextContent(contract.getContractName());
            mSlvExaminationOpinion.setTextContent(contract.getExaminationOpinion());
            slvDeposit.setTextContent(MyStringUtil.formatDouble(contract.getDeposit()));
            slvDeviceIdentNo.setTextContent(contract.getDeviceIdentNo());
            slvDeviceKindName.setTextContent(contract.getDeviceKindName());
            slvDeviceName.setTextContent(contract.getDeviceName());
            slvEndDate.setTextContent(contract.getEndDate());
            slvRealBeginDate.setTextContent(contract.getRealBuginDate());
            slvRealEndDate.setTextContent(contract.getRealEndDate());
            slvRealRent.setTextContent(MyStringUtil.formatDouble(contract.getRealRent()));
            slvIdcard.setTextContent(contract.getIdcard());
            slvLinkPhone.setTextContent(contract.getLinkPhone());
            slvPrice.setTextContent(MyStringUtil.formatDouble(contract.getPrice()));
            slvUserName.setTextContent(contract.getUserName());
            slvRent.setTextContent(MyStringUtil.formatDouble(contract.getRent()));

            PictureUtil.loadImage(contract.getPicturePath(),ivPlane,0,R.drawable.no_img,R.drawable.img_load_error);
            // The default background is restored first, because some statuses switch it and a
            // reload would otherwise keep the old one.
            btnPay.setBackgroundResource(R.drawable.selector_btn);
            tvTotalMoney.setVisibility(View.VISIBLE);
            // A null status becomes "" and goes to default. The switch is case-sensitive, so a
            // status that differs only in case also goes to default.
            switch (contract.getDataStatus() == null ? "" : contract.getDataStatus()){
                case "submit":
                    //设置金额
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getDeposit(),"已支付"));
                    btnPay.setText("审核中");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            ToastUtil.showToast("后台审核中,请耐心等待!");
                        }
                    });
                    break;

                case "publish":
                    // Published: the deposit is paid and the button unlocks, which starts billing.
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getDeposit(),"已支付"));
                    btnPay.setText("解锁");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            confirmUnlock();
                        }
                    });
                    break;
                case "new":
                    // New order: the deposit shows as the total, and the button runs the save,
                    // sign and pay chain.
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getDeposit(),"总金额"));
                    btnPay.setText("提交订单");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            saveContract(contract);
                        }
                    });
                    break;
                case "newback":
                    // Terminated: the button is shown with the alternate background but does
                    // nothing.
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getDeposit(),"总金额"));
                    btnPay.setText("合同已终止");
                    btnPay.setBackgroundResource(R.drawable.selector_btn_upload);
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(null);
                    break;
                case "begin":
                    //开始计费后设置实时租金
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getRealRent(),"实时租金"));
                    btnPay.setBackgroundResource(R.drawable.selector_btn_upload);
                    btnPay.setText("上锁");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            confirmLock();
                        }
                    });
                    break;
                case "end":
                    //结束后设置最终租金
                    tvTotalMoney.setText(MyStringUtil.buildPriceSpan(mActivity, contract.getRealRent(),"租金"));
                    btnPay.setText("计费已结束");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(null);
                    break;
                case "back":
                    //已归还,隐藏总金额栏
                    tvTotalMoney.setVisibility(View.GONE);
                    tvTotalMoney.setText("");
                    btnPay.setText("已归还,审核中");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(null);
                    break;
                case "backDeposit":
                    //结束后已退还押金,隐藏总金额栏
                    tvTotalMoney.setVisibility(View.GONE);
                    tvTotalMoney.setText("");
                    btnPay.setText("已退押金");
                    btnPay.setVisibility(View.VISIBLE);
                    btnPay.setOnClickListener(null);
                    break;
                default:
                    //隐藏总金额栏
                    tvTotalMoney.setVisibility(View.GONE);
                    tvTotalMoney.setText("");
                    btnPay.setText("");
                    btnPay.setVisibility(View.INVISIBLE);
                    btnPay.setOnClickListener(null);
                    break;
            }
        }
    }

    protected void confirmUnlock() {
        showDialog(BaseConfirmDialogFragment.newInstance("解锁后开始计费，是否解锁？")
                .setCallBack(new BaseConfirmDialogFragment.CallBack(){

                    @Override
                    public void select() {
                        // Confirming posts status "begin" for the current contract id.
                        updateDataStatus(contract.getId(),"begin");
                    }

                    @Override
                    public void selectCancle() {

                    }
                }),0);
    }

    protected void confirmLock() {
        showDialog(BaseConfirmDialogFragment.newInstance(" 上锁后无人机将锁定无法再次起飞，是否上锁？")
                .setCallBack(new BaseConfirmDialogFragment.CallBack(){

                    @Override
                    public void select() {
                        // Confirming creates a pay order of type "5" for the real rent; it does
                        // not post a new status here.
                        createPayOrder("5",contract.getRealRent());
                    }

                    @Override
                    public void selectCancle() {

                    }
                }),0);
    }

    private boolean isRentStarted(String dataStatus) {
        // Reads the status from the contract field; showContract assigns that field before
        // calling, so it matches the item being shown. True for begin, end, back and backDeposit.
        return MyStringUtil.equalsTrimmedIgnoreCase("begin", contract.getDataStatus())
                    || MyStringUtil.equalsTrimmedIgnoreCase("end", contract.getDataStatus())
                    || MyStringUtil.equalsTrimmedIgnoreCase("back", contract.getDataStatus())
                    || MyStringUtil.equalsTrimmedIgnoreCase("backDeposit", contract.getDataStatus());
    }

    /**
     * 修改订单状态
     * @param id
     * @param status
     */
    private void updateDataStatus(String id,String status){
        // Posts only the id and the new status.
        String url = ApiConst.buildUrl(
                "/velvenorUI/intelligentFarmbyWJ/standard/dealerUserSealContract/dealerUserSealContract/updateDeviceStatus.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", id);
        paramsNotEmpty.putParam("dataStatus", status);
        mActivity.volleyPost(url, paramsNotEmpty.getParams(),new VolleyResponse(){

            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showToast("更新订单状态失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base result = new Gson().fromJson(response, Base.class);
                // The server message is toasted whether or not the update worked.
                ToastUtil.showToast(result.getMessage());
                if (result.getResult() == 1){
                    // On success the host is marked RESULT_OK so its caller can refresh, and the
                    // contract is reloaded to show the new status.
                    mActivity.setResult(Activity.RESULT_OK);
                    loadContractInfo(contract.getId(),true);
                }
            }
        });

    }

}
