package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Reply of getEventCategory.ht: result, message and the category rows.
 */
public class EventCategoryOriginal extends BaseOriginal<EventCategory> {
}
