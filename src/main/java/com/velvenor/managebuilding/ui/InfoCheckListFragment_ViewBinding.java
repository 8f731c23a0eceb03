package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

/**
 * Fills the three search-header fields of an InfoCheckListFragment from the source view by id, and
 * clears them on unbind. Each lookup is required, so a missing id or a wrong view type throws at
 * bind time, and a second unbind throws because the target was already cleared.
 */
public class InfoCheckListFragment_ViewBinding<T extends InfoCheckListFragment> implements Unbinder {
  protected T target;

  public InfoCheckListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtSearchName = finder.findRequiredViewAsType(source, R.id.et_input_content, "field 'mEtSearchName'", EditText.class);
    target.mEtSearchType = finder.findRequiredViewAsType(source, R.id.etType, "field 'mEtSearchType'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.tv_submit, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchName = null;
    target.mEtSearchType = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
