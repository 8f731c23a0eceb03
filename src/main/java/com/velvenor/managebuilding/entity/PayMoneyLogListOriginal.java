/*
 * Binds BaseArray's type argument to PayMoneyLog and adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class PayMoneyLogListOriginal extends BaseArray<PayMoneyLog> {
}
