package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * Reply with one dictionary record.
 */
public class DDictionaryDetailOriginal extends BaseObject<DDictionary> {

}
