/*
 * Specialises BaseArray with LeaseMainList as type argument; declares no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class LeaseMainListOriginal extends BaseArray<LeaseMainList> {
}
