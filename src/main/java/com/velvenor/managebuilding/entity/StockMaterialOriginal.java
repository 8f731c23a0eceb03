package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of stock materials.
 */
public class StockMaterialOriginal extends BaseOriginal<StockMaterial> {
}
