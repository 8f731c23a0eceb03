/*
 * Keeps the signed-in user's profile as one process-wide object whose fields mirror
 * SharedPreferences entries written through SharedPreferencesUtil. newInstance builds it once, and
 * the constructor loads each field from its key, passing "" or false as the default. Each setter,
 * and update for the main profile, changes the field and writes the same key, so memory and
 * storage stay in step across restarts. Province, role flag, coordinates and address have no field
 * and are read from storage on every get. clear goes through update, so it resets only the keys
 * update writes.
 */
package com.velvenor.managebuilding.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

public class CurrentUser {
    public static final String DEPT_CLASS = "deptclass";
    public static final String NODE_CLASS = "nodeclass";

    /**
     * Tag passed to LogUtil.logTagged by isCreater and toString.
     */
    private static final String TAG = CurrentUser.class.getSimpleName();

    /**
     * Single shared instance, created lazily by newInstance; the lint warning about a static
     * Context is suppressed because the instance keeps only the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static CurrentUser sCurrentUser;
    /**
     * Application context used for every preference read and write; set once in the constructor.
     */
    private Context mAppContext;

    private String userId;//用户id
    private String jobNumber;//工号
    private String memberCode;//人员集中子模块编码
    private String name;
    private String realName;//真实姓名
    private String password;
    private String phoneIdentifyNumber;//手机串号
    private String deptName;//部门名称
    private String deptCode;//部门id
    /**
     * Each of these has its own preference key, e.g. email is stored under "EMIAL"; the
     * constructor, setEmail and update must all use that exact key.
     */
    private String email, memberName, mobile, birthDate, keypositionName;
    private String manageOrgCode, manageOrgName;
    private String pushClientId;
    private String picture;
    /**
     * Login flag kept under IS_LOGIN; read by isLogin and written by setLogin and update.
     */
    private boolean isLogin;

    private String idNumber;//身份证号
    private String idcardFront;//身份证正面照
    private String countBankNumber;//银行卡号
    private String countBankName;//银行卡开户行
    /**
     * Boxed Double, so a null passed to setRemainMoney comes back from getRemainMoney and callers
     * that unbox it must check.
     */
    private Double remainMoney;//剩余提现金额
    private String shopId;//商户id
    private String shopStatus;//商户状态
    private String invitationCode;//邀请码
    private String idcardDataStatus;//身份认证信息

    public String getIdcardDataStatus() {
        return idcardDataStatus;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Persists under ID_CARD_DATASTATUS, the same key update writes and the constructor reads.
     */
    public void setIdcardDataStatus(String idcardDataStatus) {
        SharedPreferencesUtil.writeString(mAppContext, "ID_CARD_DATASTATUS", idcardDataStatus);
        this.idcardDataStatus = idcardDataStatus;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Shop id and status are persisted only through these setters; update and clear leave SHOP_ID
     * and SHOP_STATUS as they are.
     */
    public void setShopId(String shopId) {
        SharedPreferencesUtil.writeString(mAppContext, "SHOP_ID", shopId);
        this.shopId = shopId;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        SharedPreferencesUtil.writeString(mAppContext, "SHOP_STATUS", shopStatus);
        this.shopStatus = shopStatus;
    }

    public String getManageOrgName() {
        return manageOrgName;
    }

    public String getManageOrgCode() {
        return manageOrgCode;
    }

    /**
     * update also writes INVITATION_CODE, so a later update or clear overwrites what is set here.
     */
    public void setInvitationCode(String invitationCode) {
        SharedPreferencesUtil.writeString(mAppContext, "INVITATION_CODE", invitationCode);
        this.invitationCode = invitationCode;
    }



    public String getPhoneIdentifyNumber() {
        return phoneIdentifyNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        SharedPreferencesUtil.writeString(mAppContext, "MOBILE", mobile);
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Uses the "EMIAL" key; changing its spelling here alone would make the constructor read back
     * an empty email on the next start.
     */
    public void setEmail(String email) {
        this.email = email;
        SharedPreferencesUtil.writeString(mAppContext, "EMIAL", email);
    }

    public String getEmail() {
        return email;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getKeypositionName() {
        return keypositionName;
    }

    public String getRealName() {
        return realName;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    /**
     * Real name is stored under the key "name", while the login name uses "username"; swapping
     * them would load each into the other field on restart.
     */
    public void setRealName(String realName) {
        this.realName = realName;
        SharedPreferencesUtil.writeString(mAppContext, "name", realName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        SharedPreferencesUtil.writeString(mAppContext, "username", name);
    }

    /**
     * Private so newInstance is the only way to build it; the keys read here are the ones the
     * setters and update write.
     */
    private CurrentUser(Context context) {
        mAppContext = context;
        name = SharedPreferencesUtil.readString(mAppContext, "username", "");
        password = SharedPreferencesUtil.readString(mAppContext, "password", "");
        userId = SharedPreferencesUtil.readString(mAppContext, "USER_ID", "");
        memberCode = SharedPreferencesUtil.readString(mAppContext, "MEMBER_CODE", "");
        realName = SharedPreferencesUtil.readString(mAppContext, "name", "");
        jobNumber = SharedPreferencesUtil.readString(mAppContext, "JOB_NUMBER", "");
        picture = SharedPreferencesUtil.readString(mAppContext, "picture", "");
        phoneIdentifyNumber = SharedPreferencesUtil.readString(mAppContext, "MOBILE_IMIS", "");
        pushClientId = SharedPreferencesUtil.readString(mAppContext, "PUSH_CLIENT_ID", "");
        deptCode = SharedPreferencesUtil.readString(mAppContext, "ORG_CODE", "");
        deptName = SharedPreferencesUtil.readString(mAppContext, "DEPT_NAME", "");
        keypositionName = SharedPreferencesUtil.readString(mAppContext, "KEY_POSITION_NAME", "");
        email = SharedPreferencesUtil.readString(mAppContext, "EMIAL", "");
        memberName = SharedPreferencesUtil.readString(mAppContext, "MEMBER_NAME", "");
        mobile = SharedPreferencesUtil.readString(mAppContext, "MOBILE", "");
        manageOrgCode = SharedPreferencesUtil.readString(mAppContext, "MANAGE_ORG_CODE", "");
        manageOrgName = SharedPreferencesUtil.readString(mAppContext, "MANAGE_ORG_NAME", "");
        isLogin = SharedPreferencesUtil.readBoolean(mAppContext, "IS_LOGIN", false);
        // REMAIN_MONEY is stored as text; it is converted after the identity fields are read, with
        // 0.0 given to MyStringUtil.parseDoubleOr as the fallback.
        String tempRemainMoney = SharedPreferencesUtil.readString(mAppContext, "REMAIN_MONEY", "");

        idNumber = SharedPreferencesUtil.readString(mAppContext, "ID_NUMBER", "");
        idcardFront = SharedPreferencesUtil.readString(mAppContext, "ID_CARD_FRONT", "");
        countBankNumber = SharedPreferencesUtil.readString(mAppContext, "COUNT_BANK_NUMBER", "");
        countBankName = SharedPreferencesUtil.readString(mAppContext, "COUNT_BANK_NAME", "");
        remainMoney = MyStringUtil.parseDoubleOr(tempRemainMoney, 0.0);

        shopId = SharedPreferencesUtil.readString(mAppContext, "SHOP_ID", "");
        shopStatus = SharedPreferencesUtil.readString(mAppContext, "SHOP_STATUS", "");
        invitationCode = SharedPreferencesUtil.readString(mAppContext, "INVITATION_CODE", "");
        idcardDataStatus = SharedPreferencesUtil.readString(mAppContext, "ID_CARD_DATASTATUS","");
    }

    /**
     * Returns the shared instance, creating it on the first call from
     * context.getApplicationContext() so no activity is held; later calls ignore their argument.
     */
    public static CurrentUser newInstance(Context context) {
        if (sCurrentUser == null) {
            sCurrentUser = new CurrentUser(context.getApplicationContext());
        }

        return sCurrentUser;
    }

    /**
     * Sets the main profile fields and writes each to its key in one call. Argument order differs
     * from the field order: manageOrgName comes before manageOrgCode, and isLogin before
     * idcardStatus. idNumber, idcardFront, the bank fields, shop fields, remainMoney and the
     * location values are not touched.
     */
    public void update(String username, String password, String realName, String userId,
                       String memberCode, String jobNumber, String picture, String
                               phoneIdentifyNumber, String deptCode, String pushClientId,
                       String deptName, String keypositionName, String email, String
                               memberName, String manageOrgName, String manageOrgCode, String
                               mobile, String invitationCode, boolean isLogin, String idcardStatus){
        this.name = username;
        this.password = password;
        this.realName = realName;
        this.userId = userId;
        this.memberCode = memberCode;
        this.jobNumber = jobNumber;
        this.picture = picture;
        this.phoneIdentifyNumber = phoneIdentifyNumber;
        this.deptCode = deptCode;
        this.pushClientId = pushClientId;
        this.deptName = deptName;
        this.keypositionName = keypositionName;
        this.email = email;
        this.memberName = memberName;
        this.mobile = mobile;
        this.manageOrgCode = manageOrgCode;
        this.manageOrgName = manageOrgName;
        this.invitationCode = invitationCode;
        this.idcardDataStatus = idcardStatus;
        this.isLogin = isLogin;

        // Writing starts only after every field is assigned, using the same keys the constructor
        // reads.
        SharedPreferencesUtil.writeString(mAppContext, "username", username);
        SharedPreferencesUtil.writeString(mAppContext, "password", password);
        SharedPreferencesUtil.writeString(mAppContext, "name", realName);
        SharedPreferencesUtil.writeString(mAppContext, "USER_ID", userId);
        SharedPreferencesUtil.writeString(mAppContext, "MEMBER_CODE", memberCode);
        SharedPreferencesUtil.writeString(mAppContext, "JOB_NUMBER", jobNumber);
        SharedPreferencesUtil.writeString(mAppContext, "picture", picture);
        SharedPreferencesUtil.writeString(mAppContext, "MOBILE_IMIS", phoneIdentifyNumber);
        SharedPreferencesUtil.writeString(mAppContext, "ORG_CODE", deptCode);
        SharedPreferencesUtil.writeString(mAppContext, "PUSH_CLIENT_ID", pushClientId);
        SharedPreferencesUtil.writeString(mAppContext, "DEPT_NAME", deptName);
        SharedPreferencesUtil.writeString(mAppContext, "KEY_POSITION_NAME", keypositionName);
        SharedPreferencesUtil.writeString(mAppContext, "EMIAL", email);
        SharedPreferencesUtil.writeString(mAppContext, "MEMBER_NAME", memberName);
        SharedPreferencesUtil.writeString(mAppContext, "MOBILE", mobile);
        SharedPreferencesUtil.writeString(mAppContext, "MANAGE_ORG_CODE", manageOrgCode);
        SharedPreferencesUtil.writeString(mAppContext, "MANAGE_ORG_NAME", manageOrgName);
        SharedPreferencesUtil.writeString(mAppContext, "INVITATION_CODE", invitationCode);
        SharedPreferencesUtil.writeString(mAppContext, "ID_CARD_DATASTATUS", this.idcardDataStatus);
        SharedPreferencesUtil.writeBoolean(mAppContext, "IS_LOGIN", isLogin);
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Changes the login flag alone, without rewriting the rest of the profile as update does.
     */
    public void setLogin(boolean login) {
        isLogin = login;
        SharedPreferencesUtil.writeBoolean(mAppContext, "IS_LOGIN", isLogin);
    }

    public void setPhoneIdentifyNumber(String phoneIdentifyNumber) {
        this.phoneIdentifyNumber = phoneIdentifyNumber;
        SharedPreferencesUtil.writeString(mAppContext, "MOBILE_IMIS", phoneIdentifyNumber);
    }

    /**
     * These values have no field: setters write straight to storage and the matching getters below
     * read it on every call, with "" as the default.
     */
    public void setProvince(String province) {
        SharedPreferencesUtil.writeString(mAppContext, "PROVINCE", province);
    }

    public void setRoleTypeFlag(String roleTypeFlag) {
        SharedPreferencesUtil.writeString(mAppContext, "ROLE_TYPE_FLAG", roleTypeFlag);
    }

    public void setLatitude(String latitude) {
        SharedPreferencesUtil.writeString(mAppContext, "LATITUDE", latitude);
    }

    public void setLongitude(String longitude) {
        SharedPreferencesUtil.writeString(mAppContext, "LONGITUDE", longitude);
    }

    public void setAddress(String address) {
        SharedPreferencesUtil.writeString(mAppContext, "ADDRESS", address);
    }

    public String getProvince() {
        return SharedPreferencesUtil.readString(mAppContext, "PROVINCE", "");
    }

    public String getRoleTypeFlag() {
        return SharedPreferencesUtil.readString(mAppContext, "ROLE_TYPE_FLAG", "");
    }

    public String getLatitude() {
        return SharedPreferencesUtil.readString(mAppContext, "LATITUDE", "");
    }

    public String getLongitude() {
        return SharedPreferencesUtil.readString(mAppContext, "LONGITUDE", "");
    }

    public String getAddress() {
        return SharedPreferencesUtil.readString(mAppContext, "ADDRESS", "");
    }

    public String getPassword() {

        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        SharedPreferencesUtil.writeString(mAppContext, "password", password);
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        SharedPreferencesUtil.writeString(mAppContext, "ID_NUMBER", idNumber);
    }

    public String getIdcardFront() {
        return idcardFront;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
        SharedPreferencesUtil.writeString(mAppContext, "ID_CARD_FRONT", idcardFront);
    }

    public String getCountBankNumber() {
        return countBankNumber;
    }

    public void setCountBankNumber(String countBankNumber) {
        this.countBankNumber = countBankNumber;
        SharedPreferencesUtil.writeString(mAppContext, "COUNT_BANK_NUMBER", countBankNumber);
    }

    public String getCountBankName() {
        return countBankName;
    }

    public void setCountBankName(String countBankName) {
        this.countBankName = countBankName;
        SharedPreferencesUtil.writeString(mAppContext, "COUNT_BANK_NAME", countBankName);
    }

    public Double getRemainMoney() {
        return remainMoney;
    }

    /**
     * Stored as remainMoney + "", so 12.5 becomes "12.5" and null becomes "null"; the constructor
     * parses this text back on the next start.
     */
    public void setRemainMoney(Double remainMoney) {
        this.remainMoney = remainMoney;
        SharedPreferencesUtil.writeString(mAppContext, "REMAIN_MONEY", remainMoney+"");
    }

    public String getUserId() {
        return userId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
        SharedPreferencesUtil.writeString(mAppContext, "picture", picture);
    }

    /**
     * Returns false for null or empty input; otherwise compares the given id with jobNumber
     * ignoring case, so "ab01" matches a stored "AB01". Each non-empty check is logged.
     */
    public boolean isCreater(String creater){
        if (TextUtils.isEmpty(creater)) {
            return false;
        }
        LogUtil.logTagged(TAG, "id=" + creater + ",jobNo=" + jobNumber);
        return creater.equalsIgnoreCase(jobNumber);
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("name=").append(name).append(",").append("realName=").append(realName)
                .append(",")
                .append("mobile=").append(mobile).append(",").append("email=").append(email)
                .append(",")
                .append("memberName=").append(memberName).append(",").append("keypositionName=")
                .append(keypositionName).append(".")
                .append(phoneIdentifyNumber).append(".").append(deptCode).append(".");
        LogUtil.logTagged(TAG, "userInfo=" + buffer.toString());
        return buffer.toString();
    }

    /**
     * Passes "" for every string and false for the login flag to update, so memory and storage
     * drop the main profile together; idNumber, idcardFront, bank, shop, remainMoney and location
     * values stay stored.
     */
    public void clear() {
       update("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", false, "");
    }

    /**
     * True when name equals either of two fixed account names as judged by
     * MyStringUtil.equalsTrimmed; realName and jobNumber play no part.
     */
    public boolean isAdminWJ() {
        return MyStringUtil.equalsTrimmed("sysadmin@wj", name) ||
                MyStringUtil.equalsTrimmed("dataadmin@wj", name);
    }

    /**
     * All four identity and bank values must pass the negated MyStringUtil.isEmptyOrNullText
     * check; the && chain stops at the first that fails, so one blank value makes the result
     * false.
     */
    public boolean isInfoComplete() {
        return !MyStringUtil.isEmptyOrNullText(idNumber) &&
                !MyStringUtil.isEmptyOrNullText(idcardFront) &&
                !MyStringUtil.isEmptyOrNullText(countBankNumber) &&
                !MyStringUtil.isEmptyOrNullText(countBankName);
    }
}
