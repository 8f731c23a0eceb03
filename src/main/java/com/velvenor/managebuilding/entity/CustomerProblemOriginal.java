package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Customer problem (complaint) list reply: rows of rComplainFault.
 */
public class CustomerProblemOriginal extends BaseArray<rComplainFault> {

}
