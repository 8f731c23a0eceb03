/*
 * Binds the notification dialog's three checkbox rows and its send button onto the target's
 * fields, and sets them to null on unbind, after which the binding cannot be reused.
 */
package com.velvenor.managebuilding.ui;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;

public class WorkNotifyDialogFragment_ViewBinding<T extends WorkNotifyDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from source or the view has another type, naming the
     * field in the message, so a layout mismatch fails at bind time.
     */
    public WorkNotifyDialogFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mClvInstationNotify = finder.findRequiredViewAsType(source, R.id.clvInstationNotify, "field 'mClvInstationNotify'", CheckLineView.class);
        target.mClvSMSNotify = finder.findRequiredViewAsType(source, R.id.clvSMSNotify, "field 'mClvSMSNotify'", CheckLineView.class);
        target.mClvNotifyAllParticipant = finder.findRequiredViewAsType(source, R.id.clvNotifyAllParticipant, "field 'mClvNotifyAllParticipant'", CheckLineView.class);
        target.mBtnSend = finder.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mClvInstationNotify = null;
        target.mClvSMSNotify = null;
        target.mClvNotifyAllParticipant = null;
        target.mBtnSend = null;
        // Dropping target makes any further unbind call throw.
        this.target = null;
    }
}
