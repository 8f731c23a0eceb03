/*
 * Provides a filter screen that receives the current filter through its arguments and shows it in
 * four rows. The user can pick the begin and end dates in a date dialog and edit the keywords row.
 * The kind row is hidden, so kind values pass through unchanged. The OK item packs the values back
 * into the same ExtraValueContent slots, returns RESULT_OK to the host activity and closes it.
 * Dialogs report back through setTargetFragment and onActivityResult, using the picker type as the
 * request code.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class KnowledgeBaseQueryFragment extends Fragment {
  @BindView(R.id.tv_beginreg_date) SingleLineViewNew tvBeginregDate;
  @BindView(R.id.tv_endreg_date) SingleLineViewNew tvEndregDate;
  @BindView(R.id.tv_doc_kind) SingleLineViewNew tvDocKind;
  @BindView(R.id.et_doc_key_words) SingleLineViewNew etDocKeyWords;

  /**
   * These values double as the picker type in showPicker, whose switch matches the literals 1 to
   * 3. Changing a value here also means changing the matching case there.
   */
  private final int beginDateRequestCode = 1;
  private final int endDateRequestCode = 2;
  private final int kindRequestCode = 3;
  /**
   * These fields hold the current filter. keywords is only used to seed its row, and the row's
   * live text is what gets returned.
   */
  private String beginDate;
  private String endDate;
  private String kindName;
  private String kindCode;
  private String keywords;

  public KnowledgeBaseQueryFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // The cast requires the host to extend BaseVolleyActivity. The null checks skip the action bar
    // setup when there is no activity or no bar.
    BaseVolleyActivity activity = (BaseVolleyActivity) getActivity();
    if (activity != null) {
      ActionBar actionBar = (activity).getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.screen);
      }
    }
    // getArguments() is non-null only when the fragment was created by newInstance. A null content
    // leaves all five fields null.
    ExtraValueContent content = (ExtraValueContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT");
    if (content != null) {
      beginDate = content.getExtName2();
      endDate = content.getExtName3();
      kindName = content.getExtName4();
      kindCode = content.getExtCode4();
      keywords = content.getExtName5();
    }

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_ok, menu);
    // menu_ok also holds other screens' items, which do nothing here.
    MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.menu_submit);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up finishes without setting a result, so the list sees a non-OK code and keeps its old
        // filter.
        getActivity().finish();
        break;
      case R.id.item_ok:
        ExtraValueContent content = new ExtraValueContent();
        content.setExtName2(beginDate);
        content.setExtName3(endDate);
        content.setExtName4(kindName);
        content.setExtCode4(kindCode);
        // The keywords come from the row's current text, so any typed edits are included even
        // though the keywords field is never updated.
        content.setExtName5(etDocKeyWords.getTextContent());
        Intent intent = new Intent();
        intent.putExtra("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT", content);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        break;

      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_knowledge_base_query, container, false);
    ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  private void initViews() {
    // The kind row is hidden, so showPicker(kindRequestCode) cannot be reached from this screen
    // and the kind values pass through unchanged.
    tvDocKind.setVisibility(View.GONE);
    tvBeginregDate.setOnClickContentListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPicker(beginDateRequestCode);
      }
    });
    tvEndregDate.setOnClickContentListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPicker(endDateRequestCode);
      }
    });
    tvDocKind.setOnClickContentListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showPicker(kindRequestCode);
      }
    });

    // Seeding the rows must come after ButterKnife.bind, because the row fields are null before
    // it.
    tvBeginregDate.setTextContent(beginDate);
    tvEndregDate.setTextContent(endDate);
    tvDocKind.setTextContent(kindName);
    etDocKeyWords.setTextContent(keywords);
  }

  private void showPicker(int typeOfPicker) {
    DialogFragment dateDialog = null;
    switch (typeOfPicker) {
      case 1:
        dateDialog = new BaseYMDTimeDialogFragment();
        break;
      case 2:
        dateDialog = new BaseYMDTimeDialogFragment();
        break;
      case 3:
        dateDialog = PublishKnowledgeTypeDialogFragment.newInstance(PublishKnowledgeTypeDialogFragment.kindTypeNone);
        break;

    }
    if (dateDialog != null) {
      FragmentManager fm = getFragmentManager();
      // The picker type becomes the request code, so the dialog's result comes back to
      // onActivityResult here.
      dateDialog.setTargetFragment(this, typeOfPicker);
      dateDialog.show(fm, "");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled dialogs leave the stored values and the rows unchanged.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == beginDateRequestCode) {
      Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
      // The date is formatted as yyyy-MM-dd, the same format the list uses for its default window,
      // so the server receives one consistent format.
      beginDate = MyDateUtil.formatQuietly(date, "yyyy-MM-dd");
      tvBeginregDate.setTextContent(beginDate);
    }
    if (requestCode == endDateRequestCode) {
      Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
      endDate = MyDateUtil.formatQuietly(date, "yyyy-MM-dd");
      tvEndregDate.setTextContent(endDate);
    }
    if (requestCode == kindRequestCode) {
      // Only PublishKnowledgeTypeDialogFragment uses this request code. Its CustomerDialog result
      // supplies both the name that is shown and the id that is sent.
      CustomerDialog content = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
      kindName = content.getName();
      kindCode = content.getId();
      tvDocKind.setTextContent(kindName);
    }
  }

  /**
   * Stores content under the same key that onCreate reads back.
   */
  public static KnowledgeBaseQueryFragment newInstance(ExtraValueContent content) {
    Bundle args = new Bundle();
    args.putSerializable("com.velvenor.managebuilding.ui.KnowledgeBaseQueryFragment.EXTRA_CONTENT", content);
    KnowledgeBaseQueryFragment fragment = new KnowledgeBaseQueryFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
