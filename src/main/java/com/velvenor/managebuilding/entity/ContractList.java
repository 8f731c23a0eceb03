/*
 * Types a contract choice list through BaseOriginal with ContractDetail rows, each holding a
 * contract's id, code and name as settable strings with no logic.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of contracts to choose.
 */
public class ContractList extends BaseOriginal<ContractList.ContractDetail> {
    /**
     * A contract: id, code and name.
     */
    public static class ContractDetail implements Serializable {
        /**
         * id, code and name are stored independently and all start null; nothing here keeps them
         * consistent with one another when one is reset.
         */
        private String id;
        private String contractCode;
        private String contractName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }
    }
}
