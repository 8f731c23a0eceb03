/*
 * Looks up the six widgets of FittingUsedDatailFragment in the given source, assigns them to the
 * fragment's package-visible fields, and clears them again on unbind. The constructor keeps the
 * fragment as target. findRequiredViewAsType fails when an id is absent or has the wrong type, so
 * the layout must contain all six views. unbind may run only once: it nulls the fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class FittingUsedDatailFragment_ViewBinding<T extends FittingUsedDatailFragment> implements Unbinder
{
    protected T target;

    public FittingUsedDatailFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.tvFittingType = finder.findRequiredViewAsType(source
                , 2131756625,"field \'tvFittingType\'", SingleLineViewNew.class);
        target.etFittingName = finder.findRequiredViewAsType(source
                , 2131756626,"field \'etFittingName\'", SingleLineViewNew.class);
        target.etUseNum = finder.findRequiredViewAsType(source
                , 2131756627,"field \'etUseNum\'", SingleLineViewNew.class);
        target.etUnitPrice = finder.findRequiredViewAsType(source
                , 2131756628,"field \'etUnitPrice\'", SingleLineViewNew.class);
        target.etTotalCosts = finder.findRequiredViewAsType(source
                , 2131756477,"field \'etTotalCosts\'", SingleLineViewNew.class);
        target.etRemark = finder.findRequiredViewAsType(source
                , 2131756264,"field \'etRemark\'", MultiLinesViewNew.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvFittingType = null;
        target.etFittingName = null;
        target.etUseNum = null;
        target.etUnitPrice = null;
        target.etTotalCosts = null;
        target.etRemark = null;

        this.target = null;
    }
}
