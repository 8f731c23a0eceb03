/*
 * Finds each bound view by id in source and assigns it to the matching field of the fragment; a
 * missing view or wrong type makes findRequiredViewAsType fail. unbind sets the three fields and
 * the stored target to null, so calling it twice throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class WebsoketFragment_ViewBinding<T extends WebsoketFragment> implements Unbinder {
  protected T target;

  public WebsoketFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvWebTest = finder.findRequiredViewAsType(source, R.id.slvWebTest, "field 'slvWebTest'", SingleLineViewNew.class);
    target.btSend = finder.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", Button.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvWebTest = null;
    target.btSend = null;
    target.tvContent = null;

    this.target = null;
  }
}
