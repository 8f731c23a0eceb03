/*
 * Marks calendar days that have a plan mark with a small red dot. shouldDecorate formats each day
 * as yyyy-MM-dd and looks for a mark whose code matches that text through equalsTrimmed and whose
 * name has no "+". decorate then adds a radius-5 red DotSpan to each matching day.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Color;

import com.velvenor.managebuilding.entity.PlanManageMark;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;

public class SameDayDecorator implements DayViewDecorator{

    private ArrayList<PlanManageMark> marks;

    /**
     * Stores the caller's list itself, so later changes to it affect days checked afterwards; an
     * empty list decorates no day.
     */
    SameDayDecorator(ArrayList<PlanManageMark> marks) {
        this.marks = marks;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        String dateStr = MyDateUtil.formatWithPatternSafe(day.getDate(), "yyyy-MM-dd");
        boolean canShow = false;
        for (PlanManageMark mark : marks){
            // Stops at the first match; a day whose only marks have "+" in their names stays
            // plain.
            if (MyStringUtil.equalsTrimmed(dateStr, mark.getCode()) && !mark.getName().contains("+")){
                canShow = true;
                break;
            }
        }
        return canShow;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, Color.RED));
    }
}
