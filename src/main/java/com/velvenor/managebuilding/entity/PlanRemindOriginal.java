package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of plan reminders.
 */
public class PlanRemindOriginal extends BaseOriginal<PlanRemind> {
}
