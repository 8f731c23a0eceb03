package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of vehicle-use records.
 */
public class CarUsedOriginal extends BaseOriginal<CarUsed> {
}
