package com.velvenor.managebuilding.entity;

/**
 * Opens the plan-progress page of one project stage: the stage's progress record as the item, and
 * the project it belongs to.
 */
public class PlanProgressParams extends BaseParams<ProjectProgressOriginal.ProjectProgressSuper> {
    private ProjectCollectOriginal.ProjectCollectContent projectInfo;

    public PlanProgressParams(ProjectProgressOriginal.ProjectProgressSuper item,
                              ProjectCollectOriginal.ProjectCollectContent projectInfo) {
        this.item = item;
        this.projectInfo = projectInfo;
    }

    public ProjectCollectOriginal.ProjectCollectContent getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectCollectOriginal.ProjectCollectContent projectInfo) {
        this.projectInfo = projectInfo;
    }
}
