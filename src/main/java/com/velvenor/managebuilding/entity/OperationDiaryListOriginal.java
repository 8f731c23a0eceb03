package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * 
 * 工作日志原始数组实体类
 * 
 */
public class OperationDiaryListOriginal extends BaseArray<OperationDiary> {
}
