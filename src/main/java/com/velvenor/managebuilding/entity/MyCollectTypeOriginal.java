package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of forum collection types.
 */
public class MyCollectTypeOriginal extends BaseOriginal<MyCollectType> {
}
