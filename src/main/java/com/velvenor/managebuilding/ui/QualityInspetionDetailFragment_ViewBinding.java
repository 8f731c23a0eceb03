/*
 * Looks up each annotated row of the detail fragment by id in the inflated view and stores it in
 * the fragment's fields. On unbind it sets those fields back to null.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

public class QualityInspetionDetailFragment_ViewBinding<T extends QualityInspetionDetailFragment> implements Unbinder {
    /**
     * The fragment being bound; null marks bindings that were already cleared.
     */
    protected T target;

    /**
     * Each lookup requires the view to exist and to have the given type; the quoted field text
     * names the failing field in the error.
     */
    public QualityInspetionDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mSlCustomerEvaluation = finder.findRequiredViewAsType(source, R.id.slCustomerEvaluation, "field 'mSlCustomerEvaluation'", MultiLinesView.class);
        target.mSlLevel = finder.findRequiredViewAsType(source, R.id.slLevel, "field 'mSlLevel'", SingleLineView.class);
        target.mSlCheckDate = finder.findRequiredViewAsType(source, R.id.slCheckDate, "field 'mSlCheckDate'", SingleLineView.class);
        target.mSlCheckStaffNameQualityInspetion = finder.findRequiredViewAsType(source, R.id.slCheckStaffNameQualityInspetion, "field 'mSlCheckStaffNameQualityInspetion'", SingleLineView.class);
        target.mSlDocBlobQualityInspetion = finder.findRequiredViewAsType(source, R.id.slDocBlobQualityInspetion, "field 'mSlDocBlobQualityInspetion'", SingleLineView.class);
    }

    /**
     * unbind may run only once: a second call finds target cleared and throws, and after the first
     * call the fragment's row fields are null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mSlCustomerEvaluation = null;
        target.mSlLevel = null;
        target.mSlCheckDate = null;
        target.mSlCheckStaffNameQualityInspetion = null;
        target.mSlDocBlobQualityInspetion = null;
        this.target = null;
    }
}
