package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

// 功能归类：农业模块
public class AgricultureGroomOriginal extends BaseArray<AgricultureGroom> {
}
