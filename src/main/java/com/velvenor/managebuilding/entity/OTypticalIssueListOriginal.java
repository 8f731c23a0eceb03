package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * Binds BaseArray to OTypticalIssue: the rows of the user guide list.
 */
public class OTypticalIssueListOriginal extends BaseArray<OTypticalIssue> {

}
