/*
 * Carries a DealerUserSealContract item through BaseParams together with boolean flags for menu
 * entries and a saved state, plus an int operation code. The id constructor is the shortcut for
 * starting from a contract known only by its id.
 */
package com.velvenor.managebuilding.entity;

public class SealContractDetailParams extends BaseParams<DealerUserSealContract>
{
    /**
     * Codes for setOperationCode; the field starts at 0, which none of these six uses, so a fresh
     * instance holds no listed operation.
     */
    public static final int OPERATION_CODE_SUBMIT = 1;
    public static final int OPERATION_CODE_LOCK = 2;
    public static final int OPERATION_CODE_UNLOCK = 3;
    public static final int OPERATION_CODE_CONFIRM_BACK = 4;
    public static final int OPERATION_CODE_DAMAGE = 5;
    public static final int OPERATION_CODE_LATE_FEE = 6;
    /**
     * All flags start false until their setters run.
     */
    private boolean isSaved;
    private boolean showMenuAlter;
    private boolean showMenuConfirm;
    private boolean showMenuDelete;
    private boolean showMenuRun;
    private int mOperationCode;
    private boolean mShowMenuWorkTask;
    private boolean showMenuStop;

    public SealContractDetailParams()
    {
    }

    /**
     * Only the id is assigned on the new contract before setItem hands it to the inherited holder;
     * no other contract field is set here.
     */
    public SealContractDetailParams(String id)
    {
        DealerUserSealContract dealerUserSealContract=new DealerUserSealContract();
        dealerUserSealContract.setId(id);
        setItem(dealerUserSealContract);

    }

    public boolean isSaved()
    {
        return isSaved;
    }

    public void setSaved(boolean saved)
    {
        isSaved = saved;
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

    /**
     * Stores any int without checking it against the OPERATION_CODE constants, so e.g. 7 or -1 is
     * kept as given.
     */
    public void setOperationCode(int operationCode)
    {
        mOperationCode = operationCode;
    }

    public int getOperationCode()
    {
        return mOperationCode;
    }

    public void setShowMenuWorkTask(boolean showMenuWorkTask)
    {
        mShowMenuWorkTask = showMenuWorkTask;
    }

    public boolean isShowMenuWorkTask()
    {
        return mShowMenuWorkTask;
    }


}
