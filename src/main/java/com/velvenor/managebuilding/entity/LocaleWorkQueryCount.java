/*
 * Carries one field work record as a flat set of text fields, each with a plain getter and setter,
 * so the record can be read from a reply, edited on a screen and sent back. No method reads more
 * than one field, and no value is parsed, computed or checked. Every rule between fields, such as
 * totals or code-and-name pairs, is up to the code that fills them. Because it is Serializable and
 * has only String fields, the whole record can go through Java serialization as it is.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * Field work record (locale work query count).
 */
public class LocaleWorkQueryCount implements Serializable {
    /**
     * id is the record's own key; it is a string like every other field, and nothing here checks
     * that it is set.
     */
    private String id;
    /**
     * joinStaffName and joinStaffId are kept apart, so setting one leaves the other unchanged and
     * the two can disagree.
     */
    private String joinStaffName;
    /**
     * totalcost, price, area, othercost, payedcost and unpay are text, and the class does no
     * arithmetic among them. The caller must compute and set any total or balance, and should
     * expect null or empty text when parsing.
     */
    private String totalcost;
    /**
     * workstartdate and workenddate are strings with no format or order check, so an end date
     * before the start date is stored as given.
     */
    private String workstartdate;
    /**
     * deviceNo and devicecode are separate fields with no link between them.
     */
    private String deviceNo;
    private String regDate;
    /**
     * worktypeshowvalue sits apart from worktype; updating one does not update the other.
     */
    private String worktypeshowvalue;
    /**
     * workernames and workerids each hold all workers in one string. Splitting them into entries
     * is the caller's job, and nothing makes the two list the same number of workers.
     */
    private String workernames;
    private String workenddate;
    /**
     * ispayName pairs with ispay by name only; neither setter touches the other.
     */
    private String ispayName;
    private String devicecode;
    /**
     * cropInfoMunit and workMunit are separate fields, and the class converts between neither.
     */
    private String cropInfoMunit;
    private String workerids;
    /**
     * areaid, areaname and region are stored independently, and nothing checks that the name
     * matches the id.
     */
    private String areaid;
    /**
     * regStaffId and regStaffName are set separately and may disagree.
     */
    private String regStaffId;
    private String price;
    private String area;
    private String othercost;
    private String payedcost;
    private String unpay;
    private String regStaffName;
    private String areaname;
    private String region;
    /**
     * weatherName, weatherInfo and weatherId are independent strings; the name is not looked up
     * from the id here.
     */
    private String weatherName;
    private String weatherInfo;
    /**
     * The crop fields repeat those in LocaleWorkCropInfoSub but hold only one set per record. Rows
     * of that type come in their own list reply, and nothing here copies between them.
     */
    private String cropInfoTypeName;
    private String cropInfoNo;
    private String cropInfoNum;
    private String technicalParam;
    /**
     * The fields from landDeepth to soilInfo are each kept as text, with no unit or range check.
     */
    private String landDeepth;
    private String warrantyCost;
    private String oilNum;
    private String oilNo;
    private String repairUse;
    private String workLocation;
    private String oldWeight;
    private String afterProcessWeight;
    private String electricityNum;
    private String waterNum;
    private String pickupLocation;
    private String deliveryLocation;
    private String soilInfo;
    private String remark;
    /**
     * docBlob and docPath are both plain strings; the class neither reads the path nor decodes the
     * blob.
     */
    private String docBlob;
    /**
     * dataStatus is stored as text, and no status values are checked here.
     */
    private String dataStatus;
    private String joinStaffId;
    private String worktype;
    private String weatherId;
    private String ispay;
    private String cropInfoTypeCode;
    private String docPath;
    /**
     * latItude and longItude are text, so a caller must parse them before use; there is no range
     * check, and either may be null.
     */
    private String latItude;
    private String longItude;
    private String workMunit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinStaffName() {
        return joinStaffName;
    }

    public void setJoinStaffName(String joinStaffName) {
        this.joinStaffName = joinStaffName;
    }

    public String getTotalcost() {
        return totalcost;
    }

    public void setTotalcost(String totalcost) {
        this.totalcost = totalcost;
    }

    public String getWorkstartdate() {
        return workstartdate;
    }

    public void setWorkstartdate(String workstartdate) {
        this.workstartdate = workstartdate;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getWorktypeshowvalue() {
        return worktypeshowvalue;
    }

    public void setWorktypeshowvalue(String worktypeshowvalue) {
        this.worktypeshowvalue = worktypeshowvalue;
    }

    public String getWorkernames() {
        return workernames;
    }

    public void setWorkernames(String workernames) {
        this.workernames = workernames;
    }

    public String getWorkenddate() {
        return workenddate;
    }

    public void setWorkenddate(String workenddate) {
        this.workenddate = workenddate;
    }

    public String getIspayName() {
        return ispayName;
    }

    public void setIspayName(String ispayName) {
        this.ispayName = ispayName;
    }

    public String getDevicecode() {
        return devicecode;
    }

    public void setDevicecode(String devicecode) {
        this.devicecode = devicecode;
    }

    public String getCropInfoMunit() {
        return cropInfoMunit;
    }

    public void setCropInfoMunit(String cropInfoMunit) {
        this.cropInfoMunit = cropInfoMunit;
    }

    public String getWorkerids() {
        return workerids;
    }

    public void setWorkerids(String workerids) {
        this.workerids = workerids;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getRegStaffId() {
        return regStaffId;
    }

    public void setRegStaffId(String regStaffId) {
        this.regStaffId = regStaffId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getOthercost() {
        return othercost;
    }

    public void setOthercost(String othercost) {
        this.othercost = othercost;
    }

    public String getPayedcost() {
        return payedcost;
    }

    public void setPayedcost(String payedcost) {
        this.payedcost = payedcost;
    }

    public String getUnpay() {
        return unpay;
    }

    /**
     * Stores the value as given; payedcost and totalcost are not changed.
     */
    public void setUnpay(String unpay) {
        this.unpay = unpay;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public void setRegStaffName(String regStaffName) {
        this.regStaffName = regStaffName;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    public String getWeatherInfo() {
        return weatherInfo;
    }

    public void setWeatherInfo(String weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public String getCropInfoTypeName() {
        return cropInfoTypeName;
    }

    public void setCropInfoTypeName(String cropInfoTypeName) {
        this.cropInfoTypeName = cropInfoTypeName;
    }

    public String getCropInfoNo() {
        return cropInfoNo;
    }

    public void setCropInfoNo(String cropInfoNo) {
        this.cropInfoNo = cropInfoNo;
    }

    public String getCropInfoNum() {
        return cropInfoNum;
    }

    public void setCropInfoNum(String cropInfoNum) {
        this.cropInfoNum = cropInfoNum;
    }

    public String getTechnicalParam() {
        return technicalParam;
    }

    public void setTechnicalParam(String technicalParam) {
        this.technicalParam = technicalParam;
    }

    public String getLandDeepth() {
        return landDeepth;
    }

    public void setLandDeepth(String landDeepth) {
        this.landDeepth = landDeepth;
    }

    public String getWarrantyCost() {
        return warrantyCost;
    }

    public void setWarrantyCost(String warrantyCost) {
        this.warrantyCost = warrantyCost;
    }

    public String getOilNum() {
        return oilNum;
    }

    public void setOilNum(String oilNum) {
        this.oilNum = oilNum;
    }

    public String getOilNo() {
        return oilNo;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public String getRepairUse() {
        return repairUse;
    }

    public void setRepairUse(String repairUse) {
        this.repairUse = repairUse;
    }

    public String getWorkLocation() {
        return workLocation;
    }

    public void setWorkLocation(String workLocation) {
        this.workLocation = workLocation;
    }

    public String getOldWeight() {
        return oldWeight;
    }

    public void setOldWeight(String oldWeight) {
        this.oldWeight = oldWeight;
    }

    public String getAfterProcessWeight() {
        return afterProcessWeight;
    }

    public void setAfterProcessWeight(String afterProcessWeight) {
        this.afterProcessWeight = afterProcessWeight;
    }

    public String getElectricityNum() {
        return electricityNum;
    }

    public void setElectricityNum(String electricityNum) {
        this.electricityNum = electricityNum;
    }

    public String getWaterNum() {
        return waterNum;
    }

    public void setWaterNum(String waterNum) {
        this.waterNum = waterNum;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public String getSoilInfo() {
        return soilInfo;
    }

    public void setSoilInfo(String soilInfo) {
        this.soilInfo = soilInfo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDocBlob() {
        return docBlob;
    }

    public void setDocBlob(String docBlob) {
        this.docBlob = docBlob;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public String getJoinStaffId() {
        return joinStaffId;
    }

    public void setJoinStaffId(String joinStaffId) {
        this.joinStaffId = joinStaffId;
    }

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public String getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getCropInfoTypeCode() {
        return cropInfoTypeCode;
    }

    public void setCropInfoTypeCode(String cropInfoTypeCode) {
        this.cropInfoTypeCode = cropInfoTypeCode;
    }

    public String getDocPath() {
        return docPath;
    }

    public void setDocPath(String docPath) {
        this.docPath = docPath;
    }

    public String getLatItude() {
        return latItude;
    }

    /**
     * Stores the text as given. longItude is set only by its own setter, so a position is complete
     * only after both calls.
     */
    public void setLatItude(String latItude) {
        this.latItude = latItude;
    }

    public String getLongItude() {
        return longItude;
    }

    public void setLongItude(String longItude) {
        this.longItude = longItude;
    }

    public String getWorkMunit() {
        return workMunit;
    }

    /**
     * Stores the unit as given; cropInfoMunit is left unchanged.
     */
    public void setWorkMunit(String workMunit) {
        this.workMunit = workMunit;
    }
}
