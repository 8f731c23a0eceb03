/*
 * Finds each view the fragment needs in the given source by id, stores it in the fragment's
 * matching field, and routes clicks on the two date icons to the fragment's onClick. unbind undoes
 * this: it clears the fields, detaches the icon listeners and drops the target, so it can run only
 * once.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class AgricultureGroomQueryFragment_ViewBinding<T extends AgricultureGroomQueryFragment> implements Unbinder {
  protected T target;

  /**
   * The icon views are kept here so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View beginregDateView;

  private View endregDateView;

  public AgricultureGroomQueryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.tv_BeginregDate, "field 'tvBeginregDate'", TextView.class);
    // The icon is looked up once as a plain View for the listener and then cast to ImageView for
    // the field; the description text names what needed the view if it is missing.
    view = finder.findRequiredView(source, R.id.ib_BeginregDate, "field 'ibBeginregDate' and method 'onClick'");
    target.ibBeginregDate = finder.findRequiredViewAsType(view, R.id.ib_BeginregDate, "field 'ibBeginregDate'", ImageView.class);
    beginregDateView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // which keeps a quick double tap from opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.tv_EndregDate, "field 'tvEndregDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.ib_EndregDate, "field 'ibEndregDate' and method 'onClick'");
    target.ibEndregDate = finder.findRequiredViewAsType(view, R.id.ib_EndregDate, "field 'ibEndregDate'", ImageView.class);
    endregDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etGroomType = finder.findRequiredViewAsType(source, R.id.et_groomType, "field 'etGroomType'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvBeginregDate = null;
    target.ibBeginregDate = null;
    target.tvEndregDate = null;
    target.ibEndregDate = null;
    target.etGroomType = null;

    beginregDateView.setOnClickListener(null);
    beginregDateView = null;
    endregDateView.setOnClickListener(null);
    endregDateView = null;

    this.target = null;
  }
}
