/*
 * Attaches the five view fields of a CustomerProblemReplyFragment to views looked up in the given
 * source, and clears them again on unbind. The constructor fills the fields. The first unbind
 * nulls them and the target, so each binding can be released only once.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CustomerProblemReplyFragment_ViewBinding<T extends CustomerProblemReplyFragment> implements Unbinder {
  protected T target;

  public CustomerProblemReplyFragment_ViewBinding(T customerProblemReplyFragment,
      Finder finder, Object source) {
    this.target = customerProblemReplyFragment;
    // Each lookup is required. Butterknife's Finder throws when no view has the id or the view is
    // not of the given class, and its message uses the quoted field description.
    customerProblemReplyFragment.tvReplayContent = finder.findRequiredViewAsType(source,
        2131757356, "field 'tvReplayContent'", MultiLinesViewNew.class);
    customerProblemReplyFragment.tvRemark = finder.findRequiredViewAsType(source,
        2131755734, "field 'tvRemark'", SingleLineViewNew.class);
    customerProblemReplyFragment.tvRegStaffName = finder.findRequiredViewAsType(source,
        2131755625, "field 'tvRegStaffName'", SingleLineViewNew.class);
    customerProblemReplyFragment.tvRegDate = finder.findRequiredViewAsType(source,
        2131755626, "field 'tvRegDate'", SingleLineViewNew.class);
    customerProblemReplyFragment.tvFile = finder.findRequiredViewAsType(source,
        2131757057, "field 'tvFile'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T customerProblemReplyFragment = this.target;
    // A null target means unbind already ran once, so a second call fails loudly instead of
    // silently doing nothing.
    if (customerProblemReplyFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      customerProblemReplyFragment.tvReplayContent = null;
      customerProblemReplyFragment.tvRemark = null;
      customerProblemReplyFragment.tvRegStaffName = null;
      customerProblemReplyFragment.tvRegDate = null;
      customerProblemReplyFragment.tvFile = null;
      // Dropping the target last makes any later unbind take the exception branch above.
      this.target = null;
    }
  }
}
