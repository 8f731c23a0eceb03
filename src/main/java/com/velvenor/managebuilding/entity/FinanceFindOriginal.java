package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * List reply of discover posts; its result is the string "1" or "0".
 */
public class FinanceFindOriginal extends BaseEntity<FinanceFind> {
}
