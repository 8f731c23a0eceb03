package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Detail reply of a lease order's equipment row.
 */
public class LeaseSubListDetailOriginal extends BaseOriginal<LeaseSubList> {
}
