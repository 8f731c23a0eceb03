/*
 * Finds each of the seventeen views of a forum topic row by id and stores it in the matching
 * ViewHolder field. The constructor does every lookup at once. unbind then nulls those same fields
 * and drops its target reference, so a binding can be released only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CustomTextView;
import com.velvenor.managebuilding.widget.RoundImageView;

public class AgriculturalForumTopicListAdapter$ViewHolder_ViewBinding<T extends AgriculturalForumTopicListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view found there is not
     * of the given class, and uses the quoted field name in its message. So the row layout must
     * hold all seventeen ids with these exact view types.
     */
    public AgriculturalForumTopicListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvTitleForum = finder.findRequiredViewAsType(source, R.id.tv_title_forum, "field 'tvTitleForum'", TextView.class);
        target.tvContentForum = finder.findRequiredViewAsType(source, R.id.tv_content_forum, "field 'tvContentForum'", TextView.class);
        target.ivPictureAFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_a_fourm, "field 'ivPictureAFourm'", ImageView.class);
        target.ivPictureBFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_b_fourm, "field 'ivPictureBFourm'", ImageView.class);
        target.ivPictureCFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_c_fourm, "field 'ivPictureCFourm'", ImageView.class);
        target.ivPictureDFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_d_fourm, "field 'ivPictureDFourm'", ImageView.class);
        target.ivPictureEFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_e_fourm, "field 'ivPictureEFourm'", ImageView.class);
        target.ivPictureFFourm = finder.findRequiredViewAsType(source, R.id.iv_picture_f_fourm, "field 'ivPictureFFourm'", ImageView.class);
        target.tvFileForum = finder.findRequiredViewAsType(source, R.id.tv_file_forum, "field 'tvFileForum'", TextView.class);
        target.ivImageForum = finder.findRequiredViewAsType(source, R.id.iv_image_forum, "field 'ivImageForum'", RoundImageView.class);
        target.tvNameForum = finder.findRequiredViewAsType(source, R.id.tv_name_forum, "field 'tvNameForum'", TextView.class);
        target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddressForum = finder.findRequiredViewAsType(source, R.id.tv_address_forum, "field 'tvAddressForum'", TextView.class);
        target.tvTimeForum = finder.findRequiredViewAsType(source, R.id.tv_time_forum, "field 'tvTimeForum'", TextView.class);
        target.tvNumberForum = finder.findRequiredViewAsType(source, R.id.tv_number_forum, "field 'tvNumberForum'", TextView.class);
        target.llBg = finder.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        // The view under R.id.iv_tag must be a CustomTextView, not an ImageView, or this lookup
        // throws.
        target.ivTag = finder.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", CustomTextView.class);
    }

    /**
     * Nulls every field the constructor set so the holder no longer keeps the row's views, then
     * clears target so a second call is detected.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitleForum = null;
        target.tvContentForum = null;
        target.ivPictureAFourm = null;
        target.ivPictureBFourm = null;
        target.ivPictureCFourm = null;
        target.ivPictureDFourm = null;
        target.ivPictureEFourm = null;
        target.ivPictureFFourm = null;
        target.tvFileForum = null;
        target.ivImageForum = null;
        target.tvNameForum = null;
        target.tvPhone = null;
        target.tvAddressForum = null;
        target.tvTimeForum = null;
        target.tvNumberForum = null;
        target.llBg = null;
        target.ivTag = null;
        this.target = null;
    }
}
