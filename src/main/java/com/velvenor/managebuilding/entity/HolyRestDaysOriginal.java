/*
 * BaseObject wrapper whose payload is a HolyRestDays, adding no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

public class HolyRestDaysOriginal extends BaseObject<HolyRestDays> {
}
