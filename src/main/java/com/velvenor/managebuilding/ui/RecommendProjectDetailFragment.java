/*
 * Shows one recommended-project record in a form and, depending on the mode in its BaseParams,
 * lets the user view, create or edit it. initData picks the record, or a fresh one stamped with a
 * new id, the current user as referee, today's date and an unchecked flag. initView reads the
 * params and record that initData sets, so it must run afterwards; it fills the widgets and wires
 * the pickers. Each picker writes a code into projectStore and the matching text into its widget,
 * and choosing a cooperation mode can force the distribution mode, which then fetches a tip shown
 * as the remark. Saving validates the widgets and posts codes from projectStore with texts read
 * back from the views; a successful save, delete or edit round trip sets RESULT_OK and finishes
 * the activity.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DDictionary;
import com.velvenor.managebuilding.entity.DDictionaryListOriginal;
import com.velvenor.managebuilding.entity.RProjectStore;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.DictUtil;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class RecommendProjectDetailFragment extends BaseFragment {
    /**
     * Root of the form; in read-only mode it is handed to MyViewUtil.setInputEnabledAll so every
     * row inside is switched off at once.
     */
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    /**
     * Shows the project kind name; tapping it opens a dictionary tree list whose result arrives
     * under request code 8.
     */
    @BindView(R.id.slv_projectKindName)
    SingleLineViewNew mSlvProjectKindName;
    @BindView(R.id.slv_projectName)
    SingleLineViewNew mSlvProjectName;  //项目名称
    @BindView(R.id.slv_projectRequire)
    SingleLineViewNew mSlvProjectRequire;
    @BindView(R.id.slv_partaName)
    SingleLineViewNew mSlvPartaName;    //项目方
    @BindView(R.id.slv_partaLinkPhone)
    SingleLineViewNew mSlvPartaLinkPhone;   //联系方式
    @BindView(R.id.slv_partaLinkName)
    SingleLineViewNew mSlvPartaLinkName;    //联系人
    /**
     * Shows the text of the code kept in projectStore's sSelfinfo1; picking a value here can hide
     * the partnership row and force the distribution mode.
     */
    @BindView(R.id.slv_sSelfinfo2)
    SingleLineViewNew mSlvSSelfinfo2;   //合作方式
    /**
     * Visible only while the cooperation code is 02 or 03, and only checked as required on save
     * while visible.
     */
    @BindView(R.id.slv_partnershipMode)
    SingleLineViewNew mSlvPartnershipMode;
    @BindView(R.id.slv_distributionMode)
    SingleLineViewNew mSlvDistributionMode; //分配方式
    @BindView(R.id.slv_packageNo)
    SingleLineViewNew mSlvPackageNo;
    /**
     * Cleared and disabled when the distribution mode is M01 or M04; under M02 a number above 40
     * blocks saving.
     */
    @BindView(R.id.slv_distributionValue)
    SingleLineViewNew mSlvDistributionValue;
    @BindView(R.id.slv_refereeName)
    SingleLineViewNew mSlvRefereeName;  //推荐员工
    @BindView(R.id.slv_checkDate)
    SingleLineViewNew mSlvCheckDate;
    @BindView(R.id.slv_projectExplain)
    MultiLinesViewNew mSlvProjectExplain;
    @BindView(R.id.slv_ifCheck)
    SingleLineViewNew mSlvIfCheck;   //是否审核
    /**
     * Shows the distribution-mode tip fetched from the server, hidden whenever the text is empty.
     */
    @BindView(R.id.tv_remark)
    TextView    mTvRemark;

    /**
     * Request code for the referee search; it has to stay different from the literal 7 (edit
     * screen) and 8 (project kind picker) used in onActivityResult.
     */
    private final int searchRequestCode = 10;
    /**
     * Mode of the screen: type 1 is read-only with modify and delete menu items, type 2 creates a
     * new record, type 3 edits an existing one; both 2 and 3 get a save item.
     */
    private BaseParams params;
    /**
     * Working copy of the record; pickers store codes here, and saveProject posts these codes next
     * to texts read from the widgets.
     */
    private RProjectStore projectStore;

    /**
     * Packs a mode and a record into BaseParams for opening this screen, as the modify action does
     * with type 3.
     */
    public static BaseParams createParams(int type, RProjectStore item) {
        BaseParams baseParams = new BaseParams();
        baseParams.setType(type);
        baseParams.setItem(item);
        return baseParams;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_project_detail, container, false);
        // Binds the @BindView fields to the inflated layout; they are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
        // instanceof is false for null as well, so a missing or foreign item gives an empty record
        // instead of a cast error.
        projectStore = params.getItem() instanceof RProjectStore ? (RProjectStore) params.getItem() : new RProjectStore();
        // Type 2 creates a record: it gets a random UUID as id, the current user's real name and
        // job number as referee, today's date as yyyy-MM-dd, and ifCheck "F".
        if (2 == params.getType()) {
            projectStore.setId(UUID.randomUUID().toString());
            projectStore.setRefereeName(mCurrentUser.getRealName());
            projectStore.setRefereeCode(mCurrentUser.getJobNumber());
            projectStore.setCheckDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            projectStore.setIfCheck("F");
        }
        String dictFlag2 = "recommendedDistributionMode";
        // Requests the recommendedDistributionMode dictionary, the same flag the cooperation and
        // distribution pickers later read through DictUtil.
        new VolleyPost(null, mActivity).requestDictionary(dictFlag2, mCurrentUser.getMemberCode());
    }

    @SuppressLint("SetTextI18n")
    private void showProjectStore(RProjectStore projectStore) {
        if (projectStore != null) {
            mSlvProjectKindName.setTextContent(projectStore.getProjectKindName());
            mSlvProjectName.setTextContent(projectStore.getProjectName());
            mSlvProjectRequire.setTextContent(projectStore.getProjectRequire());
            mSlvPartaName.setTextContent(projectStore.getPartaName());
            mSlvPartaLinkPhone.setTextContent(projectStore.getPartaLinkPhone());
            mSlvPartaLinkName.setTextContent(projectStore.getPartaLinkName());
            mSlvSSelfinfo2.setTextContent(projectStore.getsSelfinfo2());
            mSlvPartnershipMode.setTextContent(projectStore.getPartnershipMode());
            // The partnership row follows the stored cooperation code, e.g. "03" shows it and "01"
            // hides it.
            mSlvPartnershipMode.setVisibility(isPartnershipRequired(projectStore.getsSelfinfo1()) ? View.VISIBLE : View.GONE);
            mSlvDistributionMode.setTextContent(projectStore.getDistributionMode());
            mSlvPackageNo.setTextContent(projectStore.getPackageNo());
            mSlvDistributionValue.setTextContent(projectStore.getDistributionValue());
            mSlvRefereeName.setTextContent(projectStore.getRefereeName());
            // Parses the stored date and formats it back so the row always shows the yyyy-MM-dd
            // form.
            mSlvCheckDate.setTextContent(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseDate(projectStore.getCheckDate()),
                    "yyyy-MM-dd"));
            mSlvProjectExplain.setTextContent(projectStore.getProjectExplain());
            mSlvIfCheck.setTextContent(projectStore.isChecked() ? getString(R.string.text_hasCheck) :
                    getString(R.string.text_checkedNo));
            showRemark(projectStore.getRemark());
        }

    }

    /**
     * Sets the remark text and hides the view when MyStringUtil counts the text as empty or null.
     */
    private void showRemark(String remark) {
        mTvRemark.setText(remark);
        mTvRemark.setVisibility(MyStringUtil.isEmptyOrNullText(remark) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Title is built from the app name and the recommend-project string.
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.app_name, R.string.text_recommendProject}));
        showProjectStore(projectStore);
        // In read-only mode every SingleLineView in the form is made read-only. The referee row is also switched off
        // through setInputEnabled, which is this widget's own input control.
        if (params.getType() == 1) {
            MyViewUtil.setInputEnabledAll(mLlParent, false);
            mSlvRefereeName.setInputEnabled(false);
        }
        mSlvProjectKindName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the projectKindCode dictionary tree for the current member; the chosen
                // item returns through onActivityResult with request code 8.
                BaseVolleyActivity.newInstance(RecommendProjectDetailFragment.this,
                        DDictionaryTreeListActivity.class,
                        DDictionaryTreeListActivity.createParams("projectKindCode", mCurrentUser.getMemberCode()),
                        8);
            }
        });
        // Cooperation picker: loads the projectCooperationType dictionary for the member and shows
        // each entry's recordText.
        mSlvSSelfinfo2.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht");
                params.setUrl(url);
                params.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "projectCooperationType")
                        .getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(
                        BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<DDictionary>()
                                .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                                    @Override
                                    public void onSelected(DDictionary bean) {
                                        String recordCode = bean.getRecordCode();
                                        String recordText = bean.getRecordText();
                                        boolean isEnabled = false;
                                        // The code is kept in the record and the text in both the
                                        // record and the view.
                                        projectStore.setsSelfinfo1(recordCode);
                                        projectStore.setsSelfinfo2(recordText);
                                        mSlvSSelfinfo2.setTextContent(recordText);
                                        // Leaving cooperation 02 or 03 clears the partnership code
                                        // and the row's text; saveProject posts the row's text, so
                                        // the old partnership text is not sent.
                                        if (isPartnershipRequired(recordCode)) {
                                            mSlvPartnershipMode.setVisibility(View.VISIBLE);
                                        } else {
                                            mSlvPartnershipMode.setVisibility(View.GONE);
                                            projectStore.setPartnershipModeCode(null);
                                            mSlvPartnershipMode.setTextContent(null);
                                        }
                                        // Derives the distribution mode from the cooperation code:
                                        // 02 or 03 force M01, 04 forces M04, and the row is then
                                        // locked; any other code leaves both values null and
                                        // unlocks the row. Example: picking 04 looks up M04,
                                        // disables the row and passes M04 to
                                        // applyDistributionMode, which clears and disables the
                                        // value field. If the forced entry is missing from the
                                        // dictionary the handler returns early, so neither the
                                        // row's lock state nor the distribution mode changes.
                                        String dictFlag = "recommendedDistributionMode";
                                        recordCode = null;
                                        recordText = null;
                                        if (MyStringUtil.inArray(bean.getRecordCode(), new String[]{"03",
                                                "02"})) {
                                            DDictionary distributionMode = DictUtil.getDictionary(dictFlag, "M01");
                                            if (distributionMode == null) {
                                                return;
                                            }
                                            recordCode = distributionMode.getRecordCode();
                                            recordText = distributionMode.getRecordText();
                                        } else if (MyStringUtil.equalsTrimmed(bean.getRecordCode(), "04")) {
                                            DDictionary distributionMode = DictUtil.getDictionary(dictFlag, "M04");
                                            if (distributionMode == null) {
                                                return;
                                            }
                                            recordCode = distributionMode.getRecordCode();
                                            recordText = distributionMode.getRecordText();
                                        } else {
                                            isEnabled = true;
                                        }
                                        mSlvDistributionMode.setInputEnabled(isEnabled);
                                        // With null values, as for a free cooperation code, this
                                        // clears the stored and shown distribution mode and skips
                                        // the tip request.
                                        applyDistributionMode(recordCode, recordText);
                                    }
                                })), 0);
            }
        });
        // Partnership picker: loads the recommendedPartnershipMode dictionary and stores the
        // chosen code and text.
        mSlvPartnershipMode.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getByDictFlagAndMemCodeApp.ht");
                params.setUrl(url);
                params.setParameters(new ParamsNotEmpty()
                        .putParam("memberCode", mCurrentUser.getMemberCode())
                        .putParam("dictFlag", "recommendedPartnershipMode")
                        .getParams());
                params.setShowField("recordText");
                params.setClassOriginal(DDictionaryListOriginal.class);
                showDialog(
                        BaseDialogFragment.newInstance(params, new SimpleNetworkCallBackDialogFragment<DDictionary>()
                                .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<DDictionary>() {
                                    @Override
                                    public void onSelected(DDictionary bean) {
                                        String recordCode = bean.getRecordCode();
                                        String recordText = bean.getRecordText();
                                        projectStore.setPartnershipModeCode(recordCode);
                                        projectStore.setPartnershipMode(recordText);
                                        mSlvPartnershipMode.setTextContent(recordText);
                                    }
                                })), 0);
            }
        });
        mSlvDistributionMode.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list means the dictionary could not be read, and then no dialog is shown.
                final ArrayList<BaseSelectObject> list = DictUtil.getSelectList("recommendedDistributionMode", mActivity);
                if (list != null) {
                    // M04 is offered only for cooperation codes 04, 03 or 02; for any other code
                    // the first M04 entry is taken out of the list.
                    if (!MyStringUtil.inArray(projectStore.getsSelfinfo1(),
                            new String[]{"04", "03", "02"})) {
                        //只有合作方式为04、03、02时，才保留M04选项
                        for (BaseSelectObject selectObject : list) {
                            if (MyStringUtil.equalsTrimmed(selectObject.getCode(), "M04")) {
                                list.remove(selectObject);
                                // Stopping right after the removal keeps the for-each from going
                                // on over a list it just changed, which would throw
                                // ConcurrentModificationException.
                                break;
                            }
                        }
                    }
                    showDialog(SimpleArrayCallBackDialogFragment
                            .newInstance(list)
                            .setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                                @Override
                                public void select(Object bean) {
                                    BaseSelectObject dictionary = (BaseSelectObject) bean;
                                    applySelectedObject(dictionary);
                                }

                                public void applySelectedObject(BaseSelectObject dictionary) {
                                    String recordCode = dictionary.getCode();
                                    String recordText = dictionary.getName();
                                    applyDistributionMode(recordCode, recordText);
                                }
                            }));
                }
            }
        });
        // Opens the person search in its common mode; the chosen staff member comes back under
        // searchRequestCode.
        mSlvRefereeName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, searchRequestCode);
            }
        });
    }

    /**
     * Stores and shows the chosen distribution mode, reloads its tip, and sets the value field:
     * M01 and M04 clear and disable it, while any other code (null included) enables it and keeps
     * its current text.
     */
    private void applyDistributionMode(String recordCode, String recordText) {
        projectStore.setDistributionModeCode(recordCode);
        projectStore.setDistributionMode(recordText);
        mSlvDistributionMode.setTextContent(recordText);
        loadDistributionTip(recordCode);
        boolean b = MyStringUtil.inArray(recordCode,
                new String[]{"M01", "M04"});
        if (b) {
            mSlvDistributionValue.setTextContent("");
            mSlvDistributionValue.setInputEnabled(false);
        } else {
            mSlvDistributionValue.setInputEnabled(true);
        }
    }

    /**
     * Clears the remark first so an old tip never stays beside a new mode, then asks the server
     * for the tip of a non-empty code only.
     */
    private void loadDistributionTip(final String distributionModeCode) {
        showRemark("");
        if (!MyStringUtil.isEmptyOrNullText(distributionModeCode)) {
            String url = ApiConst.buildUrl("/velvenorUI/orgAndAuthority/standard/DictManager/dDictionary/getDictTipInfo.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("recordCode", distributionModeCode);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    Base base = new Gson().fromJson(response, Base.class);
                    int result = base.getResult();
                    String message = base.getMessage();
                    // A result of 0 means failure and its message is toasted; any other result
                    // stores the message as the record's remark and shows it.
                    if (result == 0) {
                        ToastUtil.showFailureToast(message);
                    } else {
                        projectStore.setRemark(message);
                        showRemark(message);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        }
    }

    /**
     * True only for cooperation codes 02 and 03, compared after trimming.
     */
    private boolean isPartnershipRequired(String sselfinfo) {
        boolean b = MyStringUtil.equalsTrimmed("02", sselfinfo)
                || MyStringUtil.equalsTrimmed("03", sselfinfo);
        return b;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids here are the ones dispatched in onOptionsItemSelected: 3 modify and 4 delete
        // for read-only mode, 2 save for create and edit.
        if (1 == params.getType()) {
            MenuUtil.addMenuItem(menu, 3, R.string.text_menuModify).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.text_menuDelete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (2 == params.getType() || 3 == params.getType()) {
            MenuUtil.addMenuItem(menu, 2, R.string.text_menuSave).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }
        // Save runs for menu id 2 without a permission check.
        if (2 == item.getItemId()) {
            saveProject();
        }
        if (3 == item.getItemId()) {
            if (!canModify()) {
                return true;
            }
            // Opens the same screen in edit mode under request code 7; a RESULT_OK from it closes
            // this screen too.
            RecommendProjectDetailActivity.newInstance(this, RecommendProjectDetailActivity.class,
                    RecommendProjectDetailFragment.createParams(3, projectStore), 7);
        }
        if (4 == item.getItemId()) {
            if (!canModify()) {
                return true;
            }
            // Deletion only runs after the user confirms in the dialog; cancel does nothing.
            DialogUtil.showDialogFragment(mActivity,
                    BaseConfirmDialogFragment.newInstance("是否确定删除?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteProject(projectStore.getId());
                        }

                        @Override
                        public void selectCancle() {
                        }
                    }), "");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the record's referee, matched by job number after trimming, may change it, and only
     * while it is unchecked; otherwise a toast names the reason and false is returned.
     */
    private boolean canModify() {
        if (!MyStringUtil.equalsTrimmed(mCurrentUser.getJobNumber(), projectStore.getRefereeCode())) {
            ToastUtil.showResToast(R.string.text_moduleNoAccess);
        } else if (projectStore.isChecked()) {
            ToastUtil.showResToast(R.string.projectHasChecked_pleaseRefuseAdd);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            if (requestCode == 8) {
                // The tree list returns its params under EXTRA_PARAMS, with the chosen DDictionary
                // as the item.
                SimpleTreeListParams treeListParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                DDictionary selectedDictionary = (DDictionary) treeListParams.getItem();
                projectStore.setProjectKindCode(selectedDictionary.getRecordCode());
                projectStore.setProjectKindName(selectedDictionary.getRecordText());
                mSlvProjectKindName.setTextContent(projectStore.getProjectKindName());
            }
            if (requestCode == searchRequestCode) {
                // Only the referee code is stored on the record; the name goes to the view, which
                // saveProject reads for refereeName.
                CustomerDialog staff = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                mSlvRefereeName.setTextContent(staff.getName());
                projectStore.setRefereeCode(staff.getJobNo());
            }
        }
    }

    private void deleteProject(String id) {
        // An empty id sends no request.
        if (!TextUtils.isEmpty(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/appDel.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", id);
            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    // Result 0 toasts the server message; any other result reports success and
                    // closes the screen with RESULT_OK so the caller can refresh.
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() == 0) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.success);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        }
    }

    private void saveProject() {
        if (projectStore != null) {
            String distributionValue = mSlvDistributionValue.getTextContent();
            // Validation order: required rows first, then the partnership row only while it is
            // visible, then the M02 ratio cap.
            if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvProjectKindName, mSlvProjectName, mSlvProjectRequire,
                    mSlvSSelfinfo2, mSlvDistributionMode, mSlvPackageNo})) {
                ToastUtil.showResToast(R.string.info_pleaseCompleteForm);
                return;
            }
            if (mSlvPartnershipMode.getVisibility() == View.VISIBLE && MyViewUtil.hasEmptyContent(new SingleLineView[]{mSlvPartnershipMode})) {
                ToastUtil.showResToast(R.string.info_pleaseCompleteForm);
                return;
            }
            if (MyStringUtil.equalsTrimmed("M02", projectStore.getDistributionModeCode())) {
                // Under M02 the value must not exceed 40, e.g. "45" is rejected with a toast and
                // "40" passes.
                if (MyStringUtil.parseIntOr(distributionValue, 0) > 40) {
                    ToastUtil.showToast("合同比例请输入1-40之间的数字");
                    return;
                }
            }
            // Texts are taken from the widgets and codes from projectStore, so what the user sees
            // is what gets saved.
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStore/saveList.ht");
            ParamsNotEmpty postParams = new ParamsNotEmpty();
            postParams.putParam("id", projectStore.getId());
            postParams.putParam("checkDate", projectStore.getCheckDate());
            postParams.putParam("packageNo", mSlvPackageNo.getTextContent());
            postParams.putParam("distributionValue", distributionValue);
            postParams.putParam("partaLinkName", mSlvPartaLinkName.getTextContent());
            postParams.putParam("partaLinkPhone", mSlvPartaLinkPhone.getTextContent());
            postParams.putParam("partaName", mSlvPartaName.getTextContent());
            postParams.putParam("projectExplain", mSlvProjectExplain.getTextContent());
            postParams.putParam("projectKindCode", projectStore.getProjectKindCode());
            postParams.putParam("projectKindName", mSlvProjectKindName.getTextContent());
            postParams.putParam("projectName", mSlvProjectName.getTextContent());
            postParams.putParam("projectRequire", mSlvProjectRequire.getTextContent());
            postParams.putParam("refereeCode", projectStore.getRefereeCode());
            postParams.putParam("refereeName", mSlvRefereeName.getTextContent());
            postParams.putParam("sSelfinfo1", projectStore.getsSelfinfo1());
            postParams.putParam("sSelfinfo2", mSlvSSelfinfo2.getTextContent());
            postParams.putParam("partnershipMode", mSlvPartnershipMode.getTextContent());
            postParams.putParam("partnershipModeCode", projectStore.getPartnershipModeCode());
            postParams.putParam("distributionMode", mSlvDistributionMode.getTextContent());
            postParams.putParam("distributionModeCode", projectStore.getDistributionModeCode());
            postParams.putParam("ifCheck", projectStore.getIfCheck());
            postParams.putParam("remark", projectStore.getRemark());

            MyUtils.showProgressDefault(mActivity);
            mActivity.volleyPost(url, postParams.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    // Result 0 toasts the server message; otherwise success closes the screen with
                    // RESULT_OK.
                    Base base = new Gson().fromJson(response, Base.class);
                    if (base.getResult() == 0) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        ToastUtil.showResToast(R.string.success);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {

                }
            });
        }
    }
}
