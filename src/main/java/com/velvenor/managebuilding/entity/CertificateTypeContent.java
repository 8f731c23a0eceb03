/*
 * Holds one document type's code and name as text; with getters only, both stay null unless set by
 * reflection-based deserialization.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * One document type of cCertificateKindMain/getList.ht (a top-level array).
 */
public class CertificateTypeContent implements Serializable {
    private String certificateCode;
    private String certificateName;

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getCertificateName() {
        return certificateName;
    }
}
