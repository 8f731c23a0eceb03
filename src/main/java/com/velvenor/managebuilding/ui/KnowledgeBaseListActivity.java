/*
 * Hosts one knowledge list for the code in mBaseParams, with the video flag fixed to "0", which
 * selects the non-video list.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

public class KnowledgeBaseListActivity extends SingleFragmentActivity {

  @Override
  protected Fragment createFragment() {
    return KnowledgeBaseListFragment.newInstance(KnowledgeBaseListFragment.buildParams(mBaseParams.getCode(), "0"), new KnowledgeBaseListFragment());
  }
}
