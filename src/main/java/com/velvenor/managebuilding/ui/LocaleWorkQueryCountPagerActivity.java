/*
 * Hosts a three-tab pager for one field-work record, with tabs for detail, payment and trace map,
 * titled by createTitle in that order. launch passes the record in as an intent extra, and
 * onCreate reads it back. The payment tab's onPaid callback calls reload on the stored detail
 * fragment, so paying refreshes the detail tab.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.PayAndBackParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.UUID;

public class LocaleWorkQueryCountPagerActivity extends BasePagerActivity
{
    private LocaleWorkQueryCount workCount;
    private String mainId;
    private LocaleWorkQueryCountDetailFragment detailFragment;

    /**
     * With a null fragment or activity nothing is started. Otherwise the result returns to the
     * given fragment under requestCode.
     */
    public static void launch(Fragment fragment, Activity activity, LocaleWorkQueryCount item, int requestCode)
    {
        if (fragment == null || activity == null)
        {
            return ;
        }

        Intent i = new Intent(activity, LocaleWorkQueryCountPagerActivity.class);
        i.putExtra("com.velvenor.intelligentFarmbyWJ.ui.OperationTaskPagerActivity.EXTRA_TASK", item);
        fragment.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate, so workCount and mainId are already set if the base class
        // calls the createFragment methods during creation.
        Intent i = getIntent();
        workCount = (LocaleWorkQueryCount) i.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.OperationTaskPagerActivity.EXTRA_TASK");
        if (workCount != null)
        {
            mainId = workCount.getId();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragmentOne()
    {
        // Kept in a field so the payment callback can reach it.
        detailFragment = LocaleWorkQueryCountDetailFragment.fillViews(workCount);
        return detailFragment;
    }

    @Override
    protected Fragment createFragmentTwo()
    {
        PayAndBackParams params = new PayAndBackParams();
        // A new random id is generated each time this tab is created. The amount starts at 0 and
        // the tab is editable.
        params.setId(UUID.randomUUID().toString());
        params.setMainId(mainId);
        params.setPayMuch("" + 0);
        params.setEditable(true);
        params.setMoneyType("3");
        // The label joins the participating staff name, a service text and the date-only start
        // date. It is empty when there is no record.
        params.setBookOrderNo(workCount != null
                ? MyStringUtil.concatStrings(new String[]{workCount.getJoinStaffName(),
                        getString(R.string.lb_some_one_use_service), MyDateUtil.formatDate(
                        MyDateUtil.parseDate(workCount.getWorkstartdate())
                )}) : ""
        );
        params.setOrderType("work");
        PayAndBackFragment fragment = (PayAndBackFragment) PayAndBackFragment.newInstance(params, new PayAndBackFragment());
        fragment.setCallBack(new PayAndBackFragment.CallBack()
        {
            @Override
            public void onPaid()
            {
                // If the detail tab has not been created, a payment refreshes nothing.
                if (detailFragment != null)
                {
                    detailFragment.reload();
                }
            }
        });
        return fragment;
    }

    @Override
    public Fragment createFragmentThree()
    {
        // Both times are parsed with the full date-time pattern. The resulting map URL reaches the
        // path fragment through the remark field of BaseParams.
        String mapUrl = LocaleWorkQueryCountPathFragment.buildGaodeMapUrl(
                workCount.getDeviceNo(),
                workCount.getAreaid(),
                MyDateUtil.parseWithPattern(workCount.getWorkstartdate(), "yyyy-MM-dd HH:mm:ss"),
                MyDateUtil.parseWithPattern(workCount.getWorkenddate(), "yyyy-MM-dd HH:mm:ss"),
                CurrentUser.newInstance(this).getMemberCode()
        );
        BaseParams params = new BaseParams<>();
        params.setRemark(mapUrl);
        return LocaleWorkQueryCountPathFragment.newInstance(params, new LocaleWorkQueryCountPathFragment());
    }

    @Override
    protected int[] createTitle()
    {
        // The order must match createFragmentOne, Two and Three.
        return new int[]{R.string.lb_detail_query, R.string.lb_pay, R.string.lb_trace_list};
    }
}
