package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Customer need list reply: rows of CustomerNeed.
 */
public class CustomerNeedProductOriginal extends BaseArray<CustomerNeed> {

}
