package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Circle member list reply.
 */
public class MyCircleMembersOriginal extends BaseOriginal<MyCircleMembers> {

}
