/*
 * Adds no members; everything comes from BaseEntity typed with RProjectListMain.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

public class ProjectOriginal extends BaseEntity<RProjectListMain> {
}
