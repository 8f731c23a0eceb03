package com.velvenor.managebuilding.entity;

/**
 * Launch params of the attached-file list: the id of the record whose files are listed.
 */
public class FileListParams extends BaseParams {
    private String mainId;

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }
}
