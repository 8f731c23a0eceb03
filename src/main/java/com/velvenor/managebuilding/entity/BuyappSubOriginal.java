package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of the materials of a purchase application.
 */
public class BuyappSubOriginal extends BaseOriginal<rBuyappSub> {
}
