/*
 * Detail record of one request, with every value kept as a String and no logic beyond getters and
 * setters. The fields for several request kinds live in one class, and nothing here ties a field
 * to a kind, so any field may be null for a given request. Planned and actual values sit in
 * separate fields that are set independently. No start/end ordering and no numeric content is
 * checked. The class is not Serializable.
 */
package com.velvenor.managebuilding.entity;

/**
 * Detail of one attendance request (leave, out-of-office, overtime or business trip); planned
 * (plan/pan) and actual (act) values side by side, ifLaterWrite "T" when filled in afterwards.
 */
public class RequisitionDetail {
    /**
     * Identifier of the request; stored as given.
     */
    private String id;
    private String remark;
    private String accessoryName;
    /**
     * Flag held as text and not interpreted here; callers compare its value themselves.
     */
    private String ifLaterWrite;
    private String ifUserCheck;
    /**
     * Kind of leave as a code only, with no matching name field in this class.
     */
    private String holidayKindCode;
    /**
     * Planned start and end, then actual start and end, all as raw text; nothing checks that a
     * start comes before its end.
     */
    private String planSTime;
    private String planETime;
    private String actSTime;
    private String actETime;
    /**
     * Counts and day totals are Strings, so a value such as "1.5" or an empty string passes
     * through unchanged and callers must parse it themselves.
     */
    private String panHolyNum;
    private String actHolyNum;
    private String planHolyDays;
    private String actHolyDays;
    /**
     * Reason and count used for overtime; stored independently of the leave fields above.
     */
    private String overtimeReason;
    private String actWorkNum;
    /**
     * Out-of-office reason and its planned (pan) and actual (act) counts, again as text.
     */
    private String outworkReason;
    private String panOutNum;
    private String actOutNum;
    /**
     * Trip type, reason, origin and destination, each free text with no lookup.
     */
    private String btripType;
    private String btripReason;
    private String fromArea;
    private String toArea;
    /**
     * Day count as text; nothing derives it from the start and end times above.
     */
    private String naturalDays;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }

    public String getIfLaterWrite() {
        return ifLaterWrite;
    }

    public void setIfLaterWrite(String ifLaterWrite) {
        this.ifLaterWrite = ifLaterWrite;
    }

    public String getIfUserCheck() {
        return ifUserCheck;
    }

    public void setIfUserCheck(String ifUserCheck) {
        this.ifUserCheck = ifUserCheck;
    }

    public String getHolidayKindCode() {
        return holidayKindCode;
    }

    public void setHolidayKindCode(String holidayKindCode) {
        this.holidayKindCode = holidayKindCode;
    }

    public String getPlanSTime() {
        return planSTime;
    }

    public void setPlanSTime(String planSTime) {
        this.planSTime = planSTime;
    }

    public String getPlanETime() {
        return planETime;
    }

    public void setPlanETime(String planETime) {
        this.planETime = planETime;
    }

    public String getActSTime() {
        return actSTime;
    }

    public void setActSTime(String actSTime) {
        this.actSTime = actSTime;
    }

    public String getActETime() {
        return actETime;
    }

    public void setActETime(String actETime) {
        this.actETime = actETime;
    }

    public String getPanHolyNum() {
        return panHolyNum;
    }

    public void setPanHolyNum(String panHolyNum) {
        this.panHolyNum = panHolyNum;
    }

    public String getActHolyNum() {
        return actHolyNum;
    }

    public void setActHolyNum(String actHolyNum) {
        this.actHolyNum = actHolyNum;
    }

    public String getPlanHolyDays() {
        return planHolyDays;
    }

    public void setPlanHolyDays(String planHolyDays) {
        this.planHolyDays = planHolyDays;
    }

    public String getActHolyDays() {
        return actHolyDays;
    }

    public void setActHolyDays(String actHolyDays) {
        this.actHolyDays = actHolyDays;
    }

    public String getOvertimeReason() {
        return overtimeReason;
    }

    public void setOvertimeReason(String overtimeReason) {
        this.overtimeReason = overtimeReason;
    }

    public String getActWorkNum() {
        return actWorkNum;
    }

    public void setActWorkNum(String actWorkNum) {
        this.actWorkNum = actWorkNum;
    }

    public String getOutworkReason() {
        return outworkReason;
    }

    public void setOutworkReason(String outworkReason) {
        this.outworkReason = outworkReason;
    }

    public String getPanOutNum() {
        return panOutNum;
    }

    public void setPanOutNum(String panOutNum) {
        this.panOutNum = panOutNum;
    }

    public String getActOutNum() {
        return actOutNum;
    }

    public void setActOutNum(String actOutNum) {
        this.actOutNum = actOutNum;
    }

    public String getBtripType() {
        return btripType;
    }

    public void setBtripType(String btripType) {
        this.btripType = btripType;
    }

    public String getBtripReason() {
        return btripReason;
    }

    public void setBtripReason(String btripReason) {
        this.btripReason = btripReason;
    }

    public String getFromArea() {
        return fromArea;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public String getToArea() {
        return toArea;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public String getNaturalDays() {
        return naturalDays;
    }

    public void setNaturalDays(String naturalDays) {
        this.naturalDays = naturalDays;
    }
}
