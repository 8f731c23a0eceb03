/*
 * Looks up each view of MyProjectListFragment by id in the given source and stores it in the
 * fragment's field, then clears those fields on unbind. The constructor does all lookups at once,
 * and unbind may run only once per instance.
 */
package com.velvenor.managebuilding.ui;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class MyProjectListFragment_ViewBinding<T extends MyProjectListFragment> implements Unbinder {
  protected T target;

  public MyProjectListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the source
    // or the view has another class.
    target.mEtSearchProject = finder.findRequiredViewAsType(source, R.id.et_searchProject, "field 'mEtSearchProject'", EditText.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
    target.mTvSearchDate = finder.findRequiredViewAsType(source, R.id.tv_searchDate, "field 'mTvSearchDate'", TextView.class);
    target.mLlSelectDate = finder.findRequiredViewAsType(source, R.id.ll_select_date, "field 'mLlSelectDate'", LinearLayout.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearchProject = null;
    target.mBtnSearch = null;
    target.mTvSearchDate = null;
    target.mLlSelectDate = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
