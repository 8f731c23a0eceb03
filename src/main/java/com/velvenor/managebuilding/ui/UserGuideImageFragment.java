/*
 * Shows the feature-introduction page of the user-guide pager. Tapping the image opens
 * GuideImageActivity directly, while the floating button first plays a reveal from its own center.
 * The reveal view reports its states through onStateChange, and at state 2 the fragment opens the
 * same activity without a transition and hides the reveal again. The reveal center is measured
 * below the status bar, app bar and tab layout, so the host must be a BasePagerActivity.
 */
package com.velvenor.managebuilding.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.widget.RevealBackgroundView;

public class UserGuideImageFragment extends BaseFragment implements
        RevealBackgroundView.OnStateChangeListener {

    /**
     * Filled in by UserGuideImageFragment_ViewBinding from this id as written.
     */
    @BindView(R.id.vRevealBa1ckground)
    RevealBackgroundView vRevealBackground;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_user_guide_image;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGuideImageActivity();
            }
        });

        vRevealBackground.setFillColor(getResources().getColor(R.color.pink), 101);
        vRevealBackground.setOnStateChangeListener(this);
        ((FloatingActionButton) view.findViewById(R.id.fabContacts)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vRevealBackground.setVisibility(View.VISIBLE);
                vRevealBackground.startFromLocation(getRevealCenter(v));
            }
        });
    }

    private int[] getRevealCenter(View v) {
        int[] centerPts = new int[2];
        v.getLocationOnScreen(centerPts);
        centerPts[0] += v.getWidth() / 2;//x
        // Converts the screen y into the reveal view's space. For a 112 px button at screen y 1600
        // under a 72 px status bar, a 168 px app bar and a 120 px tab bar, the result is 1600 + 56
        // - 120 - 168 - 72 = 1296.
        centerPts[1] = centerPts[1] + v.getHeight() / 2
                - ((BasePagerActivity) mActivity).getTabLayout().getHeight() - ((BasePagerActivity) mActivity).getAppBar().getHeight()
        - getStatusBarHeight();
        return centerPts;
    }

    private int getStatusBarHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        Window window = mActivity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Status bar height is taken as the display height minus the visible frame height, so any
        // other space outside that frame is counted too.
        return displayMetrics.heightPixels - rect.height();
    }

    private void startGuideImageActivity() {
        GuideImageActivity.newInstance(this, GuideImageActivity.class, null, 0);
    }

    @Override
    public void onStateChange(int state) {
        LogUtil.logWarn("state=" + state);
        if (2 == state) {
            startGuideImageActivity();
            // Zero animations mean no transition plays over the finished reveal; the reveal is
            // then cleared and hidden so the next button tap starts afresh.
            mActivity.overridePendingTransition(0, 0);
            vRevealBackground.hideReveal();
            vRevealBackground.setVisibility(View.INVISIBLE);
        }
    }
}
