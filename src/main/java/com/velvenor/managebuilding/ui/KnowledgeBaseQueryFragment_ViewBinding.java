/*
 * Assigns the query fragment's four SingleLineViewNew fields from source by id, and each one is
 * required. No listeners are attached here, because initViews in the fragment wires the clicks.
 * unbind nulls the four fields and then target, so a second call throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class KnowledgeBaseQueryFragment_ViewBinding<T extends KnowledgeBaseQueryFragment> implements Unbinder {
  protected T target;

  public KnowledgeBaseQueryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.tv_beginreg_date, "field 'tvBeginregDate'", SingleLineViewNew.class);
    target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.tv_endreg_date, "field 'tvEndregDate'", SingleLineViewNew.class);
    target.tvDocKind = finder.findRequiredViewAsType(source, R.id.tv_doc_kind, "field 'tvDocKind'", SingleLineViewNew.class);
    target.etDocKeyWords = finder.findRequiredViewAsType(source, R.id.et_doc_key_words, "field 'etDocKeyWords'", SingleLineViewNew.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvBeginregDate = null;
    target.tvEndregDate = null;
    target.tvDocKind = null;
    target.etDocKeyWords = null;

    this.target = null;
  }
}
