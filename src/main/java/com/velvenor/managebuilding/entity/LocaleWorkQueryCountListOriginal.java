package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of field work records.
 */
public class LocaleWorkQueryCountListOriginal extends BaseOriginal<LocaleWorkQueryCount> {
}
