/*
 * Names a BaseArray of QualityInspetion records as its own type, adding nothing.
 */
package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

public class QualityInspetionListOriginal extends BaseArray<QualityInspetion> {
}
