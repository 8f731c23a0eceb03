package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseListEntity;

/**
 * Reply of the received-messages list: the message rows.
 */
public class MassageReceiveOriginal extends BaseListEntity<Message> {
}
