/*
 * Looks up each annotated view of CompanyEventsAddFragment in source and assigns it to the
 * fragment's package-visible fields, which therefore must not be private. It also wires tv_pics to
 * the fragment's onClick. Construction fails if any required id is missing or its view has the
 * wrong type. unbind nulls every field and detaches the click listener so the fragment can be
 * released with its view.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

// Generated code from Butter Knife. Do not modify!
public class CompanyEventsAddFragment_ViewBinding<T extends CompanyEventsAddFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View picsClickView;

  public CompanyEventsAddFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvEventsType = finder.findRequiredViewAsType(source, R.id.tv_events_type, "field 'tvEventsType'", SingleLineViewNew.class);
    target.tvEventsSource = finder.findRequiredViewAsType(source, R.id.tv_events_source, "field 'tvEventsSource'", SingleLineViewNew.class);
    target.tvHappenDate = finder.findRequiredViewAsType(source, R.id.tv_happen_date, "field 'tvHappenDate'", SingleLineViewNew.class);
    target.tvHappenPlace = finder.findRequiredViewAsType(source, R.id.tv_happen_place, "field 'tvHappenPlace'", SingleLineViewNew.class);
    target.tvMainCharge = finder.findRequiredViewAsType(source, R.id.tv_main_charge, "field 'tvMainCharge'", SingleLineViewNew.class);
    target.tvParticipant = finder.findRequiredViewAsType(source, R.id.tv_participant, "field 'tvParticipant'", SingleLineViewNew.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_reg_staff_name, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tvRegDate'", SingleLineViewNew.class);
    target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tv_check_staff_name, "field 'tvCheckStaffName'", SingleLineViewNew.class);
    target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", SingleLineViewNew.class);
    // One lookup serves both the tvPics field and the click binding, so the error text names both.
    view = finder.findRequiredView(source, R.id.tv_pics, "field 'tvPics' and method 'onClick'");
    target.tvPics = finder.castView(view, R.id.tv_pics, "field 'tvPics'", TextView.class);
    picsClickView = view;
    // Butter Knife's debouncing listener ignores a second tap that arrives before the first one's
    // reset is posted. This keeps one quick double tap from opening the pictures screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MultiLinesViewNew.class);
    target.llWebview = finder.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEventsType = null;
    target.tvEventsSource = null;
    target.tvHappenDate = null;
    target.tvHappenPlace = null;
    target.tvMainCharge = null;
    target.tvParticipant = null;
    target.tvRemark = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.tvCheckStaffName = null;
    target.tvCheckDate = null;
    target.tvPics = null;
    target.etContent = null;
    target.llWebview = null;

    // Clearing the listener drops the view's reference to the fragment.
    picsClickView.setOnClickListener(null);
    picsClickView = null;

    this.target = null;
  }
}
