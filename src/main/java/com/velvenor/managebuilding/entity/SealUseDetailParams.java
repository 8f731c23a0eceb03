/*
 * Carries an RSealsUseApp item through BaseParams with boolean flags for which fields are
 * editable, which menu entries show, and whether the instance came from a flow. Each flag starts
 * false and changes only through its own setter.
 */
package com.velvenor.managebuilding.entity;

public class SealUseDetailParams extends BaseParams<RSealsUseApp>
{
    private boolean editBackTime;
    private boolean editActUseDays;    //实际天数是否可编辑
    private boolean editAgent; //代理人是否可编辑

    private boolean showMenuAlter;
    private boolean showMenuConfirm;
    private boolean showMenuDelete;
    private boolean showMenuRun;
    private boolean showMenuStop;
    /**
     * Kept separate from the menu and edit flags; setting it changes none of them.
     */
    private boolean fromFlow;

    public boolean isEditAgent()
    {
        return editAgent;
    }

    public SealUseDetailParams()
    {
    }
    public void setEditAgent(boolean editAgent)
    {
        this.editAgent = editAgent;
    }

    public boolean isEditActUseDays()
    {
        return editActUseDays;
    }

    public void setEditActUseDays(boolean editActUseDays)
    {
        this.editActUseDays = editActUseDays;
    }

    public boolean isEditBackTime()
    {
        return editBackTime;
    }

    /**
     * Returns this, unlike every other setter here, so it can be chained, e.g. new
     * SealUseDetailParams().setEditBackTime(true) yields the same object with editBackTime true;
     * the others return void and cannot be chained this way.
     */
    public SealUseDetailParams setEditBackTime(boolean editBackTime)
    {
        this.editBackTime = editBackTime;
        return this;
    }

    public boolean isShowMenuConfirm()
    {
        return showMenuConfirm;
    }

    public void setShowMenuConfirm(boolean showMenuConfirm)
    {
        this.showMenuConfirm = showMenuConfirm;
    }

    public boolean isShowMenuRun()
    {
        return showMenuRun;
    }

    public void setShowMenuRun(boolean showMenuRun)
    {
        this.showMenuRun = showMenuRun;
    }

    public boolean isShowMenuStop()
    {
        return showMenuStop;
    }

    public void setShowMenuStop(boolean showMenuStop)
    {
        this.showMenuStop = showMenuStop;
    }

    public boolean isShowMenuAlter()
    {
        return showMenuAlter;
    }

    public void setShowMenuAlter(boolean showMenuAlter)
    {
        this.showMenuAlter = showMenuAlter;
    }

    public boolean isShowMenuDelete()
    {
        return showMenuDelete;
    }

    public void setShowMenuDelete(boolean showMenuDelete)
    {
        this.showMenuDelete = showMenuDelete;
    }

    public void setFromFlow(boolean fromFlow)
    {
        this.fromFlow = fromFlow;
    }

    public boolean isFromFlow()
    {
        return fromFlow;
    }
}
