/*
 * Binds BaseOriginal to OrderNumberDetail, so a list reply of outbound bills yields
 * OrderNumberDetail entries. Each entry carries nine text fields with plain getters and setters:
 * the bill's id and number, the applicant's name, the customer's id, name and address, the
 * contract's id and name, and moutCom.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of outbound bills (sales orders) to choose.
 */
public class OrderNumberList extends BaseOriginal<OrderNumberList.OrderNumberDetail> {
    /**
     * An outbound bill: number, applicant, customer (id, name, address), contract and company.
     */
    public static class OrderNumberDetail implements Serializable {
        /**
         * id and moutbillNo are held separately, and so are mcustomerId and mcustomerName and
         * mcontractId and mcontractName; copying only the names drops the ids.
         */
        private String id;
        private String moutbillNo;
        private String moutappmanName;
        private String mcustomerId;
        private String mcustomerName;
        /**
         * The customer's address travels with the bill, so it can be read from the chosen entry
         * without a further look-up.
         */
        private String mcustomerAddress;
        private String mcontractId;
        private String mcontractName;
        /**
         * moutCom is text as received; this class gives it no meaning.
         */
        private String moutCom;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoutbillNo() {
            return moutbillNo;
        }

        public void setMoutbillNo(String moutbillNo) {
            this.moutbillNo = moutbillNo;
        }

        public String getMoutappmanName() {
            return moutappmanName;
        }

        public void setMoutappmanName(String moutappmanName) {
            this.moutappmanName = moutappmanName;
        }

        public String getMcustomerId() {
            return mcustomerId;
        }

        public void setMcustomerId(String mcustomerId) {
            this.mcustomerId = mcustomerId;
        }

        public String getMcustomerName() {
            return mcustomerName;
        }

        public void setMcustomerName(String mcustomerName) {
            this.mcustomerName = mcustomerName;
        }

        public String getMcustomerAddress() {
            return mcustomerAddress;
        }

        public void setMcustomerAddress(String mcustomerAddress) {
            this.mcustomerAddress = mcustomerAddress;
        }

        public String getMcontractId() {
            return mcontractId;
        }

        public void setMcontractId(String mcontractId) {
            this.mcontractId = mcontractId;
        }

        public String getMcontractName() {
            return mcontractName;
        }

        public void setMcontractName(String mcontractName) {
            this.mcontractName = mcontractName;
        }

        public String getMoutCom() {
            return moutCom;
        }

        public void setMoutCom(String moutCom) {
            this.moutCom = moutCom;
        }
    }
}
