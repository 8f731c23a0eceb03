package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A flow type (globalType node): id, parent id, name and node path. The tree picker links
 * nodes by typeId and parentId and shows typeName.
 */
public class FlowTypeContent implements Serializable {
    private String typeId;
    private String parentId;
    private String typeName;
    private String nodePath;

    public String getTypeName() {
        return typeName;
    }

    public String getNodePath() {
        return nodePath;
    }
}
