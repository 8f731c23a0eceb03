/*
 * Carries one company event record as strings: its category, subject, place and time of
 * occurrence, the people in charge and taking part, and who registered and checked it. It has no
 * logic of its own. Some fields have both a getter and a setter, while others, such as
 * subjectContent, remark and the check fields, have only a getter, so outside code can read them
 * but not change them through this class. All fields are Strings, so the whole record can go
 * through Java serialization.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A company event (memorabilia) record.
 */
public class CompanyEvents implements Serializable {
    /**
     * Every field starts null and stays null if the reply omits it; dataStatus and the code fields
     * are plain text whose allowed values are not checked here.
     */
    private String dataStatus;
    private String id;
    /**
     * regStaffId has a getter but no setter, unlike regStaffName and regDate, which can be changed
     * after the record is built.
     */
    private String regStaffId;
    private String eventCategoryName;
    private String subjectContent;
    private String chargeName;
    private String placeOccurrence;
    private String occurrenceTime;
    private String regStaffName;
    private String regDate;
    private String eventSource;
    /**
     * Each code field sits beside a name field (category, participant, charge), and the two are
     * stored apart; setParticipantCode or setChargeCode leaves the matching name unchanged, and
     * those names have no setter at all.
     */
    private String eventCategoryCode;
    private String participantName;
    private String remark;
    private String checkStaffName;
    private String checkDate;
    private String eventCode;
    private String participantCode;
    private String chargeCode;

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public String getEventCategoryName() {
        return eventCategoryName;
    }

    public void setEventCategoryName(String eventCategoryName) {
        this.eventCategoryName = eventCategoryName;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getPlaceOccurrence() {
        return placeOccurrence;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public String getEventCategoryCode() {
        return eventCategoryCode;
    }

    public void setEventCategoryCode(String eventCategoryCode) {
        this.eventCategoryCode = eventCategoryCode;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getParticipantCode() {
        return participantCode;
    }

    public void setParticipantCode(String participantCode) {
        this.participantCode = participantCode;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
