// Stand-in for MPAndroidChart 3.0.3 (not served by any registry): only the members the app calls.
package com.github.mikephil.charting.data;

/** One bar: its x position and height y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
