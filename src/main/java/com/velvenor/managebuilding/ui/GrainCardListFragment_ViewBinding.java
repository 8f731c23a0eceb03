/*
 * Assigns GrainCardListFragment's seven bound fields from a view source and clears them again on
 * unbind. unbind nulls every field and then its own target, so a second call fails.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class GrainCardListFragment_ViewBinding<T extends GrainCardListFragment> implements Unbinder {
  protected T target;

  public GrainCardListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or has
    // another view type, so a broken layout fails here instead of leaving the field null.
    target.etCardNumber = finder.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.ivClearCardNumber = finder.findRequiredViewAsType(source, R.id.iv_clear_card_number, "field 'ivClearCardNumber'", ImageView.class);
    target.ivClearPassword = finder.findRequiredViewAsType(source, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    target.ivVisiblePassword = finder.findRequiredViewAsType(source, R.id.iv_visible_password, "field 'ivVisiblePassword'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCardNumber = null;
    target.etPassword = null;
    target.tvTotal = null;
    target.btnSearch = null;
    target.ivClearCardNumber = null;
    target.ivClearPassword = null;
    target.ivVisiblePassword = null;

    // Clearing the target last is what makes the guard above trip on the next call.
    this.target = null;
  }
}
