/*
 * Implements the Butter Knife view binding for KnowledgeBaseDetailFragment. The constructor finds
 * each required view in source by id and writes it into the fragment's fields. It also attaches a
 * debouncing click listener to nine views: the doc kind name and four file slots with a text and
 * an image view each. Every listener forwards to target.onClick. Those nine views are also kept in
 * this object's own fields so that unbind can detach their listeners. unbind clears the fragment
 * fields first, then the listeners, then target, and it can succeed only once per binding.
 */
package com.velvenor.managebuilding.ui;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class KnowledgeBaseDetailFragment_ViewBinding<T extends KnowledgeBaseDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as a sign that it has already
   * run.
   */
  protected T target;
  /**
   * The clickable views are stored here as well as in the fragment's fields. unbind nulls the
   * fragment's copies first, and it still needs these to remove the listeners afterwards.
   */
  private View docKindNameView;
  private View tvFilePath1View;
  private View ivFilePath1View;
  private View tvFilePath2View;
  private View ivFilePath2View;
  private View tvFilePath3View;
  private View ivFilePath3View;
  private View tvFilePath4View;
  private View ivFilePath4View;

  /**
   * Every findRequired* call fails if its id is absent from source. The quoted description names
   * the field, and the method for click views, in that failure message. The layout must therefore
   * contain all of these ids.
   */
  public KnowledgeBaseDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    View view;
    // The view is first fetched as a plain View because the same object both fills the typed field
    // and receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_doc_kind_name, "field 'tvDocKindName' and method 'onClick'");
    target.tvDocKindName = finder.findRequiredViewAsType(view, R.id.tv_doc_kind_name, "field 'tvDocKindName'", TextView.class);
    docKindNameView = view;
    // Butter Knife's debouncing listener ignores a tap that arrives while an earlier click is
    // still being handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call the same target.onClick. The fragment has to tell them
        // apart by the id of v.
        target.onClick(v);
      }
    });
    // Views without click handlers are bound straight from source in a single step.
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrimaryCoverage = finder.findRequiredViewAsType(source, R.id.et_PrimaryCoverage, "field 'etPrimaryCoverage'", EditText.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'tvRegStaffName'", TextView.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", TextView.class);
    target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tv_checkStaffName, "field 'tvCheckStaffName'", TextView.class);
    target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tv_checkDate, "field 'tvCheckDate'", TextView.class);
    target.llCheckInfo = finder.findRequiredViewAsType(source, R.id.ll_check_info, "field 'llCheckInfo'", LinearLayout.class);
    // The four file slots below repeat the doc kind pattern. Each slot is a text view and an image
    // view, and both are clickable.
    view = finder.findRequiredView(source, R.id.tv_file_path_1, "field 'tvFilePath1' and method 'onClick'");
    target.tvFilePath1 = finder.findRequiredViewAsType(view, R.id.tv_file_path_1, "field 'tvFilePath1'", TextView.class);
    tvFilePath1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_file_path_1, "field 'ivFilePath1' and method 'onClick'");
    target.ivFilePath1 = finder.findRequiredViewAsType(view, R.id.iv_file_path_1, "field 'ivFilePath1'", ImageView.class);
    ivFilePath1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_file_path_2, "field 'tvFilePath2' and method 'onClick'");
    target.tvFilePath2 = finder.findRequiredViewAsType(view, R.id.tv_file_path_2, "field 'tvFilePath2'", TextView.class);
    tvFilePath2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_file_path_2, "field 'ivFilePath2' and method 'onClick'");
    target.ivFilePath2 = finder.findRequiredViewAsType(view, R.id.iv_file_path_2, "field 'ivFilePath2'", ImageView.class);
    ivFilePath2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_file_path_3, "field 'tvFilePath3' and method 'onClick'");
    target.tvFilePath3 = finder.findRequiredViewAsType(view, R.id.tv_file_path_3, "field 'tvFilePath3'", TextView.class);
    tvFilePath3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_file_path_3, "field 'ivFilePath3' and method 'onClick'");
    target.ivFilePath3 = finder.findRequiredViewAsType(view, R.id.iv_file_path_3, "field 'ivFilePath3'", ImageView.class);
    ivFilePath3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_file_path_4, "field 'tvFilePath4' and method 'onClick'");
    target.tvFilePath4 = finder.findRequiredViewAsType(view, R.id.tv_file_path_4, "field 'tvFilePath4'", TextView.class);
    tvFilePath4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_file_path_4, "field 'ivFilePath4' and method 'onClick'");
    target.ivFilePath4 = finder.findRequiredViewAsType(view, R.id.iv_file_path_4, "field 'ivFilePath4'", ImageView.class);
    ivFilePath4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The web view, video views, card and picture label are bound for display only. No listener is
    // attached to them here.
    target.wvPrimaryCoverage = finder.findRequiredViewAsType(source, R.id.wv_PrimaryCoverage, "field 'wvPrimaryCoverage'", WebView.class);
    target.ivVideo = finder.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.btVideo = finder.findRequiredViewAsType(source, R.id.bt_video, "field 'btVideo'", ImageView.class);
    target.rlVideo = finder.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvPics = finder.findRequiredViewAsType(source, R.id.tv_pics, "field 'tvPics'", TextView.class);
  }

  @Override
  public void unbind() {
    // Working on a local copy keeps the null check and the field clearing on the same reference.
    T target = this.target;
    // A second unbind stops here with a clear message instead of failing on the listener fields,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Clearing the fragment's fields stops it from holding these views after its view hierarchy is
    // gone.
    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.tvDocKindName = null;
    target.etTitle = null;
    target.etPrimaryCoverage = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.tvCheckStaffName = null;
    target.tvCheckDate = null;
    target.llCheckInfo = null;
    target.tvFilePath1 = null;
    target.ivFilePath1 = null;
    target.tvFilePath2 = null;
    target.ivFilePath2 = null;
    target.tvFilePath3 = null;
    target.ivFilePath3 = null;
    target.tvFilePath4 = null;
    target.ivFilePath4 = null;
    target.wvPrimaryCoverage = null;
    target.ivVideo = null;
    target.btVideo = null;
    target.rlVideo = null;
    target.cardView = null;
    target.tvPics = null;

    // Removing the listeners drops the anonymous listeners, and with them their captured reference
    // to target, from views that may outlive the fragment.
    docKindNameView.setOnClickListener(null);
    docKindNameView = null;
    tvFilePath1View.setOnClickListener(null);
    tvFilePath1View = null;
    ivFilePath1View.setOnClickListener(null);
    ivFilePath1View = null;
    tvFilePath2View.setOnClickListener(null);
    tvFilePath2View = null;
    ivFilePath2View.setOnClickListener(null);
    ivFilePath2View = null;
    tvFilePath3View.setOnClickListener(null);
    tvFilePath3View = null;
    ivFilePath3View.setOnClickListener(null);
    ivFilePath3View = null;
    tvFilePath4View.setOnClickListener(null);
    tvFilePath4View = null;
    ivFilePath4View.setOnClickListener(null);
    ivFilePath4View = null;

    // Marks the binding as used, which arms the guard at the top of this method.
    this.target = null;
  }
}
