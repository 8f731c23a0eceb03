/*
 * Hosts TrainingQueryFragment, passing the activity's base parameters as its starting filter.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class TrainingQueryActivity extends SingleFragmentActivity{
    @Override
    protected Fragment createFragment(){
        return TrainingQueryFragment.newInstance(mBaseParams,new TrainingQueryFragment());
    }
}
