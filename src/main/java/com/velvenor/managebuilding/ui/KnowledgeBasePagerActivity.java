/*
 * Shows the same knowledge list twice for one code, in two pages titled pic and video. The first
 * page uses video flag "0" and the second uses "1". onCreate reads mBaseParams from the intent
 * before super.onCreate, so code is already set if the base class builds pages or the title during
 * its own onCreate. A missing EXTRA_PARAMS extra would make mBaseParams.getCode() fail.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BasePagerActivity;
import com.velvenor.managebuilding.common.MyApplication;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;

public class KnowledgeBasePagerActivity extends BasePagerActivity {
  private String code;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    mBaseParams = (BaseParams) getIntent().getSerializableExtra(BaseFragment.EXTRA_PARAMS);
    code = mBaseParams.getCode();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected Fragment createFragmentOne() {
    return KnowledgeBaseListFragment.newInstance(KnowledgeBaseListFragment.buildParams(code, "0"), new KnowledgeBaseListFragment());
  }

  @Override
  protected Fragment createFragmentTwo() {
    return KnowledgeBaseListFragment.newInstance(KnowledgeBaseListFragment.buildParams(code, "1"), new KnowledgeBaseListFragment());
  }

  @Override
  protected int[] createTitle() {
    return new int[]{R.string.pic, R.string.video};
  }

  /**
   * Ignores both arguments and always sets a fixed title derived from code.
   */
  @Override
  protected void setFixedTitle(boolean containsFixedTitle, String fixedTitle) {
    super.setFixedTitle(true, Knowledgebasemanagement.getTitleByCode(MyApplication.getAppContext(), code));
  }
}
