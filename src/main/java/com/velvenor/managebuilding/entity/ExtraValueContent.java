/*
 * Holds up to eight filter names and five filter codes. A query screen fills the object through
 * the eight-argument constructor or the setters, and its list reads the values back through the
 * getters. The constructor stores extName1, extCode1, extName2, extCode2 and extName3 to extName6.
 * That leaves extName7, extName8 and extCode3 to extCode5 null until their setters are called.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * The filter values a query screen hands back to its list: names (shown) and codes (sent).
 */
public class ExtraValueContent implements Serializable {
    private String extName1;
    private String extName2;
    private String extName3;
    private String extName4;
    private String extName5;
    private String extName6;
    private String extName7;
    private String extName8;
    /**
     * There are only five code fields against eight name fields, so names 6 to 8 have no numbered
     * code partner.
     */
    private String extCode1;
    private String extCode2;
    private String extCode3;
    private String extCode4;
    private String extCode5;

    /**
     * With the empty constructor, every field starts null and is filled through the setters.
     */
    public ExtraValueContent() {
    }

    /**
     * Names and codes alternate only for the first two slots; after that come extName3 to extName6
     * with no codes. All eight parameters are Strings, so a misordered call still compiles. For
     * example, passing a code third stores it in extName2.
     */
    public ExtraValueContent(String extName1, String extCode1, String extName2, String extCode2, String extName3,
                             String extName4, String extName5, String extName6) {
        this.extName1 = extName1;
        this.extCode1 = extCode1;
        this.extName2 = extName2;
        this.extCode2 = extCode2;
        this.extName3 = extName3;
        this.extName4 = extName4;
        this.extName5 = extName5;
        this.extName6 = extName6;
    }

    public String getExtName1() {
        return extName1;
    }

    public void setExtName1(String extName1) {
        this.extName1 = extName1;
    }

    public String getExtName2() {
        return extName2;
    }

    public void setExtName2(String extName2) {
        this.extName2 = extName2;
    }

    public String getExtName3() {
        return extName3;
    }

    public void setExtName3(String extName3) {
        this.extName3 = extName3;
    }

    public String getExtName4() {
        return extName4;
    }

    public void setExtName4(String extName4) {
        this.extName4 = extName4;
    }

    public String getExtName5() {
        return extName5;
    }

    public void setExtName5(String extName5) {
        this.extName5 = extName5;
    }

    public String getExtName6() {
        return extName6;
    }

    public void setExtName6(String extName6) {
        this.extName6 = extName6;
    }

    /**
     * extName7 and extName8 are set only through their setters; neither constructor assigns them.
     */
    public String getExtName7() {
        return extName7;
    }

    public void setExtName7(String extName7) {
        this.extName7 = extName7;
    }

    public String getExtName8() {
        return extName8;
    }

    public void setExtName8(String extName8) {
        this.extName8 = extName8;
    }

    public String getExtCode1() {
        return extCode1;
    }

    public void setExtCode1(String extCode1) {
        this.extCode1 = extCode1;
    }

    public String getExtCode2() {
        return extCode2;
    }

    public void setExtCode2(String extCode2) {
        this.extCode2 = extCode2;
    }

    public String getExtCode3() {
        return extCode3;
    }

    public void setExtCode3(String extCode3) {
        this.extCode3 = extCode3;
    }

    public String getExtCode4() {
        return extCode4;
    }

    public void setExtCode4(String extCode4) {
        this.extCode4 = extCode4;
    }

    public String getExtCode5() {
        return extCode5;
    }

    public void setExtCode5(String extCode5) {
        this.extCode5 = extCode5;
    }
}
