package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Customer pick-list reply: rows of CustomerUnit.
 */
public class CustomerUnitOriginal extends BaseArray<CustomerUnit> {

}
