/*
 * Opens a screen for choosing a query date range and, optionally, an area. It carries the caller's
 * current values through Intent extras into a QueryDateFragment. The chosen values come back to
 * the calling fragment as its activity result under the given request code.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Date;

public class QueryDateActivity extends SingleFragmentActivity {
    private String area;
    private String areaName;
    private Date endDate;
    private boolean isArea;
    private Date startDate;

    /**
     * startDate and endDate bound the range, areaName is the area name, area the area code, isArea
     * whether the area row is shown.
     */
    public static void start(Fragment fragment, Date startDate, Date endDate, String areaName, String area, boolean isArea, int requestCode) {
        // Nothing is started when the fragment is null or not attached to an activity.
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), QueryDateActivity.class);
            // These extra keys are the same strings the fragment uses for its arguments and for
            // the result Intent, so they must change together.
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE", startDate);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE", endDate);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME", areaName);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA", area);
            intent.putExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA", isArea);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set if the base class
        // builds the fragment during onCreate.
        this.startDate = (Date) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_START_DATE");
        this.endDate = (Date) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_END_DATE");
        this.area = (String) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA");
        this.areaName = (String) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_AREA_NAME");
        // The ISAREA extra must be present, because unboxing a missing value throws; start always
        // supplies it.
        this.isArea = ((Boolean) getIntent().getSerializableExtra("com.velvenor.intelligentFarmbyWJ.ui.QueryDateFragment.EXTRA_ISAREA")).booleanValue();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment createFragment() {
        return QueryDateFragment.newInstance(this.startDate, this.endDate, this.areaName, this.area, this.isArea);
    }
}
