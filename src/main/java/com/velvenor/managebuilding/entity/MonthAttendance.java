package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Reply of one month's attendance (or wage) detail: result 1 and the label/value rows.
 */
public class MonthAttendance extends BaseOriginal<FormDetail> {
}
