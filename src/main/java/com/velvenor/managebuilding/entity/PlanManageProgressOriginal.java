package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of a plan's progress reports.
 */
public class PlanManageProgressOriginal extends BaseOriginal<PlanManageProgress> {
}
