/*
 * Binds BaseListEntity to OderSaleContent, adding no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseListEntity;

public class OderSaleOriginal extends BaseListEntity<OderSaleContent> {

}
