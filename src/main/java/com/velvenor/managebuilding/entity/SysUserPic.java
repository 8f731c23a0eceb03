package com.velvenor.managebuilding.entity;

/**
 * A picture of a user's personal file (getUserFileList.ht rows): its record id and the stored
 * path of the picture (docBlob).
 */
public class SysUserPic {
    private String id;
    private String docBlob;

    public SysUserPic() {
    }

    public SysUserPic(String id, String docBlob) {
        this.id = id;
        this.docBlob = docBlob;
    }

    public String getId() {
        return id;
    }

    public String getDocBlob() {
        return docBlob;
    }
}
