/*
 * Holds the view references for the fragment's search header. The constructor finds each of the
 * five TextViews by id in the source and stores it on the fragment, and unbind sets them back to
 * null so the fragment keeps no views after release.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectSignCollectPersonListFragment_ViewBinding<T extends ProjectSignCollectPersonListFragment> implements Unbinder {
  protected T target;

  public ProjectSignCollectPersonListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a header layout without one of these ids fails at bind time and
    // names the quoted field in the error.
    target.mTvSearchProject = finder.findRequiredViewAsType(source, R.id.tv_search_project, "field 'mTvSearchProject'", TextView.class);
    target.mTvSearchPerson = finder.findRequiredViewAsType(source, R.id.tv_search_person, "field 'mTvSearchPerson'", TextView.class);
    target.mTvSearchDateStart = finder.findRequiredViewAsType(source, R.id.tv_search_date_start, "field 'mTvSearchDateStart'", TextView.class);
    target.mTvSearchDateEnd = finder.findRequiredViewAsType(source, R.id.tv_search_date_end, "field 'mTvSearchDateEnd'", TextView.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSearchProject = null;
    target.mTvSearchPerson = null;
    target.mTvSearchDateStart = null;
    target.mTvSearchDateEnd = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
