/*
 * Binds seven fields of ProjectFeeCompareFragment to views found in source, and clears them on
 * unbind. The fragment's response callback reads mLlContainer after this runs and treats null as
 * "unbound". A second unbind throws because the stored target is already null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectFeeCompareFragment_ViewBinding<T extends ProjectFeeCompareFragment> implements Unbinder
{
    /**
     * Null after unbind, which arms the guard in unbind.
     */
    protected T target;

    public ProjectFeeCompareFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.mSlvDirectAmount = finder.findRequiredViewAsType(source, R.id.slv_directAmount, "field 'mSlvDirectAmount'", SingleLineViewNew.class);
        target.mSlvIndirectAmount = finder.findRequiredViewAsType(source, R.id.slv_indirectAmount, "field 'mSlvIndirectAmount'", SingleLineViewNew.class);
        // A plain LinearLayout that the fragment fills with category rows at runtime.
        target.mLlContainer = finder.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mSlvOverAmount = finder.findRequiredViewAsType(source, R.id.slv_overAmount, "field 'mSlvOverAmount'", SingleLineViewNew.class);
        target.mSlvContractAmount = finder.findRequiredViewAsType(source, R.id.slv_contractAmount, "field 'mSlvContractAmount'", SingleLineViewNew.class);
        target.mSlvProfitAmount = finder.findRequiredViewAsType(source, R.id.slv_profitAmount, "field 'mSlvProfitAmount'", SingleLineViewNew.class);
        // A TextView whose layout text the fragment extends with a zero amount when there are no
        // categories.
        target.mTvActualFee = finder.findRequiredViewAsType(source, R.id.tv_actualFee, "field 'mTvActualFee'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, which the fragment avoids by nulling its Unbinder.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSlvDirectAmount = null;
        target.mSlvIndirectAmount = null;
        target.mLlContainer = null;
        target.mSlvOverAmount = null;
        target.mSlvContractAmount = null;
        target.mSlvProfitAmount = null;
        target.mTvActualFee = null;
        // Releasing the target lets the fragment be collected.
        this.target = null;
    }
}
