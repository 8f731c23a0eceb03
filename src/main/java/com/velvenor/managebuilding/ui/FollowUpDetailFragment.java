/*
 * Shows one customer follow-up visit record as a form that can be viewed, created, edited, saved
 * or deleted. The mode comes from params.getType(): 1 is read-only with an item that reopens the
 * record in mode 3 plus delete, 2 starts a new record filled from the current user with save, and
 * 3 edits with save and delete. Each picker writes straight into serviceRecord and its row, while
 * owner, customer and contract are chosen in other activities whose results arrive in
 * onActivityResult under request codes 8, 9 and 10. A successful save, or a mode-3 child returning
 * RESULT_OK, finishes this screen with RESULT_OK.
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
import android.widget.LinearLayout;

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
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerMultiSearchParams;
import com.velvenor.managebuilding.entity.EnterpriseList;
import com.velvenor.managebuilding.entity.RCustomerAfterServicesList;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

public class FollowUpDetailFragment extends BaseFragment {

    /**
     * Each bound field keeps package visibility so the view binding can assign it when
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.slvCustomerName)
    SingleLineViewNew mSlvCustomerName;//客户名称

    @BindView(R.id.slvContract)
    SingleLineViewNew mSlvContract;//合同名称

    @BindView(R.id.slvVisitName)
    SingleLineViewNew mSlvVisitName;//联系人

    @BindView(R.id.slvTelphone)
    SingleLineViewNew mSlvTelphone;//联系电话

    @BindView(R.id.slvContent)
    MultiLinesViewNew mSlvContent;//回访内容

    @BindView(R.id.slvTargetName)
    SingleLineViewNew mSlvTargetName;//回访目的

    @BindView(R.id.slvFollowTypeName)
    SingleLineViewNew mSlvFollowTypeName;//类型

    @BindView(R.id.slvOwnFllowName)
    SingleLineViewNew mSlvOwnFllowName;//负责人

    @BindView(R.id.slvVisitTime)
    SingleLineViewNew mSlvVisitTime;//回访时间

    @BindView(R.id.slvStaffName)
    SingleLineViewNew mSlvStaffName;//记录人

    @BindView(R.id.slvStaffDate)
    SingleLineViewNew mSlvStaffDate;//记录时间

    /**
     * The container whose child rows saveRecord validates as a whole.
     */
    @BindView(R.id.llRoot)
    LinearLayout mLlRoot;

    /**
     * The record being shown: the item passed in params, or a fresh empty one when none was given.
     * Pickers and saveRecord write into it, and saveRecord posts it whole.
     */
    private RCustomerAfterServicesList serviceRecord;
    /**
     * getType() on this picks the mode in initData, initView and the options menu.
     */
    private BaseParams params;

    @Override
    public void initData() {
        super.initData();
        params = mBaseParams;
        // Without a supplied item an empty record is used, so the later getters and pickers have a
        // record to work on.
        serviceRecord = params.getItem() == null ?
                new RCustomerAfterServicesList() : (RCustomerAfterServicesList) params.getItem();
        // Mode 2 is a new record: it gets a random UUID id, the current user's name, job number,
        // department and member code as the recorder, today's date as yyyy-MM-dd for the record
        // date, and B01 as the starting follow type.
        if (params.getType() == 2) {
            serviceRecord.setId(UUID.randomUUID().toString());
            serviceRecord.setStaffName(mCurrentUser.getRealName());
            serviceRecord.setStaffId(mCurrentUser.getJobNumber());
            serviceRecord.setDeptCode(mCurrentUser.getDeptCode());
            serviceRecord.setDepeName(mCurrentUser.getDeptName());
            serviceRecord.setMemberCode(mCurrentUser.getMemberCode());
            serviceRecord.setStaffDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            serviceRecord.setFollowType("B01");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_up_detail, container, false);
        // Fills the @BindView fields from this view, so they are usable once initView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.customerRecord);
        // Mode 1 is read-only: nine rows lose input, while the recorder name and date rows are not
        // touched here in any mode.
        if (params.getType() == 1) {
            mSlvCustomerName.setInputEnabled(false);
            mSlvContract.setInputEnabled(false);
            mSlvVisitName.setInputEnabled(false);
            mSlvTelphone.setInputEnabled(false);
            mSlvContent.setInputEnabled(false);
            mSlvTargetName.setInputEnabled(false);
            mSlvFollowTypeName.setInputEnabled(false);
            mSlvOwnFllowName.setInputEnabled(false);
            mSlvVisitTime.setInputEnabled(false);
        }

        mSlvVisitTime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the parsed current visit time; the chosen date is stored as
                // a yyyy-MM-dd string and the row shows the stored value, so row and record agree.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(serviceRecord.getVisitTime()))
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                String visitTime = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                                serviceRecord.setVisitTime(visitTime);
                                mSlvVisitTime.setTextContent(serviceRecord.getVisitTime());
                            }
                        }));
            }
        });

        mSlvFollowTypeName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selected code is kept on the record while the row shows the name;
                // initView rebuilds that name from the code with getFollowTypeName.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RCustomerAfterServicesList.getFollowTypeList())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack<BaseSelectObject>() {
                            @Override
                            public void select(BaseSelectObject selected) {
                                updateSelection(selected);
                            }

                            private void updateSelection(BaseSelectObject selected) {
                                serviceRecord.setFollowType(selected.getCode());
                                mSlvFollowTypeName.setTextContent(selected.getName());
                            }
                        }), 0);
            }
        });

        mSlvTargetName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the follow type, the visit target stores both its code as targetId and
                // its name, since the row is filled from targetName directly.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(RCustomerAfterServicesList.getTargetNameList())
                        .setCallBack(new BaseArrayCallBackDialogFragment.CallBack<BaseSelectObject>() {
                            @Override
                            public void select(BaseSelectObject selected) {
                                updateSelection(selected);
                            }

                            private void updateSelection(BaseSelectObject selected) {
                                serviceRecord.setTargetId(selected.getCode());
                                serviceRecord.setTargetName(selected.getName());
                                mSlvTargetName.setTextContent(selected.getName());
                            }
                        }), 0);
            }
        });

        mSlvOwnFllowName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The person search receives the current owner id under the EXTRA_JOB key and a
                // COMMON form key; its answer returns under request code 8.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                        "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", serviceRecord.getOwnFllowId());
                startActivityForResult(intent, 8);
            }
        });

        mSlvCustomerName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local params shadows the field of the same name and only configures the
                // customer search: mode 1 with the wlType string as given. The chosen enterprise
                // returns under request code 9.
                CustomerMultiSearchParams params = new CustomerMultiSearchParams();
                params.setMode(1);
                params.setWlType("'customer'");
                EnterpriseSearchListActivity.newInstance(FollowUpDetailFragment.this, EnterpriseSearchListActivity.class, params, 9);
            }
        });

        mSlvContract.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contract search starts with no parameters; its selection returns under
                // request code 10.
                ProjectContractSearchListActivity.newInstance(FollowUpDetailFragment.this, ProjectContractSearchListActivity.class, null, 10);
            }
        });

        mSlvCustomerName.setTextContent(serviceRecord.getCustomerName());
        mSlvContract.setTextContent(serviceRecord.getContract());
        mSlvVisitName.setTextContent(serviceRecord.getVisitName());
        mSlvTelphone.setTextContent(serviceRecord.getTelphone());
        mSlvContent.setTextContent(serviceRecord.getContent());
        mSlvTargetName.setTextContent(serviceRecord.getTargetName());
        // The follow type row alone goes through a lookup, because the record stores only the
        // code.
        mSlvFollowTypeName.setTextContent(RCustomerAfterServicesList.getFollowTypeName(serviceRecord.getFollowType()));
        mSlvOwnFllowName.setTextContent(serviceRecord.getOwnFllowName());
        mSlvVisitTime.setTextContent(serviceRecord.getVisitTime());
        mSlvStaffName.setTextContent(serviceRecord.getStaffName());
        mSlvStaffDate.setTextContent(serviceRecord.getStaffDate());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids tie this menu to onOptionsItemSelected: 6 saves, 3 reopens the record in mode
        // 3, and 4 asks to delete. Mode 2 offers save, mode 1 offers 3 with 4 in the overflow, and
        // mode 3 offers save with delete in the overflow.
        if (params.getType() == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (params.getType() == 1) {
            MenuUtil.addMenuItem(menu, 3, 2131296441).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        if (params.getType() == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // isSuper turns false only for a null item; for any real item the handled ids still fall
        // through to the superclass, whose answer is returned.
        Boolean isSuper = true;
        if (item == null) {
            isSuper = false;
        } else {
            if (6 == item.getItemId()) {
                saveRecord();
            }
            if (3 == item.getItemId()) {
                // Opens a second FollowUpDetailActivity in mode 3 on the same serviceRecord with
                // request code 7; when that child returns RESULT_OK, onActivityResult finishes
                // this screen too.
                BaseParams params = new BaseParams<>();
                params.setType(3);
                params.setItem(serviceRecord);
                FollowUpDetailActivity.newInstance(FollowUpDetailFragment.this, FollowUpDetailActivity.class, params, 7);
            }
            if (4 == item.getItemId()) {
                // Deletion waits for confirmation; cancelling does nothing.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.textDelete).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                    @Override
                    public void select() {
                        deleteRecord();
                    }

                    @Override
                    public void selectCancle() {
                    }
                }));
            }
            if (isSuper.equals(true)) {
                isSuper = super.onOptionsItemSelected(item);
            }
        }
        return isSuper;
    }

    private void deleteRecord() {
        // Only the record id is posted; the progress indicator is shown first and
        // SimpleReturnResponse handles the reply.
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerAfterServicesList/delApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", serviceRecord.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
    }

    private void saveRecord() {
        // Returns quietly without a record, and stops with a toast when MyViewUtil.isAllValid
        // rejects the rows under mLlRoot.
        if (serviceRecord == null) {
            return;
        }
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.notionNotEmptyFail);
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerAfterServicesList/saveApp.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Phone, contact and content are typed straight into their rows, so they are copied into
        // the record here; each picked field was already written by its callback. The whole record
        // then goes into the request through putObject.
        serviceRecord.setTelphone(mSlvTelphone.getTextContent());
        serviceRecord.setVisitName(mSlvVisitName.getTextContent());
        serviceRecord.setContent(mSlvContent.getTextContent());
        params.putObject(serviceRecord);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                // A result of 1 counts as success and finishes the host activity with RESULT_OK;
                // any other value keeps the screen open and toasts the server's message.
                if (1 != base.getResult()) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; codes 7 to 10 must match the request codes used to
        // launch the edit screen, person search, customer search and contract search.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
            if (requestCode == 8) {
                // Owner id and name come back as two separate extras from the person search.
                serviceRecord.setOwnFllowId(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB"));
                serviceRecord.setOwnFllowName(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
                mSlvOwnFllowName.setTextContent(serviceRecord.getOwnFllowName());
            }
            if (requestCode == 9) {
                EnterpriseList er = (EnterpriseList) data
                        .getSerializableExtra(EnterpriseSearchListFragment.extraItem);
                // A missing enterprise ends handling; otherwise the customer id and name are set,
                // and the contact name and phone are replaced by the enterprise's, overwriting
                // anything typed into those rows.
                if (er == null) {
                    return;
                }
                serviceRecord.setCustomerId(er.getId());
                serviceRecord.setCustomerName(er.getEnterpriseName());
                mSlvCustomerName.setTextContent(serviceRecord.getCustomerName());
                serviceRecord.setVisitName(er.getContactName());
                mSlvVisitName.setTextContent(serviceRecord.getVisitName());
                serviceRecord.setTelphone(er.getLinkPhone());
                mSlvTelphone.setTextContent(serviceRecord.getTelphone());
            }
            if (requestCode == 10) {
                // The chosen contract arrives under BaseFragment.EXTRA_PARAMS; its id and name go
                // onto the record.
                rContractListMain crm = (rContractListMain) data.getSerializableExtra(BaseFragment.EXTRA_PARAMS);
                serviceRecord.setContractId(crm.getId());
                serviceRecord.setContract(crm.getContractName());
                mSlvContract.setTextContent(serviceRecord.getContract());
            }
        }
    }
}
