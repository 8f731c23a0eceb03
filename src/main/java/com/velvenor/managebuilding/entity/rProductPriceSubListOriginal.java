package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of a product's recorded sale prices.
 */
public class rProductPriceSubListOriginal extends BaseArray<rProductPriceSub> {
}
