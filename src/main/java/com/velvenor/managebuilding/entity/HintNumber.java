/*
 * Process-wide holder of home-page badge counts, created once by whichever newInstance overload
 * runs first and shared afterwards. Later newInstance calls ignore their count arguments and
 * return the existing object, so counts change only through the setters or reduce. reduce picks
 * one counter by type code and lowers it by one, never going below 0.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

/**
 * 首页提示个数
 */
public class HintNumber {
    /**
     * Type codes accepted by reduce. Only 0 to 3 are public constants, but reduce also acts on 4
     * to 7, which are private here.
     */
    public static final int MESSAGE = 0;
    public static final int TASK = 1;
    public static final int APPROVE = 2;

    public static final int ANNOUNCEMENT = 3;

    private static final int WORKPROCESS = 4;

    private static final int SCORE = 5;

    private static final int PERSON_PALN = 6;

    private static final int DEPT_PLAN = 7;

    private int mTaskNumber;
    private int mMessageNumber;
    private int mPlanApproveNumber;
    /**
     * Taken from getApplicationContext(), so the static instance holds the application context
     * rather than the caller's context.
     */
    private Context mAppContext;
    /**
     * Stays null until the first newInstance call creates the instance; every later call returns
     * this same object.
     */
    private static HintNumber sHintNumber;
    private int mAnnouncementNumber;
    private int mWorkprocessNumber;
    /**
     * The score, person-plan and dept-plan counts are set by no constructor, so they start at 0
     * and change only through setters or reduce.
     */
    private int mScoreNumber;
    private int mPersonPlanNumber;
    private int mDeptPlanNumber;

    /**
     * Score, person-plan and dept-plan counts stay 0.
     */
    private HintNumber(int taskNumber, int messageNumber, int planApproveNumber, int
            announcementNumber, int workprocessNumber, Context appContext) {
        mTaskNumber = taskNumber;
        mMessageNumber = messageNumber;
        mPlanApproveNumber = planApproveNumber;
        mAppContext = appContext;
        mAnnouncementNumber = announcementNumber;
        mWorkprocessNumber = workprocessNumber;
    }

    /**
     * The announcement and workprocess counts also stay 0.
     */
    private HintNumber(int taskNumber, int messageNumber, int planApproveNumber, Context
            appContext) {
        mTaskNumber = taskNumber;
        mMessageNumber = messageNumber;
        mPlanApproveNumber = planApproveNumber;
        mAppContext = appContext;
    }

    /**
     * Example: a first call newInstance(ctx, 3, 5, 1) creates task 3, message 5 and approve 1. A
     * later newInstance(ctx, 9, 9, 9) returns that same object still at 3/5/1. The context must be
     * non-null on the first call because getApplicationContext() is called on it.
     */
    public static HintNumber newInstance(Context context, int taskNumber, int messageNumber, int
            planApproveNumber) {
        if (sHintNumber == null) {
            sHintNumber = new HintNumber(taskNumber, messageNumber, planApproveNumber, context
                    .getApplicationContext());
        }

        return sHintNumber;
    }

    /**
     * The announcement and workprocess arguments take effect only if no instance exists yet;
     * otherwise all arguments are ignored.
     */
    public static HintNumber newInstance(Context context, int taskNumber, int messageNumber, int
            planApproveNumber, int announcementNumber, int workprocessNumber) {
        if (sHintNumber == null) {
            sHintNumber = new HintNumber(taskNumber, messageNumber, planApproveNumber,
                    announcementNumber, workprocessNumber, context
                    .getApplicationContext());
        }

        return sHintNumber;
    }

    /**
     * On the first call every count starts at 0.
     */
    public static HintNumber newInstance(Context context) {
        if (sHintNumber == null) {
            sHintNumber = new HintNumber(0, 0, 0, context.getApplicationContext());
        }

        return sHintNumber;
    }

    public int getTaskNumber() {
        return mTaskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        mTaskNumber = taskNumber;
    }

    public int getMessageNumber() {
        return mMessageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        mMessageNumber = messageNumber;
    }

    public int getPlanApproveNumber() {
        return mPlanApproveNumber;
    }

    public void setPlanApproveNumber(int planApproveNumber) {
        mPlanApproveNumber = planApproveNumber;
    }

    public int getmAnnouncementNumber() {
        return mAnnouncementNumber;
    }

    public void setmAnnouncementNumber(int mAnnouncementNumber) {
        this.mAnnouncementNumber = mAnnouncementNumber;
    }

    public int getmWorkprocessNumber() {
        return mWorkprocessNumber;
    }

    public void setmWorkprocessNumber(int mWorkprocessNumber) {
        this.mWorkprocessNumber = mWorkprocessNumber;
    }

    public int getmScoreNumber() {
        return mScoreNumber;
    }

    public void setmScoreNumber(int mScoreNumber) {
        this.mScoreNumber = mScoreNumber;
    }

    public int getmPersonPlanNumber() {
        return mPersonPlanNumber;
    }

    public void setmPersonPlanNumber(int mPersonPlanNumber) {
        this.mPersonPlanNumber = mPersonPlanNumber;
    }

    public int getmDeptPlanNumber() {
        return mDeptPlanNumber;
    }

    public void setmDeptPlanNumber(int mDeptPlanNumber) {
        this.mDeptPlanNumber = mDeptPlanNumber;
    }

    /**
     * Example: with mTaskNumber 2, reduce(TASK) leaves 1, and a second call leaves 0. Further
     * calls keep it at 0, and an unknown type changes nothing.
     */
    public void reduce(int type) {
        switch (type) {
            case MESSAGE:
                mMessageNumber = reduceNumber(mMessageNumber);
                break;
            case TASK:
                mTaskNumber = reduceNumber(mTaskNumber);
                break;
            case APPROVE:
                mPlanApproveNumber = reduceNumber(mPlanApproveNumber);
                break;
            case ANNOUNCEMENT:
                mAnnouncementNumber = reduceNumber(mAnnouncementNumber);
                break;
            case WORKPROCESS:
                mWorkprocessNumber = reduceNumber(mWorkprocessNumber);
                break;
            case SCORE:
                mScoreNumber = reduceNumber(mScoreNumber);
                break;
            case PERSON_PALN:
                mPersonPlanNumber = reduceNumber(mPersonPlanNumber);
                break;
            case DEPT_PLAN:
                mDeptPlanNumber = reduceNumber(mDeptPlanNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Decrements only the local copy, and the caller stores the result. Any input of 0 or less
     * returns 0, so -3 becomes 0.
     */
    private int reduceNumber(int number) {
        return number > 0 ? --number : 0;
    }
}
