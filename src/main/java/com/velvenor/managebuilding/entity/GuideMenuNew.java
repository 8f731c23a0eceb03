/*
 * Groups home menu entries under a name.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of home menu entries.
 */
public class GuideMenuNew implements Serializable {
    private ArrayList<GuideMenu> children;
    private String name;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * group; it is null if never filled.
     */
    public ArrayList<GuideMenu> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }
}
