package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of rContractListMain/queryStaticForMobile.ht: receivable or payable amounts summed per
 * group (rows).
 */
public class ShouldGatherPayCount extends BaseEntity<ShouldGatherPayCount.GatherPayCount> {

    /**
     * One group (delivery time in otherHelp, customer, contract kind, as the request groups by)
     * with its summed amounts as text. Passed through Intents to the detail screen.
     */
    public static class GatherPayCount implements Serializable {
        private String otherHelp;
        private String partName;
        private String contractKindName;
        private String contractAmount;
        private String makedContractAmount;
        private String residualContractAmount;
        private String makedInvoiceAmount;
        private String residualInvoiceAmount;

        public String getOtherHelp() {
            return otherHelp;
        }

        public String getPartName() {
            return partName;
        }

        public String getContractKindName() {
            return contractKindName;
        }

        public String getContractAmount() {
            return contractAmount;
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
