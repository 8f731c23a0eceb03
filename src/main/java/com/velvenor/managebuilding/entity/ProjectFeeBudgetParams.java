/*
 * Bundles a project item and a budget type as parameters; the only constructor takes both, so no
 * no-argument way to create one exists.
 */
package com.velvenor.managebuilding.entity;

public class ProjectFeeBudgetParams extends BaseParams{
    private ProjectCollectOriginal.ProjectCollectContent mProjectItem;
    private String mBudgetType;

    /**
     * Either argument may be null; it is stored as given and returned by the matching getter.
     */
    public ProjectFeeBudgetParams(ProjectCollectOriginal.ProjectCollectContent projectItem, String budgetType) {
        mProjectItem = projectItem;
        mBudgetType = budgetType;
    }

    public ProjectCollectOriginal.ProjectCollectContent getProjectItem() {
        return mProjectItem;
    }

    public void setProjectItem(ProjectCollectOriginal.ProjectCollectContent projectItem) {
        mProjectItem = projectItem;
    }

    public String getBudgetType() {
        return mBudgetType;
    }

    public void setBudgetType(String budgetType) {
        mBudgetType = budgetType;
    }
}
