/*
 * Fills and clears the five text fields of a grain card row holder. The constructor looks each
 * view up by id in the source and stores it in the holder. unbind nulls them and drops the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class GrainCardAdapter$ViewHolder_ViewBinding<T extends GrainCardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public GrainCardAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, naming the field
        // in the message.
        target.tvCropName = finder.findRequiredViewAsType(source, R.id.tv_cropName, "field 'tvCropName'", TextView.class);
        target.tvStoreType = finder.findRequiredViewAsType(source, R.id.tv_storeType, "field 'tvStoreType'", TextView.class);
        target.tvCurrentGrainPrice = finder.findRequiredViewAsType(source, R.id.tv_currentGrainPrice, "field 'tvCurrentGrainPrice'", TextView.class);
        target.tvStorageWeight = finder.findRequiredViewAsType(source, R.id.tv_storageWeight, "field 'tvStorageWeight'", TextView.class);
        target.tvStoragePrice = finder.findRequiredViewAsType(source, R.id.tv_storagePrice, "field 'tvStoragePrice'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCropName = null;
        target.tvStoreType = null;
        target.tvCurrentGrainPrice = null;
        target.tvStorageWeight = null;
        target.tvStoragePrice = null;

        this.target = null;
    }
}
