/*
 * Pager screen with two ScoreRankListFragment tabs, one built with type "month" and one with
 * "year".
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BasePagerActivity;

public class ScoreRankListActivity extends BasePagerActivity{


	@Override protected Fragment createFragmentOne() {
		return ScoreRankListFragment.withType("month");
	}

	@Override protected Fragment createFragmentTwo() {
		return ScoreRankListFragment.withType("year");
	}

	@Override protected int[] createTitle() {
		// The title order must match the fragment order: index 0 titles fragment one (month) and
		// index 1 titles fragment two (year).
		return new int[]{R.string.score_rank_list_month,R.string.score_rank_list_year};
	}
}
