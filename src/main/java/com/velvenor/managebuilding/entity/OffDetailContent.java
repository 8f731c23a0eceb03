/*
 * Holds one time-off request's details as text: a description, a kind code, the number of days, a
 * btripList code and name pair, and an attachment's original name and stored path. Each field has
 * a plain getter and setter and stays null until set.
 */
package com.velvenor.managebuilding.entity;

/**
 * Detail reply of one time-off request.
 */
public class OffDetailContent {
    private String holyDesc;
    private String holyKindCode;
    /**
     * holyDays is text, so any day count must be parsed by the caller, which must also cope with
     * null or empty values.
     */
    private String holyDays;
    /**
     * The btripList code and its name are separate fields, and setting one does not update the
     * other.
     */
    private String btripListCode;
    private String btripListName;
    /**
     * The attachment's original name and its stored path are kept apart; the name is a label and
     * the path is what locates the file.
     */
    private String fileOriginalName;
    private String filePath;

    public String getHolyDesc() {
        return holyDesc;
    }

    public void setHolyDesc(String holyDesc) {
        this.holyDesc = holyDesc;
    }

    public String getHolyKindCode() {
        return holyKindCode;
    }

    public void setHolyKindCode(String holyKindCode) {
        this.holyKindCode = holyKindCode;
    }

    public String getHolyDays() {
        return holyDays;
    }

    public void setHolyDays(String holyDays) {
        this.holyDays = holyDays;
    }

    public String getBtripListCode() {
        return btripListCode;
    }

    public void setBtripListCode(String btripListCode) {
        this.btripListCode = btripListCode;
    }

    public String getBtripListName() {
        return btripListName;
    }

    public void setBtripListName(String btripListName) {
        this.btripListName = btripListName;
    }

    public String getFileOriginalName() {
        return fileOriginalName;
    }

    public void setFileOriginalName(String fileOriginalName) {
        this.fileOriginalName = fileOriginalName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
