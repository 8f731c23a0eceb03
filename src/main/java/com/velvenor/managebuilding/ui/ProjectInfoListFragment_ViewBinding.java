/*
 * Butter Knife binding that looks up the search box, search button and date row by id in the
 * source passed in, which here is the inflated list header. unbind sets all three fields to null.
 * A missing view or a wrong view type makes findRequiredViewAsType fail when the binding is
 * created.
 */
package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectInfoListFragment_ViewBinding<T extends ProjectInfoListFragment> implements Unbinder {
  protected T target;

  public ProjectInfoListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_project, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mLlSelectDate = null;

    this.target = null;
  }
}
