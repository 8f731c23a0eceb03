/*
 * Holds one attachment as id, stored path and file name, with getters only. The two-argument
 * constructor fills id and path, so fileName stays null unless something writes the field
 * directly.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * An attachment: id, stored path and file name.
 */
public class FileItem implements Serializable {
    private String filePath;
    private String id;
    private String fileName;
    public FileItem() {
    }

    public FileItem(String id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
