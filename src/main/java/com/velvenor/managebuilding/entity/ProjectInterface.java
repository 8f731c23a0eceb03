/*
 * Lets any implementer expose an id and a project name as strings.
 */
package com.velvenor.managebuilding.entity;

public interface ProjectInterface {
    String getId();
    String getProjectName();
}
