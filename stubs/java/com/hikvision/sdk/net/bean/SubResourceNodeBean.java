/*
 * Stand-in for the Hikvision VMS SDK's camera resource node (com.hikvision.sdk.net.bean.SubResourceNodeBean),
 * which no registry serves. Only the members the app calls; Serializable because it travels in a
 * BaseParams item.
 */
package com.hikvision.sdk.net.bean;

import java.io.Serializable;

public class SubResourceNodeBean implements Serializable {
    private String name;
    private String sysCode;

    public SubResourceNodeBean() {
    }

    public String getName() {
        return name;
    }

    public String getSysCode() {
        return sysCode;
    }
}
