package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A contact of the message screens: its id and name.
 */
public class MessageContact implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
