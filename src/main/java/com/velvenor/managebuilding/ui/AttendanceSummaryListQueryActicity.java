/*
 * Hosts AttendanceSummaryListQueryFragment and forwards the four filter extras from its launch
 * intent as the fragment's arguments, under the fragment's own EXTRA_ key constants. Those four
 * values are the staff, the data status, the date pair and the type-flag map. The casts expect a
 * CustomerDialog or a HashMap of strings, and a missing extra is passed on as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerDialog;

import java.util.HashMap;

public class AttendanceSummaryListQueryActicity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return AttendanceSummaryListQueryFragment.newInstance((CustomerDialog) getIntent
                        ().getSerializableExtra(AttendanceSummaryListQueryFragment.EXTRA_STAFF),
                (CustomerDialog) getIntent().getSerializableExtra(AttendanceSummaryListQueryFragment
                        .EXTRA_DATASTATUS), (CustomerDialog) getIntent().getSerializableExtra
                        (AttendanceSummaryListQueryFragment
                        .EXTRA_DATATIME), (HashMap<String,String>) getIntent()
                        .getSerializableExtra(AttendanceSummaryListQueryFragment
                                .EXTRA_TYPE));
    }

}
