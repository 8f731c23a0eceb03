/*
 * Fills the SingleLineViewNew fields of an OrderContractDetailFragment from a layout, and later
 * clears them. It is created by OrderContractDetailFragment_ViewBinder. The constructor resolves
 * all twenty-seven fields through the Finder by resource id. unbind nulls the same twenty-seven
 * and then forgets the fragment. Binding happens only at construction and unbind can succeed once;
 * afterwards the fragment's view fields are null, and code that touches them fails.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class OrderContractDetailFragment_ViewBinding<T extends OrderContractDetailFragment> implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until unbind.
     */
    protected T target;

    /**
     * Each lookup throws if the id is missing from source or the view found is not a
     * SingleLineViewNew, and names the field in the message. Because target is set first, the
     * lookups before a failing one stay assigned.
     */
    public OrderContractDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.slvContractCode = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvContractCode, "field 'slvContractCode'", SingleLineViewNew.class);
        target.slvPartaName = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvPartaName, "field 'slvPartaName'", SingleLineViewNew.class);
        target.slvContractSignDate = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvContractSignDate, "field 'slvContractSignDate'", SingleLineViewNew.class);
        target.slvDealManName = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvDealManName, "field 'slvDealManName'", SingleLineViewNew.class);
        target.slvRequireDate = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvRequireDate, "field 'slvRequireDate'", SingleLineViewNew.class);
        target.slvDataStatus = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvDataStatus, "field 'slvDataStatus'", SingleLineViewNew.class);
        target.slvContractAmount = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvContractAmount, "field 'slvContractAmount'", SingleLineViewNew.class);
        target.slvSendAmount = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvSendAmount, "field 'slvSendAmount'", SingleLineViewNew.class);
        target.slvMaterialName = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMaterialName, "field 'slvMaterialName'", SingleLineViewNew.class);
        // The slvMtype id fills the slvModelType field, as the @BindView on that field says; the
        // quoted name is the field's, so errors point at slvModelType.
        target.slvModelType = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMtype, "field 'slvModelType'", SingleLineViewNew.class);
        target.slvMunit = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMunit, "field 'slvMunit'", SingleLineViewNew.class);
        target.slvMnumber = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMnumber, "field 'slvMnumber'", SingleLineViewNew.class);
        target.slvShippedMnumber = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvShippedMnumber, "field 'slvShippedMnumber'", SingleLineViewNew.class);
        target.slvReturnQuantity = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvReturnQuantity, "field 'slvReturnQuantity'", SingleLineViewNew.class);
        target.slvMprice = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMprice, "field 'slvMprice'", SingleLineViewNew.class);
        target.slvDiscountRate = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvDiscountRate, "field 'slvDiscountRate'", SingleLineViewNew.class);
        target.slvMsumPrice = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMsumPrice, "field 'slvMsumPrice'", SingleLineViewNew.class);
        target.slvMattypeName = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMattypeName, "field 'slvMattypeName'", SingleLineViewNew.class);
        target.slvMaterialCode = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMaterialCode, "field 'slvMaterialCode'", SingleLineViewNew.class);
        target.slvMaterialSelfCode = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMaterialSelfCode, "field 'slvMaterialSelfCode'", SingleLineViewNew.class);
        target.slvMoutbillNo = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMoutbillNo, "field 'slvMoutbillNo'", SingleLineViewNew.class);
        target.slvDisbillNo = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvDisbillNo, "field 'slvDisbillNo'", SingleLineViewNew.class);
        target.slvMakedContractAmount = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMakedContractAmount, "field 'slvMakedContractAmount'", SingleLineViewNew.class);
        target.slvMakedInvoiceAmount = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvMakedInvoiceAmount, "field 'slvMakedInvoiceAmount'", SingleLineViewNew.class);
        target.slvDisbillSignNo = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvDisbillSignNo, "field 'slvDisbillSignNo'", SingleLineViewNew.class);
        target.slvContractCode1 = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvContractCode1, "field 'slvContractCode1'", SingleLineViewNew.class);
        target.slvContactContractCode = finder.findRequiredViewAsType(source, com.velvenor.managebuilding.R.id.slvContactContractCode, "field 'slvContactContractCode'", SingleLineViewNew.class);
    }

    @Override
    public void unbind() {
        // A null target means this binding was already released; throwing keeps a second unbind
        // from passing unnoticed.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slvContractCode = null;
        target.slvPartaName = null;
        target.slvContractSignDate = null;
        target.slvDealManName = null;
        target.slvRequireDate = null;
        target.slvDataStatus = null;
        target.slvContractAmount = null;
        target.slvSendAmount = null;
        target.slvMaterialName = null;
        // Released under the field name, not the id name used for the lookup.
        target.slvModelType = null;
        target.slvMunit = null;
        target.slvMnumber = null;
        target.slvShippedMnumber = null;
        target.slvReturnQuantity = null;
        target.slvMprice = null;
        target.slvDiscountRate = null;
        target.slvMsumPrice = null;
        target.slvMattypeName = null;
        target.slvMaterialCode = null;
        target.slvMaterialSelfCode = null;
        target.slvMoutbillNo = null;
        target.slvDisbillNo = null;
        target.slvMakedContractAmount = null;
        target.slvMakedInvoiceAmount = null;
        target.slvDisbillSignNo = null;
        target.slvContractCode1 = null;
        target.slvContactContractCode = null;

        // Dropping the fragment reference detaches it from this object and makes any further
        // unbind call reach the exception above.
        this.target = null;
    }
}
