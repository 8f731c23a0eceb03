package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Detail reply of a field work record.
 */
public class LocaleWorkQueryCountDetailOriginal extends BaseOriginal<LocaleWorkQueryCount> {
}
