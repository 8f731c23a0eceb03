/*
 * Shows one project joiner record for viewing, creating or editing, and saves or deletes it
 * through server calls. initData picks the record and the mode from mBaseParams; for a new record
 * it fills the record from the project and the current user and fetches default joining
 * instructions. initView relies on those values: it locks inputs in view mode, renders the record
 * with showJoiner and wires the pickers. The address, date and approver pickers write straight
 * into mJoiner, while submit mixes those values with text read back from the views. Request codes
 * 7, 8 and 9 tie the edit screen, address picker and approver picker to onActivityResult, and a
 * successful edit, save or delete ends the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectRecruitmentPublishParams;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

/**
 * BaseFragment supplies mBaseParams, mActivity, mCurrentUser, EXTRA_PARAMS, showDialog and
 * setTitleCustom, which this class uses without declaring them.
 */
public class ProjectInvestmentPublishDetailFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields in onCreateView, so they are usable only after the view has
     * been created and bound.
     */
    @BindView(R.id.slv_totalAmount)
    SingleLineViewNew mSlvTotalAmount;
    @BindView(R.id.slv_workPlace)
    SingleLineViewNew mSlvWorkPlace;
    @BindView(R.id.slv_shareProportion)
    SingleLineViewNew mSlvShareProportion;
    @BindView(R.id.slv_timeBegin)
    SingleLineViewNew mSlvStartTime;
    @BindView(R.id.slv_timeEnd)
    SingleLineViewNew mSlvEndTime;
    @BindView(R.id.slv_contactPerson)
    SingleLineViewNew mSlvContactPerson;
    @BindView(R.id.slv_contactPhone)
    SingleLineViewNew mSlvContactPhone;
    @BindView(R.id.slv_approverNames)
    SingleLineViewNew mSlvApproverNames;
    @BindView(R.id.slv_projectDescription)
    MultiLinesViewNew mSlvProjectDescription;
    @BindView(R.id.slv_joiningInstructions)
    MultiLinesViewNew mSlvJoiningInstructions;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.slv_everyAddCount)
    SingleLineViewNew mSlvEveryAddCount;
    @BindView(R.id.slv_minBuyCount)
    SingleLineViewNew mSlvMinBuyCount;
    @BindView(R.id.slv_maxBuyCount)
    SingleLineViewNew mSlvMaxBuyCount;
    /**
     * Model behind the form. The pickers write to it directly, and submit reads the picked values
     * (dates, place, approvers) from it rather than from the views.
     */
    private RProjectJoiner mJoiner;

    /**
     * Set from mBaseParams in initData. 2 pre-fills a new record, 1 disables every input, and each
     * value selects its own menu items.
     */
    private int mType; //1-详情，2-添加，3-修改

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_project_investment_publish_detail,
                container, false);
        // Binding must happen before the view is returned, because initView uses the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The passed item is used only when it is an RProjectJoiner. Any other value, including
        // null, gives an empty record, so mJoiner is never null after this.
        mJoiner = (mBaseParams.getItem() instanceof RProjectJoiner) ? (RProjectJoiner)
                mBaseParams.getItem() : new RProjectJoiner();
        mType = mBaseParams.getType();
        if (mType == 2) {
            // A new record gets its id on the client, so submit always sends rProjectJoiner.id,
            // for creation as well as for edits.
            mJoiner.setId(UUID.randomUUID().toString());
            // When the caller passed plain BaseParams, empty publish params are used instead. The
            // project is then null, an empty content object stands in, and the copied fields take
            // its defaults.
            ProjectRecruitmentPublishParams p = (mBaseParams instanceof
                    ProjectRecruitmentPublishParams) ? (ProjectRecruitmentPublishParams)
                    mBaseParams : new ProjectRecruitmentPublishParams();
            ProjectCollectOriginal.ProjectCollectContent project;
            if (p.getProject() != null) {
                project = p.getProject();
            } else {
                // ProjectCollectContent is an inner class, so it is created through an outer
                // ProjectCollectOriginal instance.
                project = new ProjectCollectOriginal().new ProjectCollectContent();
            }
            mJoiner.setProjectId(project.getId());
            mJoiner.setProjectName(project.getProjectName());
            mJoiner.setProjectDescription(project.getTaSelfinfo1());
            mJoiner.setTotalAmount(project.getMeasureFee());
            mJoiner.setWorkPlace(project.getCityName());
            mJoiner.setWorkPlaceCode(project.getCityCode());
            // The contact person and phone default to the signed-in user's real name and mobile
            // number, and both stay editable.
            mJoiner.setContactPerson(mCurrentUser.getRealName());
            mJoiner.setContactPhone(mCurrentUser.getMobile());
            // Asynchronous, and only new records fetch it. The response replaces whatever
            // instructions the record had.
            loadJoiningInstructions();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.invest_enterprise_apply);
        // In view mode every input under mLlRoot is disabled. The edit menu item then opens a
        // separate editing screen.
        if (mType == 1) {
            MyViewUtil.setInputEnabledAll(mLlRoot, false);
        }
        // Renders the record after the mode check. The click listeners below update the model and
        // the matching view together.
        showJoiner(mJoiner);
        // Opens a district tree picker that starts at a fixed root item and pages children by
        // linking code to pcode. The result returns under request code 8.
        mSlvWorkPlace.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleTreeListParams params = new SimpleTreeListParams();
                params.setItem(new SysDistrict("中国", "100"));
                params.setChildField("code");
                params.setParentField("pcode");
                params.setTitleField("districtName");
                params.setTitle("选择地址");
                params.setClassOriginal(SysDistrictListOriginal.class);
                params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "").putParam
                        ("memberCode", ""));
                // Request code 8 is matched in onActivityResult, which reads the chosen district
                // back from EXTRA_PARAMS.
                BaseVolleyActivity.newInstance(ProjectInvestmentPublishDetailFragment.this,
                        AddressTreeListActivity.class, params, 8);
            }
        });
        mSlvStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current start time is parsed loosely so that the dialog can open on it. The
                // picked date is written back as a yyyy-MM-dd string, which is the text submit
                // sends.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible
                        (mJoiner.getStartTime())).setCallBack(new
                        BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        mJoiner.setStartTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mSlvStartTime.setTextContent(mJoiner.getStartTime());
                    }
                }));
            }
        });
        mSlvEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the start date, but it writes endTime.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil
                        .parseFlexible(mJoiner.getEndTime())).setCallBack(new
                        BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        mJoiner.setEndTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mSlvEndTime.setTextContent(mJoiner.getEndTime());
                    }
                }));
            }
        });
        mSlvApproverNames.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the multi-person search over all persons, passing the current approver job
                // numbers under the EXTRA_JOB key. The result returns under request code 9.
                Intent i = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                i.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB",
                        mJoiner.getApproverJobNos());
                startActivityForResult(i, 9);
            }
        });
    }

    /**
     * A null joiner is ignored. Otherwise it replaces mJoiner and every field is redrawn from it.
     */
    private void showJoiner(RProjectJoiner joiner) {
        if (joiner != null) {
            mJoiner = joiner;
            // The amount is shown formatted, and submit sends this displayed text rather than the
            // raw model value.
            mSlvTotalAmount.setTextContent(MyStringUtil.formatAmountDefault(joiner
                    .getTotalAmount()));
            mSlvWorkPlace.setTextContent(joiner.getWorkPlace());
            mSlvShareProportion.setTextContent(joiner.getShareProportion());
            mSlvStartTime.setTextContent(joiner.getStartTime());
            mSlvEndTime.setTextContent(joiner.getEndTime());
            mSlvContactPerson.setTextContent(joiner.getContactPerson());
            mSlvContactPhone.setTextContent(joiner.getContactPhone());
            mSlvApproverNames.setTextContent(joiner.getApproverNames());
            mSlvMinBuyCount.setTextContent(joiner.getMinBuyCount());
            mSlvMaxBuyCount.setTextContent(joiner.getMaxBuyCount());
            mSlvEveryAddCount.setTextContent(joiner.getEveryAddCount());

            // Both rich-text fields are rendered as HTML, with an empty value replaced by "".
            // htmlOrTyped later compares against this rendering to tell whether the user changed
            // the text.
            mSlvJoiningInstructions.getTvContent().setText(Html.fromHtml(MyStringUtil.ifEmptyUse(
                    joiner.getJoiningInstructions(), "")));
            mSlvProjectDescription.getTvContent().setText(Html.fromHtml(MyStringUtil.ifEmptyUse
                    (joiner.getProjectDescription(), "")));
        }
    }

    /**
     * Only RESULT_OK results are handled. Cancelled pickers and a cancelled edit screen change
     * nothing and do not reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The edit screen (code 7) finished with OK, so this screen passes OK on to its own
            // caller and closes instead of showing the record it opened with.
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else {
                if (requestCode == 8) {
                    // The picker returns its params, with the chosen SysDistrict as the item and
                    // the full path through getFullName. The code is stored for submit, and the
                    // full name is both stored and shown.
                    SimpleTreeListParams params = (SimpleTreeListParams) data
                            .getSerializableExtra(EXTRA_PARAMS);
                    SysDistrict district = (SysDistrict) params.getItem();
                    mJoiner.setWorkPlaceCode(district.getCode());
                    mJoiner.setWorkPlace(params.getFullName());
                    mSlvWorkPlace.setTextContent(mJoiner.getWorkPlace());
                }
                if (requestCode == 9) {
                    // Names are shown, and the job numbers are kept on mJoiner so that submit
                    // sends them and the next picker launch receives them.
                    String approverNames = data.getStringExtra
                            ("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                    String approverJobNos = data.getStringExtra
                            ("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                    mJoiner.setApproverJobNos(approverJobNos);
                    mJoiner.setApproverNames(approverNames);
                    mSlvApproverNames.setTextContent(mJoiner.getApproverNames());
                }
                // super runs only for codes other than 7, because code 7 has already finished the
                // activity.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Menu item ids are 6 save, 5 edit and 4 delete. Type 2 gets save, type 1 gets edit and
     * delete, type 3 gets save and delete, and any other type adds nothing.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mType == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem
                    .SHOW_AS_ACTION_IF_ROOM);
        }
        if (mType == 1) {
            MenuUtil.addMenuItem(menu, 5, R.string.action_edit).setShowAsAction(MenuItem
                    .SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.action_delete).setShowAsAction(MenuItem
                    .SHOW_AS_ACTION_IF_ROOM);
        }
        if (mType == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem
                    .SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.action_delete).setShowAsAction(MenuItem
                    .SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = false;
        if (item != null) {
            // Edit and delete are refused with a toast when the record is not editable, and the
            // event is consumed. Save is not checked here.
            if ((5 == item.getItemId() || 4 == item.getItemId()) && !mJoiner.isEditable()) {
                ToastUtil.showToast("结束后不可修改!");
                success = true;
            } else {
                if (6 == item.getItemId()) {
                    submit();
                }
                if (5 == item.getItemId()) {
                    BaseParams params = new BaseParams();
                    params.setType(3);
                    params.setItem(mJoiner);
                    // Reopens this screen in mode 3 with the same record. Request code 7 makes a
                    // successful edit close this screen as well.
                    BaseVolleyActivity.newInstance(this, ProjectInvestmentPublishDetailActivity
                            .class, params, 7);
                }
                if (4 == item.getItemId()) {
                    // Deletion runs only after the confirmation dialog's select callback. Cancel
                    // does nothing.
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.delete)
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    delete();
                                }

                                @Override
                                public void selectCancle() {
                                }
                            }), 0);
                }
                // Even after handling its own ids, the fragment returns super's result for the
                // item.
                success = super.onOptionsItemSelected(item);
            }
        }
        return success;
    }

    /**
     * Sends the record to the save endpoint, which serves both creation and edits. Nothing is sent
     * unless every required input under mLlRoot passes validation.
     */
    private void submit() {
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.fill_required_info);
            return;
        }
        String minBuyCount = mSlvMinBuyCount.getTextContent();
        String maxBuyCount = mSlvMaxBuyCount.getTextContent();
        String everyAddCount = mSlvEveryAddCount.getTextContent();
        // Each count goes through parseIntOr with 1 as the fallback and is then turned back into a
        // string, so the server always receives a value from this step.
        minBuyCount = String.valueOf(MyStringUtil.parseIntOr(minBuyCount, 1));
        maxBuyCount = String.valueOf(MyStringUtil.parseIntOr(maxBuyCount, 1));
        everyAddCount = String.valueOf(MyStringUtil.parseIntOr(everyAddCount, 1));

        String url = "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner" +
                "/mobile/saveJMRProjectJoiner.ht";
        // ApiConst.buildUrl turns the relative path into the address that is actually posted.
        url = ApiConst.buildUrl(url);
        ParamsNotEmpty p = new ParamsNotEmpty();
        // Pickers set the dates, place and approvers only on mJoiner, so those values are read
        // from it. Instructions and description keep their stored HTML unless edited. Other typed
        // fields are read straight from the views.
        p.putParam("rProjectJoiner.id", mJoiner.getId());
        p.putParam("rProjectJoiner.approverJobNos", mJoiner.getApproverJobNos());
        p.putParam("rProjectJoiner.approverNames", mJoiner.getApproverNames());
        p.putParam("rProjectJoiner.contactPerson", mSlvContactPerson.getTextContent());
        p.putParam("rProjectJoiner.contactPhone", mSlvContactPhone.getTextContent());
        p.putParam("rProjectJoiner.endTime", mJoiner.getEndTime());
        p.putParam("rProjectJoiner.joiningInstructions", htmlOrTyped(mSlvJoiningInstructions,
                mJoiner.getJoiningInstructions()));
        p.putParam("rProjectJoiner.projectDescription", htmlOrTyped(mSlvProjectDescription,
                mJoiner.getProjectDescription()));
        p.putParam("rProjectJoiner.projectId", mJoiner.getProjectId());
        p.putParam("rProjectJoiner.projectName", mJoiner.getProjectName());
        p.putParam("rProjectJoiner.shareProportion", mSlvShareProportion.getTextContent());
        p.putParam("rProjectJoiner.startTime", mJoiner.getStartTime());
        p.putParam("rProjectJoiner.totalAmount", mSlvTotalAmount.getTextContent());
        p.putParam("rProjectJoiner.workPlace", mJoiner.getWorkPlace());
        p.putParam("rProjectJoiner.workPlaceCode", mJoiner.getWorkPlaceCode());

        p.putParam("rProjectJoiner.minBuyCount", minBuyCount);
        p.putParam("rProjectJoiner.maxBuyCount", maxBuyCount);
        p.putParam("rProjectJoiner.everyAddCount", everyAddCount);

        // Success is read from the result field of the parsed response. A result of 0 shows the
        // server's message and keeps the screen open; any other value closes the screen with
        // RESULT_OK.
        mActivity.volleyPost(url, p.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.save_success);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }


    /**
     * Deletes by id alone. The progress indicator appears before the post, and the result is read
     * the same way as in submit.
     */
    private void delete() {
        String url = "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner" +
                "/mobile/delRProjectJoiner.ht";
        url = ApiConst.buildUrl(url);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mJoiner.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.delete_success);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    /**
     * Builds the params this screen expects: type selects the mode, joiner becomes the item, and
     * project supplies the pre-filled values when type is 2.
     */
    public static ProjectRecruitmentPublishParams createPublishParams(int type,
                                                                      RProjectJoiner joiner,
                                                                      ProjectCollectOriginal
                                                                              .ProjectCollectContent
                                                                              project) {
        ProjectRecruitmentPublishParams params = new ProjectRecruitmentPublishParams();
        params.setProject(project);
        params.setType(type);
        params.setItem(joiner);
        return params;
    }

    /**
     * The stored HTML while the view still shows its rendering as showJoiner set it, else the
     * text the user typed.
     */
    private String htmlOrTyped(MultiLinesViewNew view, String html) {
        // For example, stored "<p>Fee &amp; terms</p>" renders as "Fee & terms" after trim removes
        // the newlines fromHtml appends for the paragraph. If the view still reads "Fee & terms",
        // the original markup is returned; otherwise the edited plain text replaces it.
        String shown = Html.fromHtml(MyStringUtil.ifEmptyUse(html, "")).toString().trim();
        return shown.equals(view.getTextContent()) ? html : view.getTextContent();
    }

    /**
     * Fetches the default joining instructions as a data-dictionary entry chosen by a fixed flag,
     * member code and record code.
     */
    private void loadJoiningInstructions() {
        String url = "/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner" +
                "/mobile/getDataDictionaryByRecordCodeAndMemberCodeAndDictFlag.ht";
        url = ApiConst.buildUrl(url);
        ParamsNotEmpty p = new ParamsNotEmpty();
        p.putParam("dictFlag", "standardData");
        p.putParam("memberCode", "000000");
        p.putParam("recordCode", "JMXZ");
        mActivity.volleyPost(url, p.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal<DDictionary> original = new Gson().fromJson(response,
                        new TypeToken<BaseOriginal<DDictionary>>() {
                        }.getType());
                // A missing data object leaves the record and the view as they were.
                DDictionary dictionary = original.getData();
                if (dictionary != null) {
                    // Both the model and the view get the fetched HTML. Because the view's text
                    // then matches the stored HTML, htmlOrTyped submits that HTML unchanged unless
                    // the user edits it.
                    mJoiner.setJoiningInstructions(dictionary.getTextField1());
                    mSlvJoiningInstructions.getTvContent().setText(Html.fromHtml(MyStringUtil
                            .ifEmptyUse(dictionary.getTextField1(), "")));
                }

            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }


}
