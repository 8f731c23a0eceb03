package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Fitting list reply: rows of FittingUsed.
 */
public class FittingUsedOriginal extends BaseArray<FittingUsed> {

}
