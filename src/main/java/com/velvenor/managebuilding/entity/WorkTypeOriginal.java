package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * 工程类别列表（项目名称列表）
 */
public class WorkTypeOriginal extends BaseOriginal<WorkType> {
}
