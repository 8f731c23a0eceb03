package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.UserArr;

import java.util.ArrayList;

/**
 * Hosts AddChatGroupFragment with this activity's mBaseParams and the members passed under
 * AddChatGroupFragment.EXTRA_USERARR_KEY.
 */
public class AddChatGroupActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return AddChatGroupFragment.newInstance(mBaseParams,
                (ArrayList<UserArr>) getIntent().getSerializableExtra(AddChatGroupFragment.EXTRA_USERARR_KEY));
    }
}
