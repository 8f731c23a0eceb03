/*
 * Hosts the announcement search form. createFragment copies the five search values (start date,
 * end date, type name, type code and keywords) from the launching Intent's extras into a new
 * KnowLedgeAnnounceSearchFragment, so the form opens prefilled. Extras that were not sent arrive
 * as null.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowLedgeAnnounceSearchActivity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        String startDate = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_START_DATE");
        String endDate = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
        String typeName = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME");
        String typeCode = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE");
        String keyWord = getIntent().getStringExtra("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS");
        return KnowLedgeAnnounceSearchFragment.newInstance(startDate, endDate, typeName, typeCode, keyWord);
    }
}
