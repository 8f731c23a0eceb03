/*
 * Carries the filter values and display switches for one chart screen. The constructor sets only
 * the chart path. Every other String stays null and every flag stays false until its setter runs.
 * Year bounds, job and material choices are each held twice, as a display text and as a code, and
 * each pair is set on its own.
 */
package com.velvenor.managebuilding.entity;

public class ChartParams extends BaseParams {
    /**
     * Both year bounds are plain Strings. Nothing parses them or checks that the begin year comes
     * before the end year.
     */
    private String mBeginYear;
    private String mEndYear;
    private String mJobKind;
    private String mJob;
    /**
     * Job and material codes sit in separate fields from their texts. Setting setJobKind("x")
     * leaves mJobKindCode unchanged, so callers must set both when a selection changes.
     */
    private String mJobKindCode;
    private String mJobCode;
    private String mMaterialKind;
    private String mMaterialName;
    private String mMaterialKindCode;
    private String mMaterialNameCode;

    /**
     * Each flag defaults to false. A new ChartParams therefore asks for no search controls and no
     * second chart until a setter turns them on.
     */
    private boolean mShowSearch;
    private boolean mShowYear;
    private boolean mShowSearchJob;
    private boolean mShowSearchEnd;
    private boolean mShowSearchMaterial;
    private boolean mShowSecondChart;
    /**
     * chartPath and url are package-private, so other classes in this package can read or replace
     * them without the setters.
     */
    String chartPath;
    String url;
    /**
     * This value is kept apart from mMaterialKindCode and is not derived from it. Setting one
     * leaves the other as it was.
     */
    private String materialKindCodeLike;

    /**
     * The path passed here is the only value set at construction. Passing null leaves chartPath
     * null, the same as never setting it.
     */
    public ChartParams(String path) {
        this.chartPath = path;
    }

    public String getMaterialKindCodeLike() {
        return materialKindCodeLike;
    }

    public void setMaterialKindCodeLike(String materialKindCodeLike) {
        this.materialKindCodeLike = materialKindCodeLike;
    }

    public String getMaterialKindCode() {
        return mMaterialKindCode;
    }

    public void setMaterialKindCode(String materialKindCode) {
        mMaterialKindCode = materialKindCode;
    }

    public String getMaterialNameCode() {
        return mMaterialNameCode;
    }

    public void setMaterialNameCode(String materialNameCode) {
        mMaterialNameCode = materialNameCode;
    }

    public boolean isShowSearchMaterial() {
        return mShowSearchMaterial;
    }

    public void setShowSearchMaterial(boolean showSearchMaterial) {
        mShowSearchMaterial = showSearchMaterial;
    }

    public String getJobKindCode() {
        return mJobKindCode;
    }

    public void setJobKindCode(String jobKindCode) {
        mJobKindCode = jobKindCode;
    }

    public String getJobCode() {
        return mJobCode;
    }

    public void setJobCode(String jobCode) {
        mJobCode = jobCode;
    }

    public String getChartPath() {
        return chartPath;
    }

    public void setChartPath(String chartPath) {
        this.chartPath = chartPath;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public void setEndYear(String endYear) {
        mEndYear = endYear;
    }

    public String getEndYear() {
        return mEndYear;
    }

    public void setBeginYear(String beginYear) {
        mBeginYear = beginYear;
    }

    public String getBeginYear() {
        return mBeginYear;
    }

    public boolean isShowSearch() {
        return mShowSearch;
    }

    public void setShowSearch(boolean showSearch) {
        mShowSearch = showSearch;
    }

    public boolean isShowYear() {
        return mShowYear;
    }

    public void setShowYear(boolean showYear) {
        mShowYear = showYear;
    }

    public String getJobKind() {
        return mJobKind;
    }

    public void setJobKind(String jobKind) {
        mJobKind = jobKind;
    }

    public String getJob() {
        return mJob;
    }

    public void setJob(String job) {
        mJob = job;
    }

    public void setShowSearchJob(boolean showSearchJob) {
        mShowSearchJob = showSearchJob;
    }

    public boolean isShowSearchJob() {
        return mShowSearchJob;
    }

    public void setShowSearchEnd(boolean showSearchEnd) {
        mShowSearchEnd = showSearchEnd;
    }

    public boolean isShowSearchEnd() {
        return mShowSearchEnd;
    }

    public String getMaterialKind() {
        return mMaterialKind;
    }

    public void setMaterialKind(String materialKind) {
        mMaterialKind = materialKind;
    }

    public String getMaterialName() {
        return mMaterialName;
    }

    public void setMaterialName(String materialName) {
        mMaterialName = materialName;
    }

    public void setShowSecondChart(boolean showSecondChart) {
        mShowSecondChart = showSecondChart;
    }

    public boolean isShowSecondChart() {
        return mShowSecondChart;
    }
}
