/*
 * Binds BaseArray to the CompanyEvents element type and adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class CompanyEventsOriginal extends BaseArray<CompanyEvents> {
}
