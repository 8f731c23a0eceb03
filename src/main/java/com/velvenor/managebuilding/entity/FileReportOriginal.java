package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * File report list reply: rows of FileReport.
 */
public class FileReportOriginal extends BaseArray<FileReport> {

}
