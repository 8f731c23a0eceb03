/*
 * Lists the project applications the current user is asked to approve. A radio group in a list
 * header splits them into an unchecked tab (status "1") and a checked tab (status "2,3").
 * Switching tabs stores the button's tag in status and reloads, and getparameters sends that
 * status with the user's job number. Tapping a row opens ApplyCheckDetailListActivity with request
 * code 4, and a RESULT_OK for that code triggers another reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ApplyCheckAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectApplicationList;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class ApplyCheckListFragment extends BaseListFragment {
    @BindView(R.id.rb_uncheck)
    RadioButton mRbUncheck;
    @BindView(R.id.rb_checked)
    RadioButton mRbChecked;
    @BindView(R.id.rg_project)
    RadioGroup mRgProject;
    private String status;
    private ArrayList<RProjectApplicationList> items;
    private ApplyCheckAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Starts on the unchecked tab, matching mRbUncheck being checked in initView.
        status = "1";
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.msg_checkTask);
        // The header is bound separately because the radio views live in header_project_list.
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.header_project_list, mListview, false);
        ButterKnife.bind(this, header);
        mListview.addHeaderView(header);
        mListview.setDividerHeight(0);
        // The button is checked before the listener is attached, so this first selection does not
        // trigger a reload.
        mRbUncheck.setChecked(true);
        // The tags hold the status string each tab sends. The checked tab covers both "2" and "3",
        // the two values submitApplication can produce.
        mRbUncheck.setTag("1");
        mRbChecked.setTag("2,3");
        mRgProject.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radio = (RadioButton) group.findViewById(checkedId);
                status = (String) radio.getTag();
                volleyPost();
            }
        });
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/projectManagement/standard" +
                "/projectJoinerManage/rProjectJoiner/mobile/getRProjectApplicationList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("approverJobno", mCurrentUser.getJobNumber());
        // Any status other than "2,3" after trimming falls back to "1", so an unexpected tag still
        // loads the unchecked tab.
        params.putParam("status", MyStringUtil.equalsTrimmed(status, "2,3") ? "2,3" : "1");
        return params.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        Gson gson = new Gson();
        BaseOriginal<RProjectApplicationList> original = gson.fromJson(response, new TypeToken<BaseOriginal<RProjectApplicationList>>() {
        }.getType());
        // Refilled in place like the detail list: there is one list, and the adapter is made only
        // once.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(original.getRows());
        if (adapter == null) {
            adapter = new ApplyCheckAdapter(mActivity, items);
            setListAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Header views take the first positions, so taps on them are ignored and the rest are
        // shifted down. With one header, position 3 maps to adapter item 2.
        if (position >= l.getHeaderViewsCount()) {
            RProjectApplicationList application = adapter.getItem(position - l.getHeaderViewsCount());
            if (application != null) {
                // The id is passed only on the unchecked tab, so only rows opened there give the
                // detail screen an application id to act on.
                BaseVolleyActivity.newInstance(this, ApplyCheckDetailListActivity.class,
                        ApplyCheckDetailListFragment.buildParams(application.getId(), application.getrProjectJoinerId(),
                                MyStringUtil.equalsTrimmed(status, "1"), application.getJobNo()), 4);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 matches the request made in onListItemClick, and the detail screen sets RESULT_OK
        // after a successful submit.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            volleyPost();
        }
    }
}
