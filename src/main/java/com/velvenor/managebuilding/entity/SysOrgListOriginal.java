package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Organisation list reply.
 */
public class SysOrgListOriginal extends BaseArray<SysOrg> {

}
