/*
 * Connects the twelve annotated row fields of PlotmappinginformationDetailFragment to views in the
 * inflated layout and releases them again. The constructor resolves each field by resource id and
 * expected class through the Finder. unbind nulls every field and then the target reference, so a
 * binding can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

public class PlotmappinginformationDetailFragment_ViewBinding<T extends PlotmappinginformationDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType fails when the id is missing from source or
     * the view has another class, and the string names the field in that error.
     */
    public PlotmappinginformationDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.slTplotName = finder.findRequiredViewAsType(source, R.id.sl_tplotName, "field 'slTplotName'", SingleLineView.class);
        target.slContactInformation = finder.findRequiredViewAsType(source, R.id.sl_contactInformation, "field 'slContactInformation'", SingleLineView.class);
        target.slAddress = finder.findRequiredViewAsType(source, R.id.sl_address, "field 'slAddress'", SingleLineView.class);
        target.slPlotArea = finder.findRequiredViewAsType(source, R.id.sl_plotArea, "field 'slPlotArea'", SingleLineView.class);
        target.slWplotDepict = finder.findRequiredViewAsType(source, R.id.sl_wplotDepict, "field 'slWplotDepict'", MultiLinesView.class);
        target.slFileOriginalName = finder.findRequiredViewAsType(source, R.id.sl_fileOriginalName, "field 'slFileOriginalName'", SingleLineView.class);
        target.slRegion = finder.findRequiredViewAsType(source, R.id.sl_region, "field 'slRegion'", SingleLineView.class);
        target.slvOrganization = finder.findRequiredViewAsType(source, R.id.sl_organization, "field 'slvOrganization'", SingleLineView.class);
        // Field names and ids differ here: slCheckArea uses id sl_areaWorkInfo_checkArea, and
        // slvOrganization above uses sl_organization.
        target.slCheckArea = finder.findRequiredViewAsType(source, R.id.sl_areaWorkInfo_checkArea, "field 'slCheckArea'", SingleLineView.class);
        target.slRegStaffName = finder.findRequiredViewAsType(source, R.id.sl_regStaffName, "field 'slRegStaffName'", SingleLineView.class);
        target.slRegDate = finder.findRequiredViewAsType(source, R.id.sl_regDate, "field 'slRegDate'", SingleLineView.class);
        target.slAreaWorkInfo = finder.findRequiredViewAsType(source, R.id.sl_areaWorkInfo, "field 'slAreaWorkInfo'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.slTplotName = null;
        target.slContactInformation = null;
        target.slAddress = null;
        target.slPlotArea = null;
        target.slWplotDepict = null;
        target.slFileOriginalName = null;
        target.slRegion = null;
        target.slvOrganization = null;
        target.slCheckArea = null;
        target.slRegStaffName = null;
        target.slRegDate = null;
        target.slAreaWorkInfo = null;

        // Clearing the reference releases the fragment and marks this binding as spent.
        this.target = null;
    }
}
