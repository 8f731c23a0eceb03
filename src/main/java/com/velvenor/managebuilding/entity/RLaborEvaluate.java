/*
 * Holds one evaluation record and normalises its text: each String setter except setRegDate trims
 * a non-null argument before storing it, and the matching getters trim again on read, while null
 * passes through untouched. equals, hashCode and toString are built with Commons Lang builders
 * over the eleven fields declared here. They read those fields directly rather than through the
 * getters, and inherited BaseModel fields take no part in them.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class RLaborEvaluate extends BaseModel {

    /**
     * id
     */
    protected String id;
    /**
     * 序号
     */
    protected Long orderNo;
    /**
     * 备注
     */
    protected String remark;
    /**
     * 登记人ID
     */
    protected String regStaffId;
    /**
     * 登记人名称
     */
    protected String regStaffName;
    /**
     * 登记时间
     */
    protected String regDate;
    /**
     * 所属机构
     */
    protected String memberCode;
    /**
     * 员工ID
     */
    protected String staffId;
    /**
     * 员工名称
     */
    protected String staffName;
    /**
     * 测评内容
     */
    protected String evaluationContent;
    /**
     * 测评分值
     */
    protected String evaluationScore;

    /**
     * 设置id
     *
     * @param id
     */

    public void setId(String id) {
        // Trimming on write stores " A01 " as "A01"; an all-blank id such as "   " becomes the
        // empty string, not null, and null itself is stored as null.
        if(id!=null){this.id=id.trim();}else{this.id=id;}
    }

    /**
     * 获取id
     *
     * @return id
     */
    public String getId() {
        // Trims again on read because the protected field can be assigned directly, bypassing the
        // setter; for a value written through setId this second trim gives back the same content.
        return (id!=null)?id.trim():id;

    }

    /**
     * 设置序号
     *
     * @param orderNo
     */

    public void setOrderNo(Long orderNo) {
        // Both branches assign the same value, so this is a plain assignment: a Long has nothing
        // to trim, and null is accepted.
        if(orderNo!=null){this.orderNo=orderNo;}else{this.orderNo=orderNo;}
    }

    /**
     * 获取序号
     *
     * @return orderNo
     */
    public Long getOrderNo() {
        return (orderNo!=null)?orderNo:orderNo;

    }

    /**
     * 设置备注
     *
     * @param remark
     */

    public void setRemark(String remark) {
        if(remark!=null){this.remark=remark.trim();}else{this.remark=remark;}
    }

    /**
     * 获取备注
     *
     * @return remark
     */
    public String getRemark() {
        return (remark!=null)?remark.trim():remark;

    }

    /**
     * 设置登记人ID
     *
     * @param regStaffId
     */

    public void setRegStaffId(String regStaffId) {
        if(regStaffId!=null){this.regStaffId=regStaffId.trim();}else{this.regStaffId=regStaffId;}
    }

    /**
     * 获取登记人ID
     *
     * @return regStaffId
     */
    public String getRegStaffId() {
        return (regStaffId!=null)?regStaffId.trim():regStaffId;

    }

    /**
     * 设置登记人名称
     *
     * @param regStaffName
     */

    public void setRegStaffName(String regStaffName) {
        if(regStaffName!=null){this.regStaffName=regStaffName.trim();}else{this.regStaffName=regStaffName;}
    }

    /**
     * 获取登记人名称
     *
     * @return regStaffName
     */
    public String getRegStaffName() {
        return (regStaffName!=null)?regStaffName.trim():regStaffName;

    }

    /**
     * 设置登记时间
     *
     * @param regDate
     */

    public void setRegDate(String regDate) {
        // Unlike the other String setters, this does not trim, so a date written with leading
        // spaces keeps them, and equals treats it as different from the trimmed form.
        if(regDate!=null){this.regDate=regDate;}else{this.regDate=regDate;}
    }

    /**
     * 获取登记时间
     *
     * @return regDate
     */
    public String getRegDate() {
        return (regDate!=null)?regDate:regDate;

    }

    /**
     * 设置所属机构
     *
     * @param memberCode
     */

    public void setMemberCode(String memberCode) {
        if(memberCode!=null){this.memberCode=memberCode.trim();}else{this.memberCode=memberCode;}
    }

    /**
     * 获取所属机构
     *
     * @return memberCode
     */
    public String getMemberCode() {
        return (memberCode!=null)?memberCode.trim():memberCode;

    }

    /**
     * 设置员工ID
     *
     * @param staffId
     */

    public void setStaffId(String staffId) {
        if(staffId!=null){this.staffId=staffId.trim();}else{this.staffId=staffId;}
    }

    /**
     * 获取员工ID
     *
     * @return staffId
     */
    public String getStaffId() {
        return (staffId!=null)?staffId.trim():staffId;

    }

    /**
     * 设置员工名称
     *
     * @param staffName
     */

    public void setStaffName(String staffName) {
        if(staffName!=null){this.staffName=staffName.trim();}else{this.staffName=staffName;}
    }

    /**
     * 获取员工名称
     *
     * @return staffName
     */
    public String getStaffName() {
        return (staffName!=null)?staffName.trim():staffName;

    }

    /**
     * 设置测评内容
     *
     * @param evaluationContent
     */

    public void setEvaluationContent(String evaluationContent) {
        if(evaluationContent!=null){this.evaluationContent=evaluationContent.trim();}else{this.evaluationContent=evaluationContent;}
    }

    /**
     * 获取测评内容
     *
     * @return evaluationContent
     */
    public String getEvaluationContent() {
        return (evaluationContent!=null)?evaluationContent.trim():evaluationContent;

    }

    /**
     * 设置测评分值
     *
     * @param evaluationScore
     */

    public void setEvaluationScore(String evaluationScore) {
        // The score is kept as trimmed text: " 85 " is stored as "85". Nothing parses it or checks
        // its range, so any non-numeric string is accepted too.
        if(evaluationScore!=null){this.evaluationScore=evaluationScore.trim();}else{this.evaluationScore=evaluationScore;}
    }

    /**
     * 获取测评分值
     *
     * @return evaluationScore
     */
    public String getEvaluationScore() {
        return (evaluationScore!=null)?evaluationScore.trim():evaluationScore;

    }


    /**
     * 按全部字段进行对象比较
     *
     * @param obj 待比较的对象
     * @return 如果对象相等则true，否则返回false。
     */
    @Override
    public boolean equals(final Object obj) {
        // instanceof is false for null and for other types, which falls to the else branch; a
        // subclass instance passes the check and is compared on these fields only.
        if(obj instanceof RLaborEvaluate){
            RLaborEvaluate rhs=(RLaborEvaluate)obj;
            // Compares raw fields, not getter results, so two objects whose getters agree can
            // still differ here if one field was assigned untrimmed directly.
            return new EqualsBuilder().append(this.id, rhs.id)
                    .append(this.orderNo, rhs.orderNo)
                    .append(this.remark, rhs.remark)
                    .append(this.regStaffId, rhs.regStaffId)
                    .append(this.regStaffName, rhs.regStaffName)
                    .append(this.regDate, rhs.regDate)
                    .append(this.memberCode, rhs.memberCode)
                    .append(this.staffId, rhs.staffId)
                    .append(this.staffName, rhs.staffName)
                    .append(this.evaluationContent, rhs.evaluationContent)
                    .append(this.evaluationScore, rhs.evaluationScore)
                    .isEquals();
        }else{
            return false;
        }
    }


    /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
    @Override
    public int hashCode() {
        // Appends the same eleven fields as equals, so equal objects get equal hash codes;
        // HashCodeBuilder requires both seeds to be odd, which these are, and it accepts null
        // fields.
        return new HashCodeBuilder(-82280557, -700257973).append(this.id).append(this.orderNo)
                .append(this.remark)
                .append(this.regStaffId)
                .append(this.regStaffName)
                .append(this.regDate)
                .append(this.memberCode)
                .append(this.staffId)
                .append(this.staffName)
                .append(this.evaluationContent)
                .append(this.evaluationScore)
                .toHashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Reads the fields directly, so output shows stored values, with null fields printed by
        // the default style as <null>.
        return new ToStringBuilder(this).append("id",this.id)
                .append("orderNo",this.orderNo)
                .append("remark",this.remark)
                .append("regStaffId",this.regStaffId)
                .append("regStaffName",this.regStaffName)
                .append("regDate",this.regDate)
                .append("memberCode",this.memberCode)
                .append("staffId",this.staffId)
                .append("staffName",this.staffName)
                .append("evaluationContent",this.evaluationContent)
                .append("evaluationScore",this.evaluationScore)
                .toString();
    }

}
