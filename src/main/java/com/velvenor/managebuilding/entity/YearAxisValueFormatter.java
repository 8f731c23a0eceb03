/*
 * Labels chart axis values as years.
 */
package com.velvenor.managebuilding.entity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class YearAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Float concatenation keeps the decimal part, so 2020f becomes "2020.0 年".
        return value + " 年";
    }
}
