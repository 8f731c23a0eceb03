/*
 * Opens the sub-item detail screen for a result. startDetailForResult packs the main item, the sub
 * item and a type into intent extras under the detail fragment's keys, and createFragment reads
 * those same keys back to build the fragment. A missing type extra becomes 0.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountSub;

public class LocaleWorkQueryCountSubDetailActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The item extras are cast back to their entity types; an extra that was never put yields
        // null.
        return LocaleWorkQueryCountSubDetailFragment.newInstance((LocaleWorkQueryCount) getIntent().getSerializableExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM),
                (LocaleWorkQueryCountSub) getIntent().getSerializableExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_ITEM),
                getIntent().getIntExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_TYPE,0));
    }
    /**
     * @param f fragment
     * @param activity 父activity
     * @param requestCode requestCode
     * @param mainItem 主类别
     * @param item 本类别
     * @param type 类别
     */
    public static void startDetailForResult(Fragment f, BaseVolleyActivity activity, int requestCode, LocaleWorkQueryCount mainItem, LocaleWorkQueryCountSub item, int type) {
        // Nothing is started if either the fragment or the activity is null. The activity serves
        // only as the Intent's context, and starting from the fragment sends the result to that
        // fragment's onActivityResult with the given requestCode.
        if (f != null && activity != null) {
            Intent i = new Intent(activity, LocaleWorkQueryCountSubDetailActivity.class);
            i.putExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_MAIN_ITEM, mainItem);
            i.putExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_ITEM, item);
            i.putExtra(LocaleWorkQueryCountSubDetailFragment.EXTRA_TYPE, type);
            f.startActivityForResult(i, requestCode);
        }
    }

}
