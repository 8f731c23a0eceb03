package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseOriginal;
import java.io.Serializable;

/**
 * List reply of the materials of an outbound bill.
 */
public class MaterieListOriginal extends BaseOriginal<MaterieListOriginal.MaterieListContent> implements Serializable {
    /**
     * One material of an outbound bill: material, kind, type, unit, and the quantity, unit price and
     * sum that go out. An inner class: the table adapter's prototype is made from an outer instance.
     */
    public class MaterieListContent implements Serializable {
        private String id;
        private String materialName;
        private String materialCode;
        private String materialSelfCode;
        private String materialKindCode;
        private String materialKindName;
        private String mtype;
        private String munit;
        private String moutNumber;
        private String moutPrice;
        private String moutsumPrice;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialCode() {
            return materialCode;
        }

        public void setMaterialCode(String materialCode) {
            this.materialCode = materialCode;
        }

        public String getMaterialSelfCode() {
            return materialSelfCode;
        }

        public void setMaterialSelfCode(String materialSelfCode) {
            this.materialSelfCode = materialSelfCode;
        }

        public String getMaterialKindCode() {
            return materialKindCode;
        }

        public void setMaterialKindCode(String materialKindCode) {
            this.materialKindCode = materialKindCode;
        }

        public String getMaterialKindName() {
            return materialKindName;
        }

        public void setMaterialKindName(String materialKindName) {
            this.materialKindName = materialKindName;
        }

        public String getMtype() {
            return mtype;
        }

        public void setMtype(String mtype) {
            this.mtype = mtype;
        }

        public String getMunit() {
            return munit;
        }

        public void setMunit(String munit) {
            this.munit = munit;
        }

        public String getMoutNumber() {
            return moutNumber;
        }

        public void setMoutNumber(String moutNumber) {
            this.moutNumber = moutNumber;
        }

        public String getMoutPrice() {
            return moutPrice;
        }

        public void setMoutPrice(String moutPrice) {
            this.moutPrice = moutPrice;
        }

        public String getMoutsumPrice() {
            return moutsumPrice;
        }

        public void setMoutsumPrice(String moutsumPrice) {
            this.moutsumPrice = moutsumPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
