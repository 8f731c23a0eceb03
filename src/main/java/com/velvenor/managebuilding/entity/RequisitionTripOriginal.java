package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of business trip requests: rows of RequisitionDetail.
 */
public class RequisitionTripOriginal extends BaseArray<RequisitionDetail> {
}
