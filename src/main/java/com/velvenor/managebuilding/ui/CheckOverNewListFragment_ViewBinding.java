/*
 * Looks up six required views from the source by numeric id and assigns them to the fragment's
 * fields, then clears those fields on unbind. The constructor does every lookup at once, so a
 * missing view or a wrong type fails binding immediately. The quoted field names are only
 * descriptions passed to the finder. unbind may run once per binding, because it nulls target on
 * its first call.
 */
package com.velvenor.managebuilding.ui;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CheckOverNewListFragment_ViewBinding<T extends CheckOverNewListFragment> implements Unbinder {
   protected T target;

   public CheckOverNewListFragment_ViewBinding(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup names the expected class, so the view found under that id must be of that
      // type.
      target.llHeader = finder.findRequiredViewAsType(source, 2131755391, "field 'llHeader'", LinearLayout.class);
      target.mRbApplyOver = finder.findRequiredViewAsType(source, 2131757962, "field 'mRbApplyOver'", RadioButton.class);
      target.mRbSupplyOver = finder.findRequiredViewAsType(source, 2131757963, "field 'mRbSupplyOver'", RadioButton.class);
      target.mRgOver = finder.findRequiredViewAsType(source, 2131757961, "field 'mRgOver'", RadioGroup.class);
      target.etTotalDesc = finder.findRequiredViewAsType(source, 2131757964, "field 'etTotalDesc'", SingleLineViewNew.class);
      target.etPlanOverTimeDesc = finder.findRequiredViewAsType(source, 2131756323, "field 'etPlanOverTimeDesc'", SingleLineViewNew.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.llHeader = null;
         target.mRbApplyOver = null;
         target.mRbSupplyOver = null;
         target.mRgOver = null;
         target.etTotalDesc = null;
         target.etPlanOverTimeDesc = null;
         this.target = null;
      }
   }
}
