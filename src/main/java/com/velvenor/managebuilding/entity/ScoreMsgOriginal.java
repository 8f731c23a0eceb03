package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Reply of getRecordInfo: result 1 and the record's messages as text rows.
 */
public class ScoreMsgOriginal extends BaseOriginal<String> {
}
