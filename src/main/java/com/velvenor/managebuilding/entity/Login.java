package com.velvenor.managebuilding.entity;

/**
 * Reply of /mobileLogin.ht. success is null-checked by the callers, so it is a Boolean; msg is the
 * failure text. The other fields are the user's profile, stored by CurrentUser.update.
 */
public class Login {
    private Boolean success;
    private String msg;
    private String account;
    private String userName;
    private String userId;
    private String memberCode;
    private String jobNo;
    private String picture;
    private String phoneIdentifyNumber;
    private String deptCode;
    private String pushClientId;
    private String deptName;
    private String keypositionName;
    private String email;
    private String memberName;
    private String manageOrgName;
    private String manageOrgCode;
    private String mobile;
    private String invitationCode;
    private String idcardDataStatus;
    private String shopId;
    private String shopStatus;

    public Boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getPicture() {
        return picture;
    }

    public String getPhoneIdentifyNumber() {
        return phoneIdentifyNumber;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getPushClientId() {
        return pushClientId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getKeypositionName() {
        return keypositionName;
    }

    public String getEmail() {
        return email;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getManageOrgName() {
        return manageOrgName;
    }

    public String getManageOrgCode() {
        return manageOrgCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getIdcardDataStatus() {
        return idcardDataStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopStatus() {
        return shopStatus;
    }
}
