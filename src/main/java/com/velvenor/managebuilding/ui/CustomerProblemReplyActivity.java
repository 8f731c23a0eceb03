/*
 * Hosts the reply fragment for the CustomerProblemReply passed as a serializable intent extra.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.CustomerProblemReply;

public class CustomerProblemReplyActivity extends SingleFragmentActivity {

  @Override
  protected Fragment createFragment() {
    // Callers must put the reply under CustomerProblemReplyFragment.EXTRA_CONTENT; it is passed on
    // unchanged.
    CustomerProblemReply reply=(CustomerProblemReply) getIntent().getSerializableExtra(CustomerProblemReplyFragment.EXTRA_CONTENT);

    return CustomerProblemReplyFragment.newInstance(reply);
  }

}
