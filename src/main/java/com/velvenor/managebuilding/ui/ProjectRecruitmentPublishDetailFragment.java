/*
 * Shows one project recruitment record (RProjectJoiner) as a form and lets the user browse,
 * create, edit, publish or delete it. initData picks the record and the mode from mBaseParams; in
 * mode 2 it also builds a new record from the project and the current user. initView then fills
 * the views and wires the pickers. Each picker writes its choice into the shared joiner field and
 * the matching view, either straight away or later in onActivityResult by request code. The menu
 * items send joiner, plus text read from the views, to the server.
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
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectRecruitmentPublishParams;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

public class ProjectRecruitmentPublishDetailFragment extends BaseFragment {
    @BindView(2131757503)
    SingleLineViewNew mSlvContactPhone;

    @BindView(2131757502)
    SingleLineViewNew mSlvContactPerson;

    @BindView(2131757501)
    SingleLineViewNew mSlvWorkPlace;

    @BindView(2131757553)
    SingleLineViewNew mSlvPriceDescription;

    @BindView(2131757504)
    SingleLineViewNew mSlvApproverNames;

    @BindView(2131755978)
    LinearLayout mLlRoot;

    @BindView(2131757551)
    MultiLinesViewNew mSlvWorkContent;

    @BindView(2131757550)
    MultiLinesViewNew mSlvJobRequirements;

    @BindView(2131757493)
    MultiLinesViewNew mSlvProjectDescription;

    @BindView(2131755963)
    SingleLineViewNew mSlvEndTime;

    @BindView(2131755962)
    SingleLineViewNew mSlvStartTime;

    @BindView(2131756989)
    SingleLineViewNew mSlvBeginWorkDate;

    @BindView(2131756382)
    SingleLineViewNew mSlvRequireDate;

    @BindView(2131757554)
    SingleLineViewNew mSlvUnit;

    @BindView(2131757552)
    SingleLineViewNew mSlvWorkTypeName;

    /**
     * The record being shown; every picker and server reply writes into this one instance, and
     * saveJoiner reads it back.
     */
    private RProjectJoiner joiner;
    /**
     * Screen mode taken from the params type: 1 browses, 2 creates from a project, 3 edits an
     * existing record (the edit menu item opens this screen with type 3).
     */
    private int mode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_project_recruitment_publish_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // If the params carry no RProjectJoiner, an empty one is used, so later getters never run
        // on a null joiner.
        joiner = mBaseParams.getItem() instanceof RProjectJoiner ? (RProjectJoiner) mBaseParams.getItem() : new RProjectJoiner();
        mode = mBaseParams.getType();

        // 2: a new recruitment, filled from the project
        if (mode == 2) {
            // The id is made on the device, so publishing a new record posts this fresh id in
            // saveJoiner.
            joiner.setId(UUID.randomUUID().toString());
            ProjectRecruitmentPublishParams params;
            params = mBaseParams instanceof ProjectRecruitmentPublishParams ? (ProjectRecruitmentPublishParams) mBaseParams : new ProjectRecruitmentPublishParams();

            // A missing project is swapped for an empty content object, so the copies below just
            // set null fields instead of throwing.
            ProjectCollectOriginal.ProjectCollectContent project = params.getProject() != null ? params.getProject() : new ProjectCollectOriginal().new ProjectCollectContent();
            joiner.setProjectId(project.getId());
            joiner.setProjectName(project.getProjectName());
            joiner.setProjectDescription(project.getTaSelfinfo1());
            joiner.setWorkPlace(project.getCityName());
            joiner.setWorkPlaceCode(project.getCityCode());
            joiner.setContactPerson(mCurrentUser.getRealName());
            joiner.setContactPhone(mCurrentUser.getMobile());

            String isForeman = project.getIsForeman();
            joiner.setIsForeman(isForeman);
            // The flag matches "T" after trimming and ignoring case, so " t" also counts. The
            // current user then becomes the approver, and initView locks the approver field for
            // this case.
            if (MyStringUtil.equalsTrimmedIgnoreCase("T", joiner.getIsForeman())) {
                joiner.setApproverNames(mCurrentUser.getRealName());
                joiner.setApproverJobNos(mCurrentUser.getJobNumber());
            }
            joiner.setBeginWorkDate(project.getBeginWorkDate());
            joiner.setRequireDate(project.getRequireDate());
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitleCustom(R.string.publishJoiner);
        // 1: browse only
        if (mode == 1) {
            // Turns off input on every view under the root, so the pickers below cannot be used in
            // browse mode.
            MyViewUtil.setInputEnabledAll(mLlRoot, false);
        }
        showJoiner(joiner);

        // The approver stays editable only outside browse mode and when the record is not flagged
        // "T". For example, mode 3 with flag "F" is editable, but mode 2 with flag "T" is not.
        mSlvApproverNames.setInputEnabled(mode != 1 && !MyStringUtil.equalsTrimmedIgnoreCase("T", joiner.getIsForeman()));

        mSlvWorkPlace.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleTreeListParams params = new SimpleTreeListParams();
                // The tree starts from this root district. Its children are found by matching each
                // child's pcode to a parent's code.
                params.setItem(new SysDistrict("中国", "100"));
                params.setChildField("code");
                params.setParentField("pcode");
                params.setTitleField("districtName");
                params.setTitle("选择地址");
                params.setClassOriginal(SysDistrictListOriginal.class);
                params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "").putParam("memberCode", ""));
                // Request code 8; onActivityResult reads the chosen district from the returned
                // params.
                BaseVolleyActivity.newInstance(ProjectRecruitmentPublishDetailFragment.this, AddressTreeListActivity.class, params, 8);

            }
        });

        mSlvWorkTypeName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseSelectObject> list = new ArrayList<>();
                list.add(new BaseSelectObject("自由招聘", "1"));
                list.add(new BaseSelectObject("从工序计划选择", "2"));
                DialogUtil.showDialogFragment(mActivity, SimpleArrayCallBackDialogFragment.newInstance(list).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object object) {
                        handleSelected((BaseSelectObject) object);
                    }

                    // Code "1" opens the work type tree dialog. Code "2" opens the project's
                    // process list under request code 10, whose result is turned into a server
                    // lookup in onActivityResult.
                    public void handleSelected(BaseSelectObject selected) {
                        if ("1".equals(selected.getCode())) {
                            showWorkTypeDialog();
                        } else if ("2".equals(selected.getCode())) {
                            BaseVolleyActivity.newInstance(ProjectRecruitmentPublishDetailFragment.this, ProjectProcessMultiChoiceListActivity.class, new BaseParams().setId(joiner.getProjectId()), 10);
                        }
                    }
                }), "");
            }
        });
        mSlvStartTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the stored start time parsed from text. The picked day is
                // stored as a yyyy-MM-dd string, and the view shows that stored string.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(joiner.getStartTime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        joiner.setStartTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mSlvStartTime.setTextContent(joiner.getStartTime());
                    }
                }));
            }
        });
        mSlvEndTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start time, but it writes the end time.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(joiner.getEndTime())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {

                    @Override
                    public void select(Date date) {
                        joiner.setEndTime(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
                        mSlvEndTime.setTextContent(joiner.getEndTime());
                    }
                }));
            }
        });
        mSlvApproverNames.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.VALUE_ALL_PERSON");
                // The current approver job numbers go along with the request, and request code 9
                // brings back the new names and job numbers.
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", joiner.getApproverJobNos());
                startActivityForResult(intent, 9);
            }
        });
        mSlvUnit.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                // Loads the salaryClass dictionary for the user's member code. Each entry is
                // listed by its recordText.
                params.setUrl(ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht"));
                params.setParameters(new ParamsNotEmpty().putParam("memberCode", mCurrentUser.getMemberCode()).putParam("dictFlag", "salaryClass").getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<DDictionary>().setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                    @Override
                    public void onSelected(DDictionary dictionary) {
                        // A null selection leaves the stored salary class and the view unchanged.
                        if (dictionary != null) {
                            joiner.setSalaryClassName(dictionary.getRecordText());
                            joiner.setSalaryClassCode(dictionary.getRecordCode());
                            mSlvUnit.setTextContent(dictionary.getRecordText());
                        }
                    }
                })), 0);
            }
        });
    }

    /**
     * Replaces the held record and pushes its values into every view. The three multi-line fields
     * are parsed as HTML, with empty values turned into "" before parsing.
     */
    private void showJoiner(RProjectJoiner joiner) {
        if (joiner != null) {
            this.joiner = joiner;
            mSlvWorkTypeName.setTextContent(joiner.getWorkTypeName());
            mSlvWorkPlace.setTextContent(joiner.getWorkPlace());
            mSlvPriceDescription.setTextContent(joiner.getPriceDescription());
            mSlvStartTime.setTextContent(joiner.getStartTime());
            mSlvEndTime.setTextContent(joiner.getEndTime());
            mSlvContactPerson.setTextContent(joiner.getContactPerson());
            mSlvContactPhone.setTextContent(joiner.getContactPhone());
            mSlvApproverNames.setTextContent(joiner.getApproverNames());
            mSlvJobRequirements.getTvContent().setText(Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getJobRequirements(), "")));
            mSlvWorkContent.getTvContent().setText(Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getWorkContent(), "")));
            mSlvProjectDescription.getTvContent().setText(Html.fromHtml(MyStringUtil.ifEmptyUse(joiner.getProjectDescription(), "")));
            mSlvBeginWorkDate.setTextContent(this.joiner.getBeginWorkDate());
            mSlvRequireDate.setTextContent(this.joiner.getRequireDate());
            mSlvUnit.setTextContent(this.joiner.getSalaryClassName());
        }
    }

    private void showWorkTypeDialog() {
        // Passes the "T" flag test to createParams, so the work type list depends on that flag.
        showDialog(BaseDialogFragment.newInstance(WorkTypeMultiCallBackDialogFragment.createParams(MyStringUtil.equalsTrimmedIgnoreCase("T", joiner.getIsForeman())), new WorkTypeMultiCallBackDialogFragment().setCallBack(new com.velvenor.managebuilding.ui.WorkTypeMultiCallBackDialogFragment.CallBack<ZTreeNode>() {
            @Override
            public void select(ArrayList<ZTreeNode> objects) {
                // An empty or null selection keeps the previous work type.
                if (objects != null && objects.size() != 0) {
                    // Names and customAttrs are joined with commas, so nodes named A and B give
                    // "A,B". The extParam2 requirements are joined one per line instead.
                    joiner.setWorkTypeName(MyStringUtil.joinObjectField(objects, "name", ","));
                    joiner.setWorkType(MyStringUtil.joinObjectField(objects, "customAttrs", ","));
                    joiner.setJobRequirements(MyStringUtil.joinObjectField(objects, "extParam2", "\n"));
                    // Here the requirements are set as plain text, while showJoiner parses the
                    // same field as HTML.
                    mSlvJobRequirements.getTvContent().setText(MyStringUtil.ifEmptyUse(joiner.getJobRequirements(), ""));
                    mSlvWorkTypeName.setTextContent(joiner.getWorkTypeName());
                }
            }
        })), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 7 comes back from the edit screen. When it succeeds, this screen also
            // finishes with RESULT_OK and skips the other branches.
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else {
                if (requestCode == 8) {
                    // The tree screen returns its params with the chosen district as the item. The
                    // code goes into workPlaceCode, and the full path name is shown as the place.
                    SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                    SysDistrict sysDistrict = (SysDistrict) params.getItem();
                    joiner.setWorkPlaceCode(sysDistrict.getCode());
                    joiner.setWorkPlace(params.getFullName());
                    mSlvWorkPlace.setTextContent(joiner.getWorkPlace());
                }

                if (requestCode == 9) {
                    String remarkText = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                    String remarkId = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                    joiner.setApproverJobNos(remarkId);
                    joiner.setApproverNames(remarkText);
                    mSlvApproverNames.setTextContent(joiner.getApproverNames());
                }
                if (requestCode == 10) {
                    // The selected processes are reduced to an id string and sent to the server,
                    // which returns default fields for them.
                    loadJoinerByProcessIds(ProjectProcessMultiChoiceListFragment.extractIds(getParamsResult(data)));
                }
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menu ids: 6 publish, 5 edit, 4 delete
        if (mode == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        if (mode == 1) {
            MenuUtil.addMenuItem(menu, 5, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        if (mode == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item != null) {
            // Once the record is not editable, edit and delete only show a toast, and the click is
            // marked handled without reaching super.
            if ((5 == item.getItemId() || 4 == item.getItemId()) && !joiner.isEditable()) {
                ToastUtil.showToast("结束招聘后不可修改!");
                result = true;
            } else {
                if (6 == item.getItemId()) {
                    saveJoiner();
                }
                if (5 == item.getItemId()) {
                    BaseParams params = new BaseParams();
                    params.setType(3);
                    params.setItem(joiner);
                    // Opens this same screen in edit mode (type 3) on the same joiner object, with
                    // request code 7.
                    BaseVolleyActivity.newInstance(this, ProjectRecruitmentPublishDetailActivity.class, params, 7);
                }
                if (4 == item.getItemId()) {
                    // Deletion runs only after the user confirms; cancelling does nothing.
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirmDeleteJoiner).setCallBack(new BaseConfirmDialogFragment.CallBack() {

                        @Override
                        public void select() {
                            deleteJoiner();
                        }

                        @Override
                        public void selectCancle() {
                        }
                    }), 0);
                }
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    private void saveJoiner() {
        // Every required view under the root must be valid before anything is posted.
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.pleaseInputImportant);
        } else {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/saveRProjectJoiner.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // Values typed straight into views (contact, price, requirements, work content) are
            // read from the views. Values set by pickers or the server are read from joiner.
            params.putParam("rProjectJoiner.id", joiner.getId());
            params.putParam("rProjectJoiner.approverJobNos", joiner.getApproverJobNos());
            params.putParam("rProjectJoiner.approverNames", joiner.getApproverNames());
            params.putParam("rProjectJoiner.contactPerson", mSlvContactPerson.getTextContent());
            params.putParam("rProjectJoiner.contactPhone", mSlvContactPhone.getTextContent());
            params.putParam("rProjectJoiner.endTime", joiner.getEndTime());
            params.putParam("rProjectJoiner.jobRequirements", mSlvJobRequirements.getTextContent());
            params.putParam("rProjectJoiner.priceDescription", mSlvPriceDescription.getTextContent());
            // The description keeps its stored HTML unless the user edited the shown text.
            String description = mSlvProjectDescription.getTextContent();
            // For example, a stored "<b>Road</b>" is shown as "Road". If the field still reads
            // "Road", "<b>Road</b>" is posted; if it now reads "Road 2", "Road 2" is posted.
            params.putParam("rProjectJoiner.projectDescription", Html.fromHtml(MyStringUtil.ifEmptyUse(joiner
                    .getProjectDescription(), "")).toString().trim().equals(description) ? joiner.getProjectDescription() : description);
            params.putParam("rProjectJoiner.projectId", joiner.getProjectId());
            params.putParam("rProjectJoiner.projectName", joiner.getProjectName());
            params.putParam("rProjectJoiner.startTime", joiner.getStartTime());
            params.putParam("rProjectJoiner.workContent", mSlvWorkContent.getTextContent());
            params.putParam("rProjectJoiner.workPlace", joiner.getWorkPlace());
            params.putParam("rProjectJoiner.workPlaceCode", joiner.getWorkPlaceCode());
            params.putParam("rProjectJoiner.workType", joiner.getWorkType());
            params.putParam("rProjectJoiner.workTypeName", joiner.getWorkTypeName());
            params.putParam("rProjectJoiner.processIds", joiner.getProcessIds());
            params.putParam("rProjectJoiner.salaryClassCode", joiner.getSalaryClassCode());
            params.putParam("rProjectJoiner.salaryClassName", joiner.getSalaryClassName());
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String result) {
                    // A result of 0 means failure, and the server message is shown. Any other
                    // value means success, so the screen returns RESULT_OK and closes.
                    Base base = new Gson().fromJson(result, Base.class);
                    if (base.getResult() == 0) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.joinerRelease);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }

                @Override
                public void onVolleyError(VolleyError volleyError) {

                }
            });
        }
    }

    private void deleteJoiner() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/delRProjectJoiner.ht");
        HashMap<String, String> params = new HashMap<>();
        // Only the record id is posted to delete it.
        params.put("id", joiner.getId());
        MyUtils.showProgressDefault(getActivity());

        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) {
                Base base = new Gson().fromJson(result, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.joinerDeleted);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    /**
     * Builds the params this screen expects: the mode becomes the type, joiner the item, and the
     * project feeds the mode 2 setup in initData.
     */
    public static ProjectRecruitmentPublishParams buildPublishParams(int mode, RProjectJoiner joiner, ProjectCollectOriginal.ProjectCollectContent project) {
        ProjectRecruitmentPublishParams params = new ProjectRecruitmentPublishParams();
        params.setProject(project);
        params.setType(mode);
        params.setItem(joiner);
        return params;
    }

    /**
     * Fills only the work-related fields from the server reply. It keeps the id, project, contact,
     * approver and work place, then redraws every view through showJoiner.
     */
    private void loadJoinerByProcessIds(String processIds) {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/initRProjectJoinerByProcessIds.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("processIds", processIds);
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError volleyError) {

            }

            @Override
            public void onVolleyResponse(String result) {
                // The reply is parsed with a TypeToken so that getData returns an RProjectJoiner
                // rather than a generic map.
                BaseOriginal<RProjectJoiner> original = new Gson().fromJson(result, new TypeToken<BaseOriginal<RProjectJoiner>>() {
                }.getType());
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    RProjectJoiner returnJoiner = original.getData();
                    joiner.setProcessIds(returnJoiner.getProcessIds());
                    joiner.setWorkTypeName(returnJoiner.getWorkTypeName());
                    joiner.setWorkType(returnJoiner.getWorkType());
                    joiner.setPriceDescription(returnJoiner.getPriceDescription());
                    joiner.setStartTime(returnJoiner.getStartTime());
                    joiner.setEndTime(returnJoiner.getEndTime());
                    joiner.setJobRequirements(returnJoiner.getJobRequirements());
                    joiner.setWorkContent(returnJoiner.getWorkContent());
                    joiner.setSalaryClassCode(returnJoiner.getSalaryClassCode());
                    joiner.setSalaryClassName(returnJoiner.getSalaryClassName());
                    showJoiner(joiner);
                }
            }
        });
    }
}
