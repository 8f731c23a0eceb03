package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of crop products.
 */
public class rProductsListMainListOriginal extends BaseArray<rProductsListMain> {
}
