package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of the attendance request summary query: rows of AttendanceSummaryQuery.
 */
public class AttendanceSummaryQueryOriginal extends BaseArray<AttendanceSummaryQuery> {
}
