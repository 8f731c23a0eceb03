/*
 * Shows one customer problem report and lets the user create, edit, save, send, delete or end it
 * against the server. The mode comes from BaseParams.getType(): 2 fills a new report from the
 * current user and preselects a contract, 1 shows an existing report read-only with modify, send,
 * delete and end actions, and 3 is the editable screen that modify opens. All actions work on the
 * single complainFault entity, which initData builds before initView copies it into the views, and
 * saveReport reads the editable fields back from those views. Save, send, delete and end replies
 * are parsed as Base: result 0 shows the server message, and any other value closes the screen
 * with RESULT_OK, except that send first saves and then calls runProcess.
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
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.rComplainFault;
import com.velvenor.managebuilding.entity.rContractListMain;
import com.velvenor.managebuilding.entity.rContractListMainOriginal;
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

public class CustomerProblemRegistDetailFragment extends BaseFragment {
    /**
     * Root of the form: initView disables every input under it in mode 1, and saveReport posts
     * nothing unless MyViewUtil.isAllValid passes for it.
     */
    @BindView(2131755978)
    LinearLayout mLlRoot;
    @BindView(2131756440)
    SingleLineViewNew mSlvCustomerName;
    @BindView(2131756379)
    SingleLineViewNew mSlvContractName;
    /**
     * Customer name and registration time are only displayed; saveReport never reads them back
     * from their views.
     */
    @BindView(2131756480)
    SingleLineViewNew mSlvRegTime;
    @BindView(2131756481)
    SingleLineViewNew mSlvReportPhone;
    @BindView(2131756482)
    SingleLineViewNew mSlvReportAddress;
    @BindView(2131756483)
    MultiLinesViewNew mSlvReportDesc;
    /**
     * The report that every action reads and writes. It is an existing one from BaseParams, or
     * otherwise an empty rComplainFault made in initData.
     */
    private rComplainFault complainFault;
    /**
     * Screen mode from BaseParams: 1 is view existing, 2 is new, and 3 is edit opened by modify.
     * It decides what initData fills in, whether inputs are enabled and which menu items appear.
     */
    private int type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_customer_problem_regist_detail, container, false);
        // Binding before returning sets the @BindView fields that initView and the network
        // callbacks use.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData() {
        super.initData();
        // Any item that is not an rComplainFault, including null, yields a blank report, so later
        // getters never work on a null entity.
        complainFault = mBaseParams.getItem() instanceof rComplainFault ?
                (rComplainFault) mBaseParams.getItem() :
                new rComplainFault();
        type = mBaseParams.getType();
        // A new report gets a random UUID as id and status "new". Customer id, name, address and
        // phone come from the logged-in user, and the registration date is today in yyyy-MM-dd.
        if (type == 2) {
            // The request is asynchronous: applyContract runs only when the reply arrives, and it
            // needs mSlvContractName bound by then.
            loadContracts(mCurrentUser.getJobNumber());
            complainFault.setId(UUID.randomUUID().toString());
            complainFault.setDataStatus("new");
            complainFault.setCustomerId(mCurrentUser.getJobNumber());
            complainFault.setCustomerName(mCurrentUser.getRealName());
            complainFault.setRegTime(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            complainFault.setReportAddress(mCurrentUser.getAddress());
            complainFault.setReportPhone(mCurrentUser.getMobile());
        }
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.report_customer_problem);
        // Mode 1 is read-only; the modify menu item opens a mode 3 copy of this screen for
        // editing.
        if (type == 1) {
            MyViewUtil.setInputEnabledAll(mLlRoot, false);
        }
        // The views start from the entity. In mode 2 the contract is not yet set until
        // loadContracts or the picker fills it.
        mSlvCustomerName.setTextContent(complainFault.getCustomerName());
        mSlvContractName.setTextContent(complainFault.getContractName());
        mSlvRegTime.setTextContent(complainFault.getRegTime());
        mSlvReportPhone.setTextContent(complainFault.getReportPhone());
        mSlvReportAddress.setTextContent(complainFault.getReportAddress());
        mSlvReportDesc.setTextContent(complainFault.getReportDesc());
        mSlvContractName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker queries the same contract list as loadContracts for the current
                // user's job number. It lists each row by contractName, parses the reply as
                // rContractListMainOriginal, and passes the chosen row through applyContract.
                SimpleNetworkCallBackDialogParams params = new SimpleNetworkCallBackDialogParams();
                params.setUrl(ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/queryContractListByJobNo.ht"));
                params.setParameters(new ParamsNotEmpty()
                        .putParam("partId", mCurrentUser.getJobNumber())
                        .getParams());
                params.setShowField("contractName");
                params.setClassOriginal(rContractListMainOriginal.class);
                showDialog(BaseDialogFragment.newInstance(params,
                        new SimpleNetworkCallBackDialogFragment<rContractListMain>()
                                .setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<rContractListMain>() {
                                    @Override
                                    public void onSelected(rContractListMain object) {
                                        applyContract(object);
                                    }
                                })), 0);
            }
        });
    }

    /**
     * Keeps the entity and the contract view in step. The id and name stored here are what
     * saveReport posts, so a contract must go through this method to be saved.
     */
    private void applyContract(rContractListMain contract) {
        complainFault.setContractId(contract.getId());
        complainFault.setContractName(contract.getContractName());
        mSlvContractName.setTextContent(complainFault.getContractName());
    }

    // Preselects the first contract of the given job number.
    private void loadContracts(String jobNo) {
        // Same endpoint and partId parameter as the contract picker in initView.
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/queryContractListByJobNo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("partId", jobNo);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                rContractListMainOriginal original = gson.fromJson(response, rContractListMainOriginal.class);
                // When rows are absent or empty, the contract is left unchanged; otherwise the
                // first row is applied.
                if (original.getRows() == null || original.getRows().isEmpty()) {
                    return;
                }
                applyContract(original.getRows().get(0));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 7 is the modify screen: once it returns RESULT_OK, this screen also
        // finishes with RESULT_OK, so the list that opened it under request code 1 asks again.
        // Other RESULT_OK results go to super; results that are not RESULT_OK stop here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7) {
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids handled in onOptionsItemSelected are 6 save, 8 send, 5 modify, 4 delete and 9
        // end process. New and edited reports get save and send; an existing report gets modify,
        // send, delete and end, but no save.
        if (type == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.send).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (type == 1) {
            MenuUtil.addMenuItem(menu, 5, R.string.modify).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.send).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 9, R.string.end_process).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (type == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 8, R.string.send).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item != null) {
            // Checks run in order, and a match only shows a toast. Modify, delete and send need an
            // editable report. End needs a report that is no longer editable, and is refused when
            // the status is "dealed" or "visited". Save is not checked here.
            if ((5 == item.getItemId() || 4 == item.getItemId()
                    || 8 == item.getItemId())
                    && !complainFault.isEditable()) {
                ToastUtil.showResToast(R.string.can_not_edit);
                result = true;
            } else if (9 == item.getItemId() && complainFault.isEditable()) {
                ToastUtil.showResToast(R.string.not_send_can_not_end);
                result = true;
            } else if (9 == item.getItemId() && ("dealed".equals(complainFault.getDataStatus())
                    || "visited".equals(complainFault.getDataStatus()))) {
                ToastUtil.showToast(getString(R.string.already_end));
                result = true;
            } else {
                // Save posts and closes; send posts and then starts the process through
                // runProcess.
                if (6 == item.getItemId()) {
                    saveReport(false);
                }
                if (8 == item.getItemId()) {
                    saveReport(true);
                }
                // Modify reopens this screen in mode 3 with the same entity under request code 7,
                // which onActivityResult handles.
                if (5 == item.getItemId()) {
                    BaseParams params = new BaseParams();
                    params.setType(3);
                    params.setItem(complainFault);
                    BaseVolleyActivity.newInstance(this, CustomerProblemRegistDetailActivity.class,
                            params, 7);
                }
                // Delete runs only from the confirm dialog's select callback; cancel does nothing.
                if (4 == item.getItemId()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.sure_to_delete)
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    deleteReport();
                                }

                                @Override
                                public void selectCancle() {

                                }
                            }), 0);
                }
                // End likewise waits for confirmation before endProcess posts anything.
                if (9 == item.getItemId()) {
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.note_end)
                            .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                                @Override
                                public void select() {
                                    endProcess();
                                }

                                @Override
                                public void selectCancle() {

                                }
                            }), 0);
                }
                // For actions that reach this point, the return value comes from super rather than
                // a forced true.
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    /**
     * Ends the workflow for this report. A runId equal to "0", compared trimmed and ignoring case,
     * is left out: " 0 " is not sent, while "12" is.
     */
    private void endProcess() {
        String url1 = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        if (!MyStringUtil.equalsTrimmedIgnoreCase("0", complainFault.getRunId())) {
            params.putParam("runId", complainFault.getRunId());
        }
        params.putParam("id", complainFault.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url1, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                // Result 0 means failure and keeps the screen open with the server message. Any
                // other value reports success, sets RESULT_OK for the caller and finishes.
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.see_a_doctor);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Starts the process for a report that saveReport has just stored, posting its id with isList
     * "1". It is only called from saveReport's success path when sending.
     */
    private void runProcess() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/runRComplainFault.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", complainFault.getId());
        params.putParam("isList", "1");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.see_a_doctor);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * runprocess is true for send and false for save.
     */
    private void saveReport(final boolean runprocess) {
        if (!MyViewUtil.isAllValid(mLlRoot)) {
            ToastUtil.showResToast(R.string.fill_valid);
        } else {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/saveRComplainFault.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // Id, contract and customer id come from the entity, while address, description and
            // phone are read from the views, so typed edits are what gets sent.
            params.putParam("id", complainFault.getId());
            params.putParam("contractId", complainFault.getContractId());
            params.putParam("contractName", complainFault.getContractName());
            params.putParam("customerId", complainFault.getCustomerId());
            params.putParam("reportAddress", mSlvReportAddress.getTextContent());
            params.putParam("reportDesc", mSlvReportDesc.getTextContent());
            params.putParam("reportPhone", mSlvReportPhone.getTextContent());
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public void onVolleyResponse(String response) {
                    Gson gson = new Gson();
                    Base base = gson.fromJson(response, Base.class);
                    if (base.getResult() == 0) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        // On success, send chains into runProcess, which does the closing; save
                        // closes here.
                        if (runprocess) {
                            runProcess();
                        } else {
                            ToastUtil.showResToast(R.string.save_success);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Deletes the report by id. Unlike endProcess, it uses a plain HashMap, and it adds runId only
     * when the value passes the isEmptyOrNullText check and is not "0" trimmed and ignoring case.
     */
    private void deleteReport() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/delRComplainFaultById.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", complainFault.getId());
        if (!MyStringUtil.isEmptyOrNullText(complainFault.getRunId()) &&
                !MyStringUtil.equalsTrimmedIgnoreCase("0", complainFault.getRunId())) {
            params.put("runId", complainFault.getRunId());
        }
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                Gson gson = new Gson();
                Base base = gson.fromJson(response, Base.class);
                if (base.getResult() == 0) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showResToast(R.string.see_a_doctor);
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
