/*
 * Holds one vehicle-use record as text fields exposed through getters only, so callers cannot
 * change an instance once built. Its values come in through reflection-based reading such as
 * deserialization, and being Serializable lets a record travel between screens whole.
 */
package com.velvenor.managebuilding.entity;

import java.io.Serializable;

/**
 * A vehicle-use record: the application (date, driver, plate, route, reason) and, once
 * registered, the trip (department, user, times, mileage, tolls, oil, vehicle status, attachment).
 */
public class CarUsed implements Serializable {
    /**
     * Any field missing from the source stays null, so every getter here may return null.
     */
    private String id;
    private String dataStatus;
    private String runId;
    private String licensePlateId;
    private String licensePlateNumber;
    private String startStopPlace;
    private String causeRoute;
    private String useDate;
    private String driverId;
    private String driverName;
    private String carManCode;
    private String carManName;
    private String carDepartmentCode;
    private String carDepartmentName;
    private String useStartDate;
    private String useEndDate;
    /**
     * startMileage, endMileage and tripDistance are three separate strings; nothing here derives
     * tripDistance from the two readings, so they can disagree. Any difference needs parsing
     * first: "1200" and "1350" give 150 only once both are parsed as numbers.
     */
    private String startMileage;
    private String endMileage;
    private String tripDistance;
    /**
     * tolls, oliConsumption and oliRemaining are text as well; parse them before adding them up or
     * comparing them.
     */
    private String tolls;
    private String oliConsumption;
    private String oliRemaining;
    /**
     * carStatusCode, carStatusName and carStatusDesc are independent fields; nothing here keeps
     * the name matching the code.
     */
    private String carStatusCode;
    private String carStatusName;
    private String carStatusDesc;
    /**
     * filePath and fileName are stored apart and returned as given.
     */
    private String filePath;
    private String fileName;
    private String regStaffName;
    private String regDate;

    public String getId() {
        return id;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public String getRunId() {
        return runId;
    }

    public String getLicensePlateId() {
        return licensePlateId;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public String getStartStopPlace() {
        return startStopPlace;
    }

    public String getCauseRoute() {
        return causeRoute;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getCarManCode() {
        return carManCode;
    }

    public String getCarManName() {
        return carManName;
    }

    public String getCarDepartmentCode() {
        return carDepartmentCode;
    }

    public String getCarDepartmentName() {
        return carDepartmentName;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getStartMileage() {
        return startMileage;
    }

    public String getEndMileage() {
        return endMileage;
    }

    public String getTripDistance() {
        return tripDistance;
    }

    public String getTolls() {
        return tolls;
    }

    public String getOliConsumption() {
        return oliConsumption;
    }

    public String getOliRemaining() {
        return oliRemaining;
    }

    public String getCarStatusCode() {
        return carStatusCode;
    }

    public String getCarStatusName() {
        return carStatusName;
    }

    public String getCarStatusDesc() {
        return carStatusDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRegStaffName() {
        return regStaffName;
    }

    public String getRegDate() {
        return regDate;
    }
}
