/*
 * Shows a list of picture paths as full swipeable pages, starting at a given index, with a
 * current/total page counter. newInstance packs the list and start index into arguments, onCreate
 * reads them back, and initView builds the pager from them, so the fragment must be created
 * through newInstance or with the same two argument keys. Each page is a PictureFragment for one
 * path. Page changes update the counter, and a click on the pager closes the hosting activity.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;

import java.util.ArrayList;

public class PicturePagerFragment extends BaseFragment {
    public static final String EXTRA_PICS_KEY = PicturePagerFragment.class.getSimpleName() + "EXTRA_PICS";
    public static final String EXTRA_POSITION_KEY = PicturePagerFragment.class.getSimpleName() + "EXTRA_POSITION";
    @BindView(R.id.vp_pics)
    ViewPager vpPics;
    @BindView(R.id.tv_current_page)
    TextView tvCurrentPage;
    @BindView(R.id.tv_sum_page)
    TextView tvSumPage;
    private ArrayList<String> pictures;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("图片查看");
        // Both values come from the arguments set in newInstance; initView reads pictures
        // directly, so the list must be present in the arguments.
        pictures = getArguments().getStringArrayList(EXTRA_PICS_KEY);
        position = getArguments().getInt(EXTRA_POSITION_KEY);
    }

    @Override
    protected int initLayoutId() {
        return 2130969060;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The counter is one-based: a start position of 0 shows 1, and with three pictures the
        // total reads 3.
        tvCurrentPage.setText("" + (this.position + 1));
        tvSumPage.setText("" + this.pictures.size());
        // Using the picture count as the offscreen limit keeps every page's fragment alive instead
        // of recreating pages while swiping.
        vpPics.setOffscreenPageLimit(this.pictures.size());
        FragmentManager fm = getChildFragmentManager();
        // Pages are built through the child fragment manager, so the picture fragments belong to
        // this fragment rather than to the activity.
        vpPics.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return PictureFragment.newInstance(PicturePagerFragment.this.pictures.get(position));
            }

            @Override
            public int getCount() {
                return PicturePagerFragment.this.pictures.size();
            }
        });
        vpPics.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PicturePagerFragment.this.tvCurrentPage.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vpPics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicturePagerFragment.this.getActivity().finish();
            }
        });
        // The start page is selected last, after the adapter is attached, because ViewPager has no
        // pages to move to before that.
        vpPics.setCurrentItem(this.position);
    }

    public static PicturePagerFragment newInstance(ArrayList<String> pictures, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_PICS_KEY, pictures);
        bundle.putInt(EXTRA_POSITION_KEY, position);
        PicturePagerFragment pictureFragment = new PicturePagerFragment();
        pictureFragment.setArguments(bundle);
        return pictureFragment;
    }
}
