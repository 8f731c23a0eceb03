package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of purchase applications.
 */
public class BuyappMainOriginal extends BaseOriginal<rBuyappMain> {
}
