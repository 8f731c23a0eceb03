package com.velvenor.managebuilding.entity;

import android.graphics.Color;

import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;

/**
 * The counterpart of ui.SameDayDecorator: puts a green dot on each day that has a mark whose code
 * equals the day as yyyy-MM-dd and whose name has a "+".
 */
public class FinishDayDecorator implements DayViewDecorator {

    private ArrayList<PlanManageMark> marks;

    public FinishDayDecorator(ArrayList<PlanManageMark> marks) {
        this.marks = marks;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        String dateStr = MyDateUtil.formatWithPatternSafe(day.getDate(), "yyyy-MM-dd");
        for (PlanManageMark mark : marks) {
            if (MyStringUtil.equalsTrimmed(dateStr, mark.getCode()) && mark.getName().contains("+")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, Color.GREEN));
    }
}
