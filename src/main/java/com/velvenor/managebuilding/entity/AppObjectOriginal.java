package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * 应用对象专用Original
 */
public class AppObjectOriginal extends BaseEntity<DictionaryTreeContent> {
}
