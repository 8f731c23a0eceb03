package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * Description: 告示原始数据转换实体
 */
public class LattestAnnounceMentDetailOriginal extends BaseObject<LatestAnnounceMent.AnnounceMentDetail>
{
}
