/*
 * Hosts ReceiptQueryFragment and passes it the filter Query from the starting intent's EXTRA_QUERY
 * extra. The fragment replaces a null filter with an empty Query.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.Query;

public class ReceiptQueryActicity extends SingleFragmentActivity {
    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        Query query = (Query) intent.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_QUERY");
        return ReceiptQueryFragment.newInstance(query);
    }
}
