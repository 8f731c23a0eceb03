package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A forum topic kind (tree node): name, colour in customAttrs, and whether the user may publish in it.
 */
public class CompanyForumType implements Serializable {
    private String customAttrs;
    private String name;
    private boolean publisher;
    private String id;

    public String getCustomAttrs() {
        return customAttrs;
    }

    public void setCustomAttrs(String customAttrs) {
        this.customAttrs = customAttrs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPublisher() {
        return publisher;
    }

    public void setPublisher(boolean publisher) {
        this.publisher = publisher;
    }

    public String getId() {
        return id;
    }
}
