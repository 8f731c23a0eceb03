package com.velvenor.managebuilding.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用程序Activity管理类：the stack of open activities (BaseVolleyActivity adds itself in onCreate
 * and removes itself in onDestroy), for closing them all at log-out and exit.
 */
public class AppManager
{
    private static AppManager     instance;
    private final  Stack<Activity> activityStack = new Stack<>();

    private AppManager()
    {
    }

    public static synchronized AppManager getInstance()
    {
        if (instance == null)
        {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity)
    {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity)
    {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void finishAllActivity()
    {
        for (Activity activity : new ArrayList<>(activityStack))
        {
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序: finishes every activity, then ends the process.
     */
    public void exitApp()
    {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
