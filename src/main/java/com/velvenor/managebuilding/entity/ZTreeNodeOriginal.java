package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseListEntity;

/**
 * 树型字典List请求的原始模型，用于外部变量的存储
 */

public class ZTreeNodeOriginal extends BaseListEntity<ZTreeNode> {
}
