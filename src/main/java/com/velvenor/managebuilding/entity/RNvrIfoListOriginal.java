/*
 * Typed BaseArray of RNvrIfo records; it declares no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class RNvrIfoListOriginal extends BaseArray<RNvrIfo> {
}
