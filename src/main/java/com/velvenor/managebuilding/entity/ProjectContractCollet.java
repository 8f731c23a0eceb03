/*
 * Holds one response of contract figures by project: a message, an integer result and total, a
 * list of row records and a list of footer records, all filled in from outside through the
 * setters. RowsBean carries identifiers, codes, names, a sign date and amount strings for an OUT_
 * side and an IN_ side, plus a part. FooterBean repeats only the project name and the six amount
 * fields, under the same names. No method computes anything; every getter hands back exactly the
 * stored value or reference.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import java.util.List;

public class ProjectContractCollet extends BaseModel {

    /**
     * Null until set; nothing here supplies a default text.
     */
    private String message;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int result;
    /**
     * Stored independently of rows; nothing here keeps it equal to rows.size(), so a partial rows
     * list can sit beside a larger total.
     */
    private int total;
    /**
     * Null, not empty, until setFooter is called, so callers iterating it must check for null
     * first.
     */
    private List<FooterBean> footer;
    private List<RowsBean> rows;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's footer.
     */
    public List<FooterBean> getFooter() {
        return footer;
    }

    public void setFooter(List<FooterBean> footer) {
        this.footer = footer;
    }

    /**
     * Works like getFooter: the caller and this object share one list.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be built without a ProjectContractCollet instance; each of its
     * seven fields matches a RowsBean field of the same name.
     */
    public static class FooterBean {

        private String CONTRACT_PROJECT_NAME;
        /**
         * Amounts are kept as String, not numbers, so summing or comparing them needs parsing by
         * the caller, and a null or blank value must be handled there.
         */
        private String OUT_CONTRACT_AMOUNT;
        private String OUT_MAKED_AMOUNT;
        private String OUT_MAKED_INVOICE;
        private String IN_CONTRACT_AMOUNT;
        private String IN_MAKED_AMOUNT;
        private String IN_MAKED_INVOICE;

        /**
         * Accessor names repeat the upper-case field names exactly, e.g. getOUT_CONTRACT_AMOUNT
         * for OUT_CONTRACT_AMOUNT; renaming either side changes the property name derived from the
         * accessor.
         */
        public String getCONTRACT_PROJECT_NAME() {
            return CONTRACT_PROJECT_NAME;
        }

        public void setCONTRACT_PROJECT_NAME(String CONTRACT_PROJECT_NAME) {
            this.CONTRACT_PROJECT_NAME = CONTRACT_PROJECT_NAME;
        }

        public String getOUT_CONTRACT_AMOUNT() {
            return OUT_CONTRACT_AMOUNT;
        }

        public void setOUT_CONTRACT_AMOUNT(String OUT_CONTRACT_AMOUNT) {
            this.OUT_CONTRACT_AMOUNT = OUT_CONTRACT_AMOUNT;
        }

        public String getOUT_MAKED_AMOUNT() {
            return OUT_MAKED_AMOUNT;
        }

        public void setOUT_MAKED_AMOUNT(String OUT_MAKED_AMOUNT) {
            this.OUT_MAKED_AMOUNT = OUT_MAKED_AMOUNT;
        }

        public String getOUT_MAKED_INVOICE() {
            return OUT_MAKED_INVOICE;
        }

        public void setOUT_MAKED_INVOICE(String OUT_MAKED_INVOICE) {
            this.OUT_MAKED_INVOICE = OUT_MAKED_INVOICE;
        }

        public String getIN_CONTRACT_AMOUNT() {
            return IN_CONTRACT_AMOUNT;
        }

        public void setIN_CONTRACT_AMOUNT(String IN_CONTRACT_AMOUNT) {
            this.IN_CONTRACT_AMOUNT = IN_CONTRACT_AMOUNT;
        }

        public String getIN_MAKED_AMOUNT() {
            return IN_MAKED_AMOUNT;
        }

        public void setIN_MAKED_AMOUNT(String IN_MAKED_AMOUNT) {
            this.IN_MAKED_AMOUNT = IN_MAKED_AMOUNT;
        }

        public String getIN_MAKED_INVOICE() {
            return IN_MAKED_INVOICE;
        }

        public void setIN_MAKED_INVOICE(String IN_MAKED_INVOICE) {
            this.IN_MAKED_INVOICE = IN_MAKED_INVOICE;
        }
    }

    /**
     * Static nested record of seventeen String fields. The OUT_ group and the IN_ group each have
     * their own id, code, name, contract amount, MAKED amount and MAKED invoice, and the row also
     * names a project and a part.
     */
    public static class RowsBean {

        private String CONTRACT_PROJECT_ID;
        private String CONTRACT_PROJECT_NAME;
        /**
         * Kept as raw text; no date parsing or format check happens in this class, so whatever
         * string was set is returned unchanged.
         */
        private String CONTRACT_SIGN_DATE;
        private String OUT_ID;
        private String OUT_CONTRACT_CODE;
        private String OUT_CONTRACT_NAME;
        private String OUT_CONTRACT_AMOUNT;
        private String OUT_MAKED_AMOUNT;
        private String OUT_MAKED_INVOICE;
        private String IN_ID;
        private String IN_CONTRACT_CODE;
        private String IN_CONTRACT_NAME;
        private String IN_CONTRACT_AMOUNT;
        private String IN_MAKED_AMOUNT;
        private String IN_MAKED_INVOICE;
        /**
         * The part fields sit beside both contract groups in the same row; nothing here requires
         * them, or either group, to be non-null.
         */
        private String PART_ID;
        private String PART_NAME;

        public String getCONTRACT_PROJECT_ID() {
            return CONTRACT_PROJECT_ID;
        }

        public void setCONTRACT_PROJECT_ID(String CONTRACT_PROJECT_ID) {
            this.CONTRACT_PROJECT_ID = CONTRACT_PROJECT_ID;
        }

        public String getCONTRACT_PROJECT_NAME() {
            return CONTRACT_PROJECT_NAME;
        }

        public void setCONTRACT_PROJECT_NAME(String CONTRACT_PROJECT_NAME) {
            this.CONTRACT_PROJECT_NAME = CONTRACT_PROJECT_NAME;
        }

        public String getCONTRACT_SIGN_DATE() {
            return CONTRACT_SIGN_DATE;
        }

        public void setCONTRACT_SIGN_DATE(String CONTRACT_SIGN_DATE) {
            this.CONTRACT_SIGN_DATE = CONTRACT_SIGN_DATE;
        }

        public String getOUT_ID() {
            return OUT_ID;
        }

        public void setOUT_ID(String OUT_ID) {
            this.OUT_ID = OUT_ID;
        }

        public String getOUT_CONTRACT_CODE() {
            return OUT_CONTRACT_CODE;
        }

        public void setOUT_CONTRACT_CODE(String OUT_CONTRACT_CODE) {
            this.OUT_CONTRACT_CODE = OUT_CONTRACT_CODE;
        }

        public String getOUT_CONTRACT_NAME() {
            return OUT_CONTRACT_NAME;
        }

        public void setOUT_CONTRACT_NAME(String OUT_CONTRACT_NAME) {
            this.OUT_CONTRACT_NAME = OUT_CONTRACT_NAME;
        }

        public String getOUT_CONTRACT_AMOUNT() {
            return OUT_CONTRACT_AMOUNT;
        }

        public void setOUT_CONTRACT_AMOUNT(String OUT_CONTRACT_AMOUNT) {
            this.OUT_CONTRACT_AMOUNT = OUT_CONTRACT_AMOUNT;
        }

        public String getOUT_MAKED_AMOUNT() {
            return OUT_MAKED_AMOUNT;
        }

        public void setOUT_MAKED_AMOUNT(String OUT_MAKED_AMOUNT) {
            this.OUT_MAKED_AMOUNT = OUT_MAKED_AMOUNT;
        }

        public String getOUT_MAKED_INVOICE() {
            return OUT_MAKED_INVOICE;
        }

        public void setOUT_MAKED_INVOICE(String OUT_MAKED_INVOICE) {
            this.OUT_MAKED_INVOICE = OUT_MAKED_INVOICE;
        }

        public String getIN_ID() {
            return IN_ID;
        }

        public void setIN_ID(String IN_ID) {
            this.IN_ID = IN_ID;
        }

        public String getIN_CONTRACT_CODE() {
            return IN_CONTRACT_CODE;
        }

        public void setIN_CONTRACT_CODE(String IN_CONTRACT_CODE) {
            this.IN_CONTRACT_CODE = IN_CONTRACT_CODE;
        }

        public String getIN_CONTRACT_NAME() {
            return IN_CONTRACT_NAME;
        }

        public void setIN_CONTRACT_NAME(String IN_CONTRACT_NAME) {
            this.IN_CONTRACT_NAME = IN_CONTRACT_NAME;
        }

        public String getIN_CONTRACT_AMOUNT() {
            return IN_CONTRACT_AMOUNT;
        }

        public void setIN_CONTRACT_AMOUNT(String IN_CONTRACT_AMOUNT) {
            this.IN_CONTRACT_AMOUNT = IN_CONTRACT_AMOUNT;
        }

        public String getIN_MAKED_AMOUNT() {
            return IN_MAKED_AMOUNT;
        }

        public void setIN_MAKED_AMOUNT(String IN_MAKED_AMOUNT) {
            this.IN_MAKED_AMOUNT = IN_MAKED_AMOUNT;
        }

        public String getIN_MAKED_INVOICE() {
            return IN_MAKED_INVOICE;
        }

        public void setIN_MAKED_INVOICE(String IN_MAKED_INVOICE) {
            this.IN_MAKED_INVOICE = IN_MAKED_INVOICE;
        }

        public String getPART_ID() {
            return PART_ID;
        }

        public void setPART_ID(String PART_ID) {
            this.PART_ID = PART_ID;
        }

        public String getPART_NAME() {
            return PART_NAME;
        }

        public void setPART_NAME(String PART_NAME) {
            this.PART_NAME = PART_NAME;
        }
    }
}
