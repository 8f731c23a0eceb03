package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;
import com.velvenor.managebuilding.base.BaseSelectObject;

/**
 * List reply of plain choices (name and code).
 */
public class BaseSelectObjectListOriginal extends BaseArray<BaseSelectObject> {
}
