/*
 * Hosts the circle multi-select screen, a CompanyWeiboCircleMultipleFragment created with no
 * arguments.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

/**
 * 圈子多选界面
 */
public class CompanyWeiboCircleMultipleActvity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new CompanyWeiboCircleMultipleFragment();
    }
}
