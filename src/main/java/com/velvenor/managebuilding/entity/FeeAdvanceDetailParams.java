package com.velvenor.managebuilding.entity;

/**
 * Opens the advance expense detail: the item is the record, the type the mode (1 view, 2 add,
 * 3 alter, 4 fill in the actual cost), and the flags say which menu items show.
 */
public class FeeAdvanceDetailParams extends BaseParams<Rexpenserestrictedspending> {
    private boolean showMenuAlter;
    private boolean showMenuConfirm;
    private boolean showMenuDelete;
    private boolean showMenuRun;
    private boolean showMenuStop;

    public boolean isShowMenuAlter() {
        return showMenuAlter;
    }

    public void setShowMenuAlter(boolean showMenuAlter) {
        this.showMenuAlter = showMenuAlter;
    }

    public boolean isShowMenuConfirm() {
        return showMenuConfirm;
    }

    public void setShowMenuConfirm(boolean showMenuConfirm) {
        this.showMenuConfirm = showMenuConfirm;
    }

    public boolean isShowMenuDelete() {
        return showMenuDelete;
    }

    public void setShowMenuDelete(boolean showMenuDelete) {
        this.showMenuDelete = showMenuDelete;
    }

    public boolean isShowMenuRun() {
        return showMenuRun;
    }

    public void setShowMenuRun(boolean showMenuRun) {
        this.showMenuRun = showMenuRun;
    }

    public boolean isShowMenuStop() {
        return showMenuStop;
    }

    public void setShowMenuStop(boolean showMenuStop) {
        this.showMenuStop = showMenuStop;
    }
}
