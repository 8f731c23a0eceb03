/*
 * Empty Serializable subclass of BaseEntity typed on rDistributionMain; adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

import java.io.Serializable;

public class DeliveryLProductsist extends BaseEntity<rDistributionMain> implements Serializable {

}
