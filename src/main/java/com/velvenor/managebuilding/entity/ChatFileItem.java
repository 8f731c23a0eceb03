package com.velvenor.managebuilding.entity;

/**
 * One file of a chat group, as listed by the GET_RESOURCE reply (a JSON array in extradata).
 */
public class ChatFileItem {
    private String id;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
