/*
 * Shows one follow-up record held in subProject, lets the user edit it, and saves or deletes it on
 * the server with a Volley POST. The bound rows hold display text, while subProject holds the ids,
 * names and file paths behind them. Each picker, dialog and upload writes to both the row and
 * subProject. Submit reads four typed fields from the rows and everything else from subProject.
 * Request codes 1 and 2 tie the person-search screens to onActivityResult. A server reply whose
 * result is "1" finishes the host activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.RProjectStoreSub;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

import org.json.JSONException;

public class PotentialProjectFragment extends BaseFragment {
    @BindView(R.id.tv_salesman)
    SingleLineViewNew tvSalesman;
    @BindView(R.id.tv_followtime)
    SingleLineViewNew tvFollowtime;
    @BindView(R.id.tv_contact_type)
    SingleLineViewNew tvContactType;
    @BindView(R.id.et_customer_name)
    SingleLineViewNew etCustomerName;
    @BindView(R.id.et_customer_phone)
    SingleLineViewNew etCustomerPhone;
    @BindView(R.id.tv_to_file)
    SingleLineViewNew tvToFile;
    @BindView(R.id.tv_from_file)
    SingleLineViewNew tvFromFile;
    @BindView(R.id.et_comm_desc)
    MultiLinesViewNew etCommDesc;
    @BindView(R.id.tv_join_staff_namem)
    SingleLineViewNew tvJoinStaffNamem;
    @BindView(R.id.tv_app_file)
    SingleLineViewNew tvAppFile;
    @BindView(R.id.et_other_desc)
    SingleLineViewNew etOtherDesc;
    @BindView(R.id.tv_regStaffName)
    SingleLineViewNew tvRegStaffName;
    @BindView(R.id.tv_regDate)
    SingleLineViewNew tvRegDate;

    /**
     * The record being edited. It is never null after onCreate. Every listener below writes into
     * it, and submitProject sends most of its fields.
     */
    private RProjectStoreSub subProject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("跟进详情");
        // instanceof is false for null, so a missing or differently typed item also yields a blank
        // record. Later getter calls therefore never dereference a null subProject.
        subProject = mBaseParams.getItem() instanceof RProjectStoreSub ? (RProjectStoreSub) mBaseParams.getItem() : new RProjectStoreSub();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_potential_project;
    }

    @Override
    public void initView(View mView, Bundle savedInstanceState)
    {
        super.initView(mView, savedInstanceState);
        // Copies each stored value into its row, so the form opens showing the existing record
        // before any listener changes it.
        tvSalesman.setTextContent(subProject.getSalesName());
        tvFollowtime.setTextContent(subProject.getContactTime());
        tvContactType.setTextContent(subProject.getContactModeText());
        etCustomerName.setTextContent(subProject.getCustomerRepresent());
        etCustomerPhone.setTextContent(subProject.getCustomerPhone());
        tvToFile.setTextContent(subProject.getToCustomerDocname());
        tvFromFile.setTextContent(subProject.getFromCustomerDocname());
        etCommDesc.setTextContent(subProject.getCommDesc());
        tvJoinStaffNamem.setTextContent(subProject.getJoinStaffNames());
        tvAppFile.setTextContent(subProject.getAppFilenames());
        etOtherDesc.setTextContent(subProject.getOtherDesc());
        tvRegStaffName.setTextContent(subProject.getRegStaffName());
        tvRegDate.setTextContent(subProject.getRegDate());

        tvSalesman.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-person search. Request code 1 is matched in onActivityResult, which sets
                // salesId and salesName from the chosen entry.
                Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                startActivityForResult(intent, 1);
            }
        });

        tvFollowtime.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeds the picker with the row's current text as parsed by
                // MyDateUtil.parseFlexible. The chosen date is written as yyyy-MM-dd to both the
                // row and contactTime, because submit sends contactTime rather than the row text.
                showDialog(BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(tvFollowtime.getTextContent())).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date d) {
                        tvFollowtime.setTextContent(MyDateUtil.formatWithPatternSafe(d, "yyyy-MM-dd"));
                        subProject.setContactTime(MyDateUtil.formatWithPatternSafe(d, "yyyy-MM-dd"));
                    }
                }));
            }
        });

        tvContactType.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked entry's id goes to contactMode and its name to both the row and
                // contactModeText. Submit sends both values, so all three must stay in step.
                showDialog(CustomerDialogFragment.newInstance(3).setCallBack(new CustomerDialogFragment.CallBack() {
                    @Override
                    public void onCustomerSelected(CustomerDialog selected) {
                        tvContactType.setTextContent(selected.getName());
                        subProject.setContactMode(selected.getId());
                        subProject.setContactModeText(selected.getName());
                    }
                }));
            }
        });

        tvJoinStaffNamem.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multiple-person search, given the current joinStaffCodes under EXTRA_JOB. Its
                // result comes back under request code 2.
                Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB", subProject.getJoinStaffCodes());
                startActivityForResult(intent, 2);
            }
        });
        // Making the content text non-focusable and clickable lets a tap fire the download
        // listener instead of focusing the text. The same is done for all three file rows.
        tvToFile.getTvContent().setFocusable(false);
        tvToFile.getTvContent().setClickable(true);
        tvFromFile.getTvContent().setFocusable(false);
        tvFromFile.getTvContent().setClickable(true);
        tvAppFile.getTvContent().setFocusable(false);
        tvAppFile.getTvContent().setClickable(true);

        tvToFile.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download dialog only when a stored path exists. Empty or placeholder
                // text does nothing.
                if (!MyStringUtil.isEmptyOrNullText(subProject.getToCustomerPath())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", subProject.getToCustomerPath()));
                }
            }
        });

        tvToFile.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload is two steps: ExtraUpLoadDialogFragment yields a local path, then
                // FileUploadDialgFragment uploads it against subProject's id and the
                // "project.r_project_store_sub" table name. On success the file name taken from
                // the returned URL is shown and stored, and the URL becomes the path. An empty
                // path stops the flow with no change.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String backResult, final String path, int number) {
                        if (!MyStringUtil.isEmptyOrNullText(path)) {
                            showDialog(FileUploadDialgFragment.newInstance(path, subProject.getId(), "project.r_project_store_sub").setCallBack(new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String url) {
                                    tvToFile.setTextContent(FileUtil.getFileName(url));
                                    subProject.setToCustomerDocname(FileUtil.getFileName(url));
                                    subProject.setToCustomerPath(url);
                                }
                            }));
                        }
                    }
                }));
            }
        });

        // Same download rule as the to-customer file, using fromCustomerPath.
        tvFromFile.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyStringUtil.isEmptyOrNullText(subProject.getFromCustomerPath())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", subProject.getFromCustomerPath()));
                }
            }
        });

        tvFromFile.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step upload as the to-customer file, writing to the fromCustomer name
                // and path.
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String backResult, final String path, int number) {
                        if (!MyStringUtil.isEmptyOrNullText(path)) {
                            showDialog(FileUploadDialgFragment.newInstance(path, subProject.getId(), "project.r_project_store_sub").setCallBack(new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String url) {
                                    tvFromFile.setTextContent(FileUtil.getFileName(url));
                                    subProject.setFromCustomerDocname(FileUtil.getFileName(url));
                                    subProject.setFromCustomerPath(url);
                                }
                            }));
                        }
                    }
                }));
            }
        });

        tvAppFile.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app-file row uses appFilenames and appFilesavePaths but otherwise follows
                // the same download and upload flow.
                if (!MyStringUtil.isEmptyOrNullText(subProject.getAppFilesavePaths())) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", subProject.getAppFilesavePaths()));
                }
            }
        });

        tvAppFile.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                    @Override
                    public void onResult(String backResult, final String path, int number) {
                        if (!MyStringUtil.isEmptyOrNullText(path)) {
                            showDialog(FileUploadDialgFragment.newInstance(path, subProject.getId(), "project.r_project_store_sub").setCallBack(new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String url) {
                                    tvAppFile.setTextContent(FileUtil.getFileName(url));
                                    subProject.setAppFilenames(FileUtil.getFileName(url));
                                    subProject.setAppFilesavePaths(url);
                                }
                            }));
                        }
                    }
                }));
            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item ids 1 (submit) and 2 (delete) are the values onOptionsItemSelected tests. Delete is
        // not added when getFrom() returns 2.
        MenuUtil.addMenuItem(menu, 1, R.string.actionbar_submit);
        if (mBaseParams.getFrom() != 2) {
            MenuUtil.addMenuItem(menu, 2, R.string.delete);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item is reported as not handled, and super is not called.
        if (item == null) {
            return false;
        } else {
            if (1 == item.getItemId()) {
                // Only the staff member who registered the record may submit. regStaffId must
                // equal the current job number after trimming and ignoring case; for example "
                // A01" matches "a01".
                if (MyStringUtil.equalsTrimmedIgnoreCase(subProject.getRegStaffId(), mCurrentUser.getJobNumber())) {
                    submitProject();
                } else {
                    ToastUtil.showToast("只能修改删除自己登记的记录!");
                }
            }
            if (2 == item.getItemId()) {
                if (MyStringUtil.equalsTrimmedIgnoreCase(subProject.getRegStaffId(), mCurrentUser.getJobNumber())) {
                    // Delete needs the same ownership check plus confirmation. Cancel does
                    // nothing, and deleteProject runs only on confirm.
                    showDialog(BaseConfirmDialogFragment.newInstance(R.string.delete_rproject).setCallBack(new BaseConfirmDialogFragment.CallBack() {
                        @Override
                        public void select() {
                            deleteProject(subProject.getId());
                        }

                        @Override
                        public void selectCancle() {

                        }
                    }));
                } else {
                    ToastUtil.showToast("只能修改删除自己登记的记录!");
                }
            }
            // Every item, including 1 and 2, still falls through to super, and its return value is
            // what is returned.
            return super.onOptionsItemSelected(item);
        }
    }

    private void submitProject() {

        // Six rows are required. Files, participating staff and other description may stay empty.
        if (tvSalesman.isContentEmpty() || tvFollowtime.isContentEmpty() || tvContactType.isContentEmpty() || etCustomerName.isContentEmpty() || etCustomerPhone.isContentEmpty() || etCommDesc.isContentEmpty()) {
            ToastUtil.showResToast(R.string.check_input);
            return;
        }

        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStoreSub/appSaveList.ht");

        // Customer phone, customer name, communication text and other description come from the
        // rows as typed. All other values come from subProject, which the pickers and uploads keep
        // current.
        ParamsNotEmpty myParams = new ParamsNotEmpty();
        myParams.putParam("mainId", subProject.getMainId());
        myParams.putParam("id", subProject.getId());
        myParams.putParam("memberCode", mCurrentUser.getMemberCode());
        myParams.putParam("salesId", subProject.getSalesId());
        myParams.putParam("salesName", subProject.getSalesName());
        myParams.putParam("contactTime", subProject.getContactTime());
        myParams.putParam("contactMode", subProject.getContactMode());
        myParams.putParam("contactModeText", subProject.getContactModeText());
        myParams.putParam("customerPhone", etCustomerPhone.getTextContent());
        myParams.putParam("customerRepresent", etCustomerName.getTextContent());
        myParams.putParam("toCustomerDocname", subProject.getToCustomerDocname());
        myParams.putParam("toCustomerPath", subProject.getToCustomerPath());
        myParams.putParam("fromCustomerDocname", subProject.getFromCustomerDocname());
        myParams.putParam("fromCustomerPath", subProject.getFromCustomerPath());
        myParams.putParam("commDesc", etCommDesc.getTextContent());
        myParams.putParam("joinStaffCodes", subProject.getJoinStaffCodes());
        myParams.putParam("joinStaffNames", subProject.getJoinStaffNames());
        myParams.putParam("appFilenames", subProject.getAppFilenames());
        myParams.putParam("appFilesavePaths", subProject.getAppFilesavePaths());
        myParams.putParam("otherDesc", etOtherDesc.getTextContent());
        // The progress shown here is dismissed when the response arrives in createRequestCallback.
        // The same applies in deleteProject.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, myParams.getParams(), createRequestCallback());
    }

    private void deleteProject(String id) {
        // An empty or null id sends nothing and gives no message.
        if (!TextUtils.isEmpty(id)) {
            String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectStoreSub/appDel.ht");

            ParamsNotEmpty myParams = new ParamsNotEmpty();
            myParams.putParam("id", id);
            MyUtils.showProgressDefault(getActivity());
            mActivity.volleyPost(url, myParams.getParams(), createRequestCallback());
        }
    }

    /**
     * Shared by save and delete. It parses the body as SuccessMessage and toasts its message. On
     * result "1" (trimmed, ignoring case) it sets RESULT_OK and finishes the host activity. Any
     * exception inside the try, such as unparsable JSON or a null parse result, shows the relogin
     * message instead.
     */
    public VolleyResponse createRequestCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String result) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage successMessage = gson.fromJson(result, SuccessMessage.class);
                    String resultValue = successMessage.getResult();
                    ToastUtil.showToast(successMessage.getMessage());
                    if (MyStringUtil.equalsTrimmedIgnoreCase("1", resultValue)) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    ToastUtil.showResToast(R.string.service_ex_please_relogin);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns at once and is not passed to super.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1 && data != null) {
            // The chosen salesman returns as a serialized CustomerDialog. Its job number becomes
            // salesId and its name becomes both the row text and salesName.
            CustomerDialog salesman = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            tvSalesman.setTextContent(salesman.getName());
            subProject.setSalesId(salesman.getJobNo());
            subProject.setSalesName(salesman.getName());
        } else if (requestCode == 2 && data != null) {
            // Names and codes arrive as separate extras. joinStaffNames is read back from the row
            // after it is set, so it matches the displayed text.
            tvJoinStaffNamem.setTextContent(data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME"));
            String jobNumber = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");// 员工的jobNumber
            subProject.setJoinStaffCodes(jobNumber);
            subProject.setJoinStaffNames(tvJoinStaffNamem.getTextContent());
        } else {
            // Request codes other than 1 and 2, or results without data, go to super.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
