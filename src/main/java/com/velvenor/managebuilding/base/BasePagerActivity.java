/*
 * Hosts up to four fragments in a ViewPager with a matching tab strip and toolbar title.
 * Subclasses supply the fragments through the createFragment methods and their tab title resource
 * ids through createTitle. The length of that array sets the page count. A tab selection goes
 * through setNavigateTo, which moves the pager and, unless a fixed title is set, renames the
 * action bar after that page's title.
 */
package com.velvenor.managebuilding.base;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.velvenor.managebuilding.R;

public abstract class BasePagerActivity extends BaseVolleyActivity implements ActionBar.TabListener {
	private int			mSize;

	private Fragment	mFragmentOne;
	private Fragment	mFragmentTwo;
	private Fragment	mFragmentThree;
	private Fragment	mFragmentFour;
	
	AppBarLayout mAppBar;
	TabLayout	mTabLayout;
	private int[]			mTitleId;

	private ViewPager		mViewPager;
	private ActionBar		actionBar;
	private boolean		isFixedTitle;
	private String			mFixedTitle;
	
	public TabLayout getTabLayout(){
		return mTabLayout;
	}
	
	public AppBarLayout getAppBar(){
		return mAppBar;
	}

	protected abstract Fragment createFragmentOne();

	protected abstract Fragment createFragmentTwo();

	public Fragment createFragmentThree(){
		return null;
	}
	
	public Fragment createFragmentFour(){
		return null;
	}
	
	protected abstract int[] createTitle();

	protected void onCreate(Bundle savedInstanceState) {
		// The layout and toolbar are set up before super.onCreate, so the action bar already
		// exists when the base activity's onCreate runs.
		setContentView(getLayoutResId());

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		Toolbar toolbar = (Toolbar) findViewById(R.id.baseToolbar);
		if (toolbar != null) {
			toolbar.setTitle(R.string.app_name);
			toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
			toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_lowcost_help));
		}

		setSupportActionBar(toolbar);

		actionBar = getSupportActionBar();
		
		// createTitle must return at least one id, because mTitleId[0] is read below. getItem
		// returns null past index 3, so entries should match the non-null fragments, four at most.
		mTitleId = createTitle();
		mSize = mTitleId.length;

		// With the base setFixedTitle this leaves the title non-fixed, so the first tab's title is
		// shown.
		setFixedTitle(false, "");
		if (isFixedTitle) {
			
			actionBar.setTitle(mFixedTitle);
		} else {
			actionBar.setTitle(mTitleId[0]);
		}

		super.onCreate(savedInstanceState);

		final FragmentManager fragmentManager = getSupportFragmentManager();

		// Each fragment is created once, and the adapter hands out these same instances. Fragments
		// three and four stay null unless the subclass overrides their factory methods.
		mFragmentOne = createFragmentOne();
		mFragmentTwo = createFragmentTwo();
		mFragmentThree = createFragmentThree();
		mFragmentFour = createFragmentFour();
		
		// Keeps three pages on each side alive, so with four or fewer pages none is destroyed
		// while swiping.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
			@Override
			public int getCount() {
				return mSize;
			}

			@Override
			public Fragment getItem(int i) {
				Fragment fragment=null;
				switch(i) {
					case 0:
						 fragment = mFragmentOne;
						break;
					case 1:
						fragment = mFragmentTwo;
						break;
					case 2:
						fragment = mFragmentThree;
						break;
					case 3:
						fragment = mFragmentFour;
						break;
					default:
						break;
				}
			
				return fragment;

			}

			public CharSequence getPageTitle(int position) {
				return getString(mTitleId[position]);
			}

		});
		mTabLayout	= (TabLayout) findViewById(R.id.tabLayout);
		mAppBar = (AppBarLayout) findViewById(R.id.appBar);
		// Layouts without a tabLayout get only the pager, with no tab listener and no initial
		// setNavigateTo call.
		if (mTabLayout == null) {
			return;
		} else {

			for (int i = 0; i < mSize; i++) {

				mTabLayout.addTab(mTabLayout.newTab().setText(mTitleId[i]));

			}
			mTabLayout.setTabMode(setTabMode());
			mTabLayout.setupWithViewPager(mViewPager);

			mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					setNavigateTo(tab.getPosition());
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {

				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {

				}
			});
			// currentTab returns 0 by default; subclasses override it to open on another page.
			setNavigateTo(currentTab());
		}

	}

	protected int setTabMode() {
		return TabLayout.MODE_FIXED;
	}

	protected int getLayoutResId() {
		return R.layout.activity_pager;
	}

	protected void setFixedTitle(boolean isFix, String title) {
		if (title == null) {
			mFixedTitle = "";
		} else {
			mFixedTitle = title;
		}

		isFixedTitle = isFix;
	}

	/**
	 * page must be a valid index into mTitleId, 0 to mSize-1, or the title lookup fails.
	 */
	public void setNavigateTo(int page) {

		mViewPager.setCurrentItem(page);

		if (!isFixedTitle) {

			actionBar.setTitle(getResources().getString(mTitleId[page]));
		}

	}

	public int currentTab() {
		return 0;
	}

	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {

		 mViewPager.setCurrentItem(tab.getPosition());

	}

	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}

	}

	public void setBack(boolean back) {

		// Does nothing when there is no action bar.
		if (actionBar != null) {

			actionBar.setDisplayHomeAsUpEnabled(back);
			setBackStatusForFragment(back);
		} 
	}

}
