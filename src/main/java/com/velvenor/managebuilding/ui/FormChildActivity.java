/*
 * Hosts FormChildFragment for a group of form detail rows: it reads the grouped list that the list
 * screen put under the EXTRA_CHILD_DETAL key and passes it on to the fragment's arguments.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class FormChildActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        Intent intent = getIntent();
        ArrayList details = (ArrayList) intent.getSerializableExtra("com.velvenor.managebuilding.Fragment.EXTRA_CHILD_DETAL");
        return FormChildFragment.newInstance(details);
    }

}
