package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;

/**
 * Detail reply of an appointment order.
 */
public class BookOrderInfoDetailOriginal extends BaseOriginal<BookOrderInfo> {
}
