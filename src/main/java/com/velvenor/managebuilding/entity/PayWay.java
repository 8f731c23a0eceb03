/*
 * Holds the four pay way codes as string constants and passes its constructor arguments straight
 * to BaseSelectObject.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseSelectObject;

public class PayWay extends BaseSelectObject {
    public static final String WE_CHAT_PAY="1";
    public static final String ALIPAY="2";
    public static final String CASH="3";
    public static final String OTHER="4";

    public PayWay() {
    }

    /**
     * Passes "" as the id, so a PayWay built this way carries only a value and text.
     */
    public PayWay(String value, String text) {
        super("", value, text);
    }
    public PayWay(String id, String value, String text) {
        super(id, value, text);
    }

}
