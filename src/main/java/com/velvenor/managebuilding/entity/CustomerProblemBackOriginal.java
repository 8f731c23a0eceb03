package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Problem feedback list reply: rows of CustomerProblemBack.
 */
public class CustomerProblemBackOriginal extends BaseArray<CustomerProblemBack> {

}
