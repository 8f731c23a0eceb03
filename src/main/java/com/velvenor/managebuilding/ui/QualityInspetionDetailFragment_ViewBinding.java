package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

/**
 * Each lookup fails if its id is missing or the view has a different class. Layout changes must
 * therefore keep these ids and types.
 */
public class QualityInspetionDetailFragment_ViewBinding<T extends QualityInspetionDetailFragment> implements Unbinder {
    protected T target;

    public QualityInspetionDetailFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mSlCustomerEvaluation = finder.findRequiredViewAsType(obj, R.id.slCustomerEvaluation, "field 'mSlCustomerEvaluation'", MultiLinesView.class);
        t.mSlLevel = finder.findRequiredViewAsType(obj, R.id.slLevel, "field 'mSlLevel'", SingleLineView.class);
        t.mSlCheckDate = finder.findRequiredViewAsType(obj, R.id.slCheckDate, "field 'mSlCheckDate'", SingleLineView.class);
        t.mSlCheckStaffNameQualityInspetion = finder.findRequiredViewAsType(obj, R.id.slCheckStaffNameQualityInspetion, "field 'mSlCheckStaffNameQualityInspetion'", SingleLineView.class);
        t.mSlDocBlobQualityInspetion = finder.findRequiredViewAsType(obj, R.id.slDocBlobQualityInspetion, "field 'mSlDocBlobQualityInspetion'", SingleLineView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once. A second call throws, and after the first call the fragment's
        // view fields are null.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mSlCustomerEvaluation = null;
        t.mSlLevel = null;
        t.mSlCheckDate = null;
        t.mSlCheckStaffNameQualityInspetion = null;
        t.mSlDocBlobQualityInspetion = null;
        this.target = null;
    }
}
