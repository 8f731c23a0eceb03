package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of a field work record's work rows.
 */
public class LocaleWorkQueryCountSubListOriginal extends BaseOriginal<LocaleWorkQueryCountSub> {
}
