package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Device kind, one row of the device-kind pick list (code and name).
 */
public class CDevicesKind implements Serializable {
    private String deviceKindCode;
    private String deviceKindName;

    public String getDeviceKindCode() {
        return deviceKindCode;
    }

    public void setDeviceKindCode(String deviceKindCode) {
        this.deviceKindCode = deviceKindCode;
    }

    public String getDeviceKindName() {
        return deviceKindName;
    }

    public void setDeviceKindName(String deviceKindName) {
        this.deviceKindName = deviceKindName;
    }
}
