/*
 * Maps the contract list reply onto BaseEntity with GatheringDetail as its row type. One row type
 * serves both receivable and payable contracts, so a row itself does not say which of the two it
 * belongs to.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of rContractListMain/queryContractOrderForMobile.ht: the receivable (flag in) or payable
 * (flag out) contracts (rows).
 */
public class ShouldGathPayList extends BaseEntity<ShouldGathPayList.GatheringDetail> {

    /**
     * One receivable or payable contract with its amounts as text. Passed through Intents to the
     * detail screen.
     */
    public static class GatheringDetail implements Serializable {
        /**
         * There are no setters, so outside this class these private fields can only be filled by
         * reflection, as a JSON parser or Java deserialization does; the rest of the code only
         * reads them.
         */
        private String regDate;
        private String partName;
        private String contractKindName;
        private String contractName;
        private String contractCode;
        /**
         * All amounts stay as text; none of the getters converts or checks them, so a screen that
         * compares, sums or formats amounts parses them itself, and an absent amount comes back as
         * null.
         */
        private String contractAmount;
        private String sendAmount;
        private String makedContractAmount;
        private String residualContractAmount;
        private String makedInvoiceAmount;
        private String residualInvoiceAmount;

        public String getRegDate() {
            return regDate;
        }

        public String getPartName() {
            return partName;
        }

        public String getContractKindName() {
            return contractKindName;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public String getSendAmount() {
            return sendAmount;
        }

        public String getMakedContractAmount() {
            return makedContractAmount;
        }

        public String getResidualContractAmount() {
            return residualContractAmount;
        }

        public String getMakedInvoiceAmount() {
            return makedInvoiceAmount;
        }

        public String getResidualInvoiceAmount() {
            return residualInvoiceAmount;
        }
    }
}
