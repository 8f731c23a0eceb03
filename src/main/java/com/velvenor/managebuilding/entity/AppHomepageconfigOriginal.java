package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Binds BaseArray to AppHomepageconfig: the home banner configuration rows.
 */
public class AppHomepageconfigOriginal extends BaseArray<AppHomepageconfig> {

}
