/*
 * Plain holder of public, unchecked device fields, each null or zero until assigned; its one
 * constant is a fixed type-name string.
 */
package com.velvenor.managebuilding.entity;

@SuppressWarnings("CanBeFinal")
public class DevInfo {
    public static final String TYPE_HC_MONITOR = "HCMonitor";

    public String DevId;
    public String DevName;
    public int OnLine;
    public String Ssp;
    public String nvrAccount;
    public String nvrPass;
    public String group_id ;
    public String projectName;
    public String informTypeCode;
}
