package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * What a SimpleDetailFragment subclass supplies: its layout, its title and the class of its detail
 * reply.
 */
public class SimpleDetailParams {
    private int layoutId;
    private int titleId;
    private Class<? extends BaseObject> classOriginal;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public Class<? extends BaseObject> getClassOriginal() {
        return classOriginal;
    }

    public void setClassOriginal(Class<? extends BaseObject> classOriginal) {
        this.classOriginal = classOriginal;
    }
}
