/*
 * Reads the filter ExtraValueContent from the launching intent under the shared key and passes it
 * on to the fragment. The fragment accepts a null value.
 */
package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.entity.ExtraValueContent;

public class KnowledgeBaseQueryActivity extends SingleFragmentActivity {

  @Override
  protected Fragment createFragment() {
    ExtraValueContent content = (ExtraValueContent) getIntent().getSerializableExtra("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT");
    return KnowledgeBaseQueryFragment.newInstance(content);
  }
}
