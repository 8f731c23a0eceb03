package com.velvenor.managebuilding.entity;

import com.velvenor.managebuilding.base.BaseObject;

/**
 * Detail reply of a land plot.
 */
public class PlotmappinginformationDetailOriginal extends BaseObject<Plotmappinginformation> {
}
