package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * 商家
 */
public class RShopMainOriginal extends BaseOriginal<RShopMain> {
	
}
