package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * RContractList原始实体类
 */
public class rContractListMainOriginal extends BaseArray<rContractListMain>{

}
