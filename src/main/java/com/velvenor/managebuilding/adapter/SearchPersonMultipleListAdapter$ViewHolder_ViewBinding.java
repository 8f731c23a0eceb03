/*
 * On construction, fills the holder's name and department TextViews from the source view, and
 * clears them on unbind; the binding keeps the holder so that unbind can reach it.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class SearchPersonMultipleListAdapter$ViewHolder_ViewBinding<T extends SearchPersonMultipleListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SearchPersonMultipleListAdapter$ViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Both lookups are required and typed, so ButterKnife throws if either id is missing or is not
    // a TextView, and the quoted field name appears in the message.
    target.tvNameSearchPerson = finder.findRequiredViewAsType(source, R.id.tvNameSearchPerson, "field 'tvNameSearchPerson'", TextView.class);
    target.tvDepartmentSearchPerson = finder.findRequiredViewAsType(source, R.id.tvDepartmentSearchPerson, "field 'tvDepartmentSearchPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameSearchPerson = null;
    target.tvDepartmentSearchPerson = null;

    this.target = null;
  }
}
