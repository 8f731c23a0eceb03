package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The parameter object every screen receives (through its Intent or arguments): the record it
 * works on (item), a type and the screen it came from (from), a title, an id, and read-only
 * mode, plus code, name, remark and data status for the list and query screens. Every setter
 * returns this, so a parameter set is built in one chained expression.
 */
public class BaseParams<T> implements Serializable {
    protected int type;
    protected T item;
    private String title;
    private String id;
    private int from;
    private boolean readOnly;
    private String code;
    private String name;
    private String remark;
    private String dataStatus;
    private String dataStatusName;

    /**
     * The paging keys of a list request. Pages start at 1. Both spellings of the backend are sent:
     * page and rows (the lists that answer with rows), curPage and pageSize (the platform lists
     * that answer with dataList).
     */
    public static HashMap<String, String> getPageParams(int page, int size) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(size));
        params.put("curPage", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        return params;
    }

    public T getItem() {
        return item;
    }

    public BaseParams<T> setItem(T item) {
        this.item = item;
        return this;
    }

    public int getType() {
        return type;
    }

    public BaseParams<T> setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseParams<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getId() {
        return id;
    }

    public BaseParams<T> setId(String id) {
        this.id = id;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public BaseParams<T> setFrom(int from) {
        this.from = from;
        return this;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public BaseParams<T> setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        return this;
    }

    public String getCode() {
        return code;
    }

    public BaseParams<T> setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public BaseParams<T> setName(String name) {
        this.name = name;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public BaseParams<T> setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public BaseParams<T> setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
        return this;
    }

    public String getDataStatusName() {
        return dataStatusName;
    }

    public BaseParams<T> setDataStatusName(String dataStatusName) {
        this.dataStatusName = dataStatusName;
        return this;
    }
}
