/*
 * Concrete BaseArray type for ScoreMonthAssign elements; declares no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class ScoreMonthAssignOriginal extends BaseArray<ScoreMonthAssign> {}
