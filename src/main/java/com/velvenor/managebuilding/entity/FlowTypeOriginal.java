package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Tree reply of flow types.
 */
public class FlowTypeOriginal extends BaseArray<FlowTypeContent> {
}
