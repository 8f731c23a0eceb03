package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.Task;

/**
 * @desc 待办事项viewpager的activity
 */

public class TaskPagerActivity extends BasePagerActivity
        implements
        DynamicFormDetailFragment.Callback {
    public Task task;
    private ToDoFormDetailFragment toDoFragment;

    /**
     * Tab titles, in tab order.
     */
    int[] titleIds = {R.string.tab_formDetail
            , R.string.tab_flowChart
            , R.string.tab_examineHistory
    };

    @Override
    protected Fragment createFragmentOne() {
        BaseFragment fragment;
        // 已办事项
        boolean isDelivered = task == null || !task.isToDo();
        if (isDelivered) {
            fragment = FormDetailFragment.newInstance(task);
        } else {
            toDoFragment = ToDoFormDetailFragment.newInstance(task);
            fragment = toDoFragment;
        }
        return fragment;
    }

    @Override
    protected Fragment createFragmentTwo() {
        return FlowChatFragment.newInstance(task);
    }

    @Override
    public Fragment createFragmentThree() {
        // This tab reads the task's id, so it needs a non-null task.
        return ExamineHistoryFragment.newInstance(ExamineHistoryFragment.createParams(task.getMyTaksId()),
                new ExamineHistoryFragment());
    }

    @Override
    protected int[] createTitle() {
        return titleIds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        task = (Task) getIntent().getSerializableExtra("com.velvenor.managebuilding.Activity.TASK_CONTENT");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSubmit() {
        if (toDoFragment != null) {
            toDoFragment.submit();
        }
    }


}
