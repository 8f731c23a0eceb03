package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Reply of appGetAccountInfo.ht: the bill in data.
 */
public class MySettleOriginal extends BaseOriginal<MySettle> {
}
