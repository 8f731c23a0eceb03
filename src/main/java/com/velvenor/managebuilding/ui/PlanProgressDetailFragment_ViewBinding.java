/*
 * Keeps a PlanProgressDetailFragment and assigns its sixteen view fields from the source, looking
 * each one up by id and expected type. unbind sets those same fields back to null and drops the
 * target. Each lookup passes the field's name to the finder for use in its error message.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class PlanProgressDetailFragment_ViewBinding<T extends PlanProgressDetailFragment> implements Unbinder
{
    /**
     * Becomes null after unbind, which marks the binding as spent.
     */
    protected T target;

    public PlanProgressDetailFragment_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        // These are required lookups: a missing id or a view of the wrong type fails at bind time
        // instead of leaving a null field.
        target.mTvStageName = finder.findRequiredViewAsType(source, R.id.tvStageName, "field 'mTvStageName'", TextView.class);
        target.mTvChargeManName = finder.findRequiredViewAsType(source, R.id.tvChargeManName, "field 'mTvChargeManName'", TextView.class);
        target.mTvPrestageName = finder.findRequiredViewAsType(source, R.id.tvPrestageName, "field 'mTvPrestageName'", TextView.class);
        target.mTvPlanTime = finder.findRequiredViewAsType(source, R.id.tvPlanTime, "field 'mTvPlanTime'", TextView.class);
        target.mTvActAllDaynum = finder.findRequiredViewAsType(source, R.id.tvActAllDaynum, "field 'mTvActAllDaynum'", TextView.class);
        target.mTvEndFlagDesc = finder.findRequiredViewAsType(source, R.id.tvEndFlagDesc, "field 'mTvEndFlagDesc'", TextView.class);
        target.mTvExt4 = finder.findRequiredViewAsType(source, R.id.tvExt4, "field 'mTvExt4'", TextView.class);
        target.mSlvActSTime = finder.findRequiredViewAsType(source, R.id.slvActSTime, "field 'mSlvActSTime'", SingleLineViewNew.class);
        target.mRbTrue = finder.findRequiredViewAsType(source, R.id.rbTrue, "field 'mRbTrue'", RadioButton.class);
        target.mRbFalse = finder.findRequiredViewAsType(source, R.id.rbFalse, "field 'mRbFalse'", RadioButton.class);
        target.mRgIsFinish = finder.findRequiredViewAsType(source, R.id.rgIsFinish, "field 'mRgIsFinish'", RadioGroup.class);
        target.mLlIsFinish = finder.findRequiredViewAsType(source, R.id.llIsFinish, "field 'mLlIsFinish'", LinearLayout.class);
        target.mSlvExt3 = finder.findRequiredViewAsType(source, R.id.slvExt3, "field 'mSlvExt3'", SingleLineViewNew.class);
        target.mSlvActETime = finder.findRequiredViewAsType(source, R.id.slvActETime, "field 'mSlvActETime'", SingleLineViewNew.class);
        target.mSlvExcDesc = finder.findRequiredViewAsType(source, R.id.slvExcDesc, "field 'mSlvExcDesc'", MultiLinesViewNew.class);
        target.mBtnSubmit = finder.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be released while the fragment object lives on.
        target.mTvStageName = null;
        target.mTvChargeManName = null;
        target.mTvPrestageName = null;
        target.mTvPlanTime = null;
        target.mTvActAllDaynum = null;
        target.mTvEndFlagDesc = null;
        target.mTvExt4 = null;
        target.mSlvActSTime = null;
        target.mRbTrue = null;
        target.mRbFalse = null;
        target.mRgIsFinish = null;
        target.mLlIsFinish = null;
        target.mSlvExt3 = null;
        target.mSlvActETime = null;
        target.mSlvExcDesc = null;
        target.mBtnSubmit = null;

        this.target = null;
    }
}
