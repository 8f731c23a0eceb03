package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The latest app version: id, version code, size, apk name and what is new.
 */
public class VersionUpdate implements Serializable {
    private String apkName;
    private long totalByte;
    private String whatsNew;
    private String id;
    private int verCode;

    public String getApkName() {
        return apkName;
    }

    public long getTotalByte() {
        return totalByte;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public String getId() {
        return id;
    }

    public int getVerCode() {
        return verCode;
    }
}
