/*
 * Fills the six view fields of a KnowledgeVideoListAdapter.ViewHolder from its row view: title,
 * content, picture, the two bottom labels and the video overlay. It holds the target until unbind
 * nulls every field again. Because the holder's constructor calls ButterKnife.bind, this is what
 * populates it for each inflated row.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class KnowledgeVideoListAdapter$ViewHolder_ViewBinding<T extends KnowledgeVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public KnowledgeVideoListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws during binding
    // rather than leaving a field null.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivPicture = finder.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvBottomLeft = finder.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = finder.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.rlVideo = finder.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.ivPicture = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.rlVideo = null;
  }
}
