package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseArray;

/**
 * List reply of land plots.
 */
public class PlotmappinginformationListOriginal extends BaseArray<Plotmappinginformation> {
}
