/*
 * Reports whether a click comes less than 1000 ms after the last accepted click. Only accepted
 * clicks update the single static timestamp shared by all callers.
 */
package com.velvenor.managebuilding.utils;

/**
 * 用于判断是否在1秒内重复点击
 */

public class BtnClickUtil
{
    private static long lastClickTime=0;
    public static boolean isFastClick()
    {
        boolean flag=false;
        long currentClickTime=System.currentTimeMillis();
        long timeDatial=currentClickTime-lastClickTime;
        if(0<timeDatial&&timeDatial<1000)
        {
            flag=true;
        }
        else
        {
            lastClickTime=currentClickTime;
        }
        return flag;
    }
}
