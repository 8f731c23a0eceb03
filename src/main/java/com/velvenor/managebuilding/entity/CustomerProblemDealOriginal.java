package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Deal record list reply: rows of CustomerProblemDeal.
 */
public class CustomerProblemDealOriginal extends BaseArray<CustomerProblemDeal> {

}
