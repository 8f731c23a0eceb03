package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * 树型字典详情请求的原始模型，用于外部变量的存储
 */

public class ZTreeNodeDetailOriginal extends BaseObject<ZTreeNode> {

}
