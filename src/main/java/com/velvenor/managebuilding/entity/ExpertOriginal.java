package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of the experts of a forum type.
 */
public class ExpertOriginal extends BaseOriginal<Expert> {
}
