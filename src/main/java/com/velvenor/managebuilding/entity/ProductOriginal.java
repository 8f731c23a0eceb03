/*
 * Declares a BaseArray typed to Product, with no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class ProductOriginal extends BaseArray<Product> {

}
