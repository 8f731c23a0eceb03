/*
 * Shows the fields of a booking order. The order passed in the arguments is displayed as soon as
 * the view exists. A POST by its id then fetches the full record and, on success, replaces the
 * stored order and redraws the same views. A failed request, or a reply whose result is not 1,
 * leaves the first display in place and shows a failure toast.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.velvenor.managebuilding.entity.BookOrderInfo;
import com.velvenor.managebuilding.entity.BookOrderInfoDetailOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 预约单详情界面基类
 */

public class BaseOrderDetailFragment extends BaseFragment {
    /**
     * The order on screen: it starts as the argument and is replaced by the fetched detail when
     * the request succeeds.
     */
    BookOrderInfo bookOrder;
    /**
     * Host activity, used for the progress indicator and the POST; the cast throws if the host is
     * any other activity type.
     */
    BaseVolleyActivity activity;
    @BindView(R.id.tvOrderNo)
    SingleLineViewNew tvOrderNo;
    @BindView(R.id.tvAppointTaskDesc)
    MultiLinesViewNew tvAppointTaskDesc;
    @BindView(R.id.tvOperationTime)
    SingleLineViewNew tvOperationTime;
    @BindView(R.id.tvContacts)
    SingleLineViewNew tvContacts;
    @BindView(R.id.tvContactPhone)
    SingleLineViewNew tvContactPhone;
    @BindView(R.id.tvOperationLocation)
    SingleLineViewNew tvOperationLocation;
    @BindView(R.id.tvLandArea)
    SingleLineViewNew tvLandArea;
    @BindView(R.id.tvRegister)
    SingleLineViewNew tvRegister;
    @BindView(R.id.tvRegisterTime)
    SingleLineViewNew tvRegisterTime;
    @BindView(R.id.tvBillStatus)
    SingleLineViewNew tvBillStatus;
    @BindView(R.id.tvBookAccount)
    SingleLineViewNew tvBookAccount;
    @BindView(R.id.tvRegionX)
    SingleLineViewNew tvRegionX;
    @BindView(R.id.tvRegionY)
    SingleLineViewNew tvRegionY;
    @BindView(R.id.tvBookDeposit)
    SingleLineViewNew tvBookDeposit;
    @BindView(R.id.tvCooperativeRegion)
    SingleLineViewNew tvCooperativeRegion;
    @BindView(R.id.tvCooperativeMemberName)
    SingleLineViewNew tvCooperativeMemberName;
    @BindView(R.id.tvConfirmDate)
    SingleLineViewNew tvConfirmDate;

    public BaseOrderDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        activity = (BaseVolleyActivity) getActivity();
        // Requires arguments holding a BookOrderInfo under this key, and the cast fails for any
        // other type. A missing entry leaves bookOrder null, so nothing is shown or loaded.
        bookOrder = (BookOrderInfo) getArguments().getSerializable("com.velvenor.intelligentFarmbyWJ.EXTRA_ITEM");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument's data is shown before the request so the screen is filled while the detail
        // loads.
        showOrderInfo(bookOrder);
        loadDetail();
    }

    protected void loadDetail() {
        // Without an id there is nothing to fetch, so only the argument's data stays on screen.
        if (bookOrder == null || bookOrder.getId() == null) {
            return;
        }
        String bookOrderInfoId = bookOrder.getId();
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/bookOrderInfo/appGetListById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bookOrderInfoId);
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {
                ToastUtil.showToast("获取详情失败!");
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The reply is parsed into a wrapper; the detail is accepted only when its result
                // equals 1 and its data is present.
                BookOrderInfoDetailOriginal detail = new Gson().fromJson(response, BookOrderInfoDetailOriginal.class);
                if (detail.getResult() == 1 && detail.getData() != null) {
                    // Stores the fetched record so later reads of bookOrder see the full detail
                    // rather than the argument.
                    bookOrder = detail.getData();
                    showOrderInfo(detail.getData());
                } else {
                    ToastUtil.showToast("获取详情失败!");
                }
            }
        });
    }

    /**
     * Copies each order field into its row; a null order is ignored, and the request callback
     * reuses this to redraw.
     */
    private void showOrderInfo(BookOrderInfo order) {
        if (order == null) {
            return;
        }
        tvOrderNo.setTextContent(order.getBookNo());
        tvAppointTaskDesc.setTextContent(order.getBookWordDesc());
        // The work date is parsed as a date-time and shown again as a date only.
        tvOperationTime.setTextContent(MyDateUtil.formatDate(MyDateUtil.parseDateTime(order.getBookWorkDate())));
        tvContacts.setTextContent(order.getLinkmanName());
        tvContactPhone.setTextContent(order.getLinkmanPhone());
        tvOperationLocation.setTextContent(order.getWorkAddress());
        tvLandArea.setTextContent(String.valueOf(order.getWorkArea()));
        tvRegister.setTextContent(order.getRegStaffName());
        tvRegisterTime.setTextContent(order.getRegDate());
        tvBillStatus.setTextContent(order.getDataStatusName());
        tvBookAccount.setTextContent(order.getBookAccountNo());


        tvRegionX.setTextContent(order.getRegionX());
        tvRegionY.setTextContent(order.getRegionY());
        tvBookDeposit.setTextContent(order.getBookDeposit());
        tvCooperativeRegion.setTextContent(order.getCooperativeRegion());
        tvCooperativeMemberName.setTextContent(order.getCooperativeMemberName());
        tvConfirmDate.setTextContent(order.getConfirmDate());
    }
}
