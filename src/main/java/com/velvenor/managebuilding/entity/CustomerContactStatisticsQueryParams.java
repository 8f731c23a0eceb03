/*
 * Carries the filters of the customer contact statistics and lists, keeping an id next to a
 * display name for salesman, customer, department and customer state. A new instance starts with
 * statistics shown, the search menu hidden and an empty grouping map of its own. Static defaults
 * supply a date range and a contact-mode grouping that callers can copy in.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.utils.MyDateUtil;
import java.util.Date;
import java.util.HashMap;

/**
 * Query of the customer contact statistics and lists: date range, salesman, customer, department and
 * customer state, plus the grouping map (key -> key when the grouping is on, "" when off).
 * The item is the contact row a money list was opened for.
 */
public class CustomerContactStatisticsQueryParams extends BaseParams<rCustomerContactSub> {
    /**
     * Both dates are Date objects stored by reference and start null until a caller sets them, for
     * example from the defaults below.
     */
    private Date beginappDate;
    private Date endappDate;
    private String appManId;
    private String appManName;
    private String customerId;
    private String customerName;
    private String deptId;
    private String deptName;
    private String customerStateCode;
    private String customerStateName;
    /**
     * Each instance gets its own empty map, so getMap is non-null unless setMap(null) is called;
     * setMap stores the given map itself, so later changes to that map show up here.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Starts true, while showSearchMenu starts false because boolean fields default to false.
     */
    private boolean showStatistics = true;
    private boolean showSearchMenu;

    public Date getBeginappDate() {
        return beginappDate;
    }

    public void setBeginappDate(Date beginappDate) {
        this.beginappDate = beginappDate;
    }

    public Date getEndappDate() {
        return endappDate;
    }

    public void setEndappDate(Date endappDate) {
        this.endappDate = endappDate;
    }

    public String getAppManId() {
        return appManId;
    }

    public void setAppManId(String appManId) {
        this.appManId = appManId;
    }

    public String getAppManName() {
        return appManName;
    }

    public void setAppManName(String appManName) {
        this.appManName = appManName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCustomerStateCode() {
        return customerStateCode;
    }

    public void setCustomerStateCode(String customerStateCode) {
        this.customerStateCode = customerStateCode;
    }

    public String getCustomerStateName() {
        return customerStateName;
    }

    public void setCustomerStateName(String customerStateName) {
        this.customerStateName = customerStateName;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public boolean isShowStatistics() {
        return showStatistics;
    }

    public void setShowStatistics(boolean showStatistics) {
        this.showStatistics = showStatistics;
    }

    public boolean isShowSearchMenu() {
        return showSearchMenu;
    }

    public void setShowSearchMenu(boolean showSearchMenu) {
        this.showSearchMenu = showSearchMenu;
    }

    /**
     * Default range of the lists: the last month up to today.
     */
    public static final Date DEFAULT_BEGIN_DATE = MyDateUtil.monthsAgo(1);
    /**
     * Both defaults are computed once, when the class is initialized, and then kept; in a
     * long-running process they stay at that moment rather than moving with the clock, and setting
     * one into an instance shares the same Date object.
     */
    public static final Date DEFAULT_END_DATE = new Date();
    /**
     * Default grouping of the statistics list: by contact mode.
     */
    public static final HashMap<String, String> DEFAULT_STATIC_MAP = new HashMap<>();

    static {
        // Runs once at class initialization, after the map above is created, since static
        // initializers run in textual order; the key-to-itself value turns the contact-mode
        // grouping on. The map is public and mutable, so a put or remove through it changes the
        // default for every user.
        DEFAULT_STATIC_MAP.put("CONTACT_MODE", "CONTACT_MODE");
    }
}
