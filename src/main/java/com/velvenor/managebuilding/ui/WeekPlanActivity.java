package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * The "new week plan" entry of the work-task list. No week-plan form of its own exists, so it
 * hosts the same plan form as TemproryplanActivity (TemproryPlanFragment, whose work kinds are the
 * "Week" plan kinds); a saved plan returns RESULT_OK, and the list reloads.
 */
public class WeekPlanActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new TemproryPlanFragment();
    }
}
