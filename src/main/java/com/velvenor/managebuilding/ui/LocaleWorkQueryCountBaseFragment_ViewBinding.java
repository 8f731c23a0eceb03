/*
 * Attaches the fragment's row fields to views found in a source and detaches them again. The
 * constructor looks up each row by its resource id and stores it in the matching field of the
 * target. unbind sets each of those fields back to null and forgets the target. The field list in
 * both methods has to match the fragment's @BindView fields; otherwise a row stays null or keeps a
 * view from an old tree. Each binding can be unbound only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * Generic over subclasses of the fragment, so a subclass that inherits the row fields can be bound
 * with this same class.
 */
public class LocaleWorkQueryCountBaseFragment_ViewBinding<T extends LocaleWorkQueryCountBaseFragment> implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * source is what the finder searches, here the view inflated in onCreateView. All lookups
     * happen in the constructor, so the fields are usable as soon as it returns.
     */
    public LocaleWorkQueryCountBaseFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from the source or the view is not of
        // the given class; the quoted text names the field in that error.
        target.slWorktypeshowvalue = finder.findRequiredViewAsType(source, R.id.slWorktypeshowvalue, "field 'slWorktypeshowvalue'", SingleLineView.class);
        target.slWorkstartdate = finder.findRequiredViewAsType(source, R.id.slWorkstartdate, "field 'slWorkstartdate'", SingleLineView.class);
        target.slWorkenddate = finder.findRequiredViewAsType(source, R.id.slWorkenddate, "field 'slWorkenddate'", SingleLineView.class);
        target.slWorkernames = finder.findRequiredViewAsType(source, R.id.slWorkernames, "field 'slWorkernames'", SingleLineView.class);
        target.slAreaname = finder.findRequiredViewAsType(source, R.id.slAreaname, "field 'slAreaname'", SingleLineView.class);
        target.slRegion = finder.findRequiredViewAsType(source, R.id.slRegion, "field 'slRegion'", SingleLineView.class);
        target.slPrice = finder.findRequiredViewAsType(source, R.id.slPrice, "field 'slPrice'", SingleLineView.class);
        target.slAreaWork = finder.findRequiredViewAsType(source, R.id.slAreaWork, "field 'slAreaWork'", SingleLineView.class);
        target.slOtherCost = finder.findRequiredViewAsType(source, R.id.slOtherCost, "field 'slOtherCost'", SingleLineView.class);
        target.slTotalcost = finder.findRequiredViewAsType(source, R.id.slTotalcost, "field 'slTotalcost'", SingleLineView.class);
        target.slIspayName = finder.findRequiredViewAsType(source, R.id.slIspayName, "field 'slIspayName'", SingleLineView.class);
        target.slPayedcost = finder.findRequiredViewAsType(source, R.id.slPayedcost, "field 'slPayedcost'", SingleLineView.class);
        target.slUnpay = finder.findRequiredViewAsType(source, R.id.slUnpay, "field 'slUnpay'", SingleLineView.class);
        target.slRegStaffNameWork = finder.findRequiredViewAsType(source, R.id.slRegStaffNameWork, "field 'slRegStaffNameWork'", SingleLineView.class);
        target.slRegDateWork = finder.findRequiredViewAsType(source, R.id.slRegDateWork, "field 'slRegDateWork'", SingleLineView.class);
        target.slJoinStaffName = finder.findRequiredViewAsType(source, R.id.slJoinStaffName, "field 'slJoinStaffName'", SingleLineView.class);
        target.slDeviceNo = finder.findRequiredViewAsType(source, R.id.slDeviceNo, "field 'slDeviceNo'", SingleLineView.class);
        target.slDeviceName = finder.findRequiredViewAsType(source, R.id.slDeviceName, "field 'slDeviceName'", SingleLineView.class);
        target.slWeatherName = finder.findRequiredViewAsType(source, R.id.slWeatherName, "field 'slWeatherName'", SingleLineView.class);
        // The weather info row is bound as MultiLinesView, matching its declared field type, and
        // so is the remark row below. Binding either as SingleLineView would fail the type check.
        target.slWeatherInfo = finder.findRequiredViewAsType(source, R.id.slWeatherInfo, "field 'slWeatherInfo'", MultiLinesView.class);
        target.slCropInfoTypeName = finder.findRequiredViewAsType(source, R.id.slCropInfoTypeName, "field 'slCropInfoTypeName'", SingleLineView.class);
        target.slCropInfoNo = finder.findRequiredViewAsType(source, R.id.slCropInfoNo, "field 'slCropInfoNo'", SingleLineView.class);
        target.slCropInfoNum = finder.findRequiredViewAsType(source, R.id.slCropInfoNum, "field 'slCropInfoNum'", SingleLineView.class);
        target.slTechnicalParam = finder.findRequiredViewAsType(source, R.id.slTechnicalParam, "field 'slTechnicalParam'", SingleLineView.class);
        target.slLandDeepth = finder.findRequiredViewAsType(source, R.id.slLandDeepth, "field 'slLandDeepth'", SingleLineView.class);
        target.slWarrantyCost = finder.findRequiredViewAsType(source, R.id.slWarrantyCost, "field 'slWarrantyCost'", SingleLineView.class);
        target.slOilNum = finder.findRequiredViewAsType(source, R.id.slOilNum, "field 'slOilNum'", SingleLineView.class);
        target.slOilNo = finder.findRequiredViewAsType(source, R.id.slOilNo, "field 'slOilNo'", SingleLineView.class);
        target.slRepairUse = finder.findRequiredViewAsType(source, R.id.slRepairUse, "field 'slRepairUse'", SingleLineView.class);
        target.slWorkLocation = finder.findRequiredViewAsType(source, R.id.slWorkLocation, "field 'slWorkLocation'", SingleLineView.class);
        target.slOldWeight = finder.findRequiredViewAsType(source, R.id.slOldWeight, "field 'slOldWeight'", SingleLineView.class);
        target.slAfterProcessWeight = finder.findRequiredViewAsType(source, R.id.slAfterProcessWeight, "field 'slAfterProcessWeight'", SingleLineView.class);
        target.slElectricityNum = finder.findRequiredViewAsType(source, R.id.slElectricityNum, "field 'slElectricityNum'", SingleLineView.class);
        target.slWaterNum = finder.findRequiredViewAsType(source, R.id.slWaterNum, "field 'slWaterNum'", SingleLineView.class);
        target.slPickupLocation = finder.findRequiredViewAsType(source, R.id.slPickupLocation, "field 'slPickupLocation'", SingleLineView.class);
        target.slDeliveryLocation = finder.findRequiredViewAsType(source, R.id.slDeliveryLocation, "field 'slDeliveryLocation'", SingleLineView.class);
        target.slSoilInfo = finder.findRequiredViewAsType(source, R.id.slSoilInfo, "field 'slSoilInfo'", SingleLineView.class);
        target.slRemarkWork = finder.findRequiredViewAsType(source, R.id.slRemarkWork, "field 'slRemarkWork'", MultiLinesView.class);
        target.slDocBlob = finder.findRequiredViewAsType(source, R.id.slDocBlob, "field 'slDocBlob'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the fields were already cleared, so a repeated call throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the row fields drops the fragment's references to the old view tree. Any use of
        // a row after this and before the next bind throws NullPointerException.
        target.slWorktypeshowvalue = null;
        target.slWorkstartdate = null;
        target.slWorkenddate = null;
        target.slWorkernames = null;
        target.slAreaname = null;
        target.slRegion = null;
        target.slPrice = null;
        target.slAreaWork = null;
        target.slOtherCost = null;
        target.slTotalcost = null;
        target.slIspayName = null;
        target.slPayedcost = null;
        target.slUnpay = null;
        target.slRegStaffNameWork = null;
        target.slRegDateWork = null;
        target.slJoinStaffName = null;
        target.slDeviceNo = null;
        target.slDeviceName = null;
        target.slWeatherName = null;
        target.slWeatherInfo = null;
        target.slCropInfoTypeName = null;
        target.slCropInfoNo = null;
        target.slCropInfoNum = null;
        target.slTechnicalParam = null;
        target.slLandDeepth = null;
        target.slWarrantyCost = null;
        target.slOilNum = null;
        target.slOilNo = null;
        target.slRepairUse = null;
        target.slWorkLocation = null;
        target.slOldWeight = null;
        target.slAfterProcessWeight = null;
        target.slElectricityNum = null;
        target.slWaterNum = null;
        target.slPickupLocation = null;
        target.slDeliveryLocation = null;
        target.slSoilInfo = null;
        target.slRemarkWork = null;
        target.slDocBlob = null;

        // The target is dropped last, which marks this binding as spent.
        this.target = null;
    }
}
