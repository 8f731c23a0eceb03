/*
 * Holds one record file from an NVR search: the raw search entry and its length, set together
 * through setOrginalFileInfo and read back for playback, plus parsed date, channel, type and
 * position fields, each set on its own. getFileTime builds its display text from the stored year,
 * month and day and the two seconds-of-day values, each formatted by clock. The isPlaying flag is
 * plain state that only setIsPlaying changes. Being Serializable, the object is serialized
 * together with its raw bytes.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.Locale;

/**
 * One record file found by the NVR file search: the raw search entry (kept to start playback)
 * and its parsed fields. beginTime and endTime are seconds of the day; fileType 1 is an alarm
 * recording.
 */
public class RecordFile implements Serializable {
    private byte[] orginalFile;
    /**
     * The count of meaningful bytes in orginalFile, which can differ from the array's size.
     */
    private int orginalLen;
    private String fileInfo;
    private String devIdno;
    private String name;
    private int year;
    private int month;
    private int day;
    private int beginTime;
    private int endTime;
    private int chn;
    private int fileLength;
    private int fileType;
    private int location;
    private int svrId;
    private boolean isPlaying;

    /**
     * The label of a file type: 1 is an alarm recording, any other a normal one.
     */
    public static String sGetFileTypeRsID(int fileType) {
        return fileType == 1 ? "报警录像" : "常规录像";
    }

    /**
     * Keeps the given array itself and its length as a pair, so both must come from the same
     * search entry.
     */
    public void setOrginalFileInfo(byte[] file, int length) {
        this.orginalFile = file;
        this.orginalLen = length;
    }

    public byte[] getOrginalFile() {
        return orginalFile;
    }

    public int getOrginalLen() {
        return orginalLen;
    }

    /**
     * The date and the time range, e.g. "2024-06-01 08:00:00-08:30:00".
     */
    public String getFileTime() {
        // Month and day print exactly as stored, zero-padded to two digits, with no shift from a
        // 0-based month; a begin of 28800 and end of 30600 give "08:00:00-08:30:00".
        return String.format(Locale.getDefault(), "%04d-%02d-%02d %s-%s", year, month, day, clock(beginTime), clock(endTime));
    }

    private static String clock(int seconds) {
        // Tracing 30600: 30600/3600 is 8, 30600/60 is 510 and 510%60 is 30, 30600%60 is 0, giving
        // "08:30:00". Hours are not wrapped, so 86400 prints "24:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public String getDevIdno() {
        return devIdno;
    }

    public void setDevIdno(String devIdno) {
        this.devIdno = devIdno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
