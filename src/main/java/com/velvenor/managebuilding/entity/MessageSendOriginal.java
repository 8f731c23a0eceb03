package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseListEntity;

/**
 * Reply of the sent-messages list: the message rows.
 */
public class MessageSendOriginal extends BaseListEntity<Message> {
}
