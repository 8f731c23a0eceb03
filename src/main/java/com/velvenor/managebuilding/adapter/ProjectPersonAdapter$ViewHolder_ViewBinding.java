/*
 * Fills the four view fields of a ProjectPersonAdapter.ViewHolder by looking up each id in source,
 * and nulls them again on unbind. The constructor keeps target so that unbind can clear the same
 * fields. Once unbind drops the target, the binding cannot be reused.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectPersonAdapter$ViewHolder_ViewBinding<T extends ProjectPersonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProjectPersonAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all four views.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent1 = finder.findRequiredViewAsType(source, R.id.tvContent1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = finder.findRequiredViewAsType(source, R.id.tvContent2, "field 'tvContent2'", TextView.class);
    target.ivMore = finder.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.ivMore = null;

    this.target = null;
  }
}
