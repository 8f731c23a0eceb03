/*
 * Carries the parameters of a DynamicForm detail request: an id, a fromType and a
 * taskDefinitionKey, each stored untrimmed.
 */
package com.velvenor.managebuilding.entity;

public class DynamicFormDetailParams extends BaseParams<DynamicForm> {

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    private String fromType;

    public String getTaskDefinitionKey() {
        return taskDefinitionKey;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns this for chaining; the id goes into this class's own private field, which getId
     * reads.
     */
    @Override
    public DynamicFormDetailParams setId(String id) {
        this.id = id;
        return this;
    }

    public void setTaskDefinitionKey(String taskDefinitionKey) {
        this.taskDefinitionKey = taskDefinitionKey;
    }

    private String taskDefinitionKey;
    private String id;

    public static final String FROM_FEE = "fee";
}
