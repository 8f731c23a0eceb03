package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * One element of the rExpenseInExpMain/mobileInitInfo.ht reply (an array): the new document's
 * number, the user's open loan sum, the document kinds to choose from and the payee's bank details.
 */
public class CertificateNoContent implements Serializable {
    private String certificateNo;
    private String sumBorrow;
    private String sumPrebill;
    private String payeeBank;
    private String payeeAccname;
    private String payeeAccount;
    private List<CertificateKindBean> certificateKind;

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getSumBorrow() {
        return sumBorrow;
    }

    public String getSumPrebill() {
        return sumPrebill;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    public String getPayeeAccname() {
        return payeeAccname;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public List<CertificateKindBean> getCertificateKind() {
        return certificateKind;
    }

    /**
     * One document kind: its name, and its category code in customAttrs. Passed through Intents by
     * the kind picker.
     */
    public static class CertificateKindBean extends BaseModel implements Serializable {
        private String name;
        private String customAttrs;

        public String getName() {
            return name;
        }

        public String getCustomAttrs() {
            return customAttrs;
        }
    }
}
