/*
 * Binder for PersonMenuChildAdapter.ViewHolder: bind passes the finder, the holder and the view
 * source to a new ViewBinding that assigns the icon and two text fields.
 */
package com.velvenor.managebuilding.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonMenuChildAdapter$ViewHolder_ViewBinder implements ViewBinder<PersonMenuChildAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, PersonMenuChildAdapter.ViewHolder target, Object source) {
        return new PersonMenuChildAdapter$ViewHolder_ViewBinding<>(target, finder, source);
    }
}
