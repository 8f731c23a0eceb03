/*
 * Hosts the contact-record list for one customer need. The need id comes from an intent extra and
 * is handed to CustomerContactListFragment.newInstanceById. The action bar title is set to the
 * contact-record string in onCreate.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.LogUtil;

/**
 * 客户需求的维护回访记录的主界面
 */
public class CustomerVistListActivity extends SingleFragmentActivity
{
    private String                      needId   = "";
    private CustomerContactListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        getSupportActionBar().setTitle(R.string.contact_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment()
    {
        // getStringExtra returns null when the extra is absent, so needId can become null despite
        // its empty initial value.
        needId = getIntent().getStringExtra("com.velvenor.managebuilding.EXTRA_NEED_ID");
        LogUtil.logWarn("needId===" + needId);
        fragment = CustomerContactListFragment.newInstanceById(needId);
        return fragment;
    }
}
