package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * Description: 主信息原始数据
 */
public class LeaseMainListDetailOriginal extends BaseObject<LeaseMainList>
{
}
