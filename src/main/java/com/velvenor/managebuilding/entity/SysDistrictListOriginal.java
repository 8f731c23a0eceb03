package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Region list reply.
 */
public class SysDistrictListOriginal extends BaseArray<SysDistrict> {

}
