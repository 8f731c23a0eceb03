package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Reply of appGetProjectAccountByProject.ht: the project account bills in rows.
 */
public class MysettleListOriginal extends BaseOriginal<RProjectAccountList> {
}
