/*
 * Looks up the settlement views of a MySettleFragment layout by id, stores them in the fragment's
 * fields, and clears those fields again on unbind. The constructor does every lookup at once. If
 * any id is missing from the source, or a view has the wrong type, findRequiredViewAsType fails
 * before the fragment can work with a half-filled set of fields. unbind must run at most once per
 * binding, because the stored target is the only record that this binding is still live.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class MySettleFragment_ViewBinding<T extends MySettleFragment> implements Unbinder
{
    /**
     * Holds the fragment while it is bound. It becomes null after unbind, and that null is what
     * the second-call check tests.
     */
    protected T target;

    public MySettleFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // Finder uses the description string to name the field in its error when an id is missing.
        // Keep it in step with the field name if a field is renamed.
        target.mSlvProjectName = finder.findRequiredViewAsType(source, R.id.slv_project_name_shi_gong_rong_qi, "field 'mSlvProjectName'", SingleLineViewNew.class);
        target.mSlvStageName = finder.findRequiredViewAsType(source, R.id.slv_stage_name, "field 'mSlvStageName'", SingleLineViewNew.class);
        target.mSlvStageDetailName = finder.findRequiredViewAsType(source, R.id.slv_detail_stage, "field 'mSlvStageDetailName'", SingleLineViewNew.class);
        target.mSlvChargeManName = finder.findRequiredViewAsType(source, R.id.slv_chargeman_name, "field 'mSlvChargeManName'", SingleLineViewNew.class);
        target.mSlvLabourCost = finder.findRequiredViewAsType(source, R.id.slv_labourcost, "field 'mSlvLabourCost'", SingleLineViewNew.class);
        target.mLlGallery = finder.findRequiredViewAsType(source, R.id.gl_gallery, "field 'mLlGallery'", LinearLayout.class);
        target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mSlvSettledCost = finder.findRequiredViewAsType(source, R.id.slv_settled_cost_total, "field 'mSlvSettledCost'", SingleLineViewNew.class);
        target.mTvPaymentDesc = finder.findRequiredViewAsType(source, R.id.tv_payment_description, "field 'mTvPaymentDesc'", TextView.class);
        target.mSlvPaymentRate = finder.findRequiredViewAsType(source, R.id.slv_payment_rate, "field 'mSlvPaymentRate'", SingleLineViewNew.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field set in the constructor is nulled here, so the fragment keeps no view
        // references after unbind.
        target.mSlvProjectName = null;
        target.mSlvStageName = null;
        target.mSlvStageDetailName = null;
        target.mSlvChargeManName = null;
        target.mSlvLabourCost = null;
        target.mLlGallery = null;
        target.mLlRoot = null;
        target.mSlvSettledCost = null;
        target.mTvPaymentDesc = null;
        target.mSlvPaymentRate = null;

        this.target = null;
    }
}
