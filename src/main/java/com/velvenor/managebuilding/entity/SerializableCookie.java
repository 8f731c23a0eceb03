package com.velvenor.managebuilding.entity;

import java.io.Serializable;
import java.net.HttpCookie;

/**
 * The session cookie in a form that can be written with FileUtil.saveObject: java.net.HttpCookie
 * itself is not Serializable, so its parts are copied into plain fields.
 */
public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String value;
    private final String domain;
    private final String path;
    private final long maxAge;
    private final int version;
    private final boolean secure;

    public SerializableCookie(HttpCookie cookie) {
        this.name = cookie.getName();
        this.value = cookie.getValue();
        this.domain = cookie.getDomain();
        this.path = cookie.getPath();
        this.maxAge = cookie.getMaxAge();
        this.version = cookie.getVersion();
        this.secure = cookie.getSecure();
    }
}
