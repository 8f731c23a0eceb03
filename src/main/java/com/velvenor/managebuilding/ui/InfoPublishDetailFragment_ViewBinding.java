/*
 * Binds the nine view fields of an InfoPublishDetailFragment to views looked up in a given source,
 * and clears them again on unbind. The constructor fills every field through the Finder. unbind
 * nulls the same fields and drops the target, so a second unbind call throws.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class InfoPublishDetailFragment_ViewBinding<T extends InfoPublishDetailFragment> implements Unbinder {
  protected T target;

  public InfoPublishDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is missing from source or
    // the view is not of the given class, and the quoted field name appears in that failure
    // message.
    target.mTvReleaseTypeName = finder.findRequiredViewAsType(source, 2131756737, "field 'mTvReleaseTypeName'", SingleLineViewNew.class);
    target.mTvAnnounceType = finder.findRequiredViewAsType(source, 2131756738, "field 'mTvAnnounceType'", SingleLineViewNew.class);
    target.mtvAnnounceTitle = finder.findRequiredViewAsType(source, 2131756021, "field 'mtvAnnounceTitle'", SingleLineViewNew.class);
    target.mtvFileAnnounce = finder.findRequiredViewAsType(source, 2131756739, "field 'mtvFileAnnounce'", SingleLineViewNew.class);
    target.mtvAnnounceIntroduction = finder.findRequiredViewAsType(source, 2131756024, "field 'mtvAnnounceIntroduction'", MultiLinesViewNew.class);
    target.mwvAnnounceDetail = finder.findRequiredViewAsType(source, 2131756026, "field 'mwvAnnounceDetail'", WebView.class);
    target.rlWebViewHolder = finder.findRequiredViewAsType(source, 2131756025, "field 'rlWebViewHolder'", LinearLayout.class);
    target.mtvRegister = finder.findRequiredViewAsType(source, 2131756207, "field 'mtvRegister'", SingleLineViewNew.class);
    target.mtvRegisterTime = finder.findRequiredViewAsType(source, 2131756208, "field 'mtvRegisterTime'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReleaseTypeName = null;
    target.mTvAnnounceType = null;
    target.mtvAnnounceTitle = null;
    target.mtvFileAnnounce = null;
    target.mtvAnnounceIntroduction = null;
    target.mwvAnnounceDetail = null;
    target.rlWebViewHolder = null;
    target.mtvRegister = null;
    target.mtvRegisterTime = null;

    // Dropping the target last is what arms the null check above for any later call.
    this.target = null;
  }
}
