/*
 * Binds BaseArray to the ConmpanyEventsPics element type and adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class ConmpanyEventsPicsOriginal extends BaseArray<ConmpanyEventsPics> {
}
