package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of the forum friend search.
 */
public class MySeachFriendOriginal extends BaseOriginal<MySeachFriend> {
}
