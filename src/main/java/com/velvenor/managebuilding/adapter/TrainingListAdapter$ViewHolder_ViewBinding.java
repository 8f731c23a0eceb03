/*
 * Fills each annotated view field of a TrainingListAdapter ViewHolder by looking up its id in the
 * source view, and clears those fields again on unbind. The constructor does all lookups at once.
 * unbind may run only once, after which this object keeps no reference to the holder.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class TrainingListAdapter$ViewHolder_ViewBinding<T extends TrainingListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TrainingListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes it fail, and the
    // quoted field name is used in that error.
    target.ivIcon = finder.findRequiredViewAsType(source,R.id.iv_icon,"field 'ivIcon'", ImageView.class);
    target.tvTrainSubject = finder.findRequiredViewAsType(source,R.id.tv_training_subject,"field 'tvTrainSubject'", TextView.class);
    target.btEnrolment = finder.findRequiredViewAsType(source,R.id.bt_enrolment,"field 'btEnrolment'", TextView.class);
    target.btNoEnrolment = finder.findRequiredViewAsType(source,R.id.bt_no_enrolment,"field 'btNoEnrolment'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source,R.id.tv_status,"field 'tvStatus'", TextView.class);
    target.tvTeacherName = finder.findRequiredViewAsType(source,R.id.tv_teacher_name,"field 'tvTeacherName'", TextView.class);
    target.tvTrainDesc = finder.findRequiredViewAsType(source,R.id.tv_training_desc,"field 'tvTrainDesc'", TextView.class);
    target.tvTrainSite = finder.findRequiredViewAsType(source,R.id.tv_training_site,"field 'tvTrainSite'", TextView.class);
    target.tvTrainTime = finder.findRequiredViewAsType(source,R.id.tv_training_time,"field 'tvTrainTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTrainSubject = null;
    target.btEnrolment = null;
    target.btNoEnrolment = null;
    target.tvStatus = null;
    target.tvTeacherName = null;
    target.tvTrainDesc = null;
    target.tvTrainSite = null;
    target.tvTrainTime = null;

    // Dropping the holder reference is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
