/*
 * Reads seven string extras from its launch intent and builds AttendanceSummaryQueryFragment from
 * them. The extras are the staff name, the begin and end date, a value source, the job number, the
 * type code and the type name. newInstance takes the type name before the type code, and the job
 * number last, so the arguments are matched by position rather than by reading order. Any missing
 * extra is passed as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class AttendanceSummaryQueryActicity extends SingleFragmentActivity{

    @Override
    protected Fragment createFragment() {
        String staffName=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_STAFF_NAME");
        String dataBeginTime=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_BEGIN_DATE");
        String dataEndTime=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_END_DATE");
        String dataType=getIntent().getStringExtra("com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.VALUE_FROM");
        String jobNos=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_JOB_NUMBER");
        String typeCode=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_CODE");
        String typeName=getIntent().getStringExtra(
                "com.velvenor.managebuilding.ui.AttendanceSummaryQueryFragment.REQUEST_TYPE_NAME");
        return AttendanceSummaryQueryFragment.newInstance(staffName, dataBeginTime, dataEndTime, dataType,
                typeName, typeCode, jobNos);
    }


}
