/*
 * Looks up the video view and the play-toggle row of a RecordDetailFragment in the source and
 * stores them in the fragment's fields. unbind nulls both fields and the target, and throws if it
 * is called a second time.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

import net.babelstar.common.play.VideoView;

public class RecordDetailFragment_ViewBinding<T extends RecordDetailFragment>
  implements Unbinder
{
  protected T target;
  
  /**
   * Both lookups are required, so a layout that lacks either id fails here.
   */
  public RecordDetailFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mImageView1 = finder.findRequiredViewAsType(source, 2131756788, "field 'mImageView1'", VideoView.class);
    target.mSlvPlay = finder.findRequiredViewAsType(source, 2131757634, "field 'mSlvPlay'", SingleLineViewNew.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mImageView1 = null;
    target.mSlvPlay = null;
    this.target = null;
  }
}
