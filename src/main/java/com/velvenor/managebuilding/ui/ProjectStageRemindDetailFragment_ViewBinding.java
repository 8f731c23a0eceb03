/*
 * Fills the reminder detail fragment's seven annotated view fields from a layout source, and
 * clears them again when unbind is called.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class ProjectStageRemindDetailFragment_ViewBinding<T extends ProjectStageRemindDetailFragment> implements Unbinder
{
	protected T target;

	public ProjectStageRemindDetailFragment_ViewBinding(T target, Finder finder, Object source)
	{
		this.target = target;
		// Each lookup needs the view to exist with the given type; the quoted field name goes into
		// the error ButterKnife raises otherwise, so the layout must keep all seven ids.
		target.mSlvSpecifiedTime = finder.findRequiredViewAsType(source, R.id.slv_specifiedTime, "field 'mSlvSpecifiedTime'", SingleLineViewNew.class);
		target.mSlvReminderName = finder.findRequiredViewAsType(source, R.id.slv_reminderName, "field 'mSlvReminderName'", SingleLineViewNew.class);
		target.mSlvReminderContent = finder.findRequiredViewAsType(source, R.id.slv_reminderContent, "field 'mSlvReminderContent'", MultiLinesViewNew.class);
		target.mSlvRemark = finder.findRequiredViewAsType(source, R.id.slv_remark, "field 'mSlvRemark'", MultiLinesViewNew.class);
		target.mSlvRegStaffName = finder.findRequiredViewAsType(source, R.id.slv_regStaffName, "field 'mSlvRegStaffName'", SingleLineViewNew.class);
		target.mSlvRegDate = finder.findRequiredViewAsType(source, R.id.slv_regDate, "field 'mSlvRegDate'", SingleLineViewNew.class);
		target.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
	}

	@Override
	public void unbind()
	{
		T target = this.target;
		// Unbinding twice throws, because the first call drops the target after nulling every
		// field.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		target.mSlvSpecifiedTime = null;
		target.mSlvReminderName = null;
		target.mSlvReminderContent = null;
		target.mSlvRemark = null;
		target.mSlvRegStaffName = null;
		target.mSlvRegDate = null;
		target.mLlRoot = null;
		this.target = null;
	}
}
