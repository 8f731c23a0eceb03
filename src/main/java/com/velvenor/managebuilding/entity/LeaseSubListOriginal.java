package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of a lease order's equipment rows.
 */
public class LeaseSubListOriginal extends BaseOriginal<LeaseSubList> {
}
