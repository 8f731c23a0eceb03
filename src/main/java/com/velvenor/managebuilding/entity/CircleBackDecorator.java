/*
 * A calendar decorator that marks the current day with a circular background span.
 */
package com.velvenor.managebuilding.entity;

import android.content.Context;

import com.velvenor.managebuilding.ui.CircleBackGroundSpan;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class CircleBackDecorator implements DayViewDecorator {
    private Context context;
    public CircleBackDecorator(Context context) {
        this.context = context;
    }

    // Decorates only today's date.
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The day cell and the present moment are both formatted as yyyy-MM-dd, so only the
        // calendar date decides the match.
        Date date = day.getDate();
        // The current time is read again on every call, so after midnight the next day becomes the
        // one that matches.
        Date select = new Date();
        return MyStringUtil.equalsTrimmed(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"),
                MyDateUtil.formatWithPatternSafe(select, "yyyy-MM-dd"));
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A fresh span is built for each decorated day, using the stored Context.
        view.addSpan(new CircleBackGroundSpan(context));
    }
}
