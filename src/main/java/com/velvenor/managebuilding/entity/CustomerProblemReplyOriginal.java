package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Reply list reply: rows of CustomerProblemReply.
 */
public class CustomerProblemReplyOriginal extends BaseArray<CustomerProblemReply> {

}
