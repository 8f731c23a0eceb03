/*
 * Wires PayAndBackFragment's header views: it assigns the four view fields and routes clicks on
 * the settlement-way text and the next-step button to the fragment's onClick, and unbind reverses
 * all of it. The two clickable views are kept so their listeners can be removed later.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class PayAndBackFragment_ViewBinding<T extends PayAndBackFragment> implements Unbinder {
  protected T target;

  private View settlementWayView;

  private View nextStepView;

  public PayAndBackFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so the header layout must contain
    // all four ids.
    view = finder.findRequiredView(source, R.id.tv_settlementWay, "field 'tvSettlementWay' and method 'onClick'");
    target.tvSettlementWay = finder.castView(view, R.id.tv_settlementWay, "field 'tvSettlementWay'", TextView.class);
    settlementWayView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click is handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtSettlementMoney = finder.findRequiredViewAsType(source, R.id.et_settlementMoney, "field 'mEtSettlementMoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_nextStep, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_nextStep, "field 'btnNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHasSettlementSettlementInfo = finder.findRequiredViewAsType(source, R.id.tv_hasSettlementSettlementInfo, "field 'mTvHasSettlementSettlementInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSettlementWay = null;
    target.mEtSettlementMoney = null;
    target.btnNextStep = null;
    target.mTvHasSettlementSettlementInfo = null;

    settlementWayView.setOnClickListener(null);
    settlementWayView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }
}
