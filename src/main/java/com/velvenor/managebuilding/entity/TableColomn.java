/*
 * Provides ten independent string slots with plain getters and setters. Nothing links them, so
 * columns a table does not use simply stay null. The class keeps no column count, so a reader that
 * needs to know how many columns are in use must carry that count itself.
 */
package com.velvenor.managebuilding.entity;

/**
 * One row of a form's child table: up to ten columns, filled by name (colomn0 ... colomn9)
 * through their setters and read by the table adapter through the fields.
 */
public class TableColomn {
    /**
     * Slots are numbered from 0, so the first column of a table goes to colomn0 and a table's
     * tenth column to colomn9.
     */
    private String colomn0;
    private String colomn1;
    private String colomn2;
    private String colomn3;
    private String colomn4;
    private String colomn5;
    private String colomn6;
    private String colomn7;
    private String colomn8;
    /**
     * colomn9 is the last slot, so a table with more than ten columns has no field for the
     * eleventh onward.
     */
    private String colomn9;

    public String getColomn0() {
        return colomn0;
    }

    public void setColomn0(String colomn0) {
        this.colomn0 = colomn0;
    }

    public String getColomn1() {
        return colomn1;
    }

    public void setColomn1(String colomn1) {
        this.colomn1 = colomn1;
    }

    public String getColomn2() {
        return colomn2;
    }

    public void setColomn2(String colomn2) {
        this.colomn2 = colomn2;
    }

    public String getColomn3() {
        return colomn3;
    }

    public void setColomn3(String colomn3) {
        this.colomn3 = colomn3;
    }

    public String getColomn4() {
        return colomn4;
    }

    public void setColomn4(String colomn4) {
        this.colomn4 = colomn4;
    }

    public String getColomn5() {
        return colomn5;
    }

    public void setColomn5(String colomn5) {
        this.colomn5 = colomn5;
    }

    public String getColomn6() {
        return colomn6;
    }

    public void setColomn6(String colomn6) {
        this.colomn6 = colomn6;
    }

    public String getColomn7() {
        return colomn7;
    }

    public void setColomn7(String colomn7) {
        this.colomn7 = colomn7;
    }

    public String getColomn8() {
        return colomn8;
    }

    public void setColomn8(String colomn8) {
        this.colomn8 = colomn8;
    }

    public String getColomn9() {
        return colomn9;
    }

    public void setColomn9(String colomn9) {
        this.colomn9 = colomn9;
    }
}
