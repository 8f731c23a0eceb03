/*
 * Keeps one process-wide list of Task objects, created on the first get call and shared by every
 * later caller.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import java.util.ArrayList;

public class TaskLab {
    private static TaskLab sTaskLib;
    private Context mAppContext;
    private ArrayList<Task> mTasks;

    private TaskLab(Context context) {
        this.mAppContext = context;
        this.mTasks = new ArrayList();
    }

    /**
     * Keeps the application context rather than the one passed in, so the shared instance outlives
     * no shorter-lived context.
     */
    public static TaskLab get(Context c) {
        if (sTaskLib == null) {
            sTaskLib = new TaskLab(c.getApplicationContext());
        }
        return sTaskLib;
    }

    /**
     * Returns the shared list itself, so a change made by any caller shows for all.
     */
    public ArrayList<Task> getTasks() {
        return this.mTasks;
    }

    public void addAll(ArrayList<Task> allTask) {
        this.mTasks.addAll(allTask);
    }

    public void removeAll() {
        this.mTasks.clear();
    }
}
