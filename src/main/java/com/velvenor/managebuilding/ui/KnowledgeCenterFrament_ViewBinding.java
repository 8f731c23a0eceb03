/*
 * Assigns the eight @BindView fields of KnowledgeCenterFrament by looking up each id in the source
 * through the Finder, and nulls them again on unbind. The constructor does all the binding, and
 * the remembered target tells unbind which fields to clear.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.widget.DrawerLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.widget.RoundImageView;

public class KnowledgeCenterFrament_ViewBinding<T extends KnowledgeCenterFrament> implements Unbinder {
  protected T target;

  public KnowledgeCenterFrament_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the source or the view has another
    // type; the quoted field name goes into that error message.
    target.ivPic = finder.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", RoundImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAnnounceNum = finder.findRequiredViewAsType(source, R.id.tvAnnounceNum, "field 'tvAnnounceNum'", TextView.class);
    target.tvMyNum = finder.findRequiredViewAsType(source, R.id.tvMyNum, "field 'tvMyNum'", TextView.class);
    target.tvDiscussNum = finder.findRequiredViewAsType(source, R.id.tvDiscussNum, "field 'tvDiscussNum'", TextView.class);
    target.llDrawer = finder.findRequiredViewAsType(source, R.id.llDrawer, "field 'llDrawer'", LinearLayout.class);
    target.idDrawerlayout = finder.findRequiredViewAsType(source, R.id.idDrawerlayout, "field 'idDrawerlayout'", DrawerLayout.class);
    target.gvRecentRead = finder.findRequiredViewAsType(source, R.id.gvRecentRead, "field 'gvRecentRead'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvUserName = null;
    target.tvAnnounceNum = null;
    target.tvMyNum = null;
    target.tvDiscussNum = null;
    target.llDrawer = null;
    target.idDrawerlayout = null;
    target.gvRecentRead = null;

    // Dropping the reference releases the fragment and marks this binding as already cleared.
    this.target = null;
  }
}
