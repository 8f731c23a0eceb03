package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Date;

/**
 * Hosts QueryDateFragment and relays its launch extras to it. The fragment returns the chosen
 * range and area as the activity result.
 */
public class QueryDateActivity extends SingleFragmentActivity {
    private String area;
    private String areaName;
    private Date endDate;
    private boolean isArea;
    private Date startDate;

    /**
     * date is the start, date2 the end, str the area name, str2 the area code, z whether the area
     * row is shown, and i the request code.
     */
    public static void start(Fragment fragment, Date date, Date date2, String str, String str2, boolean z, int i) {
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), QueryDateActivity.class);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE", date);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE", date2);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME", str);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA", str2);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA", z);
            fragment.startActivityForResult(intent, i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.startDate = (Date) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
        this.endDate = (Date) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
        this.area = (String) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA");
        this.areaName = (String) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME");
        // The ISAREA extra must be present. Unboxing a missing value throws, so every launch has
        // to go through start.
        this.isArea = ((Boolean) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA")).booleanValue();
        super.onCreate(bundle);
    }

    @Override
    protected Fragment createFragment() {
        // The area name comes before the code here, matching the parameter order of newInstance.
        return QueryDateFragment.newInstance(this.startDate, this.endDate, this.areaName, this.area, this.isArea);
    }
}
