/*
 * Searchable list of contracts that returns the tapped contract to the calling activity. A header
 * with a contract-name field, a sign-year field and a search button sits above the list. The
 * button calls volleyPost, which posts to getUrl with getparameters, and resolveResponse turns the
 * reply into rows. getparameters reads the two header fields at call time, so each search uses the
 * text shown at that moment. Tapping a row puts that rContractListMain under EXTRA_PARAMS with
 * RESULT_OK and finishes the activity.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectContractSearchAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 合同查询
 */
public class ProjectContractSearchListFragment extends BaseListFragment {

    /**
     * These three views live in the header rather than the fragment layout, and setupHeaderView
     * binds them.
     */
    @BindView(R.id.et_search_content)
    EditText mEtSearchProject;
    @BindView(R.id.et_search_date)
    EditText mEtSearchDate;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<rContractListMain> results;
    private ProjectContractSearchAdapter adapter;


    @Override
    public void initData() {
        super.initData();
        mCurrentUser = CurrentUser.newInstance(getActivity());
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.project_contract_search);
        setupHeaderView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A divider height of zero removes the separator lines between rows.
        mListview.setDividerHeight(0);
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        // Fixed filters sent with every search, alongside the year and name typed in the header.
        paramsNotEmpty.putParam("dataStatus", "checkPass");
        paramsNotEmpty.putParam("ifClose", "F");
        paramsNotEmpty.putParam("mobileConfig", "mobile");
        paramsNotEmpty.putParam("orderField", "order_no");
        paramsNotEmpty.putParam("orderSeq", "desc");
        paramsNotEmpty.putParam("recordStyles", "'contract','order'");
        paramsNotEmpty.putParam("signYear", mEtSearchDate.getText().toString().trim());
        paramsNotEmpty.putParam("contractName", mEtSearchProject.getText().toString().trim());
        return paramsNotEmpty.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic row type, which a plain class literal would lose, so
        // Gson builds rContractListMain rows.
        BaseOriginal<rContractListMain> baseOriginal = gson.fromJson(response, new TypeToken<BaseOriginal<rContractListMain>>() {
        }.getType());
        if (results == null) {
            results = new ArrayList<>();
        }
        // Each response replaces the old rows rather than adding to them.
        results.clear();
        results.addAll(baseOriginal.getRows());
        // The adapter is made on the first response only; later responses just notify it, since it
        // already holds results.
        if (adapter == null) {
            adapter = new ProjectContractSearchAdapter(mActivity, results);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("InflateParams")
	protected void setupHeaderView() {
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.layout_project_calendar_header, null, false);
        // Binds the @BindView fields against the header view, because they are not in the
        // fragment's own layout.
        ButterKnife.bind(this, headerView);
        // The field is clickable but not focusable, so a tap opens the year dialog instead of the
        // keyboard.
        mEtSearchDate.setFocusable(false);
        mEtSearchDate.setClickable(true);
        mEtSearchProject.setHint(R.string.contractName);
        mEtSearchDate.setHint(R.string.signTime);
        mEtSearchDate.setText("2018");
        mEtSearchDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseYearTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(mEtSearchDate.getText().toString().trim())).setCallBack(new BaseYearTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        // Stores the chosen year as four digits, which getparameters later sends
                        // as signYear.
                        mEtSearchDate.setText(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                    }
                }), 0);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volleyPost();
            }
        });
        // The header takes list position 0, and onListItemClick has to allow for it.
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header taps are skipped; with one header, position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            rContractListMain t = (rContractListMain) adapter.getItem(position - l.getHeaderViewsCount());
            if (t != null) {
                // The chosen contract goes back to the caller under EXTRA_PARAMS.
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PARAMS, t));
                mActivity.finish();
            }
        }
    }
}
