/*
 * Lets the user edit announcement search criteria and hands them back to the calling activity as
 * its result. Arguments set by newInstance are copied into the string fields in initData, and
 * onCreateView shows them in four rows. Tapping the date rows opens a date dialog with request
 * code 0 or 1. Tapping the type row opens a tree-list activity with request code 2.
 * onActivityResult writes each pick into both the field and its row. The search menu item checks
 * the date order and then finishes the activity with all five values as extras.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class KnowLedgeAnnounceSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Only the two date rows and the type row get click listeners; the keyword row is read
     * directly when the search runs.
     */
    private SingleLineViewNew startDateView, endDateView, typeView, keyWordsView;
    /**
     * Current criteria; picks update them, and the search result is built from them except for
     * keywords, which come from the keyword row's text.
     */
    private String startDate, endDate, typeName, typeCode, keyWords;

    @Override
    public void initData() {
        super.initData();
        startDate = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_START_DATE");
        endDate = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_END_DATE");
        typeName = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME");
        typeCode = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE");
        keyWords = getArguments().getString("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS");
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.searchPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_know_ledge_search, container, false);

        startDateView = (SingleLineViewNew) view.findViewById(R.id.start_date);
        endDateView = (SingleLineViewNew) view.findViewById(R.id.end_date);
        typeView = (SingleLineViewNew) view.findViewById(R.id.type);
        keyWordsView = (SingleLineViewNew) view.findViewById(R.id.key_words);

        // Fields set in initData are shown here, so any value that was missing from the arguments
        // is passed on as null.
        startDateView.setTextContent(startDate);
        endDateView.setTextContent(endDate);
        typeView.setTextContent(typeName);
        keyWordsView.setTextContent(keyWords);

        startDateView.setOnClickContentListener(this);
        endDateView.setOnClickContentListener(this);
        typeView.setOnClickContentListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {

        // Dispatch relies on the clicked view carrying its row's id as an Integer tag; any other
        // tag is ignored.
        if (v.getTag() instanceof Integer) {
            switch ((Integer) v.getTag()) {
                case R.id.start_date:
                    showPickerDialog(0);
                    break;
                case R.id.end_date:
                    showPickerDialog(1);
                    break;
                case R.id.type:
                    openTypePicker();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The request code becomes the target request code, which onActivityResult uses to tell start
     * date (0) from end date (1). Each date dialog opens on the date parsed from its row's current
     * text.
     */
    private void showPickerDialog(int request) {
        DialogFragment fragment = null;
        switch (request) {
            case 0:
                fragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(startDateView.getTextContent()));
                break;
            case 1:
                fragment = BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(endDateView.getTextContent()));
                break;
            case 2:
                fragment = PublishKnowledgeTypeDialogFragment.newInstance(PublishKnowledgeTypeDialogFragment.kindTypeNone);
                break;
            default:
                break;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fragment.setTargetFragment(KnowLedgeAnnounceSearchFragment.this, request);
        fragment.show(fm, "");
    }

    /**
     * A blank node is the initial selection. The tree is built by linking each node's "pid" to
     * another node's "id" and labelling it by "name". Request code 2 routes the picked node back
     * to onActivityResult.
     */
    private void openTypePicker() {
        SimpleTreeListParams params = new SimpleTreeListParams();
        ZTreeNode node = new ZTreeNode();
        node.setName("");
        node.setId("");
        params.setItem(node);
        params.setChildField("id");
        params.setParentField("pid");
        params.setTitleField("name");
        params.setTitle("公文类别");
        params.setClassOriginal(ZTreeNodeListOriginal.class);
        params.setUrl("/ZTree/TreeNodeData/getKnowledgeKindTree.ht");
        params.setSelectType(0);
        params.setParamsNotEmpty(new ParamsNotEmpty()
                .putParam("memberCode", CurrentUser.newInstance(mActivity).getMemberCode())
                .putParam("kindCode", "")
                .putParam("dataStatus", "publish")
                .putParam("type", "mobile"));
        BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, including for the base class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                // The picked date is stored in year-month-day form with four, two and two digits,
                // the same text later passed to MyDateUtil.isBeforeDay.
                startDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                startDateView.setTextContent(startDate);
            } else if (requestCode == 1 && data != null) {
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                endDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                endDateView.setTextContent(endDate);
            } else if (requestCode == 2 && data != null) {
                // The picker returns the whole params object; its item is the chosen node, whose
                // custom attributes become the type code.
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) params.getItem();
                typeName = node.getName();
                // typeCode changes only here, so a prefilled type code is kept until a new type is
                // picked.
                typeCode = node.getCustomAttrs();
                typeView.setTextContent(typeName);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.knowledge_announce_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation only happens when the activity declares a parent; otherwise the
                // home item does nothing here.
                if (NavUtils.getParentActivityName(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
            case R.id.menu_item_search:
                // Both dates come from the fields, so a pick just made is already reflected. When
                // MyDateUtil.isBeforeDay rejects the pair, an error toast is shown and the
                // activity stays open.
                boolean result = MyDateUtil.isBeforeDay(startDate, endDate);
                if (result) {
                    Intent intent = new Intent();
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_START_DATE", startDate);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_END_DATE", endDate);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME", typeName);
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE", typeCode);
                    // Keywords are read from the row at search time because no listener copies
                    // typed text into keyWords.
                    intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS", keyWordsView.getTextContent());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    ToastUtil.showResToast(R.string.dataError);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The argument keys match those read in initData; renaming one side without the other leaves
     * that field null.
     */
    public static Fragment newInstance(String startDate, String endDate, String typeName, String typeCode, String keyWords) {
        Bundle bundle = new Bundle();
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_START_DATE", startDate);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_END_DATE", endDate);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_TYPE_NAME", typeName);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_TYPE_CODE", typeCode);
        bundle.putString("com.velvenor.managebuilding.ui.EXTRA_KEY_WORDS", keyWords);
        Fragment fragment = new KnowLedgeAnnounceSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
