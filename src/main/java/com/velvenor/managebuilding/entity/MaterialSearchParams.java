package com.velvenor.managebuilding.entity;

/**
 * Filter of the material search screen: which customer (supplier) and storage, which kind, and
 * whether kinds, only last-level kinds, and products are offered.
 */
public class MaterialSearchParams extends BaseParams {
    private boolean ifContainProduct;
    private boolean ifContainKind;
    private boolean ifLastKind;
    private String customerId;
    private String storageId;
    private String kindId;

    public boolean isIfContainProduct() {
        return ifContainProduct;
    }

    public void setIfContainProduct(boolean ifContainProduct) {
        this.ifContainProduct = ifContainProduct;
    }

    public boolean isIfContainKind() {
        return ifContainKind;
    }

    public void setIfContainKind(boolean ifContainKind) {
        this.ifContainKind = ifContainKind;
    }

    public boolean isIfLastKind() {
        return ifLastKind;
    }

    public void setIfLastKind(boolean ifLastKind) {
        this.ifLastKind = ifLastKind;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }
}
