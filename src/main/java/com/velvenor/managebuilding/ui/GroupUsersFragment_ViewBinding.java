/*
 * Binds GroupUsersFragment's empty-state text, image and layout, plus its pull-to-refresh member
 * list. Each view is looked up by id in the source and cast to its type. unbind sets all four
 * fields back to null and drops the target.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;

public class GroupUsersFragment_ViewBinding<T extends GroupUsersFragment> implements Unbinder {
  protected T target;

  public GroupUsersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvEmptyTextEmptyView = finder.findRequiredViewAsType(source, R.id.tv_empty_text_empty_view, "field 'tvEmptyTextEmptyView'", TextView.class);
    target.ivEmptyView = finder.findRequiredViewAsType(source, R.id.iv_empty_view, "field 'ivEmptyView'", ImageView.class);
    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The layout must contain lvUsers as a PullToRefreshListView, or binding fails here.
    target.lvUsers = finder.findRequiredViewAsType(source, R.id.lvUsers, "field 'lvUsers'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmptyTextEmptyView = null;
    target.ivEmptyView = null;
    target.llEmpty = null;
    target.lvUsers = null;

    this.target = null;
  }
}
