/*
 * Fills the view fields of CompanyWeiboPublishFragment by looking up each id in source with the
 * finder, and sets them back to null on unbind. The constructor has to run before the fragment
 * touches any of those fields, and unbind can succeed only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;

public class CompanyWeiboPublishFragment_ViewBinding<T extends CompanyWeiboPublishFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed. If a view is missing or has a different class, the finder
   * fails, and the quoted field name identifies which binding broke. Adding a new bound field to
   * the fragment needs a line here and a matching null assignment in unbind.
   */
  public CompanyWeiboPublishFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.tvQuesttionType = finder.findRequiredViewAsType(source, R.id.tv_questtion_type, "field 'tvQuesttionType'", TextView.class);
    target.mTopicName = finder.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", EditText.class);
    target.mTopicContent = finder.findRequiredViewAsType(source, R.id.topic_content, "field 'mTopicContent'", EditText.class);
    target.ivAddFileForum = finder.findRequiredViewAsType(source, R.id.iv_add_file_forum, "field 'ivAddFileForum'", LinearLayout.class);
    target.mTvFileForum = finder.findRequiredViewAsType(source, R.id.tvFile_forum, "field 'mTvFileForum'", TextView.class);
    target.gvPics = finder.findRequiredViewAsType(source, R.id.gv_pics, "field 'gvPics'", MyGridView.class);
    target.mCbAll = finder.findRequiredViewAsType(source, R.id.cb_publish_all, "field 'mCbAll'", CheckBox.class);
    target.mCbFriend = finder.findRequiredViewAsType(source, R.id.cb_publish_friend, "field 'mCbFriend'", CheckBox.class);
    target.mTvFriend = finder.findRequiredViewAsType(source, R.id.tv_publish_friend, "field 'mTvFriend'", TextView.class);
    target.mCbCircle = finder.findRequiredViewAsType(source, R.id.cb_publish_circle, "field 'mCbCircle'", CheckBox.class);
    target.mTvCircle = finder.findRequiredViewAsType(source, R.id.tv_publish_circle, "field 'mTvCircle'", TextView.class);
    target.llVisibility = finder.findRequiredViewAsType(source, R.id.ll_visibility, "field 'llVisibility'", LinearLayout.class);
    target.mIsAnonymityCb = finder.findRequiredViewAsType(source, R.id.is_aNonymity_cb, "field 'mIsAnonymityCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the views, so they are not held after
    // unbind.
    target.tvQuesttionType = null;
    target.mTopicName = null;
    target.mTopicContent = null;
    target.ivAddFileForum = null;
    target.mTvFileForum = null;
    target.gvPics = null;
    target.mCbAll = null;
    target.mCbFriend = null;
    target.mTvFriend = null;
    target.mCbCircle = null;
    target.mTvCircle = null;
    target.llVisibility = null;
    target.mIsAnonymityCb = null;

    this.target = null;
  }
}
