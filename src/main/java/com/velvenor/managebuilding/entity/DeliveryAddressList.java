/*
 * Types the delegated list reply by giving BaseOriginal DeliveryAddressDetail as its row type.
 * Each row holds an address id and its full text.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of a customer's delivery addresses.
 */
public class DeliveryAddressList extends BaseOriginal<DeliveryAddressList.DeliveryAddressDetail> {
    /**
     * A delivery address.
     */
    public static class DeliveryAddressDetail implements Serializable {
        private String id;
        /**
         * The whole address is one string, not split into parts.
         */
        private String addressDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddressDetails() {
            return addressDetails;
        }

        public void setAddressDetails(String addressDetails) {
            this.addressDetails = addressDetails;
        }
    }
}
