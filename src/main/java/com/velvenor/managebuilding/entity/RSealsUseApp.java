/*
 * Carries one application record as plain fields whose getters and setters store and return values
 * without trimming or checks. The carry-out flag is kept as a String code, CARRY_OUT_TRUE or
 * CARRY_OUT_FALSE. isCarryOut turns that code into a boolean, getIsCarryOutList builds the
 * localized choices from an Android Context, and getIsCarryOutName looks the current code up in
 * that list. Date fields go through FullDateSeriallizer when Gson handles them.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.google.gson.annotations.JsonAdapter;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.utils.FullDateSeriallizer;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 用章申请Model
 */
public class RSealsUseApp extends BaseModel {

    /**
     * Codes written into isCarryOut; they are also the codes of the yes and no entries in
     * getIsCarryOutList, so changing one changes what that list can match.
     */
    public static final String CARRY_OUT_TRUE = "T";
    public static final String CARRY_OUT_FALSE = "F";
    protected String id;
    protected String applyNo;
    /**
     * runId and defId start at 0 rather than null, so a new instance reports 0 until a setter
     * replaces it; the setters accept null.
     */
    protected Long runId = 0L;
    protected Long defId = 0L;
    protected Long orderNo;
    protected String remark;
    protected String regStaffId;
    protected String applydeptCode;
    /**
     * Gson uses FullDateSeriallizer for this field instead of its default Date handling; the same
     * annotation sits on each Date field.
     */
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date applydeptDate;
    protected String sealsType;
    protected String sealsTypeCode;
    protected String useCode;
    protected String useName;
    protected String applyText;
    protected String isCarryOut;
    protected String agent;
    protected String agentCode;
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date actUseDays;
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date actBackDays;
    protected String docBlob;
    protected String docPath;

    protected String regStaffName;
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date regDate;
    protected String memberCode;
    protected String applydeptName;
    protected String dataStatus;
    protected String confirmName;
    protected String confirmCode;
    @JsonAdapter(FullDateSeriallizer.class)
    protected Date confirmTime;

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * True only when MyStringUtil.equalsTrimmed reports that isCarryOut matches CARRY_OUT_TRUE; a
     * flag of "F" gives false.
     */
    public boolean isCarryOut() {
        return MyStringUtil.equalsTrimmed(CARRY_OUT_TRUE, isCarryOut);

    }

    /**
     * Returns null when context is null; otherwise returns a new three-entry list on each call,
     * ordered all, yes, no, with codes "", CARRY_OUT_TRUE and CARRY_OUT_FALSE and names read from
     * string resources.
     */
    public static ArrayList<BaseSelectObject> getIsCarryOutList(Context context) {
        if (context == null) return null;
        ArrayList<BaseSelectObject> carryOutList = new ArrayList<>();
        // The first entry carries an empty code, which differs from both codes stored in
        // isCarryOut.
        carryOutList.add(new BaseSelectObject(null, context.getString(R.string.public_all), ""));
        carryOutList.add(new BaseSelectObject(null, context.getString(R.string.public_yes), CARRY_OUT_TRUE));
        carryOutList.add(new BaseSelectObject(null, context.getString(R.string.public_no), CARRY_OUT_FALSE));
        return carryOutList;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public Date getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getDocBlob() {
        return docBlob;
    }

    public void setDocBlob(String docBlob) {
        this.docBlob = docBlob;
    }

    public String getDocPath() {
        return docPath;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public Long getDefId() {
        return defId;
    }

    public void setDefId(Long defId) {
        this.defId = defId;
    }

    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this, so setId can start a chain such as new RSealsUseApp().setId(id).getId(); every
     * other setter returns void.
     */
    public RSealsUseApp setId(String id) {
        this.id = id;
        return this;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getApplydeptName() {
        return applydeptName;
    }

    public void setApplydeptName(String applydeptName) {
        this.applydeptName = applydeptName;
    }

    public String getApplydeptCode() {
        return applydeptCode;
    }

    public void setApplydeptCode(String applydeptCode) {
        this.applydeptCode = applydeptCode;
    }

    public Date getApplydeptDate() {
        return applydeptDate;
    }

    public void setApplydeptDate(Date applydeptDate) {
        this.applydeptDate = applydeptDate;
    }

    public String getSealsType() {
        return sealsType;
    }

    public void setSealsType(String sealsType) {
        this.sealsType = sealsType;
    }

    public String getSealsTypeCode() {
        return sealsTypeCode;
    }

    public void setSealsTypeCode(String sealsTypeCode) {
        this.sealsTypeCode = sealsTypeCode;
    }

    public String getApplyText() {
        return applyText;
    }

    public void setApplyText(String applyText) {
        this.applyText = applyText;
    }

    public String getIsCarryOut() {
        return isCarryOut;
    }

    /**
     * Stores the code as given with no check; any value that does not match CARRY_OUT_TRUE makes
     * isCarryOut() false.
     */
    public void setIsCarryOut(String isCarryOut) {
        this.isCarryOut = isCarryOut;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public Date getActUseDays() {
        return actUseDays;
    }

    public void setActUseDays(Date actUseDays) {
        this.actUseDays = actUseDays;
    }

    public Date getActBackDays() {
        return actBackDays;
    }

    public void setActBackDays(Date actBackDays) {
        this.actBackDays = actBackDays;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }


    /**
     * Returns null when context is null or no entry matches. Otherwise it returns the name of the
     * first entry whose code equals isCarryOut. The list is rebuilt on every call.
     */
    public String getIsCarryOutName(Context context) {
        if (context == null) return null;
        // Rebuilds the list from the given context, so the returned name comes from that context's
        // resources.
        ArrayList<BaseSelectObject> list = getIsCarryOutList(context);
        if (list == null || list.size() == 0) return null;
        for (BaseSelectObject object : list) {
            // Entries are tried in list order: all, yes, no. For example, isCarryOut "T" passes
            // over the all entry, matches the yes entry and returns the text of
            // R.string.public_yes.
            if (MyStringUtil.equalsTrimmed(isCarryOut, object.getCode())) return object.getName();
        }
        return null;
    }
}
