/*
 * Shows one company event read-only and lets the user who registered it edit, delete or move it
 * through its status flow. onCreate takes the event and origin from the base params, and
 * onCreateView inflates the layout, binds the views with ButterKnife and fills them in bindViews.
 * onCreateOptionsMenu adds actions only when origin is 2, picking them by the event's data status.
 * onOptionsItemSelected checks the current user's job number against the event's registering staff
 * id, then calls deleteEvent or submitStatus or opens the edit screen. Every server call shares
 * one response listener: on result 1 it sets RESULT_OK and finishes the host activity, so the list
 * that opened it reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class CompanyEventsDetailFragment extends BaseFragment {
    /**
     * Set once in onCreate, before onCreateView runs, so bindViews and every action can read it
     * without a null check.
     */
    private CompanyEvents companyEvent;
    /**
     * The from value of the base params: 2 turns on the action menu, and 1 hides the event-source
     * row.
     */
    private int origin;
    /**
     * These values serve as menu item ids and as the action codes read by submitStatus, and
     * menuEdit is also the request code for the edit screen. They must stay distinct, because each
     * selected item is matched against all five.
     */
    private int menuSubmit = 1;
    private int menuDelete = 2;
    private int menuEdit = 3;
    private int menuReturn = 4;
    private int menuPublish = 5;

    /**
     * ButterKnife fills these in onCreateView through CompanyEventsDetailFragment_ViewBinding, and
     * its unbind sets them back to null.
     */
    @BindView(R.id.et_content)
    MultiLinesViewNew etContent;
    @BindView(R.id.tv_check_date)
    SingleLineViewNew tvCheckDate;
    @BindView(R.id.tv_check_staffName)
    SingleLineViewNew tvCheckStaffName;
    @BindView(R.id.tv_events_source)
    SingleLineViewNew tvEventsSource;
    @BindView(R.id.tv_events_type)
    SingleLineViewNew tvEventsType;
    @BindView(R.id.tv_happen_date)
    SingleLineViewNew tvHappenDate;
    @BindView(R.id.tv_happen_place)
    SingleLineViewNew tvHappenPlace;
    @BindView(R.id.tv_main_charge)
    SingleLineViewNew tvMainCharge;
    @BindView(R.id.tv_participant)
    SingleLineViewNew tvParticipant;
    @BindView(R.id.tv_pics)
    TextView tvPics;
    @BindView(R.id.tv_reg_date)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tv_reg_staffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_remark)
    MultiLinesViewNew tvRemark;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a CompanyEvents in the params item, or this cast throws
        // ClassCastException.
        companyEvent = (CompanyEvents) mBaseParams.getItem();
        origin = mBaseParams.getFrom();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(2130968931, container, false);
        // Binding has to come before bindViews, which writes into the bound fields.
        ButterKnife.bind(this, v);
        bindViews();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Other origins get no items from this method beyond what the base class adds.
        if (origin == 2) {
            // Statuses are compared after trimming. "new" or "newback" offers edit, delete and
            // submit, so an event sent back as "newback" can be changed and submitted again.
            // "submit" offers publish and return, and any other status adds nothing.
            if (MyStringUtil.equalsTrimmed(companyEvent.getDataStatus(), "new") || MyStringUtil.equalsTrimmed(companyEvent.getDataStatus(),
                    "newback")) {
                MenuUtil.addMenuItem(menu, menuEdit, 2131296441).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, menuDelete, 2131296966).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, menuSubmit, 2131298472).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            if (MyStringUtil.equalsTrimmed(companyEvent.getDataStatus(), "submit")) {
                MenuUtil.addMenuItem(menu, menuPublish, 2131296704).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                MenuUtil.addMenuItem(menu, menuReturn, 2131298087).setShowAsAction(MenuItem
                        .SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch runs the same owner check: the action only runs when the current user's job
        // number equals the event's registering staff id, and otherwise a resource toast is shown.
        // The ids are distinct, so at most one branch matches.
        if (menuEdit == item.getItemId()) {
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), companyEvent.getRegStaffId())) {
                ToastUtil.showResToast(2131297753);
            } else {
                // Opens the add screen on the same event and origin, with menuEdit as the request
                // code, so onActivityResult can close this screen after a saved edit.
                BaseVolleyActivity.newInstance(this, CompanyEventsAddActivity.class, new BaseParams()
                        .setItem(companyEvent).setFrom(origin), menuEdit);
            }
        }
        if (menuDelete == item.getItemId()) {
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), companyEvent.getRegStaffId())) {
                ToastUtil.showResToast(2131297753);
            } else {
                deleteEvent();
            }
        }
        if (menuSubmit == item.getItemId()) {
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), companyEvent.getRegStaffId())) {
                ToastUtil.showResToast(2131297753);
            } else {
                submitStatus(menuSubmit);
            }
        }
        if (menuReturn == item.getItemId()) {
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), companyEvent.getRegStaffId())) {
                ToastUtil.showResToast(2131297753);
            } else {
                submitStatus(menuReturn);
            }
        }
        if (menuPublish == item.getItemId()) {
            if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), companyEvent.getRegStaffId())) {
                ToastUtil.showResToast(2131297753);
            } else {
                submitStatus(menuPublish);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindViews() {
        tvEventsType.setTextContent(companyEvent.getEventCategoryName());
        tvHappenDate.setTextContent(companyEvent.getOccurrenceTime());
        tvHappenPlace.setTextContent(companyEvent.getPlaceOccurrence());
        tvMainCharge.setTextContent(companyEvent.getChargeName());
        tvParticipant.setTextContent(companyEvent.getParticipantName());
        // The subject content is HTML, so it goes into the WebView. UTF-8 is set both as the
        // default encoding and in the MIME type.
        wvContent.getSettings().setDefaultTextEncodingName("UTF-8");
        wvContent.loadData(companyEvent.getSubjectContent(), "text/html; charset=UTF-8", null);
        tvRemark.setTextContent(companyEvent.getRemark());
        tvRegStaffName.setTextContent(companyEvent.getRegStaffName());
        tvRegDate.setTextContent(companyEvent.getRegDate());
        tvCheckStaffName.setTextContent(companyEvent.getCheckStaffName());
        tvCheckDate.setTextContent(companyEvent.getCheckDate());
        // The multi-line content row is hidden because the body is shown in wvContent instead.
        etContent.setVisibility(View.GONE);
        tvEventsSource.setTextContent(companyEvent.getEventSource());
        // For origin 1 the source text is still set, but its row is hidden.
        if (origin == 1) {
            tvEventsSource.setVisibility(View.GONE);
        }
        // Turns off input so every row is read-only. The MultiLinesViewNew and SingleLineViewNew
        // rows can share this array only because both are SingleLineView types.
        MyViewUtil.setInputEnabled2(false, new SingleLineView[]{tvEventsType, tvEventsSource, tvHappenDate, tvHappenPlace,
                tvMainCharge, tvParticipant, etContent, tvRemark});
    }

    /**
     * Posts the event id to the delete endpoint through the host activity's Volley helper, with a
     * progress dialog that the shared listener dismisses when the response comes back.
     */
    private void deleteEvent() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/delIds." +
                "ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", companyEvent.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * Maps an action id to a new data status: menuSubmit sends "submit", menuReturn sends
     * "newback", and menuPublish sends "publish" together with the current user as checking staff.
     * Any other value sends no dataStatus.
     */
    private void submitStatus(int dataStatus) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/submit." +
                "ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        // The id is wrapped in single quotes, so an id abc is sent as 'abc'.
        params.putParam("ids", MyStringUtil.concatStrings(new String[]{"'", companyEvent.getId(), "'"}));
        if (dataStatus == menuSubmit) {
            params.putParam("dataStatus", "submit");
        }
        if (dataStatus == menuReturn) {
            params.putParam("dataStatus", "newback");
        }
        if (dataStatus == menuPublish) {
            params.putParam("dataStatus", "publish");
            params.putParam("checkStaffId", mCurrentUser.getJobNumber());
            params.putParam("checkStaffName", mCurrentUser.getRealName());
        }
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * A new listener is built for each request. A result other than 1 only shows the server
     * message and leaves the screen open.
     */
    private VolleyResponse createResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                // Gson returns null for an empty body, and then no toast is shown.
                if (base != null) {
                    ToastUtil.showToast(base.getMessage());
                    if (1 == base.getResult()) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        };
    }

    /**
     * The binding class ties this handler to the tv_pics row. It opens the pictures screen for
     * this event, passing the event id, "F" and "T" under the pics fragment's keys.
     */
    @OnClick
    public void onClick() {
        Intent intent = new Intent(getActivity(), ConmpanyEventsPicsActivity.class);
        intent.putExtra(ConmpanyEventsPicsFragment.extraIdKey, companyEvent.getId());
        intent.putExtra(ConmpanyEventsPicsFragment.extraFromKey, "F");
        intent.putExtra(ConmpanyEventsPicsFragment.extraIsReadKey, "T");
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit screen closes this one. It passes RESULT_OK up through
        // the pager activity, and the list fragment reloads on that result for modeOne.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == menuEdit) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }
}
