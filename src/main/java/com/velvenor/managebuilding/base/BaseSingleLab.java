/*
 * Holds one process-wide list in memory, created by the first call to get. The static field is a
 * raw type, so every caller shares the same list whatever T it uses.
 */
package com.velvenor.managebuilding.base;

import android.content.Context;

import java.util.ArrayList;

/**
 * 描述：单例的泛型类，用来保存数据
 */
public class BaseSingleLab<T> {
    private ArrayList<T> mTs;
    private Context mAppContext;

    private static BaseSingleLab sTLib;

    private BaseSingleLab(Context context) {
        mAppContext = context;
        mTs = new ArrayList<T>();

    }
    public static BaseSingleLab get(Context c){
        if(sTLib == null){
            // The application context is kept, not the caller's context, so the static instance
            // does not hold on to an activity.
            sTLib = new BaseSingleLab(c.getApplicationContext());
        }
        return sTLib;
    }
    public ArrayList<T> getTs(){
        return mTs;
    }
    public void addAll(ArrayList<T> ts){
        mTs.addAll(ts);
    }
    public void removeAll(){
        mTs.clear();
    }
}
