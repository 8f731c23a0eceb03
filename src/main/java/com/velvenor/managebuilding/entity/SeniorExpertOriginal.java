package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of senior experts.
 */
public class SeniorExpertOriginal extends BaseOriginal<SeniorExpert> {
}
