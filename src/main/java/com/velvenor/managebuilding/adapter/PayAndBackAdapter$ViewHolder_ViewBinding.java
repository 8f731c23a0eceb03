/*
 * Looks up the name, date and cost text views of a PayAndBackAdapter.ViewHolder and assigns them,
 * and unbind sets all three back to null. target stays null once cleared.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PayAndBackAdapter$ViewHolder_ViewBinding<T extends PayAndBackAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public PayAndBackAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // This fails if the id is missing from source or is not a TextView. The quoted name goes
        // into that error.
        target.tvNameSettlementInfo = finder.findRequiredViewAsType(source, R.id.tvNameSettlementInfo, "field 'tvNameSettlementInfo'", TextView.class);
        target.tvDateSettlementInfo = finder.findRequiredViewAsType(source, R.id.tvDateSettlementInfo, "field 'tvDateSettlementInfo'", TextView.class);
        target.tvCostSettlementInfoItem = finder.findRequiredViewAsType(source, R.id.tvCostSettlementInfo_item, "field 'tvCostSettlementInfoItem'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A repeated unbind throws, because target was nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvNameSettlementInfo = null;
        target.tvDateSettlementInfo = null;
        target.tvCostSettlementInfoItem = null;
        this.target = null;
    }
}
