/*
 * Shows one staff member's monthly reward and penalty allocation as an expandable list for a
 * chosen month. regDate starts at the current month in yyyyMM form. Tapping the date field in the
 * list header opens a month dialog; its result replaces regDate, redraws the hint and reloads.
 * loadStaffValues clears the list, shows the loading or empty view, posts memberCode, payStaffId
 * and regDate, and on success installs a new adapter with every group expanded. The empty view's
 * refresh button runs the same load again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ScoreMonthAssignAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseMonthTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.ScoreMonthAssignOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 个人绩效  月度奖惩分配  月绩效
 *
 */
public class ScoreMonthListFragment extends BaseFragment {
    protected static final String EXTRA_PAY_ID = ScoreMonthListFragment.class.getSimpleName() + "EXTRA_PAYID";
    private CurrentUser currentUser;
    private EditText dateInput;
    private ExpandableListView listView;
    private String regDate;
    private String payStaffId;
    /**
     * Request code for the month picker, matched in onActivityResult.
     */
    private int requestCode = 0;
    private ScoreMonthAssignAdapter adapter;
    private View loadingView;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.monthScore);
        currentUser = CurrentUser.newInstance(getActivity());
        // Six digits of year and month, the same form the request sends and the picker is opened
        // with.
        regDate = MyDateUtil.formatWithPatternSafe(new Date(), "yyyyMM");
        payStaffId = getArguments().getString(EXTRA_PAY_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup p, Bundle sis) {
        View root = inflater.inflate(R.layout.fragment_score_month_list, p, false);
        listView = (ExpandableListView) root.findViewById(R.id.listView);
        // The header holds the date search field and scrolls with the list.
        View headerView = getLayoutInflater(sis).inflate(R.layout.fragment_jdfp, null, false);
        listView.addHeaderView(headerView);
        //设置搜索日期
        dateInput = (EditText) headerView.findViewById(R.id.et_search_date);
        // With focus disabled, a tap opens the month picker instead of the keyboard.
        dateInput.setFocusable(false);
        dateInput.setClickable(true);
        ImageSpan imageSpan = new ImageSpan(mActivity, R.drawable.date_icon);
        // The hint is two spaces followed by the month. The span over index 0 to 1 replaces the
        // first space with the calendar image, leaving one space before the month text.
        SpannableString hint = new SpannableString(MyStringUtil.concatStrings(new String[]{"  ", regDate}));
        hint.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dateInput.setHint(hint);
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current regDate, and its result arrives in
                // onActivityResult under requestCode.
                showDialog(BaseMonthTimeDialogFragment.newInstance(MyDateUtil.parseWithFallback(regDate, "yyyyMM")), requestCode);
            }
        });
        loadingView = root.findViewById(R.id.ll_loading_default);
        emptyView = View.inflate(getActivity(), R.layout.include_common_empty, null);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        Button refresh = (Button) emptyView.findViewById(R.id.btn_toRefresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadStaffValues();
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming group clicks stops groups from toggling, so groups expanded after a
                // load stay open.
                return true;// 返回ture不让其展开
            }
        });
        loadStaffValues();
        return root;
    }

    private void loadStaffValues() {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rDyreward/rDyrewardValueList/getStaffValue.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("memberCode", currentUser.getMemberCode());
        paramsNotEmpty.putParam("payStaffId", payStaffId);
        paramsNotEmpty.putParam("regDate", regDate);
        // The previous month's rows are cleared before the new request, so they are not shown
        // while it runs.
        resetAdapter();
        // With no network the empty view shows at once, but the request is still sent below.
        if (MyUtils.isNetworkAvailable((Context) getActivity())) {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                resetAdapter();
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyResponse(String response) {
                loadingView.setVisibility(View.GONE);
                // Both views are hidden even when the result is rejected below; that case leaves a
                // blank list and a toast.
                emptyView.setVisibility(View.GONE);
                ScoreMonthAssignOriginal original = new Gson().fromJson(response, ScoreMonthAssignOriginal.class);
                // Success needs a body, a non-null rows list and a result equal to 1.
                if (original == null || original.getRows() == null || 1 != original.getResult()) {
                    ToastUtil.showToast("获取列表数据失败");
                    return;
                } else {
                    ArrayList monthAssignList = new ArrayList<>(original.getRows());
                    adapter = new ScoreMonthAssignAdapter(getActivity(), monthAssignList);
                    listView.setAdapter(adapter);
                    // Every group is expanded here, because consumed group clicks can never open
                    // them.
                    for (int i = 0; i < monthAssignList.size(); i++) {
                        listView.expandGroup(i);
                    }
                }
            }
        });
    }

    private void resetAdapter() {
        adapter = new ScoreMonthAssignAdapter(getActivity(), new ArrayList<>());
        listView.setAdapter(adapter);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                // The picked date comes back as a Date. It is stored in yyyyMM form before the
                // hint is rebuilt and the data reloaded.
                regDate = MyDateUtil.formatWithPatternSafe((Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date"), "yyyyMM");
                ImageSpan imageSpan = new ImageSpan(mActivity, R.drawable.date_icon);
                SpannableString hint = new SpannableString(MyStringUtil.concatStrings(new String[]{"  ", regDate}));
                hint.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                dateInput.setHint(hint);
                loadStaffValues();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static ScoreMonthListFragment create(String payId) {
        Bundle args = new Bundle();
        args.putString(ScoreMonthListFragment.EXTRA_PAY_ID, payId);
        ScoreMonthListFragment fragment = new ScoreMonthListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
