/*
 * Shows the details of one order record on a screen whose title, labels and visible rows change
 * with the place it was opened from. initData takes the record from mBaseParams, falling back to
 * an empty OrderContract when the item is missing or of another type. initView then fills the
 * bound SingleLineViewNew rows from that record. The four static from-codes choose the title and,
 * further down, which party, quantity, bill and relation rows apply to sales or purchases.
 * initView relies on orderContract already being set by initData; if it is still null, the first
 * getter call throws.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.DataStatusSplit;
import com.velvenor.managebuilding.entity.OrderContract;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class OrderContractDetailFragment extends BaseFragment {
    @BindView(R.id.slvContractAmount)
    SingleLineViewNew   slvContractAmount;
    @BindView(R.id.slvRequireDate)
    SingleLineViewNew   slvRequireDate;
    @BindView(R.id.slvDataStatus)
    SingleLineViewNew   slvDataStatus;
    @BindView(R.id.slvDealManName)
    SingleLineViewNew   slvDealManName;
    @BindView(R.id.slvContractSignDate)
    SingleLineViewNew   slvContractSignDate;
    @BindView(R.id.slvShippedMnumber)
    SingleLineViewNew   slvShippedMnumber;
    @BindView(R.id.slvPartaName)
    SingleLineViewNew   slvPartaName;
    @BindView(R.id.slvMoutbillNo)
    SingleLineViewNew   slvMoutbillNo;
    @BindView(R.id.slvSendAmount)
    SingleLineViewNew   slvSendAmount;
    @BindView(R.id.slvDisbillNo)
    SingleLineViewNew   slvDisbillNo;
    @BindView(R.id.slvReturnQuantity)
    SingleLineViewNew   slvReturnQuantity;
    @BindView(R.id.slvDiscountRate)
    SingleLineViewNew   slvDiscountRate;
    @BindView(R.id.slvMnumber)
    SingleLineViewNew   slvMnumber;
    @BindView(R.id.slvMprice)
    SingleLineViewNew   slvMprice;
    @BindView(R.id.slvMsumPrice)
    SingleLineViewNew   slvMsumPrice;
    @BindView(R.id.slvMunit)
    SingleLineViewNew   slvMunit;
    @BindView(R.id.slvMattypeName)
    SingleLineViewNew   slvMattypeName;
    /**
     * Bound to the slvMtype id although the field has another name; it shows the value from
     * getMtype.
     */
    @BindView(R.id.slvMtype)
    SingleLineViewNew   slvModelType;
    @BindView(R.id.slvContractCode)
    SingleLineViewNew   slvContractCode;
    @BindView(R.id.slvMakedContractAmount)
    SingleLineViewNew   slvMakedContractAmount;
    @BindView(R.id.slvMakedInvoiceAmount)
    SingleLineViewNew   slvMakedInvoiceAmount;
    @BindView(R.id.slvMaterialSelfCode)
    SingleLineViewNew   slvMaterialSelfCode;
    @BindView(R.id.slvMaterialCode)
    SingleLineViewNew   slvMaterialCode;
    @BindView(R.id.slvMaterialName)
    SingleLineViewNew   slvMaterialName;
    @BindView(R.id.slvDisbillSignNo)
    SingleLineViewNew   slvDisbillSignNo;
    @BindView(R.id.slvContractCode1)
    SingleLineViewNew   slvContractCode1;
    @BindView(R.id.slvContactContractCode)
    SingleLineViewNew   slvContactContractCode;
    /**
     * The record being shown; once initData has run it is never null, because of the empty-object
     * fallback.
     */
    private OrderContract orderContract;
    /**
     * Codes compared with mBaseParams.getFrom(): 0 is sale order, 1 purchase order, 2 purchase
     * delivery and 3 sale delivery. They are non-final statics, so changing one changes how every
     * instance picks its title and rows.
     */
    public static int saleOrderFrom = 0;
    public static int purchaseOrderFrom = 1;
    public static int purchaseDeliveryFrom = 2;
    public static int saleDeliveryFrom = 3;

    /**
     * Empty public constructor, which Android needs in order to recreate the fragment.
     */
    public OrderContractDetailFragment() {
    }

    @Override
    protected int initLayoutId() {
        // Layout that must contain every id bound above, or binding fails.
        return R.layout.fragment_order_contract_detail;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setBack(true);
        // The checks are separate ifs, not else-if; with the codes as declared, at most one
        // matches, and a from value outside 0 to 3 leaves the title unset.
        if (saleOrderFrom == mBaseParams.getFrom()) {
            setTitleCustom("销售订单详情");
        }
        if (saleDeliveryFrom == mBaseParams.getFrom()) {
            setTitleCustom("销售订货单详情");
        }
        if (purchaseOrderFrom == mBaseParams.getFrom()) {
            setTitleCustom("采购订单详情");
        }
        if (purchaseDeliveryFrom == mBaseParams.getFrom()) {
            setTitleCustom("采购订货单详情");
        }
        // Rows shared by all sources are filled first. The blocks below then retitle or hide rows
        // and overwrite some of this content for their own source.
        slvContractCode.setTextContent(orderContract.getContractCode());
        slvContractSignDate.setTextContent(orderContract.getContractSignDate());
        slvDealManName.setTextContent(orderContract.getDealManName());
        slvRequireDate.setTextContent(orderContract.getRequireDate());
        // Status is not set as plain text: MyUtils maps the raw dataStatus through the sale-order
        // map onto the row's content view, and purchase records use the same map.
        MyUtils.setStatusTextWithMap(getActivity(), slvDataStatus.getViewContent(), orderContract.getDataStatus(),
                DataStatusSplit.sMapSaleOrder);
        slvContractAmount.setTextContent(orderContract.getContractAmount());
        slvSendAmount.setTextContent(orderContract.getSendAmount());

        slvMaterialName.setTextContent(orderContract.getMaterialName());
        slvModelType.setTextContent(orderContract.getMtype());
        slvMunit.setTextContent(orderContract.getMunit());
        slvMnumber.setTextContent(orderContract.getMnumber());
        slvReturnQuantity.setTextContent(orderContract.getReturnQuantity());
        slvMprice.setTextContent(orderContract.getMprice());
        slvDiscountRate.setTextContent(orderContract.getDiscountRate());
        slvMsumPrice.setTextContent(orderContract.getMsumPrice());
        slvMattypeName.setTextContent(orderContract.getMattypeName());
        slvMaterialCode.setTextContent(orderContract.getMaterialCode());
        slvMaterialSelfCode.setTextContent(orderContract.getMaterialSelfCode());
        // Count rows: an empty or null value gives an empty row; otherwise the value is wrapped as
        // 共（n）个, so a DisbillNo of 3 shows 共（3）个.
        slvDisbillNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getDisbillNo()) ? "" :
                MyStringUtil.concatStrings(new String[]{"共（", orderContract.getDisbillNo(), "）个"}));
        slvMakedContractAmount.setTextContent(orderContract.getMakedContractAmount());
        slvMakedInvoiceAmount.setTextContent(orderContract.getMakedInvoiceAmount());
        slvDisbillSignNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getDisbillSignNo()) ? "" :
                MyStringUtil.concatStrings(new String[]{"共（", orderContract.getDisbillSignNo(), "）个"}));
        // Filled here for every source; only the sale-delivery block writes it again, with the
        // same getter.
        slvContractCode1.setTextContent(orderContract.getContractCode1());
        slvContactContractCode.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getContactContractCode()) ?
                "" : MyStringUtil.concatStrings(new String[]{"共（", orderContract.getContactContractCode(), "）个"}));
        // Sale order: the party row shows getPartaName and the shipped row shows
        // getShippedMnumber, the bill row gets the outbound-bill count, and the contact-contract
        // row is hidden. If from matches none of the codes, the party, shipped and bill rows are
        // never filled from the record.
        if (saleOrderFrom == mBaseParams.getFrom()) {
            slvPartaName.setTextTitle("客户名称：");
            slvPartaName.setTextContent(orderContract.getPartaName());
            slvShippedMnumber.setTextContent(orderContract.getShippedMnumber());

            slvReturnQuantity.setVisibility(View.VISIBLE);
            slvDiscountRate.setVisibility(View.VISIBLE);
            slvDisbillNo.setVisibility(View.VISIBLE);
            slvMoutbillNo.setTextTitle("出库单：");
            slvMakedInvoiceAmount.setTextTitle("已开票(元)：");
            slvMoutbillNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getMoutbillNo()) ? "" :
                    MyStringUtil.concatStrings(new String[]{"共（", orderContract.getMoutbillNo(), "）个"}));
            slvContractCode1.setTextTitle("关联采购单：");
            slvContactContractCode.setVisibility(View.GONE);
        }
        // Sale delivery matches sale order, except that the contract amount row is hidden and the
        // contact-contract row stays visible.
        if (saleDeliveryFrom == mBaseParams.getFrom()) {
            slvContractAmount.setVisibility(View.GONE);
            slvPartaName.setTextTitle("客户名称：");
            slvPartaName.setTextContent(orderContract.getPartaName());
            slvShippedMnumber.setTextContent(orderContract.getShippedMnumber());

            slvReturnQuantity.setVisibility(View.VISIBLE);
            slvDiscountRate.setVisibility(View.VISIBLE);
            slvDisbillNo.setVisibility(View.VISIBLE);
            slvMoutbillNo.setTextTitle("出库单：");
            slvMakedInvoiceAmount.setTextTitle("已开票(元)：");
            slvMoutbillNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getMoutbillNo()) ? "" :
                    MyStringUtil.concatStrings(new String[]{"共（", orderContract.getMoutbillNo(), "）个"}));
            slvContractCode1.setTextTitle("关联采购订货单：");
            slvContractCode1.setTextContent(orderContract.getContractCode1());
        }
        // Purchase sources take the party from getPartbName, the received count from getMactInNum
        // and the bill count from getMinbillno. They hide the send amount, return quantity,
        // discount, dispatch-bill and signed-dispatch rows.
        if (purchaseOrderFrom == mBaseParams.getFrom()) {
            slvPartaName.setTextTitle("供应商：");
            slvShippedMnumber.setTextTitle("已入库数：");
            slvPartaName.setTextContent(orderContract.getPartbName());
            slvShippedMnumber.setTextContent(orderContract.getMactInNum());

            slvSendAmount.setVisibility(View.GONE);
            slvReturnQuantity.setVisibility(View.GONE);
            slvDiscountRate.setVisibility(View.GONE);
            slvDisbillNo.setVisibility(View.GONE);
            slvMoutbillNo.setTextTitle("入库单：");
            slvMakedInvoiceAmount.setTextTitle("已收票(元)：");
            slvMoutbillNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getMinbillno()) ? "" :
                    MyStringUtil.concatStrings(new String[]{"共（", orderContract.getMinbillno(), "）个"}));
            slvDisbillSignNo.setVisibility(View.GONE);
            slvContractCode1.setTextTitle("源于销售单：");
            slvContactContractCode.setVisibility(View.GONE);
        }
        // Purchase delivery repeats the purchase-order changes and also hides the contract amount
        // row, but it leaves the contact-contract row visible.
        if (purchaseDeliveryFrom == mBaseParams.getFrom()) {
            slvContractAmount.setVisibility(View.GONE);
            slvPartaName.setTextTitle("供应商：");
            slvShippedMnumber.setTextTitle("已入库数：");
            slvPartaName.setTextContent(orderContract.getPartbName());
            slvShippedMnumber.setTextContent(orderContract.getMactInNum());

            slvSendAmount.setVisibility(View.GONE);
            slvReturnQuantity.setVisibility(View.GONE);
            slvDiscountRate.setVisibility(View.GONE);
            slvDisbillNo.setVisibility(View.GONE);
            slvMoutbillNo.setTextTitle("入库单：");
            slvMakedInvoiceAmount.setTextTitle("已收票(元)：");
            slvMoutbillNo.setTextContent(MyStringUtil.isEmptyOrNullText(orderContract.getMinbillno()) ? "" :
                    MyStringUtil.concatStrings(new String[]{"共（", orderContract.getMinbillno(), "）个"}));
            slvDisbillSignNo.setVisibility(View.GONE);
            slvContractCode1.setTextTitle("源于销售单：");
        }
    }

    @Override
    public void initData() {
        super.initData();
        Object item = mBaseParams.getItem();
        // Any item that is not an OrderContract, including null, becomes a blank OrderContract, so
        // the getter calls in initView do not fail on null.
        orderContract = item instanceof OrderContract ? (OrderContract) item : new OrderContract();
    }
}
