/*
 * Binds the seal contract detail fragment's view fields and later clears them. The constructor
 * looks up each required view by resource id in the given source and casts it to the field's
 * widget type. unbind then sets every one of those fields back to null. Each instance can be
 * unbound once, because unbind nulls its own target and a second call throws.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class SealContractDetaillFragment_ViewBinding<T extends SealContractDetaillFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. It is set to null by unbind, and that null is what
     * marks the bindings as already cleared.
     */
    protected T target;

    /**
     * source is the root object the finder searches for views. Every lookup below runs once, at
     * construction.
     */
    public SealContractDetaillFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the given class. Butterknife
        // throws if the view is absent, and the quoted text names the field in that error.
        target.ivPlane = finder.findRequiredViewAsType(source, 2131757269, "field 'ivPlane'", ImageView.class);
        target.slvDeviceName = finder.findRequiredViewAsType(source, 2131757271, "field 'slvDeviceName'", SingleLineViewNew.class);
        target.slvDeviceIdentNo = finder.findRequiredViewAsType(source, 2131757272, "field 'slvDeviceIdentNo'", SingleLineViewNew.class);
        target.slvDeviceKindName = finder.findRequiredViewAsType(source, 2131757273, "field 'slvDeviceKindName'", SingleLineViewNew.class);
        target.slvAssetIdentNo = finder.findRequiredViewAsType(source, 2131756552, "field 'slvAssetIdentNo'", SingleLineViewNew.class);
        target.slvUserName = finder.findRequiredViewAsType(source, 2131757696, "field 'slvUserName'", SingleLineViewNew.class);
        target.slvIdcard = finder.findRequiredViewAsType(source, 2131757697, "field 'slvIdcard'", SingleLineViewNew.class);
        target.slvLinkPhone = finder.findRequiredViewAsType(source, 2131757698, "field 'slvLinkPhone'", SingleLineViewNew.class);
        target.slvAddress = finder.findRequiredViewAsType(source, 2131757035, "field 'slvAddress'", SingleLineViewNew.class);
        target.slvBeginDate = finder.findRequiredViewAsType(source, 2131757700, "field 'slvBeginDate'", SingleLineViewNew.class);
        target.slvEndDate = finder.findRequiredViewAsType(source, 2131757701, "field 'slvEndDate'", SingleLineViewNew.class);
        target.slvRealBeginDate = finder.findRequiredViewAsType(source, 2131757702, "field 'slvRealBeginDate'", SingleLineViewNew.class);
        target.slvRealEndDate = finder.findRequiredViewAsType(source, 2131757703, "field 'slvRealEndDate'", SingleLineViewNew.class);
        target.slvRealRent = finder.findRequiredViewAsType(source, 2131757707, "field 'slvRealRent'", SingleLineViewNew.class);
        target.slvPrice = finder.findRequiredViewAsType(source, 2131757705, "field 'slvPrice'", SingleLineViewNew.class);
        target.slvRent = finder.findRequiredViewAsType(source, 2131757706, "field 'slvRent'", SingleLineViewNew.class);
        target.slvDeposit = finder.findRequiredViewAsType(source, 2131757270, "field 'slvDeposit'", SingleLineViewNew.class);
        target.tvContractDoc = finder.findRequiredViewAsType(source, 2131757712, "field 'tvContractDoc'", TextView.class);
        target.tvTotalMoney = finder.findRequiredViewAsType(source, 2131757713, "field 'tvTotalMoney'", TextView.class);
        target.btnPay = finder.findRequiredViewAsType(source, 2131757714, "field 'btnPay'", Button.class);
        target.mSlvDamageCost = finder.findRequiredViewAsType(source, 2131757708, "field 'mSlvDamageCost'", SingleLineViewNew.class);
        target.mSlvLateFee = finder.findRequiredViewAsType(source, 2131756785, "field 'mSlvLateFee'", SingleLineViewNew.class);
        // This is the only field bound as a MultiLinesViewNew, so its view in the layout must have
        // that type for the cast to succeed.
        target.mSlvExaminationOpinion = finder.findRequiredViewAsType(source, 2131757709, "field 'mSlvExaminationOpinion'", MultiLinesViewNew.class);
        target.mSlvContractName = finder.findRequiredViewAsType(source, 2131756379, "field 'mSlvContractName'", SingleLineViewNew.class);
        target.mSlvDistrictName = finder.findRequiredViewAsType(source, 2131757699, "field 'mSlvDistrictName'", SingleLineViewNew.class);
        // The pull-to-refresh scroll view is bound in the same way as the other fields.
        target.mPsvContent = finder.findRequiredViewAsType(source, 2131757695, "field 'mPsvContent'", PullToRefreshScrollView.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after the target field is reset
        // at the end.
        T target = this.target;
        // Guards against a second unbind on the same instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field is nulled so the fragment keeps no view references after unbinding. Any new
        // field added to the constructor needs a matching line here.
        target.ivPlane = null;
        target.slvDeviceName = null;
        target.slvDeviceIdentNo = null;
        target.slvDeviceKindName = null;
        target.slvAssetIdentNo = null;
        target.slvUserName = null;
        target.slvIdcard = null;
        target.slvLinkPhone = null;
        target.slvAddress = null;
        target.slvBeginDate = null;
        target.slvEndDate = null;
        target.slvRealBeginDate = null;
        target.slvRealEndDate = null;
        target.slvRealRent = null;
        target.slvPrice = null;
        target.slvRent = null;
        target.slvDeposit = null;
        target.tvContractDoc = null;
        target.tvTotalMoney = null;
        target.btnPay = null;
        target.mSlvDamageCost = null;
        target.mSlvLateFee = null;
        target.mSlvExaminationOpinion = null;
        target.mSlvContractName = null;
        target.mSlvDistrictName = null;
        target.mPsvContent = null;

        // Clearing target makes any later unbind call fail the check above.
        this.target = null;
    }
}
