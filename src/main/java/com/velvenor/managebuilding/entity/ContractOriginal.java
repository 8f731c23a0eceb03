package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

/**
 * Reply of rContractListMain/getDatagridList.ht: the contracts (rows).
 */
public class ContractOriginal extends BaseEntity<rContractListMain> {
}
