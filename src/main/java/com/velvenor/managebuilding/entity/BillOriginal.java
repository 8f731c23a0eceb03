package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * Reply of rOutappMain/getDetialByContract.ht: the bills (rows) of the customer's sales orders.
 */
public class BillOriginal extends BaseEntity<rOutappMain> {
}
