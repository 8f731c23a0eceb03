/*
 * Holds parameters for a QR code screen: a type that selects scan or generate, plus a URL. Both
 * setters return this so calls can be chained.
 */
package com.velvenor.managebuilding.entity;

public class GenerateCodeParams extends BaseParams{
    public static int TYPE_SCAN = 1;
    public static int TYPE_GENEREATE = 2;
    /**
     * Starts at 0, so isScan and isGenerate both return false until setQrCodeType is called.
     */
    private int qrCodeType;
    private String url;

    public int getQrCodeType() {
        return qrCodeType;
    }

    public GenerateCodeParams setQrCodeType(int qrCodeType) {
        this.qrCodeType = qrCodeType;
        return this;
    }
    public boolean isScan(){
        return qrCodeType==TYPE_SCAN;
    }
    public boolean isGenerate(){
        return qrCodeType == TYPE_GENEREATE;
    }

    public String getUrl() {
        return url;
    }

    public GenerateCodeParams setUrl(String url) {
        this.url = url;
        return this;
    }
}
