/*
 * Shows a swipeable banner of four bundled images and offers login and register actions. The login
 * bar and register text are visible only while the banner reports page position 4. Login opens
 * LoginActivity and closes this screen; register opens RegisterDetailActivity with request code 2,
 * and a RESULT_OK reply to that code also moves on to LoginActivity.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;

/**
 * 启动页Fragment
 */

public class SplashBanneFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_Login)
    LinearLayout mLlLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    /**
     * Image resource ids, filled in initData and handed to the banner in initView.
     */
    private ArrayList<Integer> images;
    /**
     * Set from the registration result extras in onActivityResult.
     */
    private String userName;
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_banner_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // Auto play is off, so pages change only when the user swipes.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both views show only at position 4 and are hidden on every other page.
                if (position == 4) {
                    mLlLogin.setVisibility(View.VISIBLE);
                    mTvRegister.setVisibility(View.VISIBLE);
                } else {
                    mLlLogin.setVisibility(View.GONE);
                    mTvRegister.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.start();

        mTvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                getActivity().finish();
            }
        });

        mTvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 is the one onActivityResult checks.
                BaseVolleyActivity.newInstance(SplashBanneFragment.this, RegisterDetailActivity.class, null, 2);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        images = new ArrayList<>();
        images.add(R.mipmap.apppic1);
        images.add(R.mipmap.apppic2);
        images.add(R.mipmap.apppic3);
        images.add(R.mipmap.apppic4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request 2 that carries data goes on to login; any other
        // result keeps the splash open.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            userName = data.getStringExtra(RegisterFragment.EXTRA_USERNAME);
            password = data.getStringExtra(RegisterFragment.EXTRA_PASSWORD);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }
}
