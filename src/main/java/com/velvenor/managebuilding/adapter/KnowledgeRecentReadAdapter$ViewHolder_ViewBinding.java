/*
 * Fills the icon and title fields of a KnowledgeRecentReadAdapter.ViewHolder from the row view
 * when it is constructed. It keeps a reference to the holder until unbind clears those fields.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RoundImageView;

public class KnowledgeRecentReadAdapter$ViewHolder_ViewBinding<T extends KnowledgeRecentReadAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public KnowledgeRecentReadAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a row view that lacks either id fails here with an exception.
    // A view of the wrong type also fails here.
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once: target is nulled before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
