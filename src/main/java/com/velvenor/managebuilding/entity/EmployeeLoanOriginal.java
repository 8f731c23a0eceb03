package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * Reply of the expense document lists (rExpenseInExpMain): the documents (rows).
 */
public class EmployeeLoanOriginal extends BaseEntity<EmployeeLoanContent> {
}
