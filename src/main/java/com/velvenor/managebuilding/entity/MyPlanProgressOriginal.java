package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of my plans' progress reports.
 */
public class MyPlanProgressOriginal extends BaseOriginal<MyPlanProgress> {
}
