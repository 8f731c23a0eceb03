/*
 * Declares a BaseArray typed to ProcessDetails, with no members of its own.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class ProcessDetailsOriginal extends BaseArray<ProcessDetails> {
}
