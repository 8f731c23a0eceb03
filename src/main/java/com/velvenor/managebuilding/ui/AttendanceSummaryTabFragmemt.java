/*
 * Hosts three child list fragments in a single container and switches between them with a radio
 * group, showing one and hiding the others. addFragments reuses any child already found by tag,
 * creates only the missing ones with mBaseParams, and maps each radio button to its fragment. The
 * first button is checked only after the listener is installed, so the listener fires and the
 * first tab is shown at startup.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;

import java.util.LinkedHashMap;

public class AttendanceSummaryTabFragmemt extends BaseFragment {

    @BindView(R.id.rbOne)
    RadioButton mRbOne;
    @BindView(R.id.rbThree)
    RadioButton mRbThree;
    @BindView(R.id.rbTwo)
    RadioButton mRbTwo;
    @BindView(R.id.rg)
    RadioGroup mRg;
    /**
     * Maps each radio button to its child fragment. The map is rebuilt on every addFragments call,
     * and its values are the set that showFragment hides.
     */
    private LinkedHashMap<RadioButton, Fragment> fragmentsByButton = new LinkedHashMap<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_sign;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom("打卡查询");
        addFragments();
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is resolved to its button and then to that button's fragment; the
                // map holds only the three tab buttons.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                Fragment fragment = fragmentsByButton.get(radioButton);
                showFragment(fragment);
            }
        });
        mRbOne.setChecked(true);
    }

    protected void addFragments() {
        fragmentsByButton.clear();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Looking up each child by tag first keeps the children the child fragment manager has
        // restored, so recreation does not add a second copy to flContent.
        Fragment signSummaryListFragment = getChildFragmentManager().findFragmentByTag("tabSignSummary");
        if (signSummaryListFragment == null) {
            signSummaryListFragment = SignSummaryListFragment.newInstance(mBaseParams, new SignSummaryListFragment());
            fragmentTransaction.add(R.id.flContent, signSummaryListFragment, "tabSignSummary");
        }
        Fragment monthListFragment = getChildFragmentManager().findFragmentByTag("tabMonthList");
        if (monthListFragment == null) {
            monthListFragment = SignSummaryMonthListFragment.newInstance(mBaseParams, new SignSummaryMonthListFragment());
            fragmentTransaction.add(R.id.flContent, monthListFragment, "tabMonthList");
        }
        Fragment countListFragment = getChildFragmentManager().findFragmentByTag("tabCountList");
        if (countListFragment == null) {
            countListFragment = AttendanceCountListFragment.newInstance(mBaseParams, new AttendanceCountListFragment());
            fragmentTransaction.add(R.id.flContent, countListFragment, "tabCountList");
        }
        fragmentsByButton.put(mRbOne, signSummaryListFragment);
        fragmentsByButton.put(mRbTwo, monthListFragment);
        fragmentsByButton.put(mRbThree, countListFragment);
        // All additions go into one transaction, which is committed only after the map is filled.
        fragmentTransaction.commit();
    }

    /**
     * Hides every mapped fragment and then shows the chosen one in a single transaction, so only
     * the chosen fragment is visible afterwards.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment f : fragmentsByButton.values()) {
            fragmentTransaction.hide(f);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }
}
