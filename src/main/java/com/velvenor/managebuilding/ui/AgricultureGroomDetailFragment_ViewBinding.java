/*
 * Assigns each view field of AgricultureGroomDetailFragment from the source view by resource id,
 * and clears the fields again on unbind. Every lookup goes through findRequiredViewAsType, so a
 * layout that lacks one of these ids or uses another view class fails during binding. After one
 * unbind the target reference is null, and a second unbind throws IllegalStateException.
 */
package com.velvenor.managebuilding.ui;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class AgricultureGroomDetailFragment_ViewBinding<T extends AgricultureGroomDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  protected T target;

  public AgricultureGroomDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error message when the id is missing or has the wrong
    // type.
    target.tvGroomType = finder.findRequiredViewAsType(source, R.id.tv_groom_type, "field 'tvGroomType'", SingleLineViewNew.class);
    target.tvGroomFrom = finder.findRequiredViewAsType(source, R.id.tv_groom_from, "field 'tvGroomFrom'", SingleLineViewNew.class);
    target.wvGroomContext = finder.findRequiredViewAsType(source, R.id.wv_groom_context, "field 'wvGroomContext'", WebView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", MultiLinesViewNew.class);
    target.tvGroomUrl = finder.findRequiredViewAsType(source, R.id.tv_groom_url, "field 'tvGroomUrl'", SingleLineViewNew.class);
    target.tvQrcodename = finder.findRequiredViewAsType(source, R.id.tv_qrcodename, "field 'tvQrcodename'", SingleLineViewNew.class);
    target.tvRegStaffName = finder.findRequiredViewAsType(source, R.id.tv_regStaffName, "field 'tvRegStaffName'", SingleLineViewNew.class);
    target.tvRegDate = finder.findRequiredViewAsType(source, R.id.tv_regDate, "field 'tvRegDate'", SingleLineViewNew.class);
    target.tvCheckStaffName = finder.findRequiredViewAsType(source, R.id.tv_checkStaffName, "field 'tvCheckStaffName'", SingleLineViewNew.class);
    target.tvCheckDate = finder.findRequiredViewAsType(source, R.id.tv_checkDate, "field 'tvCheckDate'", SingleLineViewNew.class);
    target.ivQrcodename = finder.findRequiredViewAsType(source, R.id.iv_qrcodename, "field 'ivQrcodename'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the fragment no longer refers to views from the released layout.
    target.tvGroomType = null;
    target.tvGroomFrom = null;
    target.wvGroomContext = null;
    target.tvRemark = null;
    target.tvGroomUrl = null;
    target.tvQrcodename = null;
    target.tvRegStaffName = null;
    target.tvRegDate = null;
    target.tvCheckStaffName = null;
    target.tvCheckDate = null;
    target.ivQrcodename = null;

    this.target = null;
  }
}
