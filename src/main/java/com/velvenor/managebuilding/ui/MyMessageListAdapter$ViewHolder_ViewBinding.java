/*
 * Fills the six view fields of a MyMessageListAdapter.ViewHolder from a row layout on construction
 * and clears them in unbind. The adapter creates one holder per inflated row, so one binding
 * exists per row view.
 */
package com.velvenor.managebuilding.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MyMessageListAdapter$ViewHolder_ViewBinding<T extends MyMessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyMessageListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another class,
    // and the quoted field name appears in that error.
    target.ivLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.tvDataStatus = finder.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tvDataStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvBottomLeft = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBottomRight = null;
    target.tvDataStatus = null;

    this.target = null;
  }
}
