package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of a field work record's crop rows.
 */
public class LocaleWorkCropInfoSubListOriginal extends BaseArray<LocaleWorkCropInfoSub> {
}
