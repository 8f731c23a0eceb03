/*
 * Binds BaseEntity to CheckOutListContent and adds no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

public class CheckOutListOriginal extends BaseEntity<CheckOutListContent> {
}
