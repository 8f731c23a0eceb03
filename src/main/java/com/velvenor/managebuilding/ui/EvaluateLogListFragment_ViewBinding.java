/*
 * Assigns each @BindView field of EvaluateLogListFragment from the source view and connects the
 * evaluate button to onClick. unbind clears the fields again. The fragment binds with its header
 * view as the source, so every id here must exist in that header layout or the required lookups
 * fail.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class EvaluateLogListFragment_ViewBinding<T extends EvaluateLogListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View evaluateButtonView;

  public EvaluateLogListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvCooperativeMemberName = finder.findRequiredViewAsType(source, R.id.tv_evaluate_log_header_name, "field 'tvCooperativeMemberName'", TextView.class);
    target.rbCreditworthiness = finder.findRequiredViewAsType(source, R.id.rb_evaluate_log_header_creditworthiness, "field 'rbCreditworthiness'", RatingBar.class);
    target.rbWorkQuality = finder.findRequiredViewAsType(source, R.id.rb_evaluate_log_header_work_quality, "field 'rbWorkQuality'", RatingBar.class);
    target.rbAttitude = finder.findRequiredViewAsType(source, R.id.rb_evaluate_log_header_attitude, "field 'rbAttitude'", RatingBar.class);
    // One lookup serves both the btnEvaluate field and the click listener. That is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_evaluate_log_fragment_evaluate, "field 'btnEvaluate' and method 'onClick'");
    target.btnEvaluate = finder.castView(view, R.id.btn_evaluate_log_fragment_evaluate, "field 'btnEvaluate'", Button.class);
    evaluateButtonView = view;
    // DebouncingOnClickListener merges quick repeated taps into one call, so a double tap doesn't
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCreditworthiness = finder.findRequiredViewAsType(source, R.id.tv_evaluate_log_header_creditworthiness, "field 'tvCreditworthiness'", TextView.class);
    target.tvWorkQuality = finder.findRequiredViewAsType(source, R.id.tv_evaluate_log_header_work_quality, "field 'tvWorkQuality'", TextView.class);
    target.tvAttitude = finder.findRequiredViewAsType(source, R.id.tv_evaluate_log_header_attitude, "field 'tvAttitude'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCooperativeMemberName = null;
    target.rbCreditworthiness = null;
    target.rbWorkQuality = null;
    target.rbAttitude = null;
    target.btnEvaluate = null;
    target.tvCreditworthiness = null;
    target.tvWorkQuality = null;
    target.tvAttitude = null;

    // The listener is removed before the reference is dropped, so the button stops calling into
    // the fragment.
    evaluateButtonView.setOnClickListener(null);
    evaluateButtonView = null;

    this.target = null;
  }
}
