/*
 * Looks up the fragment's nine SingleLineViewNew views by resource id and assigns them to its
 * fields, then clears them again on unbind. The constructor does every lookup at once. unbind
 * nulls the same fields and drops the target reference, so a binding can be cleared only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ReceiptDetailFragment_ViewBinding<T extends ReceiptDetailFragment> implements Unbinder

{
    protected T target;

    public ReceiptDetailFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name in its message if the id is
        // missing or the view has another type.
        target.mGoodsNameEt = finder.findRequiredViewAsType(source, R.id.et_goodsName, "field 'mGoodsNameEt'",
                SingleLineViewNew.class);
        target.mModelTypeEt = finder.findRequiredViewAsType(source, R.id.et_modelType, "field 'mModelTypeEt'",
                SingleLineViewNew.class);
        target.mUnitEt = finder.findRequiredViewAsType(source, R.id.et_unit, "field 'mUnitEt'", SingleLineViewNew
                .class);
        target.mUnitPriceEt = finder.findRequiredViewAsType(source, R.id.et_unitPrice, "field 'mUnitPriceEt'",
                SingleLineViewNew.class);
        target.mAmountEt = finder.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmountEt'",
                SingleLineViewNew.class);
        target.mTaxRateEt = finder.findRequiredViewAsType(source, R.id.et_taxRate, "field 'mTaxRateEt'",
                SingleLineViewNew.class);
        target.mMoneyTv = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTv'",
                SingleLineViewNew.class);
        target.mSalesTaxTv = finder.findRequiredViewAsType(source, R.id.tv_salesTax, "field 'mSalesTaxTv'",
                SingleLineViewNew.class);
        target.mSalesMoneyTv = finder.findRequiredViewAsType(source, R.id.tv_salesMoney, "field 'mSalesMoneyTv'",
                SingleLineViewNew.class);
    }


    @Override
    public void unbind()
    {
        T target = this.target;
        // Every field set in the constructor is nulled below, so the fragment holds no view
        // references afterwards; a second call throws here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mGoodsNameEt = null;
        target.mModelTypeEt = null;
        target.mUnitEt = null;
        target.mUnitPriceEt = null;
        target.mAmountEt = null;
        target.mTaxRateEt = null;
        target.mMoneyTv = null;
        target.mSalesTaxTv = null;
        target.mSalesMoneyTv = null;
        this.target = null;
    }
}
