/*
 * Binds BaseArray to WorkDistribute elements and adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class WorkDistributeOriginal extends BaseArray<WorkDistribute> {
}
