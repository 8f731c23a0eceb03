/*
 * Looks up the twenty-five views of the shop menu layout and stores them in MyshopFragment's
 * fields, then nulls them again on unbind. Each of the five menu entries contributes an icon, a
 * name label, a logo, a hint-number label and its container. Every lookup is required, so the
 * source must contain each id with a matching view type, or the constructor fails before the
 * fragment sees any field. unbind may run only once per binding, because the stored target is what
 * marks the binding as still live.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MyshopFragment_ViewBinding<T extends MyshopFragment> implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind sets it to null and checks it to reject a
     * second call.
     */
    protected T target;

    public MyshopFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // The description string passed with each id is what Finder uses to name the field when
        // the lookup fails. Keep it matching the field name if a field is renamed.
        target.ivIcon1 = finder.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
        target.tvResName1 = finder.findRequiredViewAsType(source, R.id.tv_res_name1, "field 'tvResName1'", TextView.class);
        target.ivLogo1 = finder.findRequiredViewAsType(source, R.id.iv_logo1, "field 'ivLogo1'", ImageView.class);
        target.tvHintNumber1 = finder.findRequiredViewAsType(source, R.id.tv_hint_number1, "field 'tvHintNumber1'", TextView.class);
        target.llMenu1 = finder.findRequiredViewAsType(source, R.id.ll_menu1, "field 'llMenu1'", RelativeLayout.class);
        target.ivIcon2 = finder.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
        target.tvResName2 = finder.findRequiredViewAsType(source, R.id.tv_res_name2, "field 'tvResName2'", TextView.class);
        target.tvHintNumber2 = finder.findRequiredViewAsType(source, R.id.tv_hint_number2, "field 'tvHintNumber2'", TextView.class);
        target.ivLogo2 = finder.findRequiredViewAsType(source, R.id.iv_logo2, "field 'ivLogo2'", ImageView.class);
        target.ivIcon3 = finder.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
        target.tvResName3 = finder.findRequiredViewAsType(source, R.id.tv_res_name3, "field 'tvResName3'", TextView.class);
        target.tvHintNumber3 = finder.findRequiredViewAsType(source, R.id.tv_hint_number3, "field 'tvHintNumber3'", TextView.class);
        target.ivLogo3 = finder.findRequiredViewAsType(source, R.id.iv_logo3, "field 'ivLogo3'", ImageView.class);
        target.ivIcon4 = finder.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
        target.tvResName4 = finder.findRequiredViewAsType(source, R.id.tv_res_name4, "field 'tvResName4'", TextView.class);
        target.tvHintNumber4 = finder.findRequiredViewAsType(source, R.id.tv_hint_number4, "field 'tvHintNumber4'", TextView.class);
        target.ivLogo4 = finder.findRequiredViewAsType(source, R.id.iv_logo4, "field 'ivLogo4'", ImageView.class);
        // The containers for entries 2 to 4 are looked up after the fourth entry's inner views.
        // The order has no effect, because each lookup stands alone and writes only its own field.
        target.llMenu2 = finder.findRequiredViewAsType(source, R.id.ll_menu2, "field 'llMenu2'", RelativeLayout.class);
        target.llMenu3 = finder.findRequiredViewAsType(source, R.id.ll_menu3, "field 'llMenu3'", RelativeLayout.class);
        target.llMenu4 = finder.findRequiredViewAsType(source, R.id.ll_menu4, "field 'llMenu4'", RelativeLayout.class);
        target.ivIcon5 = finder.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
        target.tvResName5 = finder.findRequiredViewAsType(source, R.id.tv_res_name5, "field 'tvResName5'", TextView.class);
        target.tvHintNumber5 = finder.findRequiredViewAsType(source, R.id.tv_hint_number5, "field 'tvHintNumber5'", TextView.class);
        target.ivLogo5 = finder.findRequiredViewAsType(source, R.id.iv_logo5, "field 'ivLogo5'", ImageView.class);
        target.llMenu5 = finder.findRequiredViewAsType(source, R.id.ll_menu5, "field 'llMenu5'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds the target already cleared and throws an IllegalStateException
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field set in the constructor is nulled here in the same order, so nothing in the
        // fragment still points at these views afterwards.
        target.ivIcon1 = null;
        target.tvResName1 = null;
        target.ivLogo1 = null;
        target.tvHintNumber1 = null;
        target.llMenu1 = null;
        target.ivIcon2 = null;
        target.tvResName2 = null;
        target.tvHintNumber2 = null;
        target.ivLogo2 = null;
        target.ivIcon3 = null;
        target.tvResName3 = null;
        target.tvHintNumber3 = null;
        target.ivLogo3 = null;
        target.ivIcon4 = null;
        target.tvResName4 = null;
        target.tvHintNumber4 = null;
        target.ivLogo4 = null;
        target.llMenu2 = null;
        target.llMenu3 = null;
        target.llMenu4 = null;
        target.ivIcon5 = null;
        target.tvResName5 = null;
        target.tvHintNumber5 = null;
        target.ivLogo5 = null;
        target.llMenu5 = null;

        // Clearing the target last is what makes a later unbind call fail the check above.
        this.target = null;
    }
}
