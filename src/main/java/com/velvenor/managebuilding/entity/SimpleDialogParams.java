/*
 * Holds the title, message and close behaviour of a confirmation dialog; as a Serializable object
 * it can travel whole in a Bundle argument.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Parameters of SimpleConfirmDialogFragment: title, message, and whether closing the dialog also
 * finishes the activity.
 */
public class SimpleDialogParams implements Serializable {
    private String title;
    private String message;
    /**
     * A public field, so it can be read or written directly besides the setter; there is no
     * getter, and it is false unless set.
     */
    public boolean isFinishActivityOnDismiss;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFinishActivityOnDismiss(boolean finishActivityOnDismiss) {
        isFinishActivityOnDismiss = finishActivityOnDismiss;
    }
}
