/*
 * Shows one dealer rental contract (device, renter, dates, prices, fees, picture) and drives its
 * return workflow. initData takes the contract from the launch params, and initView shows that
 * copy at once and then refetches it by id from the server. Pull-to-refresh and OK results from
 * the lose-list and late-fee screens refetch it again. Each load goes through showContract, which
 * fills the rows, decides whether the work-task menu item appears, and sets the two bottom buttons
 * from dataStatus. From status "end" the user confirms the return, which posts dataStatus "back"
 * and reloads.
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
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DealerUserSealContract;
import com.velvenor.managebuilding.entity.LocalePathMultiParams;
import com.velvenor.managebuilding.entity.LoseMultiSearchParams;
import com.velvenor.managebuilding.entity.SealContractDetailParams;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

import org.json.JSONException;

/**
 * 经销商订单详情
 */

public class SealContractDealerDetaillFragment extends BaseFragment {
    /**
     * Contract on screen, replaced after each successful load; it is never null after initData,
     * because every assignment is guarded or falls back to an empty object.
     */
    private DealerUserSealContract contract;
    /**
     * Launch params; also carries the showMenuWorkTask flag that showContract writes and
     * onCreateOptionsMenu reads, so the two stay in step through invalidateOptionsMenu.
     */
    private SealContractDetailParams detailParams;
    @BindView(R.id.iv_plane)
    ImageView ivPlane;
    @BindView(R.id.slv_device_name)
    SingleLineViewNew slvDeviceName;
    @BindView(R.id.slv_device_ident_no)
    SingleLineViewNew slvDeviceIdentNo;
    @BindView(R.id.slv_device_kind_name)
    SingleLineViewNew slvDeviceKindName;
    @BindView(R.id.slv_asset_ident_no)
    SingleLineViewNew slvAssetIdentNo;
    @BindView(R.id.slv_user_name)
    SingleLineViewNew slvUserName;
    @BindView(R.id.slv_idcard)
    SingleLineViewNew slvIdcard;
    @BindView(R.id.slv_link_phone)
    SingleLineViewNew slvLinkPhone;
    @BindView(R.id.slv_address)
    SingleLineViewNew slvAddress;
    @BindView(R.id.slv_begin_date)
    SingleLineViewNew slvBeginDate;
    @BindView(R.id.slv_end_date)
    SingleLineViewNew slvEndDate;
    @BindView(R.id.slv_real_begin_date)
    SingleLineViewNew slvRealBeginDate;
    @BindView(R.id.slv_real_end_date)
    SingleLineViewNew slvRealEndDate;
    @BindView(R.id.slv_real_rent)
    SingleLineViewNew slvRealRent;
    @BindView(R.id.slv_price)
    SingleLineViewNew slvPrice;
    @BindView(R.id.slv_rent)
    SingleLineViewNew slvRent;
    @BindView(R.id.slv_deposit)
    SingleLineViewNew slvDeposit;
    @BindView(R.id.slv_back_date)
    SingleLineViewNew slvBackDate;
    @BindView(R.id.slv_damage_cost)
    SingleLineViewNew mSlvDamageCost;
    @BindView(R.id.slv_late_fee)
    SingleLineViewNew mSlvLateFee;
    @BindView(R.id.slv_examination_opinion)
    MultiLinesViewNew mSlvExaminationOpinion;
    @BindView(R.id.btn_confirm_back)
    Button btnConfirmBack;
    @BindView(R.id.btn_lose)
    Button btnLose;
    @BindView(R.id.slv_contract_name)
    SingleLineViewNew mSlvContractName;
    @BindView(R.id.slv_district_name)
    SingleLineViewNew mSlvDistrictName;
    /**
     * Pull-to-refresh container; every path out of loadContractInfo calls onRefreshComplete so the
     * header spinner stops.
     */
    @BindView(R.id.ptr_scrollView)
    PullToRefreshScrollView mPsvContent;

    @Override
    public void initData() {
        super.initData();
        // instanceof is false for null or any other params type, so both cases get empty params;
        // an empty item then gives a contract with no id, and loadContractInfo returns early.
        detailParams = mBaseParams instanceof SealContractDetailParams ? (SealContractDetailParams) mBaseParams : new SealContractDetailParams();
        contract = detailParams.getItem() == null ? new DealerUserSealContract() : detailParams.getItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seal_contract_dealer_detaill, container, false);
        // Fills the @BindView fields from this view; any use of them before this line would see
        // null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("订单详情");
        // Clears the header drawable so the pull-to-refresh header shows no loading image.
        mPsvContent.getLoadingLayoutProxy().setLoadingDrawable(null);
        mPsvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadContractInfo(contract.getId(), false);
            }
        });
        // Shows the passed-in copy right away so the rows are filled while the request runs; the
        // loaded result then replaces it.
        showContract(contract);
        loadContractInfo(contract.getId(), true);

        // Each operation code is checked on its own after the first display: 4 asks to confirm the
        // return whatever the status is, 5 opens the lose list, and 6 opens the late-fee screen;
        // any other code only shows the contract.
        if (4 == detailParams.getOperationCode()) {
            showReturnConfirmDialog();
        }

        if (5 == detailParams.getOperationCode()) {
            openLoseList();
        }

        if (6 == detailParams.getOperationCode()) {
            openLateFeeDetail();
        }

    }

    private void loadContractInfo(String id, boolean showProgress) {
        // With no id there is nothing to fetch, but the refresh must still end or the header keeps
        // spinning.
        if (MyStringUtil.isBlank(id)) {
            mPsvContent.onRefreshComplete();
            return;
        }
        String url = ApiConst.buildUrl("/exampleUI/intelligentFarmbyXY/standard/dealerUserSealContract/dealerUserSealContract/appGetInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        // Pull-to-refresh passes false because the header already shows progress; the first load
        // and the reloads after other screens pass true.
        if (showProgress) {
            MyUtils.showProgressDefault(mActivity);
        }
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public boolean ifToastError() {
                return false;
            }

            @Override
            public void onVolleyError(VolleyError e) {
                mPsvContent.onRefreshComplete();
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                mPsvContent.onRefreshComplete();
                BaseOriginal<DealerUserSealContract> returnData = new Gson().fromJson(response,
                        new TypeToken<BaseOriginal<DealerUserSealContract>>() {}.getType());

                // A response without data keeps the previous contract, so a failed reload never
                // blanks the screen.
                DealerUserSealContract result = returnData.getData();

                if (result != null) {
                    contract = result;
                    showContract(contract);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 comes back from the lose list and 11 from the late-fee screen; both
        // reload with progress. Other codes, such as 0 from the track screen, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                loadContractInfo(contract.getId(), true);
            }
            if (requestCode == 11) {
                loadContractInfo(contract.getId(), true);
            }

        }
    }

    private void showContract(DealerUserSealContract contract) {
        // A null contract is ignored, so the previous one stays on screen.
        if (contract == null) return;
        this.contract = contract;

        // Recomputes whether the work-task item should show, then invalidates the menu so
        // onCreateOptionsMenu runs again with the new flag.
        detailParams.setShowMenuWorkTask(isWorkTaskStatus(contract.getDataStatus()));
        mActivity.invalidateOptionsMenu();

        slvAddress.setTextContent(contract.getAddress());
        mSlvDistrictName.setTextContent(contract.getDistractName());
        slvAssetIdentNo.setTextContent(contract.getAssetIdentNo());
        slvBeginDate.setTextContent(contract.getBeginDate());
        slvBackDate.setTextContent(contract.getBackDate());
        // Amount rows go through formatDouble, while the button labels below join the raw
        // getDeposit and getRealRent values into the text.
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
        mSlvDamageCost.setTextContent(MyStringUtil.formatDouble(contract.getDamageCost()));
        mSlvLateFee.setTextContent(MyStringUtil.formatDouble(contract.getLateFee()));
        mSlvContractName.setTextContent(contract.getContractName());
        mSlvExaminationOpinion.setTextContent(contract.getExaminationOpinion());


        // Loads the picture into ivPlane, with one drawable while loading and another on failure.
        PictureUtil.loadImage(contract.getPicturePath(), ivPlane, 0, R.drawable.ic_pic_load, R.drawable.ic_pic_load_fail);


        // A null status is mapped to "" because a switch on a null String throws
        // NullPointerException; "" falls to default. Each case sets or clears the click listener
        // because the same buttons are reused on every reload. For example, "submit" hides btnLose
        // and shows the paid deposit with no click action.
        switch (contract.getDataStatus() == null ? "" : contract.getDataStatus()) {
            case "submit":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("已付定金（元）：" + contract.getDeposit());
                btnConfirmBack.setOnClickListener(null);
                break;
            case "publish":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("已付定金（元）：" + contract.getDeposit());
                btnConfirmBack.setOnClickListener(null);
                break;
            case "begin":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("已解锁,当前费用（元）：" + contract.getRealRent());
                btnConfirmBack.setOnClickListener(null);
                break;
            // Label reads "review not passed"; nothing is clickable.
            case "newback":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("审核未通过");
                btnConfirmBack.setOnClickListener(null);
                break;
            case "end":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("确认归还");
                // Only in "end" does the button act, asking to confirm the return.
                btnConfirmBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReturnConfirmDialog();
                    }
                });
                break;
            // Both buttons show. Each turns green with a "done" label when its flag is "T"
            // (trimmed, any case) and yellow otherwise; e.g. ifDamage " t " gives green "damage
            // assessed". Both stay clickable in either state.
            case "back":
                btnLose.setVisibility(View.VISIBLE);
                if (MyStringUtil.equalsTrimmedIgnoreCase("T", contract.getIfDamage())) {
                    btnLose.setBackgroundResource(R.drawable.ic_sell_green_item);
                    btnLose.setText("已定损");
                } else {
                    btnLose.setBackgroundResource(R.drawable.ic_sell_yellow_item);
                    btnLose.setText("定损");
                }

                if (MyStringUtil.equalsTrimmedIgnoreCase("T", contract.getIfLate())) {
                    btnConfirmBack.setBackgroundResource(R.drawable.ic_sell_green_item);
                    btnConfirmBack.setText("已交滞纳金");
                } else {
                    btnConfirmBack.setBackgroundResource(R.drawable.ic_sell_yellow_item);
                    btnConfirmBack.setText("交滞纳金");
                }

                btnLose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLoseList();
                    }
                });

                btnConfirmBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLateFeeDetail();
                    }
                });

                break;
            // Label reads "deposit refunded".
            case "backDeposit":
                btnLose.setVisibility(View.GONE);
                btnConfirmBack.setText("已退押金");
                btnConfirmBack.setOnClickListener(null);
                break;
            default:
                btnLose.setVisibility(View.GONE);
                // Label reads "default" for any status not matched above.
                btnConfirmBack.setText("默认");
                btnConfirmBack.setOnClickListener(null);
                break;

        }
    }

    /**
     * Passes the whole contract; request code 11 makes onActivityResult reload on OK.
     */
    protected void openLateFeeDetail() {
        BaseParams baseParams = new BaseParams();
        baseParams.setItem(contract);
        BaseVolleyActivity.newInstance(this, LateFeeDetailActivity.class, baseParams, 11);
    }

    /**
     * Passes only the contract id; request code 10 makes onActivityResult reload on OK.
     */
    private void openLoseList() {
        LoseMultiSearchParams baseParams = new LoseMultiSearchParams();
        baseParams.setContactId(contract.getId());
        BaseVolleyActivity.newInstance(this, LoseListActivity.class, baseParams, 10);
    }


    /**
     * Posts the new status; it is called only from the return dialog, with "back".
     */
    private void updateDataStatus(String id, String dataStatus) {
        String url = ApiConst.buildUrl("/exampleUI/intelligentFarmbyXY/standard/dealerUserSealContract/dealerUserSealContract/updateDeviceStatus.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("dataStatus", dataStatus);
        MyUtils.showProgressDefault(mActivity);

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError e) {
                ToastUtil.showToast("更新订单状态失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                Base returnData = new Gson().fromJson(response, Base.class);
                // The server message is toasted whatever the result.
                ToastUtil.showToast(returnData.getMessage());
                // On result 1 the activity result is set to OK so its caller can see a change, and
                // the contract reloads to show the new buttons.
                if (1 == returnData.getResult()) {
                    mActivity.setResult(Activity.RESULT_OK);
                    loadContractInfo(contract.getId(), true);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds item 12 only when showContract found a work-task status (begin, end, back,
        // backDeposit).
        if (detailParams.isShowMenuWorkTask()) {
            MenuUtil.addMenuItem(menu, 12, R.string.title_fragment_work_task)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            case 12: {
                // Uses the real start and end dates. With no parseable start the item is not
                // handled and false is returned; with no end the current time is used. For
                // example, a contract that began but has not ended shows its track from the start
                // up to now.
                Date startTime = MyDateUtil.parseFlexible(contract.getRealBuginDate());
                Date endTime = MyDateUtil.parseFlexible(contract.getRealEndDate());
                if (null == startTime) {
                    flag = false;
                } else {
                    if (null == endTime) {
                        endTime = new Date();
                    }
                    LocalePathMultiParams mTaskParams1 = new LocalePathMultiParams(
                            contract.getDeviceIdentNo(),
                            startTime,
                            endTime,
                            "100062");
                    // Request code 0 is not handled in onActivityResult, so returning from the
                    // track screen triggers no reload.
                    BaseVolleyActivity.newInstance(this, LocalePathMultiActivity.class, mTaskParams1, 0);
                    flag = true;
                }
                break;
            }
            default: {
                flag = super.onOptionsItemSelected(item);
                break;
            }
        }
        return flag;
    }

    /**
     * Reads the status from the contract field, which showContract sets just before calling this.
     */
    private boolean isWorkTaskStatus(String dataStatus) {
        return MyStringUtil.equalsTrimmedIgnoreCase("begin", contract.getDataStatus()) ||
                MyStringUtil.equalsTrimmedIgnoreCase("end", contract.getDataStatus()) ||
                MyStringUtil.equalsTrimmedIgnoreCase("back", contract.getDataStatus()) ||
                MyStringUtil.equalsTrimmedIgnoreCase("backDeposit", contract.getDataStatus());
    }

    /**
     * Confirming posts "back" for the current contract; cancelling does nothing. Reached from the
     * "end" button and from operation code 4.
     */
    protected void showReturnConfirmDialog() {
        BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance(" 请确认是否归还无人机?")
                .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        updateDataStatus(contract.getId(), "back");

                    }

                    @Override
                    public void selectCancle() {
                    }
                });
        showDialog(dialog, 0);
    }

}
