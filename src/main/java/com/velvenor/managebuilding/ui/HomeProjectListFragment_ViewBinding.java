/*
 * Assigns the search field, search button, date selector and tab layout from the given source to
 * the fragment's fields, and sets all four back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class HomeProjectListFragment_ViewBinding<T extends HomeProjectListFragment> implements Unbinder {
  protected T target;

  public HomeProjectListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All four views are required, so the header layout passed as source must contain each id,
    // including the date and tab views that the fragment hides.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_search_project, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is cleared at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mLlSelectDate = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
