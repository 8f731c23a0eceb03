/*
 * Wraps one ProjectCollectOriginal.ProjectCollectContent, kept in field mProject and exposed as
 * the bean property project, in a BaseParams typed with RProjectJoiner.
 */
package com.velvenor.managebuilding.entity;

public class ProjectRecruitmentPublishParams extends BaseParams<RProjectJoiner> {
    private ProjectCollectOriginal.ProjectCollectContent mProject;

    public ProjectCollectOriginal.ProjectCollectContent getProject() {
        return mProject;
    }

    public void setProject(ProjectCollectOriginal.ProjectCollectContent project) {
        mProject = project;
    }


}
