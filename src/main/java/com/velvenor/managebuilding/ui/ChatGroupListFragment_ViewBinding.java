/*
 * Finds the empty-state layout and the pull-to-refresh group list of a ChatGroupListFragment,
 * checks their types and sets its fields to them; unbind sets them back to null.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velvenor.managebuilding.R;

public class ChatGroupListFragment_ViewBinding<T extends ChatGroupListFragment> implements Unbinder {
  protected T target;

  public ChatGroupListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llEmpty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.lvGroup = finder.findRequiredViewAsType(source, R.id.lv_group, "field 'lvGroup'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEmpty = null;
    target.lvGroup = null;

    this.target = null;
  }
}
