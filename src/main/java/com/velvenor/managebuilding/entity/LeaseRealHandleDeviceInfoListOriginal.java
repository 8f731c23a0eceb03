/*
 * Specialises BaseArray with LeaseRealHandleDeviceInfo as type argument; declares no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class LeaseRealHandleDeviceInfoListOriginal extends BaseArray<LeaseRealHandleDeviceInfo> {
}
