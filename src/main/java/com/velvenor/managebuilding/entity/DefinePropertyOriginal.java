/*
 * Gives a BaseArray of DefineProperty its own type name; adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class DefinePropertyOriginal extends BaseArray<DefineProperty> {
}
