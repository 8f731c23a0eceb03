package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Binds BaseArray to Position and adds nothing of its own.
 */
public class PositionListOriginal extends BaseArray<Position> {

}
