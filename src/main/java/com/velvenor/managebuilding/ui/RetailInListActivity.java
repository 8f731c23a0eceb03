/*
 * Hosts a retail inbound bill list in a single-fragment activity, passing its BaseParams on to a
 * RetailInListFragment.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class RetailInListActivity extends SingleFragmentActivity
{
    @Override
    protected Fragment createFragment()
    {
        // mBaseParams comes from the base activity and carries the code, name and read-only flag
        // the fragment reads.
        return BaseFragment.newInstance(mBaseParams, new RetailInListFragment());
    }

    public static BaseParams buildParams(String id)
    {
        // Builds read-only parameters whose code, name and remark come from string resources.
        // Being read-only with an id makes the list fragment query by that id sent as
        // materialSelfCode.
        return new BaseParams<>().setCode(MyStringUtil.getStringById(2131297737)).setName(MyStringUtil.getStringById(2131297736)).setRemark(MyStringUtil.getStringById(2131297738)).setReadOnly(true).setId(id);
    }
}
