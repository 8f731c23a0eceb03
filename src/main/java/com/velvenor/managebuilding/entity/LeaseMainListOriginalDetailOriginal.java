/*
 * Specialises BaseObject with LeaseRealHandleDeviceInfo as type argument; declares no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

public class LeaseMainListOriginalDetailOriginal extends BaseObject<LeaseRealHandleDeviceInfo>
{
}
