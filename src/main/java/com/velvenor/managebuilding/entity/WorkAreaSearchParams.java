/*
 * Holds work-area search parameters; the longitude and latitude are reported only while ifWork is
 * true.
 */
package com.velvenor.managebuilding.entity;

public class WorkAreaSearchParams extends BaseParams {
    private String workId;
    private String worktype;
    private boolean ifWork;
    private boolean isShowSelect;
    private String longItude;
    private String latItude;

    /**
     * Stores the value even while ifWork is false, and the value reappears once ifWork is set to
     * true.
     */
    public void setLatItude(String latItude) {
        this.latItude = latItude;
    }

    public void setLongItude(String longItude) {
        this.longItude = longItude;
    }

    public String getWorkId() {

        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public boolean isIfWork() {
        return ifWork;
    }

    public void setIfWork(boolean ifWork) {
        this.ifWork = ifWork;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    /**
     * Returns "" unless ifWork is set, so with ifWork false and "120.1" stored the result is "".
     */
    public String getLongItude() {
        return ifWork ? longItude : "";
    }

    public String getLatItude() {
        return ifWork ? latItude : "";
    }
}
