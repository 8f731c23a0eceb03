package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Dictionary list reply.
 */
public class DDictionaryListOriginal extends BaseArray<DDictionary> {

}
