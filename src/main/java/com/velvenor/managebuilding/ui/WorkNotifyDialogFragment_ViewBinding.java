package com.velvenor.managebuilding.ui;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.widget.CheckLineView;

/**
 * Fills the three option views and the send button by id; unbind() sets them back to null.
 */
public class WorkNotifyDialogFragment_ViewBinding<T extends WorkNotifyDialogFragment> implements Unbinder {
    protected T target;

    public WorkNotifyDialogFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.mClvInstationNotify = finder.findRequiredViewAsType(obj, R.id.clvInstationNotify, "field 'mClvInstationNotify'", CheckLineView.class);
        t.mClvSMSNotify = finder.findRequiredViewAsType(obj, R.id.clvSMSNotify, "field 'mClvSMSNotify'", CheckLineView.class);
        t.mClvNotifyAllParticipant = finder.findRequiredViewAsType(obj, R.id.clvNotifyAllParticipant, "field 'mClvNotifyAllParticipant'", CheckLineView.class);
        t.mBtnSend = finder.findRequiredViewAsType(obj, R.id.btnSend, "field 'mBtnSend'", Button.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Calling unbind() twice throws, because target is set to null at the end of the first
        // call.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mClvInstationNotify = null;
        t.mClvSMSNotify = null;
        t.mClvNotifyAllParticipant = null;
        t.mBtnSend = null;
        this.target = null;
    }
}
