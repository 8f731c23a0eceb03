package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Binds BaseArray to Shoping and adds nothing of its own.
 */
public class ShopingOriginal extends BaseArray<Shoping> {

}
