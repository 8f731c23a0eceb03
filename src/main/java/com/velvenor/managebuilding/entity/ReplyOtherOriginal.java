package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of the replies to a progress report.
 */
public class ReplyOtherOriginal extends BaseOriginal<ReplyOtherListBean> {
}
