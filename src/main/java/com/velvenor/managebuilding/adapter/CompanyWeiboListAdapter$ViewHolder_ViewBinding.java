/*
 * Fills the ten view fields of a forum-topic row holder from a source view and clears them again
 * on unbind. The constructor looks up each id through the Finder as a required view of a given
 * type, so a row whose layout lacks any of these ids, or holds another view type under one, fails
 * at bind time. unbind nulls every field and then its own target reference, so it works once per
 * binding and a second call throws.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.velvenor.managebuilding.widget.RoundImageView;

public class CompanyWeiboListAdapter$ViewHolder_ViewBinding<T extends CompanyWeiboListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public CompanyWeiboListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string passed with each lookup names the field, so a failed lookup reports
    // which binding was missing.
    target.tvTitleForum = finder.findRequiredViewAsType(source, R.id.tvTitleForum, "field 'tvTitleForum'", TextView.class);
    target.tvContentForum = finder.findRequiredViewAsType(source, R.id.tvContentForum, "field 'tvContentForum'", TextView.class);
    target.tvFileForum = finder.findRequiredViewAsType(source, R.id.tvFileForum, "field 'tvFileForum'", TextView.class);
    target.ivImageForum = finder.findRequiredViewAsType(source, R.id.ivImageForum, "field 'ivImageForum'", RoundImageView.class);
    target.tvNameForum = finder.findRequiredViewAsType(source, R.id.tvNameForum, "field 'tvNameForum'", TextView.class);
    target.tvAddressForum = finder.findRequiredViewAsType(source, R.id.tvAddressForum, "field 'tvAddressForum'", TextView.class);
    target.tvTimeForum = finder.findRequiredViewAsType(source, R.id.tvTimeForum, "field 'tvTimeForum'", TextView.class);
    target.tvNumberForum = finder.findRequiredViewAsType(source, R.id.tvNumberForum, "field 'tvNumberForum'", TextView.class);
    target.ivTag = finder.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", CustomTextView.class);
    target.gvPics = finder.findRequiredViewAsType(source, R.id.gvPics, "field 'gvPics'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears the target at its end, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleForum = null;
    target.tvContentForum = null;
    target.tvFileForum = null;
    target.ivImageForum = null;
    target.tvNameForum = null;
    target.tvAddressForum = null;
    target.tvTimeForum = null;
    target.tvNumberForum = null;
    target.ivTag = null;
    target.gvPics = null;

    this.target = null;
  }
}
