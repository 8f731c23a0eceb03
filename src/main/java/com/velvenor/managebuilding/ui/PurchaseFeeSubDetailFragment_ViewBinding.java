/*
 * Fills the fragment's @BindView fields from a view source and later clears them. The constructor
 * looks up each id through the Finder, requiring the view and casting it to the field's type; the
 * quoted field name is used in the error if the lookup fails. unbind nulls the same ten fields and
 * drops the target, so the fragment must not use them afterwards.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PurchaseFeeSubDetailFragment_ViewBinding<T extends PurchaseFeeSubDetailFragment> implements Unbinder
{
    /**
     * Set while bound and null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    public PurchaseFeeSubDetailFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mSlvFEEDATE = finder.findRequiredViewAsType(source, R.id.slv_FEE_DATE, "field 'mSlvFEEDATE'", SingleLineViewNew.class);
        target.mSlvMATERIALNAME = finder.findRequiredViewAsType(source, R.id.slv_MATERIAL_NAME, "field 'mSlvMATERIALNAME'", SingleLineViewNew.class);
        target.mSlvMPRICE = finder.findRequiredViewAsType(source, R.id.slv_MPRICE, "field 'mSlvMPRICE'", SingleLineViewNew.class);
        target.mSlvMNUMBER = finder.findRequiredViewAsType(source, R.id.slv_MNUMBER, "field 'mSlvMNUMBER'", SingleLineViewNew.class);
        target.mSlvMSUMPRICE = finder.findRequiredViewAsType(source, R.id.slv_MSUM_PRICE, "field 'mSlvMSUMPRICE'", SingleLineViewNew.class);
        target.mSlvFILEORIGINALNAME = finder.findRequiredViewAsType(source, R.id.slv_FILE_ORIGINAL_NAME, "field 'mSlvFILEORIGINALNAME'", SingleLineViewNew.class);
        target.mSlvFEENODE = finder.findRequiredViewAsType(source, R.id.slv_FEE_NODE, "field 'mSlvFEENODE'", MultiLinesViewNew.class);
        target.mSlvMATERIALTYPENAME = finder.findRequiredViewAsType(source, R.id.slv_MATERIAL_TYPE_NAME, "field 'mSlvMATERIALTYPENAME'", SingleLineViewNew.class);
        target.mSlvMUNIT = finder.findRequiredViewAsType(source, R.id.slv_MUNIT, "field 'mSlvMUNIT'", SingleLineViewNew.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLlRoot = null;
        target.mSlvFEEDATE = null;
        target.mSlvMATERIALNAME = null;
        target.mSlvMPRICE = null;
        target.mSlvMNUMBER = null;
        target.mSlvMSUMPRICE = null;
        target.mSlvFILEORIGINALNAME = null;
        target.mSlvFEENODE = null;
        target.mSlvMATERIALTYPENAME = null;
        target.mSlvMUNIT = null;

        this.target = null;
    }
}
