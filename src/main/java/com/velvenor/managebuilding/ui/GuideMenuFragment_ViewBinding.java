/*
 * Looks up sixteen views of the guide menu screen by resource id and stores each one in the
 * matching field of a GuideMenuFragment, then clears those same fields on unbind. The constructor
 * does every lookup at once. unbind sets every field back to null and then drops the target, so a
 * binding can be undone exactly once.
 */
package com.velvenor.managebuilding.ui;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.base.MyListView;
import com.velvenor.managebuilding.widget.MarqueeView;
import com.youth.banner.Banner;

public class GuideMenuFragment_ViewBinding<T extends GuideMenuFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * source is the object the finder searches for each id. Each quoted label names the field in the
   * failure message when a lookup cannot be satisfied.
   */
  public GuideMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids, or holds a view of
    // another type, fails here at bind time instead of leaving a null field.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gvBottom = finder.findRequiredViewAsType(source, R.id.gv_bottom, "field 'gvBottom'", GridView.class);
    target.gvHeader = finder.findRequiredViewAsType(source, R.id.gv_header, "field 'gvHeader'", MyGridView.class);
    target.mLlHeadline = finder.findRequiredViewAsType(source, R.id.ll_headline, "field 'mLlHeadline'", LinearLayout.class);
    // The view at tv_headline must be the MarqueeView widget, not a plain TextView, because the
    // field is declared with that type.
    target.mTvHeadline = finder.findRequiredViewAsType(source, R.id.tv_headline, "field 'mTvHeadline'", MarqueeView.class);
    target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvProjectEnter = finder.findRequiredViewAsType(source, R.id.tv_project_enter, "field 'mTvProjectEnter'", TextView.class);
    target.mTvWorkEnter = finder.findRequiredViewAsType(source, R.id.tv_work_enter, "field 'mTvWorkEnter'", TextView.class);
    target.mTvPersonEnter = finder.findRequiredViewAsType(source, R.id.tv_person_enter, "field 'mTvPersonEnter'", TextView.class);
    target.mTvMoreOngoingProjects = finder.findRequiredViewAsType(source, R.id.tv_more_ongoing_projects, "field 'mTvMoreOngoingProjects'", TextView.class);
    target.mLvOngoingProjects = finder.findRequiredViewAsType(source, R.id.lv_ongoing_projects, "field 'mLvOngoingProjects'", MyListView.class);
    target.mTvMoreFinishProjects = finder.findRequiredViewAsType(source, R.id.tv_more_finish_projects, "field 'mTvMoreFinishProjects'", TextView.class);
    target.mLvFinishProjects = finder.findRequiredViewAsType(source, R.id.lv_finish_projects, "field 'mLvFinishProjects'", MyListView.class);
    target.mLlHomeProjectEnter = finder.findRequiredViewAsType(source, R.id.ll_home_project_enter, "field 'mLlHomeProjectEnter'", LinearLayout.class);
    target.mLlHomeWorkEnter = finder.findRequiredViewAsType(source, R.id.ll_home_work_enter, "field 'mLlHomeWorkEnter'", LinearLayout.class);
    target.mLlHomePersonEnter = finder.findRequiredViewAsType(source, R.id.ll_home_person_enter, "field 'mLlHomePersonEnter'", LinearLayout.class);
  }

  /**
   * Releases every view reference taken in the constructor, so the fragment no longer points into
   * a torn-down view hierarchy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.gvBottom = null;
    target.gvHeader = null;
    target.mLlHeadline = null;
    target.mTvHeadline = null;
    target.mTvTag = null;
    target.mTvProjectEnter = null;
    target.mTvWorkEnter = null;
    target.mTvPersonEnter = null;
    target.mTvMoreOngoingProjects = null;
    target.mLvOngoingProjects = null;
    target.mTvMoreFinishProjects = null;
    target.mLvFinishProjects = null;
    target.mLlHomeProjectEnter = null;
    target.mLlHomeWorkEnter = null;
    target.mLlHomePersonEnter = null;

    // Dropping the target last marks this binding as spent, and the null check above tests for
    // exactly that.
    this.target = null;
  }
}
