/*
 * Binds CompanyEventsDetailFragment's views. The constructor looks up each view by id in the
 * source, stores it in the matching fragment field, and sends clicks on the tv_pics row to the
 * fragment's onClick. unbind clears every field and the click listener, and it works only once:
 * after that the target is null and any further call throws.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CompanyEventsDetailFragment_ViewBinding<T extends CompanyEventsDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_pics view so that unbind can remove its click listener.
   */
  private View clickView;

  public CompanyEventsDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type, and the
    // description string names the field in that error.
    target.tvEventsType = finder.findRequiredViewAsType(source, R.id.tv_events_type, "field 'tvEventsType'", SingleLineViewNew.class);
    target.tvEventsSource = finder.findRequiredViewAsType(source, R.id.tv_events_source, "field 'tvEventsSource'", SingleLineViewNew.class);
    target.tvHappenDate = finder.findRequiredViewAsType(source, R.id.tv_happen_date, "field 'tvHappenDate'", SingleLineViewNew.class);
    target.tvHappenPlace = finder.findRequiredViewAsType(source, R.id.tv_happen_place, "field 'tvHappenPlace'", SingleLineViewNew.class);
    target.tvMainCharge = finder.findRequiredViewAsType(source, R.id.tv_main_charge, "field 'tvMainCharge'", SingleLineViewNew.class);
    target.tvParticipant = finder.findRequiredViewAsType(source, R.id.tv_participant, "field 'tvParticipant'", SingleLineViewNew.class);
    target.wvContent = finder.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", MultiLinesViewNew.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_reg_staffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_reg_date, "field 'tvRegDate'", SingleLineViewNew.class);
    target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tv_check_staffName, "field 'tvCheckStaffName'", SingleLineViewNew.class);
    target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", SingleLineViewNew.class);
    // tv_pics is looked up once and used twice: cast to TextView for the field, and kept as the
    // click source.
    view = finder.findRequiredView(source, R.id.tv_pics, "field 'tvPics' and method 'onClick'");
    target.tvPics = finder.castView(view, R.id.tv_pics, "field 'tvPics'", TextView.class);
    clickView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEventsType = null;
    target.tvEventsSource = null;
    target.tvHappenDate = null;
    target.tvHappenPlace = null;
    target.tvMainCharge = null;
    target.tvParticipant = null;
    target.wvContent = null;
    target.etContent = null;
    target.tvRemark = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.tvCheckStaffName = null;
    target.tvCheckDate = null;
    target.tvPics = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;

    // Clearing target is what makes the check above fail on a second call.
    this.target = null;
  }
}
