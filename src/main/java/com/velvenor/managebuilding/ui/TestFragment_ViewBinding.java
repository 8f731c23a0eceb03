/*
 * Fills the view fields of a TestFragment from a view hierarchy and clears them again. The
 * constructor looks up every field by its view id through the Finder, checks the view's class, and
 * keeps the fragment as target. unbind() nulls the same fields and then drops the target. The
 * lifecycle is one constructor call followed by at most one unbind(), and the held target is what
 * marks the binding as live.
 */
package com.velvenor.managebuilding.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * Holds the fragment whose fields are being bound; it is non-null from construction until unbind()
 * completes.
 */
public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: if a view id is absent from source, or the found view is not of the
   * requested class, the Finder throws and the fragment is left partly bound. The quoted string
   * names the field so that the failure message points at it.
   */
  public TestFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.slvProjectTypeTest = finder.findRequiredViewAsType(source, R.id.slv_project_type_test, "field 'slvProjectTypeTest'", SingleLineView.class);
    target.mSlvImageTest = finder.findRequiredViewAsType(source, R.id.slv_image_test, "field 'mSlvImageTest'", SingleLineView.class);
    target.slvDeptTest = finder.findRequiredViewAsType(source, R.id.slv_dept_test, "field 'slvDeptTest'", SingleLineView.class);
    target.slvRegionTest = finder.findRequiredViewAsType(source, R.id.slv_region_test, "field 'slvRegionTest'", SingleLineView.class);
    target.slvBatchOver = finder.findRequiredViewAsType(source, R.id.slv_batch_over, "field 'slvBatchOver'", SingleLineView.class);
    target.slvPath = finder.findRequiredViewAsType(source, R.id.slv_path, "field 'slvPath'", SingleLineView.class);
    // These four fields are CheckLineView rather than SingleLineView, so their class check
    // differs; changing a field's declared type in TestFragment means changing the class argument
    // here to match.
    target.clvIsBugtags = finder.findRequiredViewAsType(source, R.id.clv_test_is_bugtags, "field 'clvIsBugtags'", CheckLineView.class);
    target.clvIsLog = finder.findRequiredViewAsType(source, R.id.clv_test_is_log, "field 'clvIsLog'", CheckLineView.class);
    target.clvIsPush = finder.findRequiredViewAsType(source, R.id.clv_test_is_push, "field 'clvIsPush'", CheckLineView.class);
    target.clvIsMock = finder.findRequiredViewAsType(source, R.id.clv_test_is_mock, "field 'clvIsMock'", CheckLineView.class);
    target.slvFunction = finder.findRequiredViewAsType(source, R.id.slv_test_function, "field 'slvFunction'", SingleLineView.class);
    target.slvRestart = finder.findRequiredViewAsType(source, R.id.slv_test_soft_restart, "field 'slvRestart'", SingleLineView.class);
    target.slvAccount = finder.findRequiredViewAsType(source, R.id.slv_account, "field 'slvAccount'", SingleLineView.class);
    target.slvSignOut = finder.findRequiredViewAsType(source, R.id.slv_sign_out, "field 'slvSignOut'", SingleLineView.class);
    target.slvVersion = finder.findRequiredViewAsType(source, R.id.slv_version, "field 'slvVersion'", SingleLineView.class);
    target.slvReleaseDate = finder.findRequiredViewAsType(source, R.id.slv_release_date, "field 'slvReleaseDate'", SingleLineView.class);
    target.slvReleaseType = finder.findRequiredViewAsType(source, R.id.slv_release_type, "field 'slvReleaseType'", SingleLineView.class);
    target.slvWeb = finder.findRequiredViewAsType(source, R.id.slv_web, "field 'slvWeb'", SingleLineView.class);
    target.slvWebVideo = finder.findRequiredViewAsType(source, R.id.slv_web_video, "field 'slvWebVideo'", SingleLineView.class);
    target.slvDialog = finder.findRequiredViewAsType(source, R.id.slv_dialog, "field 'slvDialog'", SingleLineView.class);
    target.slvHandWriting = finder.findRequiredViewAsType(source, R.id.slv_hand_writing, "field 'slvHandWriting'", SingleLineView.class);
    target.mSlvMonitor = finder.findRequiredViewAsType(source, R.id.slv_monitor, "field 'mSlvMonitor'", SingleLineView.class);
    target.slvCustomer = finder.findRequiredViewAsType(source, R.id.slv_customer, "field 'slvCustomer'", SingleLineView.class);
    target.mSlvBusinessRecord = finder.findRequiredViewAsType(source, R.id.slv_business_record, "field 'mSlvBusinessRecord'", SingleLineView.class);
    // The only plain TextView in the set, and its view id differs from the field name, so renaming
    // either side must keep this id and field pairing intact.
    target.tvTestFunction = finder.findRequiredViewAsType(source, R.id.tv_margin_test_function, "field 'tvTestFunction'", TextView.class);
  }

  /**
   * Reverses the constructor field by field, so the fragment no longer holds the views once they
   * are torn down.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slvProjectTypeTest = null;
    target.mSlvImageTest = null;
    target.slvDeptTest = null;
    target.slvRegionTest = null;
    target.slvBatchOver = null;
    target.slvPath = null;
    target.clvIsBugtags = null;
    target.clvIsLog = null;
    target.clvIsPush = null;
    target.clvIsMock = null;
    target.slvFunction = null;
    target.slvRestart = null;
    target.slvAccount = null;
    target.slvSignOut = null;
    target.slvVersion = null;
    target.slvReleaseDate = null;
    target.slvReleaseType = null;
    target.slvWeb = null;
    target.slvWebVideo = null;
    target.slvDialog = null;
    target.slvHandWriting = null;
    target.mSlvMonitor = null;
    target.slvCustomer = null;
    target.mSlvBusinessRecord = null;
    target.tvTestFunction = null;

    // Dropping the target both releases the fragment and arms the double-unbind check above.
    this.target = null;
  }
}
