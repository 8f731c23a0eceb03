/*
 * Looks up three TextViews and a CheckBox of an EnterpriseSearchAdapter.ViewHolder in a source
 * object and releases them on unbind. All four lookups run in the constructor. unbind nulls them
 * and the holder reference, so only one unbind is allowed.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class EnterpriseSearchAdapter$ViewHolder_ViewBinding<T extends EnterpriseSearchAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public EnterpriseSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvEnterpriseName = finder.findRequiredViewAsType(source, 2131755510, "field 'tvEnterpriseName'", TextView.class);
        target.tvRegionName = finder.findRequiredViewAsType(source, 2131755512, "field 'tvRegionName'", TextView.class);
        target.tvContactName = finder.findRequiredViewAsType(source, 2131755473, "field 'tvContactName'", TextView.class);
        // Found by its numeric id like the text views above, but cast to CheckBox; a missing view
        // throws with the field name.
        target.cbSelect = finder.findRequiredViewAsType(source, 2131755511, "field 'cbSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws here, since the last step below clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvEnterpriseName = null;
        target.tvRegionName = null;
        target.tvContactName = null;
        target.cbSelect = null;
        this.target = null;
    }
}
