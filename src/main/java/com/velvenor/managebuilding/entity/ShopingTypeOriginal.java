package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Binds BaseArray to ShopingType and adds nothing of its own.
 */
public class ShopingTypeOriginal extends BaseArray<ShopingType> {

}
