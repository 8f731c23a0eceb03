package com.velvenor.managebuilding.monitor.bean;

import java.util.ArrayList;

/**
 * Shared state of the HiChip cameras: the cameras made so far (MyCamera adds itself) and whether
 * a live view is open.
 */
public class HiDataValue
{
    public static ArrayList<MyCamera> cameraList = new ArrayList<>();

    public static boolean isLiveViewOpen = false;
}
