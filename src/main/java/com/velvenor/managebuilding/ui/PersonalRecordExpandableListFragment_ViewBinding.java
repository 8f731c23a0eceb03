/*
 * Binds the views of a personal record fragment: the constructor looks up twenty views in a source
 * through a Finder and stores each one, cast to its expected class, in a field of the target
 * fragment. unbind later sets all those fields back to null. The binding holds on to the target
 * between the two calls, so unbind must follow construction and may run only once.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.widget.DrawerLayout;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.widget.RoundImageView;

/**
 * Generic over the fragment type, so subclasses of PersonalRecordExpandableListFragment can reuse
 * this binding, and implements Unbinder so a caller can release the views through one interface.
 */
public class PersonalRecordExpandableListFragment_ViewBinding<T extends PersonalRecordExpandableListFragment> implements Unbinder {
    /**
     * The fragment whose fields were filled; it stays set until unbind clears it, which marks the
     * binding as spent.
     */
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType fails if the id is not found in source or
     * the view is not of the given class, and the quoted field name goes into that failure
     * message, so the layout must contain every one of these views.
     */
    public PersonalRecordExpandableListFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mIvPicture = finder.findRequiredViewAsType(source, 2131755610, "field 'mIvPicture'", RoundImageView.class);
        target.mTvFullNamePicture = finder.findRequiredViewAsType(source, 2131758015, "field 'mTvFullNamePicture'", TextView.class);
        target.mTvFullName = finder.findRequiredViewAsType(source, 2131755352, "field 'mTvFullName'", TextView.class);
        target.mTvSex = finder.findRequiredViewAsType(source, 2131758016, "field 'mTvSex'", TextView.class);
        target.mTvBirthDate = finder.findRequiredViewAsType(source, 2131758004, "field 'mTvBirthDate'", TextView.class);
        target.mTvNation = finder.findRequiredViewAsType(source, 2131758017, "field 'mTvNation'", TextView.class);
        target.mTvIdNumber = finder.findRequiredViewAsType(source, 2131758018, "field 'mTvIdNumber'", TextView.class);
        target.mTvMobile = finder.findRequiredViewAsType(source, 2131757948, "field 'mTvMobile'", TextView.class);
        target.mTvMaritalStatus = finder.findRequiredViewAsType(source, 2131758019, "field 'mTvMaritalStatus'", TextView.class);
        target.mTvRegisteredResidence = finder.findRequiredViewAsType(source, 2131758020, "field 'mTvRegisteredResidence'", TextView.class);
        target.mTvHomeAddress = finder.findRequiredViewAsType(source, 2131758021, "field 'mTvHomeAddress'", TextView.class);
        target.mTvEmail = finder.findRequiredViewAsType(source, 2131755411, "field 'mTvEmail'", TextView.class);
        target.mTvDeptName = finder.findRequiredViewAsType(source, 2131758022, "field 'mTvDeptName'", TextView.class);
        target.mTvJobNo = finder.findRequiredViewAsType(source, 2131757829, "field 'mTvJobNo'", TextView.class);
        target.mTvGraduationSchool = finder.findRequiredViewAsType(source, 2131758023, "field 'mTvGraduationSchool'", TextView.class);
        target.mLvExpandable = finder.findRequiredViewAsType(source, 2131755277, "field 'mLvExpandable'", ExpandableListView.class);
        target.mLvDoc = finder.findRequiredViewAsType(source, 2131757179, "field 'mLvDoc'", ListView.class);
        target.mIdDrawer = finder.findRequiredViewAsType(source, 2131757178, "field 'mIdDrawer'", LinearLayout.class);
        target.mIdDrawerlayout = finder.findRequiredViewAsType(source, 2131756764, "field 'mIdDrawerlayout'", DrawerLayout.class);
        target.mTvKeypositionName = finder.findRequiredViewAsType(source, 2131757947, "field 'mTvKeypositionName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so callers must release a binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every field drops the fragment's references to the views, so they are no longer
        // reachable through it after unbinding.
        target.mIvPicture = null;
        target.mTvFullNamePicture = null;
        target.mTvFullName = null;
        target.mTvSex = null;
        target.mTvBirthDate = null;
        target.mTvNation = null;
        target.mTvIdNumber = null;
        target.mTvMobile = null;
        target.mTvMaritalStatus = null;
        target.mTvRegisteredResidence = null;
        target.mTvHomeAddress = null;
        target.mTvEmail = null;
        target.mTvDeptName = null;
        target.mTvJobNo = null;
        target.mTvGraduationSchool = null;
        target.mLvExpandable = null;
        target.mLvDoc = null;
        target.mIdDrawer = null;
        target.mIdDrawerlayout = null;
        target.mTvKeypositionName = null;

        // Cleared last, after the fields, so the null check above can detect a repeated call.
        this.target = null;
    }
}
