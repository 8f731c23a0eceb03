package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An action button of a to-do form: its label, the action type ("stop" ends the process), and
 * the voteAgree and back values sent when the task is completed.
 */
public class DynamicFormButton implements Serializable {
    private String text;
    private String actionType;
    private String voteAgree;
    private String back;

    public String getText() {
        return text;
    }

    public String getActionType() {
        return actionType;
    }

    public String getVoteAgree() {
        return voteAgree;
    }

    public String getBack() {
        return back;
    }
}
