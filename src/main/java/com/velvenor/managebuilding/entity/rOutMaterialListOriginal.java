/*
 * Binds the generic BaseArray to rOutMaterial elements, adding no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class rOutMaterialListOriginal extends BaseArray<rOutMaterial> {

}
