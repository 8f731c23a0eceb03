/*
 * Reads the answer row passed under EXTRA_VALUE and hands it to
 * CompanyForumPersonMessageFragment.newInstance to build the screen.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CompanyForumAnswer;

public class CompanyForumPersonMessageActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        CompanyForumAnswer.actualObject  rows = (CompanyForumAnswer.actualObject) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE");
        return CompanyForumPersonMessageFragment.newInstance(rows);
    }


}
