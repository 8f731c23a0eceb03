/*
 * Bundles a type code, a ProjectStageEvents item and a ProjectProgressSuper record into one
 * parameter object, filling the inherited type and item fields of BaseParams.
 */
package com.velvenor.managebuilding.entity;

public class ProgressNoteParams extends BaseParams<ProjectStageEvents> {
    private ProjectProgressOriginal.ProjectProgressSuper mMainItem;
    public ProgressNoteParams(int type,ProjectStageEvents item,ProjectProgressOriginal.ProjectProgressSuper item2) {
        this.type=type;
        this.item=item;
        mMainItem=item2;
    }

    public ProjectProgressOriginal.ProjectProgressSuper getMainItem() {
        return mMainItem;
    }

    public void setMainItem(ProjectProgressOriginal.ProjectProgressSuper mainItem) {
        mMainItem = mainItem;
    }
}
