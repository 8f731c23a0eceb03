/*
 * Shows one employee's record as a profile header, an expandable list of sections and a drawer
 * list that jumps to each section. reloadForUser starts loadRecords. That response fills the
 * header, builds the position and contract groups and the drawer titles, then starts
 * loadDynamicRecords. The second response inserts the server-defined sections at the front of the
 * groups and puts their titles after the basic-info entry. parents is shared with recordAdapter,
 * so changes to it show once the adapter is notified. The menu toggles the drawer or opens a
 * person search; a person picked there reloads the screen for that job number.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonalRecordAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.IPersonalRecordChild;
import com.velvenor.managebuilding.entity.PersonalRecordDynamic;
import com.velvenor.managebuilding.entity.PersonalRecordOriginal;
import com.velvenor.managebuilding.entity.PersonalRecordParent;
import com.velvenor.managebuilding.entity.REmployeeProtocolManage;
import com.velvenor.managebuilding.entity.RUserIndept;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.entity.rEmployApplicationDocSub;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.RoundImageView;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 功能：个人档案列表界面
 */
public class PersonalRecordExpandableListFragment extends BaseFragment {
    @BindView(2131755277)
    ExpandableListView mLvExpandable;
    @BindView(2131756764)
    DrawerLayout mIdDrawerlayout;
    @BindView(2131757178)
    LinearLayout mIdDrawer;

    @BindView(2131755610)
    RoundImageView mIvPicture;
    @BindView(2131758015)
    TextView mTvFullNamePicture;
    @BindView(2131755352)
    TextView mTvFullName;
    @BindView(2131758016)
    TextView mTvSex;
    @BindView(2131758004)
    TextView mTvBirthDate;
    @BindView(2131758017)
    TextView mTvNation;
    @BindView(2131758018)
    TextView mTvIdNumber;
    @BindView(2131757948)
    TextView mTvMobile;
    @BindView(2131758019)
    TextView mTvMaritalStatus;
    @BindView(2131758020)
    TextView mTvRegisteredResidence;
    @BindView(2131758021)
    TextView mTvHomeAddress;
    @BindView(2131755411)
    TextView mTvEmail;
    @BindView(2131758022)
    TextView mTvDeptName;
    @BindView(2131757947)
    TextView mTvKeypositionName;
    @BindView(2131757829)
    TextView mTvJobNo;
    @BindView(2131758023)
    TextView mTvGraduationSchool;

    @BindView(2131757179)
    ListView mLvDoc;

    /**
     * Group list shared with recordAdapter; from docTitles index 1 onward, its order must match
     * docTitles.
     */
    private ArrayList<PersonalRecordParent> parents;
    private PersonalRecordAdapter recordAdapter;
    private ArrayAdapter<String> docAdapter;
    /**
     * Drawer titles: index 0 is the header's basic info, and index p greater than 0 names group
     * p-1.
     */
    private ArrayList<String> docTitles;

    public PersonalRecordExpandableListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom("人员信息");
        parents = new ArrayList<>();
        recordAdapter = new PersonalRecordAdapter(getActivity(), parents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header is added to the list before binding, which makes it flat position 0;
        // getFlatPosition counts on that offset.
        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_personal_record, null, false);
        View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.list_itempersonal_record_header, null, false);
        ExpandableListView lvExp = (ExpandableListView) v.findViewById(R.id.lv_expandable);
        lvExp.addHeaderView(headerView);

        ButterKnife.bind(this, v);
        CurrentUser currentUser = CurrentUser.newInstance(mActivity);
        // Starts with the logged-in user's record; an empty job number loads nothing.
        reloadForUser(currentUser.getJobNumber(), currentUser.getRealName());
        return v;
    }

    /**
     * Fetches the record for one job number behind a loading dialog, which both callbacks hide. A
     * result of 0 only shows the server message. Any other result fills the profile, requests the
     * dynamic sections and rebuilds the two fixed groups.
     */
    private void loadRecords(final String userId) {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/rEmployeeProtocolManage/rEmployeeProtocolManage/getDatagridListApp.ht");
        DialogUtil.showDefaultLoading(mActivity);
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("jobNoId", userId);
        paramsNotEmpty.putParam("memberId", mCurrentUser.getMemberCode());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                DialogUtil.hideLoading(PersonalRecordExpandableListFragment.this.mActivity);
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                DialogUtil.hideLoading(PersonalRecordExpandableListFragment.this.mActivity);
                PersonalRecordOriginal original = new Gson().fromJson(
                        response, PersonalRecordOriginal.class);
                if (original.getResult() == 0) {
                    ToastUtil.showFailureToast(original.getMessage());
                } else {
                    fillProfile(original.getData());
                    loadDynamicRecords(userId);
                    // Clearing removes the groups of a previously shown person, so switching
                    // person does not stack groups.
                    parents.clear();
                    PersonalRecordParent firstParent = new PersonalRecordParent();
                    firstParent.setParentTitle("任职岗位");
                    ArrayList<IPersonalRecordChild> childs = new ArrayList<>();
                    ArrayList<RUserIndept> firstTemps = original.getPosition();
                    if (firstTemps == null) firstTemps = new ArrayList<>();
                    // A missing or empty list gets one child flagged to show as empty, so the
                    // group still has a row; contracts and dynamic sections get the same
                    // treatment.
                    if (firstTemps.size() == 0) {
                        RUserIndept rUserIndept = new RUserIndept();
                        rUserIndept.setShowEmpty(true);
                        firstTemps.add(rUserIndept);
                    }
                    childs.addAll(firstTemps);
                    firstParent.setSubList(childs);
                    parents.add(firstParent);

                    PersonalRecordParent secondParent = new PersonalRecordParent();
                    secondParent.setParentTitle("员工合同协议");
                    ArrayList<IPersonalRecordChild> secondChild = new ArrayList<>();
                    ArrayList<REmployeeProtocolManage> secondTemps = original.getContract();
                    if (secondTemps == null) secondTemps = new ArrayList<>();
                    if (secondTemps.size() == 0) {
                        REmployeeProtocolManage baseManage = new REmployeeProtocolManage();
                        baseManage.setShowEmpty(true);
                        secondTemps.add(baseManage);
                    }
                    secondChild.addAll(secondTemps);
                    secondParent.setSubList(secondChild);
                    parents.add(secondParent);

                    // Every group is expanded, so each child takes a flat position, as
                    // getFlatPosition assumes.
                    mLvExpandable.setAdapter(recordAdapter);
                    for (int i = 0; i < parents.size(); i++) {
                        mLvExpandable.expandGroup(i);
                    }

                    // A new title list is built on each load: basic info, then the two fixed
                    // groups in group order.
                    docTitles = new ArrayList<>();
                    docTitles.add(0,"基本信息");
                    docTitles.add(1,"任职岗位");
                    docTitles.add(2,"员工合同协议");
                    docAdapter = new ArrayAdapter<>(PersonalRecordExpandableListFragment.this.mActivity, android.R.layout.simple_list_item_1, docTitles);
                    mLvDoc.setAdapter(docAdapter);
                    mLvDoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mIdDrawerlayout.closeDrawer(mIdDrawer);
                            // Drawer position 0 scrolls to the header; position p scrolls to group
                            // p-1.
                            mLvExpandable.smoothScrollToPosition(
                                    getFlatPosition(mLvExpandable, recordAdapter, position));
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests the server-defined archive sections for a job number; errors are ignored. Each row
     * becomes a group with at least one child, and a row's config is copied to each of its
     * non-null children.
     */
    private void loadDynamicRecords(String jobNo) {
        String url = ApiConst.buildUrl("/velvenorUI/hrManagement/standard/" +
                "baseManage/cStaffArchivesCode/getDongTaiDanganApp.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("jobNoId", jobNo);
        paramsNotEmpty.putParam("memberCodeId", mCurrentUser.getMemberCode());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                BaseOriginal<PersonalRecordDynamic> original = new Gson().fromJson(
                        response, new TypeToken<BaseOriginal<PersonalRecordDynamic>>() {
                        }.getType());
                // A missing body or row list leaves the fixed groups and titles as they are.
                if (original == null || original.getRows() == null) return;
                ArrayList<PersonalRecordParent> temps = new ArrayList<>();
                ArrayList<String> tempsDocTitle = new ArrayList<>();
                for (PersonalRecordDynamic item : original.getRows()) {
                    tempsDocTitle.add(item.getParentTitle());
                    ArrayList<rEmployApplicationDocSub> subList = item.getSubList();
                    if (subList == null) subList = new ArrayList<>();
                    if (subList.size() == 0) {
                        rEmployApplicationDocSub sub = new rEmployApplicationDocSub();
                        sub.setShowEmpty(true);
                        subList.add(sub);
                    }
                    if (item.getConfig() != null) {
                        for (rEmployApplicationDocSub childItem : subList) {
                            if (childItem != null) childItem.setConfig(item.getConfig());
                        }
                    }
                    PersonalRecordParent parent = new PersonalRecordParent();
                    parent.setParentTitle(item.getParentTitle());
                    ArrayList<IPersonalRecordChild> childs = new ArrayList<>();
                    childs.addAll(subList);
                    parent.setSubList(childs);

                    temps.add(parent);
                }
                // With rows A and B, the groups become A, B, positions, contracts and the drawer
                // becomes basic info, A, B, positions, contracts, so drawer position p still maps
                // to group p-1.
                parents.addAll(0, temps);
                docTitles.addAll(1, tempsDocTitle);
                // All groups are expanded again, so the flat positions count every child of the
                // new groups too.
                for (int i = 0; i < parents.size(); i++) {
                    mLvExpandable.expandGroup(i);
                }
                recordAdapter.notifyDataSetChanged();
                docAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the header from the profile; a null profile leaves what was shown before. Sex 1 shows
     * as male and any other value as female; marital status T shows as married and any other value
     * as unmarried, both compared after trimming.
     */
    private void fillProfile(SysUser sysUser) {
        if (sysUser != null) {
            PictureUtil.loadImage(sysUser.getPicture(), mIvPicture, R.drawable.default_avatar, R.drawable.default_avatar, 0);
            mTvFullNamePicture.setText(sysUser.getFullname());

            mTvFullName.setText(sysUser.getFullname());
            mTvSex.setText(MyStringUtil.equalsTrimmed(sysUser.getSex(), "1") ? "男" : "女");
            mTvBirthDate.setText(sysUser.getBirthDate());
            mTvNation.setText(sysUser.getNation());
            mTvIdNumber.setText(sysUser.getIdNumber());
            mTvMobile.setText(sysUser.getMobile());
            mTvMaritalStatus.setText(MyStringUtil.equalsTrimmed(sysUser.getMaritalStatus(), "T") ? "已婚" : "未婚");
            mTvRegisteredResidence.setText(sysUser.getRegisteredResidence());
            mTvHomeAddress.setText(sysUser.getHomeAddress());
            mTvEmail.setText(sysUser.getEmail());
            mTvDeptName.setText(sysUser.getDeptName());
            mTvKeypositionName.setText(sysUser.getKeypositionName());
            mTvJobNo.setText(sysUser.getJobNo());
            mTvGraduationSchool.setText(sysUser.getGraduationSchool());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // onOptionsItemSelected handles item ids 0 and 1.
        MenuUtil.addMenuItem(menu, 0, R.string.title_document_operation);
        MenuUtil.addMenuItem(menu, 1, R.string.action_switch);
    }

    /**
     * Item 0 toggles the document drawer; item 1 opens person search with request code 2, which
     * onActivityResult handles. Both return true; other ids go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                if (mIdDrawerlayout.isDrawerOpen(mIdDrawer)) {
                    mIdDrawerlayout.closeDrawer(mIdDrawer);
                } else {
                    mIdDrawerlayout.openDrawer(mIdDrawer);
                }
                break;
            case 1:
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_ROLE_TYPE_FLAG", true);
                startActivityForResult(intent, 2);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * 计算选中组在列表中的位置（位置0为头部视图）
     */
    int getFlatPosition(ExpandableListView listView, PersonalRecordAdapter adapter, int groupPosition) {
        // Counts each group before the target plus its children. For drawer position 2 with 3
        // children in group 0, count is 1+3=4 and the result is 5: the header is 0, group 0 is 1,
        // its children are 2 to 4. Position 0, or a position past the group count, returns 0, the
        // header.
        int count = 0;
        if (groupPosition > 0 && groupPosition <= adapter.getGroupCount()) {
            for (int i = 0; i < groupPosition - 1; ++i) {
                count++;
                count += adapter.getChildrenCount(i);
            }
            return count + 1;
        } else
            return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Request 2 carries the picked person; a missing extra leaves the screen
                    // unchanged.
                    SummaryStaff summaryStaff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
                    if (summaryStaff != null)
                        reloadForUser(summaryStaff.getJobNo(), summaryStaff.getName());
                    break;
            }
        }
    }

    /**
     * When isEmptyOrNullText holds for the job number, nothing happens and the previous title and
     * data stay.
     */
    private void reloadForUser(String jobNo, String name) {
        if (!MyStringUtil.isEmptyOrNullText(jobNo)) {
            setTitleCustom(name);
            loadRecords(jobNo);
        }
    }
}
