package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of schedule plans.
 */
public class PlanManageOriginal extends BaseOriginal<PlanManage> {
}
