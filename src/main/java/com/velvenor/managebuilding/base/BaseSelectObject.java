package com.velvenor.managebuilding.base;

import java.io.Serializable;

/**
 * One choice of a selection dialog: the name shown, the code sent, and an optional id. A BaseModel, as
 * BaseArrayCallBackDialogFragment hands a tapped item to its target fragment.
 */
public class BaseSelectObject extends BaseModel implements Serializable {
    private String id;
    private String name;
    private String code;

    public BaseSelectObject() {
    }

    public BaseSelectObject(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public BaseSelectObject(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
