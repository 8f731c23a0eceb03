package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * 首页菜单列表，重新组织后的
 */
public class GuideMenuNewOriginal extends BaseEntity<GuideMenu> {
}
