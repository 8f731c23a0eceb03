/*
 * Hosts FormChildListFragment as a TableHeaderActivity, passing it the child form groups stored in
 * the intent under EXTRA_CHILD_LIST.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.FormChildDetail;

import java.util.ArrayList;

public class FormChildLIstActivity extends TableHeaderActivity
{

    @Override
    protected Fragment createFragment()
    {
        Intent intent = getIntent();
        ArrayList<ArrayList<FormChildDetail>> groups = (ArrayList) intent.getSerializableExtra("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_LIST");
        return FormChildListFragment.newInstance(groups);
    }

}
