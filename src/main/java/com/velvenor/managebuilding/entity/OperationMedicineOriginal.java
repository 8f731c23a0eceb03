package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * 
 * 药品信息数组实体类
 * 
 */
public class OperationMedicineOriginal extends BaseArray<OperationMedicine> {
}
