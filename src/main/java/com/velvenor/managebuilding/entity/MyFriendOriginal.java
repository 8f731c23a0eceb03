package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of forum friends.
 */
public class MyFriendOriginal extends BaseOriginal<MyFriend> {
}
