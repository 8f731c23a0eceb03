package com.velvenor.managebuilding.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ToDoFormDetailFragment_ViewBinding<T extends ToDoFormDetailFragment> implements Unbinder {
  protected T target;

  public ToDoFormDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The header is bound as a plain View, so no class check is made, unlike the typed lookups
    // below; a missing id still throws.
    target.mHeaderView = finder.findRequiredView(source, R.id.view_header, "field 'mHeaderView'");
    target.mRbOne = finder.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = finder.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = finder.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRg = finder.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
    target.mEtExamineAdvise = finder.findRequiredViewAsType(source, R.id.et_examine_advise, "field 'mEtExamineAdvise'", EditText.class);
    target.mTvHostNameFormDetailFragment = finder.findRequiredViewAsType(source, R.id.tv_host_name_form_detail_fragment, "field 'mTvHostNameFormDetailFragment'", TextView.class);
    target.mLlContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind rather than nulling the fields of a fragment that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeaderView = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRg = null;
    target.mEtExamineAdvise = null;
    target.mTvHostNameFormDetailFragment = null;
    target.mLlContent = null;

    // Clearing the target releases the fragment and arms the check above.
    this.target = null;
  }
}
