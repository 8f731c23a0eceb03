/*
 * Assigns the twelve view fields of a LaborerAdapter.ViewHolder from its row view in one pass at
 * construction, and nulls the same twelve again on unbind. The binding keeps a reference to the
 * holder in between. LaborerAdapter then fills these fields and sets listeners on them for every
 * bound person.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.RoundImageView;

public class LaborerAdapter$ViewHolder_ViewBinding<T extends LaborerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LaborerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required. If the row layout lacks one of these ids, or a view has another
    // type, the constructor throws instead of leaving a field null.
    target.mIvPicture = finder.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", RoundImageView.class);
    // The view with id tv_workload is stored in mTvWageSelfDefine2. LaborerAdapter writes the
    // good-review count there.
    target.mTvWageSelfDefine2 = finder.findRequiredViewAsType(source, R.id.tv_workload, "field 'mTvWageSelfDefine2'", TextView.class);
    target.mTvFullnameMobile = finder.findRequiredViewAsType(source, R.id.tv_fullname_mobile, "field 'mTvFullnameMobile'", TextView.class);
    target.mIvCertificate = finder.findRequiredViewAsType(source, R.id.iv_certificate, "field 'mIvCertificate'", ImageView.class);
    target.mTvLevelItem = finder.findRequiredViewAsType(source, R.id.tv_level_item, "field 'mTvLevelItem'", TextView.class);
    target.mTvAgreeProbitionTime = finder.findRequiredViewAsType(source, R.id.tv_agree_probition_time, "field 'mTvAgreeProbitionTime'", TextView.class);
    target.mTvJoinInPlace = finder.findRequiredViewAsType(source, R.id.tv_join_in_place, "field 'mTvJoinInPlace'", TextView.class);
    target.mIvAddFriend = finder.findRequiredViewAsType(source, R.id.iv_add_friend, "field 'mIvAddFriend'", ImageView.class);
    target.mIvMessage = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mIvPhone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    // The iv_is_friend view goes into mIsFriend, the marker that LaborerAdapter shows only for
    // friends.
    target.mIsFriend = finder.findRequiredViewAsType(source, R.id.iv_is_friend, "field 'mIsFriend'", ImageView.class);
    target.mTvSkillIntroduction = finder.findRequiredViewAsType(source, R.id.tv_skill_introduction, "field 'mTvSkillIntroduction'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvWageSelfDefine2 = null;
    target.mTvFullnameMobile = null;
    target.mIvCertificate = null;
    target.mTvLevelItem = null;
    target.mTvAgreeProbitionTime = null;
    target.mTvJoinInPlace = null;
    target.mIvAddFriend = null;
    target.mIvMessage = null;
    target.mIvPhone = null;
    target.mIsFriend = null;
    target.mTvSkillIntroduction = null;
  }
}
