package com.velvenor.managebuilding.entity;

/**
 * One picture of a company event: the record id (for a new upload, its uuid) and the stored file
 * path.
 */
public class ConmpanyEventsPics {
    private String id;
    private String filepath;

    public ConmpanyEventsPics(String id, String filepath) {
        this.id = id;
        this.filepath = filepath;
    }

    public String getId() {
        return id;
    }

    public String getFilepath() {
        return filepath;
    }
}
