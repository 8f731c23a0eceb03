/*
 * Fills the project, person, start date, end date and search fields of a
 * ProjectSignCollectListFragment from a source view, and sets them back to null on unbind.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ProjectSignCollectListFragment_ViewBinding<T extends ProjectSignCollectListFragment> implements Unbinder {
  protected T target;

  public ProjectSignCollectListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs a view under that id with the given type; otherwise it fails and names the
    // quoted field.
    target.mTvSearchProject = finder.findRequiredViewAsType(source, R.id.tv_searchI_title, "field 'mTvSearchProject'", TextView.class);
    target.mTvSearchPerson = finder.findRequiredViewAsType(source, R.id.tv_searchI_person, "field 'mTvSearchPerson'", TextView.class);
    target.mTvSearchDateStart = finder.findRequiredViewAsType(source, R.id.tv_searchI_dateStart, "field 'mTvSearchDateStart'", TextView.class);
    target.mTvSearchDateEnd = finder.findRequiredViewAsType(source, R.id.tv_searchI_dateEnd, "field 'mTvSearchDateEnd'", TextView.class);
    target.mBtnSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'mBtnSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // setProject and setPerson check these fields for null, so those methods still work after the
    // fields are cleared.
    target.mTvSearchProject = null;
    target.mTvSearchPerson = null;
    target.mTvSearchDateStart = null;
    target.mTvSearchDateEnd = null;
    target.mBtnSearch = null;

    this.target = null;
  }
}
