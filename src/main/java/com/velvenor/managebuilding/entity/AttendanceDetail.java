/*
 * Single attendance record on BaseModel: who signed, when and where, how (checkType and signType),
 * and whether it carries a photo or was a replenish entry. Constant sets define the codes these
 * fields hold: string sign types, int check types, T/F and 1/0 flags, and int sign statuses.
 * isLocationValid and isGenerateValid derive checks from the stored fields and the current time,
 * and getIfReplenish and getHasImage normalize their flags to one of two values. The boolean
 * fields anim, firstRefresh and clickrefresh sit beside the server data and start false.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.Date;

/**
 * 考勤记录实体类
 */
public class AttendanceDetail extends BaseModel{
    /**
     * String codes for signType; isGenerateValid compares the stored signType against SIGN_OUT.
     */
    public static final String SIGN_IN = "in";
    public static final String SIGN_OUT = "out";
    public static final String SIGN_KEEP = "keep";
    /**
     * Int codes for checkType; the unset default 0 equals TYPE_IN.
     */
    public static final int TYPE_IN = 0;
    public static final int TYPE_OUT = 1;
    public static final int TYPE_KEEP = 2;
    /**
     * Values that mark an unusable location in isLocationValid.
     */
    public static final String ZERO = "0.0";
    public static final String EMPTY = "";
    /**
     * Flags for ifReplenish; getIfReplenish always returns one of these two.
     */
    public static final String IF_REPUBLISH_TRUE = "T";
    public static final String IF_REPUBLISH_FALSE = "F";
    /**
     * Flags for hasImage; getHasImage always returns one of these two.
     */
    public static final String HAS_IMAGE_TRUE = "1";
    public static final String HAS_IMAGE_FALSE = "0";
    /**
     * Int codes for signStatus on their own scale: SIGN_NOT_START shares the value 2 with
     * TYPE_KEEP, so a number alone does not tell which set it belongs to, and the unset signStatus
     * 0 is none of them.
     */
    public static final int SIGN_NOT_START = 2;
    public static final int SIGN_START = 3;
    public static final int SIGN_FINISH = 4;
    public static final int SIGN_ERROR = 5;
    private String id;
    private String name;
    private String attendGroupName;
    private String className;
    private String attendCardStatus;
    /**
     * Boxed Long, so date and checkTime may be null; unboxing either into a long without a null
     * check throws NullPointerException.
     */
    private Long date;
    private Long checkTime;
    private String outId;
    /**
     * TYPE_KEEP is a third valid value; if never set, the field reads 0, which is TYPE_IN.
     */
    private int checkType;//TYPE_IN,TYPE_OUT
    private String latitude;
    private String longitude;
    private String location;
    private String photoPath;
    private String remark;
    private boolean anim;
    private String deptName;
    private String rsignInPlace;
    private String rsignOutPlace;
    private boolean firstRefresh;
    private boolean clickrefresh;
    private String signTypeName;
    private int signStatus;
    private String attendIdentifyNumber;
    private String phoneIdentifyNumber;
    private String wifiInfo;
    private String ifReplenish;
    private String hasImage;
    private String attendStatusName;
    private String signType;

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public String getSignTypeName() {
        return signTypeName;
    }

    public void setSignTypeName(String signTypeName) {
        this.signTypeName = signTypeName;
    }

    /**
     * Valid only when neither latitude nor longitude matches ZERO and location does not match
     * EMPTY, each judged by MyStringUtil.equalsTrimmed; a latitude of "0.0" fails the check
     * whatever the other two hold.
     */
    public boolean isLocationValid() {
        return !MyStringUtil.equalsTrimmed(ZERO,latitude)&&!MyStringUtil.equalsTrimmed(ZERO,longitude)&&!MyStringUtil.equalsTrimmed(EMPTY,location);
    }

    public boolean isGenerateValid() {
        // The current time is tested between bounds built from today by MyDateUtil.withHourOfDay
        // with hours 0 and 9; new Date() is created three times, so the bounds and the instant
        // tested come from slightly different moments.
        boolean isPersonness = MyDateUtil.isBetween(MyDateUtil.withHourOfDay(new Date(),0),MyDateUtil.withHourOfDay(new Date(),9),new Date());
        boolean isOut = MyStringUtil.equalsTrimmed(SIGN_OUT,getSignType());
        // Both must hold: a sign-in record fails at any time, and a SIGN_OUT record fails outside
        // the window.
        return isPersonness&&isOut;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
    public String getAttendIdentifyNumber() {
        return attendIdentifyNumber;
    }

    public void setAttendIdentifyNumber(String attendIdentifyNumber) {
        this.attendIdentifyNumber = attendIdentifyNumber;
    }

    public String getPhoneIdentifyNumber() {
        return phoneIdentifyNumber;
    }

    public void setPhoneIdentifyNumber(String phoneIdentifyNumber) {
        this.phoneIdentifyNumber = phoneIdentifyNumber;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getIfReplenish() {
        // Normalizes the flag: only a stored value matching "T" gives IF_REPUBLISH_TRUE; null or
        // anything else, such as "Y", gives IF_REPUBLISH_FALSE.
        return MyStringUtil.equalsTrimmed(IF_REPUBLISH_TRUE,ifReplenish) ? IF_REPUBLISH_TRUE : IF_REPUBLISH_FALSE;
    }

    public void setIfReplenish(String ifReplenish) {
        this.ifReplenish = ifReplenish;
    }

    public String getHasImage() {
        // Same normalization: only a value matching "1" gives HAS_IMAGE_TRUE; null or any other
        // value gives HAS_IMAGE_FALSE.
        return MyStringUtil.equalsTrimmed(hasImage,HAS_IMAGE_TRUE) ? HAS_IMAGE_TRUE : HAS_IMAGE_FALSE;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    public String getAttendStatusName() {
        return attendStatusName;
    }

    public void setAttendStatusName(String attendStatusName) {
        this.attendStatusName = attendStatusName;
    }
    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAttendGroupName() {
        return attendGroupName;
    }

    public void setAttendGroupName(String attendGroupName) {
        this.attendGroupName = attendGroupName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRsignInPlace() {
        return rsignInPlace;
    }

    public void setRsignInPlace(String rsignInPlace) {
        this.rsignInPlace = rsignInPlace;
    }

    public String getRsignOutPlace() {
        return rsignOutPlace;
    }

    public void setRsignOutPlace(String rsignOutPlace) {
        this.rsignOutPlace = rsignOutPlace;
    }

    public String getAttendCardStatus() {
        return attendCardStatus;
    }

    public void setAttendCardStatus(String attendCardStatus) {
        this.attendCardStatus = attendCardStatus;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isFirstRefresh() {
        return firstRefresh;
    }

    public void setFirstRefresh(boolean firstRefresh) {
        this.firstRefresh = firstRefresh;
    }

    public boolean isClickrefresh() {
        return clickrefresh;
    }

    public void setClickrefresh(boolean clickrefresh) {
        this.clickrefresh = clickrefresh;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
