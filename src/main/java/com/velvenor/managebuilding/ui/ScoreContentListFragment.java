/*
 * Lets the user pick one published reward or penalty content item for a department and hands it
 * back to the calling activity. The list is fetched through the base list fragment's request
 * cycle, which uses getUrl and getparameters. resolveResponse then parses the reply, and showRows
 * fills one reused adapter. The query menu item opens ScoreContentQueryActivity prefilled with the
 * current filters; its result replaces rewardKindName, rewardKindCode and rewardContentKeyword and
 * reloads the list. Tapping a row finishes the host activity with that row as the result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ScoreContentListAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ExtraValueContent;
import com.velvenor.managebuilding.entity.StaffscoreTypeContent;
import com.velvenor.managebuilding.entity.StaffscoreTypeContent.ScoreTypeContent;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月绩效 奖惩管理
 *
 */
public class ScoreContentListFragment extends BaseListFragment {
    /**
     * Argument key for the department code given to create. onCreate reads it from getArguments(),
     * so the fragment needs arguments set the way create sets them.
     */
    private static final String EXTRA_DEPTCODE = "com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_DEPTCODE";
    private CurrentUser currentUser;
    private String deptCode;
    private String rewardKindCode;
    private String rewardKindName;
    private String rewardContentKeyword;
    private ScoreContentListAdapter adapter;
    /**
     * Request code that links the query screen's result back to onActivityResult.
     */
    private int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(R.string.pleaseSelect);
        currentUser = CurrentUser.newInstance(getActivity());
        deptCode = getArguments().getString(EXTRA_DEPTCODE);
        // The filters start as empty strings rather than null, and only the query screen's result
        // changes them.
        rewardKindCode = "";
        rewardKindName = "";
        rewardContentKeyword = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListview.setDividerHeight(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.query, menu);
        // query also holds other screens' items, which do nothing here.
        menu.findItem(R.id.item_save).setVisible(false);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/hrManagement/standard/baseManage/rDyrewardValueStd/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", currentUser.getMemberCode());
        paramsNotEmpty.putParam("dataStatus", "publish");
        paramsNotEmpty.putParam("orderField", "reward_kind_code");
        paramsNotEmpty.putParam("orderSeq", "asc");
        paramsNotEmpty.putParam("page", "1");
        // Page 1 with pageSize 1000 and isPaging 0 loads the whole list in one request; this
        // fragment loads no further pages.
        paramsNotEmpty.putParam("pageSize", "1000");
        paramsNotEmpty.putParam("isPaging", "0");
        // The user's own department goes as deptCode, while the department passed to create goes
        // as acceptDeptCodes.
        paramsNotEmpty.putParam("deptCode", currentUser.getDeptCode());
        paramsNotEmpty.putParam("acceptDeptCodes", deptCode);
        // The current filter values are sent here; they stay empty strings until a query has
        // returned.
        paramsNotEmpty.putParam("rewardContentLike", rewardContentKeyword);
        paramsNotEmpty.putParam("rewardKindCode", rewardKindCode);
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        StaffscoreTypeContent staffscoreTypeContent = new Gson().fromJson(response, StaffscoreTypeContent.class);
        ArrayList<ScoreTypeContent> rows = staffscoreTypeContent.getRows();
        // An empty rows list shows a toast. A null rows list shows none, but showRows still treats
        // it as an empty list.
        if (rows != null && rows.size() == 0) {
            ToastUtil.showResToast(R.string.noRewardType);
        }
        showRows(rows);
    }

    @SuppressWarnings("unchecked")
    private void showRows(ArrayList<ScoreTypeContent> rows) {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        // The first response creates and installs the adapter. Later responses clear and refill
        // that same adapter, so it stays the same instance.
        if (adapter == null) {
            adapter = new ScoreContentListAdapter(mActivity, rows);
            super.setListAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addAll(rows);
            ((ScoreContentListAdapter) getListAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The lookup is shifted by one: list position 1 reads adapter item 0.
        ScoreTypeContent scoreTypeContent = adapter.getItem(position - 1);
        Intent intent = new Intent();
        // The chosen item is returned under this key with RESULT_OK, and the host activity closes
        // at once.
        intent.putExtra("com.velvenor.managebuilding.ui.ScoreContentListFragment.EXTRA_VALUE", scoreTypeContent);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case R.id.menu_item_query:
                // The current filters are packed as name1 = kind name, code1 = kind code and name2
                // = keyword, so the query screen opens prefilled.
                ExtraValueContent content = new ExtraValueContent();
                content.setExtName1(rewardKindName);
                content.setExtCode1(rewardKindCode);
                content.setExtName2(rewardContentKeyword);
                Intent intent = new Intent(this.getActivity(), ScoreContentQueryActivity.class);
                intent.putExtra(ScoreContentQueryFragment.EXTRA_CONTENT, content);
                startActivityForResult(intent, requestCode);
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    public static Fragment create(String deptCode) {
        Bundle args = new Bundle();
        args.putString(ScoreContentListFragment.EXTRA_DEPTCODE, deptCode);
        ScoreContentListFragment fragment = new ScoreContentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads the list. Only a result for this requestCode first replaces the
        // filters with the returned content.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                ExtraValueContent dyrewardValueContent = (ExtraValueContent) data.getSerializableExtra(ScoreContentQueryFragment.EXTRA_CONTENT);
                rewardKindName = dyrewardValueContent.getExtName1();
                rewardKindCode = dyrewardValueContent.getExtCode1();
                rewardContentKeyword = dyrewardValueContent.getExtName2();
            }
            volleyPost();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
