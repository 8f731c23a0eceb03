/*
 * Interface for catalog items, exposing a classify id, a classify name and a classify pid as
 * strings.
 */
package com.velvenor.managebuilding.entity;

/**
 * 具备针对编目的接口
 */
public interface IClassifyItem {
    String getClassifyId();
    String getClassifyName();
    String getClassifyPid();
}
