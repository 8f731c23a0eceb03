package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Device-kind list reply: rows of CDevicesKind.
 */
public class CDevicesKindOriginalList extends BaseArray<CDevicesKind> {

}
