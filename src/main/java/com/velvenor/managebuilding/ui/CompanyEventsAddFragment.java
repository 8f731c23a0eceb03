/*
 * Shows an existing company event passed in through mBaseParams, lets the user change it, and
 * saves it with a POST. initData reads the item before initView calls bindDetails, which fills
 * every row from it and attaches the pickers. Picker results come back in onActivityResult, keyed
 * by request code. Each result updates the visible row and the hidden code stored on
 * companyEvents. The save menu item checks the two required rows, then submitEvent sends the row
 * text together with those stored codes. A success reply closes the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CompanyEvents;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public class CompanyEventsAddFragment extends BaseFragment
{
    @BindView(R.id.tv_events_type)
    SingleLineViewNew tvEventsType;
    @BindView(R.id.tv_events_source)
    SingleLineViewNew tvEventsSource;
    @BindView(R.id.tv_happen_date)
    SingleLineViewNew tvHappenDate;
    @BindView(R.id.tv_happen_place)
    SingleLineViewNew tvHappenPlace;
    @BindView(R.id.tv_main_charge)
    SingleLineViewNew tvMainCharge;
    @BindView(R.id.tv_participant)
    SingleLineViewNew tvParticipant;
    @BindView(R.id.tv_remark)
    MultiLinesViewNew tvRemark;
    @BindView(R.id.tv_reg_staff_name)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_reg_date)
    SingleLineViewNew tvRegDate;
    @BindView(R.id.tv_check_staff_name)
    SingleLineViewNew tvCheckStaffName;
    @BindView(R.id.tv_check_date)
    SingleLineViewNew tvCheckDate;
    @BindView(R.id.tv_pics)
    TextView tvPics;
    @BindView(R.id.et_content)
    MultiLinesViewNew etContent;
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;

    /**
     * The event being edited. It carries the codes (participant, charge, category, event code)
     * that no row displays but submitEvent sends. onActivityResult overwrites them when the user
     * picks a new value, so name and code stay paired.
     */
    private CompanyEvents companyEvents;
    /**
     * Request codes that tell onActivityResult which picker is returning. They must stay distinct;
     * two pickers sharing a code would run both branches on one result.
     */
    private int projectRequestCode = 4, participantRequestCode = 1, chargeRequestCode = 2, eventTypeRequestCode = 3;

    @Override
    public void initData()
    {
        super.initData();
        // The item must be a non-null CompanyEvents. A different type throws ClassCastException
        // here. A null item fails later, because bindDetails calls its getters directly.
        companyEvents = (CompanyEvents) mBaseParams.getItem();
    }


    @Override
    protected int initLayoutId()
    {
        return R.layout.fragment_company_events_add;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("详情");
        // Runs after initData, so companyEvents is already set when the rows are filled.
        bindDetails();
    }

    private void bindDetails()
    {
        llWebview.setVisibility(View.GONE);
        // The category row is filled only through the dialog attached below. That keeps the
        // category name matched with the eventCategoryCode that the dialog result stores.
        tvEventsType.setInputEnabled(false);
        tvEventsType.setTextContent(companyEvents.getEventCategoryName());
        tvEventsSource.setTextContent(companyEvents.getEventSource());
        tvHappenDate.setTextContent(companyEvents.getOccurrenceTime());
        tvHappenPlace.setTextContent(companyEvents.getPlaceOccurrence());
        tvMainCharge.setTextContent(companyEvents.getChargeName());
        tvParticipant.setTextContent(companyEvents.getParticipantName());
        // Subject content may arrive as HTML. Html.fromHtml strips the markup to plain text, and a
        // null or empty value shows as an empty string. Save sends this plain text back, not the
        // original markup.
        etContent.setTextContent(!MyStringUtil.isEmptyOrNullText(companyEvents.getSubjectContent()) ? Html.fromHtml
                (companyEvents.getSubjectContent()).toString() : "");
        tvRemark.setTextContent(companyEvents.getRemark());
        tvRegStaffName.setTextContent(companyEvents.getRegStaffName());
        tvRegDate.setTextContent(companyEvents.getRegDate());
        tvCheckStaffName.setTextContent(companyEvents.getCheckStaffName());
        tvCheckDate.setTextContent(companyEvents.getCheckDate());
        tvEventsSource.setTextContent(companyEvents.getEventSource());

        //必填项
        tvHappenDate.setRequired(true);
        tvHappenPlace.setRequired(true);
        // When opened with from == 1, the source row is hidden. submitEvent still sends its text
        // as eventSource.
        if (mBaseParams.getFrom() == 1)
        {
            tvEventsSource.setVisibility(View.GONE);
        }
        tvHappenPlace.setRequired(true);

        tvEventsType.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The chosen category is read back in onActivityResult under eventTypeRequestCode,
                // as a CustomerDialog extra.
                showDialog(new EventCategoryDialogFragment(), eventTypeRequestCode);
            }
        });
        tvEventsSource.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The project picker's result sets both the source text and companyEvents'
                // eventCode.
                Intent intent = new Intent(getActivity(), ProjectChooseListActivity.class);
                startActivityForResult(intent, projectRequestCode);
            }
        });

        tvHappenDate.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the date dialog preset to the date parsed from the row's current text. The
                // selected date is written back in yyyy-MM-dd form, which is the form submitEvent
                // sends as occurrenceTime.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseDate(tvHappenDate.getTextContent()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                        {
                            @Override
                            public void select(Date date)
                            {
                                tvHappenDate.setTextContent(MyDateUtil.formatQuietly(date, "yyyy-MM-dd"));
                            }
                        }));
            }
        });
        tvMainCharge.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                // Single-person search in COMMON mode. The result comes back as a CustomerDialog
                // under chargeRequestCode.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, chargeRequestCode);
            }
        });
        tvParticipant.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Multi-person search with an empty EXTRA_JOB. The chosen names and codes return
                // as plain strings under participantRequestCode.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", "");
                startActivityForResult(intent, participantRequestCode);
            }
        });
    }

    /**
     * Opens the pictures screen for this event's id, passing "F" for both the from and is-read
     * flags.
     */
    @OnClick(R.id.tv_pics)
    public void onClick()
    {
        Intent intent = new Intent(getActivity(), ConmpanyEventsPicsActivity.class);
        intent.putExtra(ConmpanyEventsPicsFragment.extraIdKey, companyEvents.getId());
        intent.putExtra(ConmpanyEventsPicsFragment.extraFromKey, "F");
        intent.putExtra(ConmpanyEventsPicsFragment.extraIsReadKey, "F");
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem saveItem = MenuUtil.addMenuItem(menu, 1, R.string.save);
        saveItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                // Only the occurrence date and place are checked before saving. Every other row
                // may be sent empty.
                if (MyViewUtil.hasEmptyContent(new SingleLineView[] {tvHappenDate, tvHappenPlace}))
                {
                    ToastUtil.showResToast(R.string.imcompleteData);
                } else
                {
                    submitEvent();
                }
                // Returning false leaves the click unconsumed, so normal menu dispatch still runs
                // after this listener.
                return false;
            }
        });
    }

    private void submitEvent()
    {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companyMemorabilia/appsave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Displayed values are read from the rows. Codes are read from companyEvents, whose values
        // onActivityResult keeps in step with the last picker choice.
        params.putParam("id", companyEvents.getId());
        //内容
        params.putParam("subjectContent", etContent.getTextContent());
        params.putParam("remark", tvRemark.getTextContent());
        params.putParam("participantName", tvParticipant.getTextContent());
        params.putParam("participantCode", companyEvents.getParticipantCode());
        params.putParam("chargeName", tvMainCharge.getTextContent());
        params.putParam("chargeCode", companyEvents.getChargeCode());
        params.putParam("eventCategoryCode", companyEvents.getEventCategoryCode());
        params.putParam("eventCategoryName", tvEventsType.getTextContent());
        params.putParam("ifGsproject", "T");

        params.putParam("occurrenceTime", tvHappenDate.getTextContent());
        params.putParam("placeOccurrence", tvHappenPlace.getTextContent());
        params.putParam("eventSource", tvEventsSource.getTextContent());
        params.putParam("eventCode", companyEvents.getEventCode());
        params.putParam("dataStatus", companyEvents.getDataStatus());

        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                // The server message is always toasted. Only result == 1 reports RESULT_OK to the
                // activity's caller and closes the activity; any other result leaves the form open
                // for another try.
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if (base.getResult() == 1)
                {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without RESULT_OK and change nothing.
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == projectRequestCode)
            {
                // The project's id becomes eventCode and its name becomes both the row text and
                // eventSource.
                ProjectCollectOriginal.ProjectCollectContent projectCollectContent = (ProjectCollectOriginal
                        .ProjectCollectContent) data.getSerializableExtra
                        ("com.velvenor.managebuilding.ui.ProjectChooseListFragment.EXTRA_CONTENT");
                tvEventsSource.setTextContent(projectCollectContent.getProjectName());
                companyEvents.setEventCode(projectCollectContent.getId());
                companyEvents.setEventSource(projectCollectContent.getProjectName());
            }
            if (requestCode == participantRequestCode)
            {
                // The participant code is read from the EXTRA_JOB extra, the same key name this
                // fragment sends as an empty request value.
                String participantName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                String participantCode = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                tvParticipant.setTextContent(participantName);
                companyEvents.setParticipantCode(participantCode);
            }
            if (requestCode == chargeRequestCode)
            {
                // Charge and category results share the extra_value key; only the request code
                // tells them apart.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String chargeName = customerDialog.getName();
                String chargeCode = customerDialog.getId();
                tvMainCharge.setTextContent(chargeName);
                companyEvents.setChargeCode(chargeCode);
            }
            if (requestCode == eventTypeRequestCode)
            {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                String eventCategoryCode = customerDialog.getId();
                String eventCategoryName = customerDialog.getName();
                tvEventsType.setTextContent(eventCategoryName);
                companyEvents.setEventCategoryCode(eventCategoryCode);
            }
        }
    }
}
