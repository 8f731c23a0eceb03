package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * List reply of order-taking logs.
 */
public class ReceviceOrderLogListOriginal extends BaseOriginal<ReceviceOrderLog> {
}
