package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One step of a flow's approval history. Each item comes as a label (…Name) and its value
 * (…Value): task, executor, opinion, state and start time.
 */
public class ExamineHistory implements Serializable {
    private String taskName;
    private String taskValue;
    private String exeName;
    private String exeValue;
    private String optionName;
    private String optionValue;
    private String stateFullName;
    private String stateValue;
    private String beginTimeName;
    private String beginTimeValue;

    public String getTaskName() {
        return taskName;
    }

    public String getTaskValue() {
        return taskValue;
    }

    public String getExeName() {
        return exeName;
    }

    public String getExeValue() {
        return exeValue;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getStateFullName() {
        return stateFullName;
    }

    public String getStateValue() {
        return stateValue;
    }

    public String getBeginTimeName() {
        return beginTimeName;
    }

    public String getBeginTimeValue() {
        return beginTimeValue;
    }
}
