package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of enterprises.
 */
public class EnterpriseListOriginal extends BaseOriginal<EnterpriseList> {
}
