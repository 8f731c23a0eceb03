/*
 * Connects ButterKnife to the reminder detail fragment by returning a new binding that looks up
 * and assigns its views from the given source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectStageRemindDetailFragment_ViewBinder implements ViewBinder<ProjectStageRemindDetailFragment>
{
	@Override
	public Unbinder bind(Finder finder, ProjectStageRemindDetailFragment target, Object source)
	{
		return new ProjectStageRemindDetailFragment_ViewBinding<>(target, finder, source);
	}
}
