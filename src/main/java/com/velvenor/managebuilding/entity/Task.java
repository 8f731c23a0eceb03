package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A flow task of the BPM lists (to do, done, my requests, completed). menuId is the list it
 * came from (0 to do, 1 done, 2 my requests, 3 completed), set by the list before it is opened.
 */
public class Task implements Serializable {
    private String id;
    private String runId;
    private String actInstId;
    private String processInstanceId;
    private String processDefinitionId;
    private String taskDefinitionKey;
    private String businessKey;
    private String userNodeType;
    private String subject;
    private String name;
    private String currentNodeName;
    private String creator;
    private String createtime;
    private String createTime;
    private String status;
    private String delegationState;
    private int menuId;

    public String getId() {
        return id;
    }

    public String getRunId() {
        return runId;
    }

    public String getActInstId() {
        return actInstId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public String getUserNodeType() {
        return userNodeType;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public String getCurrentNodeName() {
        return currentNodeName;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getDelegationState() {
        return delegationState;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    /**
     * A task opened from the to-do list (menu 0) is handled as a task; the others as a flow run.
     */
    public boolean isToDo() {
        return menuId == 0;
    }

    /**
     * The id the flow chart and history are asked for: the task id for a to-do task, the run id
     * otherwise.
     */
    public String getMyTaksId() {
        return isToDo() ? id : runId;
    }
}
