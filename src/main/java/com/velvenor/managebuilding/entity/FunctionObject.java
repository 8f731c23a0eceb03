/*
 * Describes one entry in the home-page function list: a unique code, a title, a hint code and
 * count, the target Intent, an optional dynamic key and optional BaseParams. Every argument-taking
 * constructor chains into the six-argument one. The shorter ones fill hintCode with code,
 * dynamicKey with an empty string and params with null. The six-argument constructor copies the
 * title into the params. excuteDynamic triggers DynamicConfigLab for this entry's key.
 * setSharedPreference stores a sub-code chosen from the entry's code.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;
import android.content.Intent;

import com.velvenor.managebuilding.base.BaseModel;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;

/**
 * 设置首页功能列表对象
 */
public class FunctionObject extends BaseModel {
    /**
     * Identifier that setSharedPreference branches on.
     */
    private int code;
    private String title;
    private int hintCode;
    /**
     * No constructor sets it, so it stays 0 until setHintNumber is called.
     */
    private int hintNumber;
    private Intent intent;
    /**
     * Constructors that omit it pass an empty string; the no-arg constructor leaves it null.
     */
    private String dynamicKey;//接口动态获取参数的key
    /**
     * Holds the caller's object itself, and the six-argument constructor changes that object's
     * title.
     */
    private BaseParams mParams;

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     */
    public FunctionObject(int code, String title, Intent intent) {
        // hintCode takes the value of code; for example new FunctionObject(2002, title, intent)
        // gives code 2002 and hintCode 2002.
        this(code,code, title, intent,"",null);
    }

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     * @param params 调用该界面需传送参数的params
     */
    public FunctionObject(int code, String title, Intent intent,BaseParams params) {
        this(code,code, title, intent,"",params);
    }

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param hintCode 动态更改功能代码
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     * @param params 调用该界面需传送参数的params
     */
    public FunctionObject(int code, int hintCode, String title, Intent intent,BaseParams params) {
        this(code,hintCode, title, intent,"",params);
    }

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     * @param dynamicKey 动态更新首页功能列表的key
     */
    public FunctionObject(int code, String title, Intent intent,String dynamicKey) {
        this(code,code, title, intent, dynamicKey,null);
    }

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param hintCode 动态更改功能代码
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     */
    public FunctionObject(int code, int hintCode, String title, Intent intent) {
        this(code, hintCode, title, intent,"",null);
    }

    /**
     * 实例化功能对象
     * @param code 标示，确保唯一
     * @param hintCode 动态更改功能代码
     * @param title 标题名，动态更改，注意不要与其他标题同名
     * @param intent 功能指向
     * @param dynamicKey 动态更新首页功能列表的key
     * @param params 调用该界面需传送参数的params
     */
    public FunctionObject(int code, int hintCode, String title, Intent intent,
                          String dynamicKey,BaseParams params) {
        this.code = code;
        this.title = title;
        this.hintCode = hintCode;
        this.intent = intent;
        this.dynamicKey = dynamicKey;
        // Overwrites the params' title with this entry's title so both carry the same text. Null
        // params are skipped and stored as null.
        if(params!=null){
            params.setTitle(title);
        }
        this.mParams = params;
    }

    public BaseParams getParams() {
        return mParams;
    }

    /**
     * Unlike the constructor, this does not copy the title into the new params.
     */
    public void setParams(BaseParams params) {
        mParams = params;
    }

    /**
     * Leaves every field at its default: codes and hintNumber 0, while title, intent, dynamicKey
     * and params are null.
     */
    public FunctionObject() {
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getHintNumber() {
        return hintNumber;
    }

    public void setHintNumber(int hintNumber) {
        this.hintNumber = hintNumber;
    }

    public int getHintCode() {

        return hintCode;
    }

    public void setHintCode(int hintCode) {
        this.hintCode = hintCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changes only this field; a title already pushed into params at construction stays as it was.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the title, which is null for an entry built with the no-arg constructor.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * Does nothing when the activity is null or MyStringUtil reports the key blank. Otherwise it
     * calls clearCache first and then getInstance with this key.
     */
    public void excuteDynamic(BaseVolleyActivity baseActivity) {
        if (baseActivity != null && !MyStringUtil.isBlank(dynamicKey)) {
            DynamicConfigLab.clearCache();
            DynamicConfigLab.getInstance(baseActivity, dynamicKey);
        }
    }

    /**
     * Worked cases: code 2002 writes "02" under KEY_FORUM_SUBCODE, and 2003, 2016 or 2017 write
     * "01". Any other code writes nothing, so an earlier stored value stays. A null context skips
     * everything.
     */
    public void setSharedPreference(Context context) {
        if (context != null) {
            //该处获取并保存各业务模块子模块代码到SharedPreference,统一处理
            if (code == 2002) {
                SharedPreferencesUtil.writeString(context,
                        "KEY_FORUM_SUBCODE", "02");
            }
            if (code == 2003 ||
                    code == 2016 ||
                    code == 2017) {
                SharedPreferencesUtil.writeString(context,
                        "KEY_FORUM_SUBCODE", "01");
            }
        }
    }

    //注意Intent有可能为null的情况
    public String getActivityClassName(){
        // A null intent yields null. A non-null intent must carry an explicit component, because
        // getComponent() returns null otherwise and getClassName() then throws.
        return intent==null?null:intent.getComponent().getClassName();
    }
}
