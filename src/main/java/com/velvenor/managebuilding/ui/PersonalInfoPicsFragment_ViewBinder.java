/*
 * Gives ButterKnife a PersonalInfoPicsFragment_ViewBinding, which fills the fragment's grid and
 * add-button fields from source; the Unbinder it returns clears them.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoPicsFragment_ViewBinder implements ViewBinder<PersonalInfoPicsFragment> {
    @Override
    public Unbinder bind(Finder finder, final PersonalInfoPicsFragment target, Object source) {
        return new PersonalInfoPicsFragment_ViewBinding<>(target, finder, source);
    }
}
