/*
 * Shows and edits one fee line (TravelListContent) that belongs to a parent EmployeeLoanContent,
 * with its behaviour chosen by params.getType(). initData resolves params, item and
 * employeeLoanContent first and uses empty objects when any is absent. initView then fills the
 * bound views from item, and the date, upload and download handlers write back into item. Type 1
 * disables input and offers edit and delete, type 2 seeds a new line and offers save, and type 3
 * offers save and delete. Save posts item as JSON and closes with RESULT_OK on result 1; edit
 * reopens this screen in type 3.
 */
package com.velvenor.managebuilding.ui;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;
import com.velvenor.managebuilding.entity.PurchaseFeeSubDetailParams;
import com.velvenor.managebuilding.entity.TravelListContent;
import com.velvenor.managebuilding.utils.FileUtil;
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
import java.util.UUID;

public class ManageFeeSubDetailFragment extends BaseFragment {
    @BindView(R.id.slv_FEE_DATE)
    SingleLineViewNew mSlvFEEDATE;
    @BindView(R.id.slv_FEE_AMOUNT)
    SingleLineViewNew mSlvFEEAMOUNT;
    @BindView(R.id.slv_FILE_ORIGINAL_NAME)
    SingleLineViewNew mSlvFILEORIGINALNAME;
    @BindView(R.id.slv_FEE_NODE)
    MultiLinesViewNew mSlvFEENODE;
    /**
     * Screen parameters, set by initData. When mBaseParams is not a PurchaseFeeSubDetailParams, an
     * empty one is used instead.
     */
    private PurchaseFeeSubDetailParams params;
    /**
     * The fee line being shown. The date and upload handlers and saveFee write into it, and
     * saveFee serialises it.
     */
    private TravelListContent item;
    /**
     * Parent record. It supplies the ids and categories for new lines and mainId on save, and its
     * isEditable decides whether edit and delete may run.
     */
    private EmployeeLoanContent employeeLoanContent;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    @Override
    public void initData() {
        super.initData();
        // instanceof is false for null too, so a missing params object also falls back to an empty
        // one.
        if (mBaseParams instanceof PurchaseFeeSubDetailParams) {
            params = (PurchaseFeeSubDetailParams) mBaseParams;
        } else {
            params = new PurchaseFeeSubDetailParams();
        }
        item = params.getItem() == null ? new TravelListContent() : params.getItem();
        employeeLoanContent = params.getItemMain() == null ? new EmployeeLoanContent() : params.getItemMain();
        // Type 2 builds a new line. A random UUID becomes its ID, and uploads made before saving
        // already use that ID. The parent's id, certificate, status and sub-category are copied
        // in, together with the current user and today's date as yyyy-MM-dd.
        if (params.getType() == 2) {
            item.setID(UUID.randomUUID().toString());
            item.setMAINID(employeeLoanContent.getId());
            item.setSUBDOCTYPE(employeeLoanContent.getCertificateName());
            item.setSUBDOCTYPEID(employeeLoanContent.getCertificateCode());
            item.setREG_STAFF_ID(mCurrentUser.getJobNumber());
            item.setREG_STAFF_NAME(mCurrentUser.getRealName());
            item.setREG_DATE(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
            item.setDATA_STATUS(employeeLoanContent.getDataStatus());
            item.setFEE_KIND(employeeLoanContent.getSubCategoryName());
            item.setFEE_KINDID(employeeLoanContent.getSubCategoryCode());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_expba_detal_fee_sub, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.fee_detail);
        // Type 1 turns off input for the views under mLlRoot through MyViewUtil before the fields
        // are filled.
        if (params.getType() == 1) {
            MyViewUtil.setInputEnabledAll(mLlRoot, false);
        }
        mSlvFEEDATE.setTextContent(item.getFEE_DATE());
        mSlvFEEAMOUNT.setTextContent(item.getFEE_AMOUNT());
        mSlvFILEORIGINALNAME.setTextContent(item.getFILE_ORIGINAL_NAME());
        mSlvFEENODE.setTextContent(item.getFEE_NODE());
        //选择日期
        mSlvFEEDATE.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(BaseDialogFragment.newInstance(null, new BaseYMDTimeDialogFragment()
                        .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                            @Override
                            public void select(Date date) {
                                if (date != null) {
                                    item.setFEE_DATE(MyDateUtil.formatWithPatternSafe(date,
                                            "yyyy-MM-dd"));
                                    mSlvFEEDATE.setTextContent(item.getFEE_DATE());
                                }
                            }
                        })));
            }
        });
        //上传文件
        mSlvFILEORIGINALNAME.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String type, String result, int position) {
                        if (!MyStringUtil.isEmptyOrNullText(result)) {
                            showDialog(FileUploadDialgFragment.newInstance(result, item.getID(), "imsoa.manage_fee_out", false)
                                    .setCallBack(new FileUploadDialgFragment.CallBack() {
                                        @Override
                                        public void onUploaded(String result) {
                                            if (!MyStringUtil.isEmptyOrNullText(result)) {
                                                item.setFILE_PATH(result);
                                                item.setFILE_ORIGINAL_NAME(FileUtil.getFileName(result));
                                                mSlvFILEORIGINALNAME.setTextContent(item.getFILE_ORIGINAL_NAME());
                                            }
                                        }
                                    }), 0);
                        }
                    }
                }), 0);
            }
        });
        // Download only runs when a file name is displayed, and it uses the stored FILE_PATH
        // rather than the displayed name.
        mSlvFILEORIGINALNAME.setOnClickDownloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mSlvFILEORIGINALNAME.getTextContent())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("",
                            item.getFILE_PATH()), 0);
                }
            }
        });
    }

    /**
     * Bundles the arguments for this screen. type selects which of the branches for 1, 2 or 3 run,
     * and isReadOnly hides the whole menu.
     */
    public static PurchaseFeeSubDetailParams createParams(TravelListContent item, EmployeeLoanContent employeeLoanContent, int type, boolean isReadOnly) {
        PurchaseFeeSubDetailParams params = new PurchaseFeeSubDetailParams();
        params.setItem(item);
        params.setItemMain(employeeLoanContent);
        params.setType(type);
        params.setReadOnly(isReadOnly);
        return params;
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Read-only params suppress every menu item, whatever the type.
        if (params.isReadOnly()) {
            return;
        }
        // Menu item ids are 6 for save, 3 for edit and 4 for delete. onOptionsItemSelected matches
        // on the same numbers.
        if (params.getType() == 2) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (params.getType() == 1) {
            MenuUtil.addMenuItem(menu, 3, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        if (params.getType() == 3) {
            MenuUtil.addMenuItem(menu, 6, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
    }

    private void deleteFee() {
        // Delete posts the line's ID and the table name, and SimpleReturnResponse handles the
        // reply.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/deleteExtends.ht");
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("id", item.getID());
        paramsNotEmpty.putParam("tableName", "imsoa.manage_fee_out");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, paramsNotEmpty.getParams(), new SimpleReturnResponse(mActivity));
    }

    private void saveFee() {
        if (item != null) {
            // Required views under mLlRoot are validated first. On failure a toast is shown and
            // nothing is sent.
            if (!MyViewUtil.isAllValid(mLlRoot)) {
                ToastUtil.showResToast(R.string.tip_requiredIsEmpty);
                return;
            }
            String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/inExpManage/rExpenseInExpMain/mobileSaveExtends.ht");
            ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
            // Amount and note are read from their views only now, at save time. Date and file
            // fields were already written into item by their handlers.
            item.setFEE_AMOUNT(mSlvFEEAMOUNT.getTextContent());
            item.setFEE_NODE(mSlvFEENODE.getTextContent());
            paramsNotEmpty.putParam("json", new Gson().toJson(item));
            paramsNotEmpty.putParam("regJobNo", mCurrentUser.getJobNumber());
            paramsNotEmpty.putParam("mainId", employeeLoanContent.getId());
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {

                    // The server reports success as result 1. Any other value shows its message
                    // and keeps the screen open.
                    Base base = new Gson().fromJson(response, Base.class);
                    if (1 != base.getResult()) {
                        ToastUtil.showFailureToast(base.getMessage());
                    } else {
                        // Returns RESULT_OK to the activity's starter and closes the screen.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 7 belongs to the edit screen opened from menu item 3. When it
                // returns OK, this screen also closes with RESULT_OK.
                case 7:
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parameter item hides the field item, so the fee line is reached as this.item in this
        // method.
        boolean result = false;
        if (item != null) {


            // When the parent is not editable, edit and delete are refused with a toast and the
            // event counts as handled. Save is not gated here.
            if (3 == item.getItemId() || 4 == item.getItemId()) {
                if (!employeeLoanContent.isEditable()) {
                    ToastUtil.showResToast(R.string.hint_patrolRecordUnableChange);
                    return true;
                }
            }

            if (6 == item.getItemId()) {
                saveFee();
            }
            //修改
            if (3 == item.getItemId()) {
                // Opens another instance of this screen in type 3 with the same line and parent,
                // using request code 7.
                ManageFeeSubDetailActivity.newInstance(this, ManageFeeSubDetailActivity.class,
                        createParams(this.item, employeeLoanContent, 3, false), 7);
            }
            //删除
            if (4 == item.getItemId()) {
                // Delete only proceeds after the user confirms, and cancel does nothing.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.sureToDelete).setCallBack
                        (new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                deleteFee();
                            }

                            @Override
                            public void selectCancle() {

                            }
                        }));
            }
            // The base class still receives every item, including the ones handled above.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
