/*
 * Shows a full-screen, swipeable set of pictures starting at a chosen index. The list and index
 * travel as intent extras that createIntent writes and createFragment reads back into
 * PicturePagerFragment.
 */
package com.velvenor.managebuilding.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.velvenor.managebuilding.R;

import java.util.ArrayList;

public class PicturePagerActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate, because a
        // window feature must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Also hides the status bar placeholder when the layout contains one.
        View barContainer = findViewById(R.id.statusBarContainer);
        if (barContainer != null) {
            barContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected Fragment createFragment() {
        // A missing position extra starts the pager at index 0.
        return PicturePagerFragment.newInstance(getIntent().getStringArrayListExtra(
                PicturePagerFragment.EXTRA_PICS_KEY), getIntent().getIntExtra(
                PicturePagerFragment.EXTRA_POSITION_KEY, 0));
    }

    public static Intent createIntent(Context context, ArrayList<String> imgs, int position) {
        Intent intent = new Intent(context, PicturePagerActivity.class);
        intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, imgs);
        intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, position);
        return intent;
    }

}
