package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Circle list reply.
 */
public class MyCircleOriginal extends BaseOriginal<MyCircle> {

}
