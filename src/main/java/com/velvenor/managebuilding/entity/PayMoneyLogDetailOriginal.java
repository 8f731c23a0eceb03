/*
 * Binds BaseObject's type argument to PayMoneyLog and adds no members.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

public class PayMoneyLogDetailOriginal extends BaseObject<PayMoneyLog> {
}
