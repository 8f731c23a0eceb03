/*
 * Fills the eight view fields of a MyFriendListAdapter row holder from a source view in the
 * constructor, and sets them all back to null in unbind. A binding can be used once: construction
 * binds, and one unbind releases it.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MyExpandableTextView;

public class MyFriendListAdapter$ViewHolder_ViewBinding<T extends MyFriendListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyFriendListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with this id and this type inside source; the quoted text names
    // the field in the error raised when the view is missing or of another type.
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContentLeft = finder.findRequiredViewAsType(source, R.id.tv_content_left, "field 'tvContentLeft'", TextView.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_dataStatus, "field 'tvDataStatus'", TextView.class);
    target.llExpand = finder.findRequiredViewAsType(source, R.id.ll_expand, "field 'llExpand'", MyExpandableTextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContentLeft = null;
    target.tvDataStatus = null;
    target.llExpand = null;
    target.tvContent2 = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;

    // Dropping the holder reference marks this binding as used up.
    this.target = null;
  }
}
