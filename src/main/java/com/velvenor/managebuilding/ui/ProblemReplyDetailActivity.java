/*
 * Hosts a ProblemReplyDetailFragment for the reply that the list screen stored in its intent under
 * ProblemReplyListFragment.EXTRA_VALUE.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ProblemReplyOriginal.ProblemReplyContent;

public class ProblemReplyDetailActivity extends SingleFragmentActivity{

	private ProblemReplyContent reply;

	@Override
	protected Fragment createFragment(){
		reply = (ProblemReplyContent) getIntent().getSerializableExtra(ProblemReplyListFragment.EXTRA_VALUE);
		return ProblemReplyDetailFragment.create(reply);
	}

}
