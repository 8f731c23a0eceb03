/*
 * A form for recording one contact with a customer, opened with that customer in its arguments.
 * Each picker dialog and file chooser it opens reports back through onActivityResult, keyed by a
 * request code: 0 dictionary values, 7 date, 8 to 10 attachments, 11 customer, 12 customer need. A
 * chosen file is uploaded at once, and myUpLoadHandler stores the server path it gets back in the
 * matching path field. Saving checks required fields, then posts the field texts with the stored
 * ids and paths under requestId, the same id used to group the uploads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.entity.CustomerNeed;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;

public class CustomerVisitFragment extends Fragment implements View.OnClickListener {

    private TextView tvCustomerName;
    private TextView tvDistrict;
    private TextView tvSalesName;
    private TextView tvNeedProduct;
    private TextView tvCustomerStatus;
    private EditText etFundEstimate;
    private EditText etNearCustomerName;
    private EditText etNearCustomerPhone;
    private TextView tvCustomerInfoFrom;
    private TextView tvContactDate;
    private EditText etCommDesc;
    private TextView tvToCustomerFile;
    private TextView tvFromCustomerFile;
    private EditText etOtherDesc;
    private TextView tvAppFile;
    private ImageView ivToCustomerFile;
    private ImageView ivFromCustomerFile;
    private ImageView ivAppFile;

    /**
     * Set only from the arguments in onCreate; the customer picked later in onActivityResult is a
     * local that shadows this field, so this keeps the original customer.
     */
    private CustomerMainOriginal.rCustomerMain customerMain;
    private String customerNeedId;//客户需求ID
    private String contactMode;//客户信息来源
    /**
     * A fresh UUID for each fragment creation, sent both as the upload grouping id and as the
     * saved record's id, so the attachments and the record share it.
     */
    private String requestId = "";
    /**
     * Remembers which dictionary picker was opened last (2 intent level, 3 info source), because
     * both return with request code 0; dialogs other than the dictionary one set it to 0.
     */
    private int pickerType;
    /**
     * Passed to the customer need picker; it changes whenever a customer is chosen with request
     * code 11, so needs are listed for the customer now shown.
     */
    private String customerId;

    /**
     * These three hold the server paths returned by the upload, not local file paths; an empty
     * string means no attachment yet.
     */
    protected String toCustomerPath;//赴客户附件路径
    protected String fromCustomerPath;//到客户附件路径
    protected String appFilePath;//附件路径
    private BaseVolleyActivity activity;
    private String customerStatus;

    @Override public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The cast requires the host to be a BaseVolleyActivity; saveContact later posts through
        // it.
        activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.contact_record);
        }
        // Arguments must have been set by newInstance; the customer is used without a null check,
        // and getId below needs it.
        customerMain = (CustomerMainOriginal.rCustomerMain) getArguments().getSerializable("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE");
        requestId = UUID.randomUUID().toString();
        // Starting every id and path at an empty string means saveContact sends empty values
        // rather than nulls for anything left unset.
        customerNeedId = "";
        contactMode = "";
        customerStatus = "";
        appFilePath = "";
        toCustomerPath = "";
        fromCustomerPath = "";
        customerId = customerMain.getId();//初始化时为客户ID,作为客户需求选择器的传入参数
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_visit, container, false);
        initViews(view);
        return view;
    }

    /**
     * Finds every form view, wires the click handlers, then fills in the customer name and
     * district from the customer passed in.
     */
    private void initViews(View view) {
        tvCustomerName = (TextView) view.findViewById(R.id.tv_look_at_customer_name);//关注客户姓名
        tvDistrict = (TextView) view.findViewById(R.id.tv_look_at_district);//地区
        tvSalesName = (TextView) view.findViewById(R.id.et_sales_name_contact);//负责的销售姓名
        tvNeedProduct = (TextView) view.findViewById(R.id.tv_need_product_contact);//需求的产品
        tvCustomerStatus = (TextView) view.findViewById(R.id.tv_customer_status_contact);//意向度
        etFundEstimate = (EditText) view.findViewById(R.id.et_fund_estimate_contact);//资金预估
        etNearCustomerName = (EditText) view.findViewById(R.id.et_near_customer_name_contact);//最近客户接触人姓名
        etNearCustomerPhone = (EditText) view.findViewById(R.id.et_near_customer_phone_contact);//客户联系方式
        tvCustomerInfoFrom = (TextView) view.findViewById(R.id.tv_customer_info_from_contact);//客户信息来源
        tvContactDate = (TextView) view.findViewById(R.id.tv_contact_date);//联系时间
        etCommDesc = (EditText) view.findViewById(R.id.et_comm_desc_contact);//沟通内容描述
        tvToCustomerFile = (TextView) view.findViewById(R.id.et_to_customer_file_name_contact);//赴客户附件
        tvFromCustomerFile = (TextView) view.findViewById(R.id.et_from_customer_file_name_contact);//到客户附件
        etOtherDesc = (EditText) view.findViewById(R.id.et_other_desc_contact);//其他描述
        tvAppFile = (TextView) view.findViewById(R.id.et_app_file_name_contact);//附件

        ivToCustomerFile = (ImageView) view.findViewById(R.id.icon_to_customer_file);
        ivFromCustomerFile = (ImageView) view.findViewById(R.id.icon_from_customer_file);
        ivAppFile = (ImageView) view.findViewById(R.id.icon_app_file);

        bindClickListeners();
        tvCustomerName.setText(customerMain.getCustomerName());
        tvDistrict.setText(customerMain.getDistrictDesc());
    }

    private void bindClickListeners(){
        tvCustomerStatus.setOnClickListener(this);//意向度
        tvCustomerInfoFrom.setOnClickListener(this);//客户信息来源
        tvContactDate.setOnClickListener(this);//联系时间
        tvToCustomerFile.setOnClickListener(this);//赴客户附件预览
        tvFromCustomerFile.setOnClickListener(this);//到客户附件
        tvAppFile.setOnClickListener(this);//附件
        ivToCustomerFile.setOnClickListener(this);//上传赴客户附件
        ivFromCustomerFile.setOnClickListener(this);//上传到客户附件
        ivAppFile.setOnClickListener(this);//上传附件
        tvCustomerName.setOnClickListener(this);
        tvNeedProduct.setOnClickListener(this);
    }

    /**
     * Label taps open pickers or preview an uploaded file; icon taps open the file chooser for
     * their attachment slot.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_at_customer_name:
                showPickerDialog(11, 0);
                break;
            case R.id.tv_customer_status_contact:
                showPickerDialog(0, 2);
                break;
            case R.id.tv_customer_info_from_contact:
                showPickerDialog(0, 3);
                break;
            case R.id.tv_contact_date:
                showPickerDialog(7, 0);
                break;
            case R.id.et_to_customer_file_name_contact:
                // A preview opens only after an upload has stored a path for this slot.
                if (!TextUtils.isEmpty(toCustomerPath)) {
                    openFile(toCustomerPath);
                }
                break;
            case R.id.et_from_customer_file_name_contact:
                if (!TextUtils.isEmpty(fromCustomerPath)) {
                    openFile(fromCustomerPath);
                }
                break;
            case R.id.et_app_file_name_contact:
                if (!TextUtils.isEmpty(appFilePath)) {
                    openFile(appFilePath);
                }
                break;
            case R.id.icon_to_customer_file:
                startFilePicker(8);
                break;
            case R.id.icon_from_customer_file:
                startFilePicker(9);
                break;
            case R.id.icon_app_file:
                startFilePicker(10);
                break;
            case R.id.tv_need_product_contact:
                // The need list depends on a customer, so the empty name label blocks it; the
                // check reads the label text, not customerId.
                if(TextUtils.isEmpty(tvCustomerName.getText().toString())){
                    Toast.makeText(getActivity(),"请先选择客户！",Toast.LENGTH_SHORT).show();
                }else{
                    showPickerDialog(12, 0);
                }
                break;
            default:
                break;
        }
    }

    // 对话框编号同时作为请求码：0 字典选择，7 日期，11 客户列表，12 客户需求列表
    private void showPickerDialog(int dialogCode, int pickerCode) {
        // Set before the dialog opens so the code-0 result can be routed; for example, tapping the
        // info-source label stores 3 here.
        pickerType = pickerCode;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragment dialog = null;
        switch (dialogCode) {
            case 0:
                dialog = CustomerDialogFragment.newInstance(pickerCode);
                break;
            case 11:
                dialog = new CustomerNameListDialogFragment();
                break;
            case 12:
                dialog=CustomerNeedListDialogFragment.newInstance(customerId);
                break;
            case 7:
                dialog = new BaseYMDTimeDialogFragment();
                break;
        }
        // The dialog code doubles as the request code, so a date picked in dialog 7 reaches
        // onActivityResult with requestCode 7.
        dialog.setTargetFragment(this, dialogCode);
        dialog.show(fragmentManager, "");
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_custom, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The save icon runs validation and saving; the home arrow closes the host activity; other
     * items go to the superclass.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.icon_save_custom:
                checkAndSave();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Opens a chooser for any openable file of any type; requestCode 8, 9 or 10 names the
     * attachment slot the result goes to.
     */
    private void startFilePicker(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String title = getString(R.string.select_file);
        startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }

    /**
     * Resolves the chosen content URI to a file-system path through FileUtil.getPath; when no path
     * is found it shows a toast and returns an empty string, which uploadFile then ignores.
     */
    private String getFilePathFromIntent(Intent data) {
        File file = null;
        String filePath = FileUtil.getPath(getActivity(), data.getData());
        if (filePath != null) {
            file = new File(filePath);
        }
        String result;
        if (file != null) {
            result = file.getAbsolutePath();
        } else {
            Toast.makeText(getActivity(), R.string.input_true_file_path, Toast.LENGTH_SHORT).show();
            result = "";
        }
        return result;
    }

    /**
     * Shows the download dialog for a stored server path, with an empty first argument.
     */
    private void openFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            ExtraDownLoadDialogFragment.newInstance("", path).show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Carries the slot code and label of one upload, so its response updates the right path field
     * and text view.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int requestType;
        private TextView targetView;

        public myUpLoadHandler(int requestType, TextView targetView) {
            this.requestType = requestType;
            this.targetView = targetView;
        }

        /**
         * The progress dialog shown here is dismissed in both onFailure and onSuccess.
         */
        @Override public void onStart() {
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            MyUtils.dismissProgress();
            ToastUtil.showResToast(R.string.upload_failure);
        }

        /**
         * A result of "1" means success, and the message then holds the stored server path; any
         * other result shows the message as a toast, and unparsable JSON shows the upload-failure
         * toast.
         */
        @Override public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
            MyUtils.dismissProgress();
            LogUtil.logWarn("arg2==" + new String(arg2));
            try {
                SuccessMessage successMessage = new Gson().fromJson(new String(arg2), SuccessMessage.class);
                if (successMessage == null) {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(R.string.response_exception);
                }
                if (successMessage != null && successMessage.getResult() != null && successMessage.getResult()
                        .equals("1")) {
                    ToastUtil.showResToast(R.string.upload_success);
                    String filePath = successMessage.getMessage();
                    // The label shows only the file name taken from the server path, while the
                    // full path goes to the field below.
                    targetView.setText(FileUtil.getFileName(filePath));
                    switch (requestType) {
                        case 8:
                            toCustomerPath = filePath;
                            break;
                        case 9:
                            fromCustomerPath = filePath;
                            break;
                        case 10:
                            appFilePath = filePath;
                            break;
                    }
                } else if (successMessage != null) {
                    MyUtils.dismissProgress();
                    ToastUtil.showToast(successMessage.getMessage());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.upload_failure);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                ToastUtil.showResToast(R.string.upload_failure);
            }
        }
    }

    /**
     * An empty path does nothing, so a failed pick keeps the previous attachment; the upload is
     * filed under the contact table category with requestId as its id.
     */
    private void uploadFile(String path, int requestType, TextView targetView) {
        if (!TextUtils.isEmpty(path)) {
            FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
            fileNetWorkUtil.uploadFileWithCategory(path, "/Util/FileDownUploadController/fileUpload.ht", "r_customer_contact_sub ", requestId,
                    new myUpLoadHandler(requestType, targetView), false);
        }
    }

    /**
     * Only RESULT_OK results are handled; each block matches one request code, so one result runs
     * at most one block.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Dictionary picks share request code 0; pickerType decides the target, e.g. with
            // pickerType 3 the picked id goes to contactMode and its name to the info-source
            // label.
            if (requestCode == 0 && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data
                        .getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                switch (pickerType) {
                    case 3:
                        contactMode = customerDialog.getId();
                        tvCustomerInfoFrom.setText(customerDialog.getName());
                        break;
                    case 2:
                        customerStatus = customerDialog.getId();
                        tvCustomerStatus.setText(customerDialog.getName());
                        break;
                }
            }
            // A result with request code 1 marks this activity's result OK and closes it.
            if (requestCode == 1) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == 7) {
                // The pattern yyyy-MM-dd writes a four-digit year, two-digit month and two-digit
                // day joined by hyphens, the form sent as contactTime.
                Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
                String time = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
                tvContactDate.setText(time);
            }
            if (requestCode == 8) {
                // Codes 8 to 10 each resolve the picked file and upload it into their own slot and
                // label.
                String path = getFilePathFromIntent(data);
                uploadFile(path, 8, tvToCustomerFile);
            }
            if (requestCode == 9) {
                String path = getFilePathFromIntent(data);
                uploadFile(path, 9, tvFromCustomerFile);
            }
            if (requestCode == 10) {
                String path = getFilePathFromIntent(data);
                uploadFile(path, 10, tvAppFile);
            }
            if (requestCode == 11) {
                CustomerMainOriginal.rCustomerMain customerMain = (CustomerMainOriginal.rCustomerMain) data.getSerializableExtra("com.velvenor.managebuilding.ui.CustomerNameListDialogFragment.extra_value");
                String customerName =customerMain.getCustomerName();
                // customerId changes but customerNeedId does not, so a need picked for the
                // previous customer stays selected until a new need is picked.
                customerId = customerMain.getId();//重新赋值,为需求提供参数
                tvCustomerName.setText(customerName);
                tvDistrict.setText(customerMain.getDistrictDesc());
            }
            // Choosing a need fills most of the form from it and replaces the contactMode and
            // customerStatus codes, overriding earlier dictionary picks; the date label gets the
            // need's last contact date.
            if (requestCode == 12) {
                CustomerNeed customerNeed = (CustomerNeed) data.getSerializableExtra("com.velvenor.managebuilding.ui.CustomerNeedListDialogFragment.extra_value");
                String needProductDesc = customerNeed.getNeedProductDesc();
                customerNeedId=customerNeed.getId();
                tvNeedProduct.setText(needProductDesc);
                tvSalesName.setText(customerNeed.getSalesName());
                tvCustomerStatus.setText(customerNeed.getCustomerStatusText());
                etFundEstimate.setText(customerNeed.getFundEstimate());
                etNearCustomerName.setText(customerNeed.getNearCustomerName());
                etNearCustomerPhone.setText(customerNeed.getNearCustomerPhone());
                tvCustomerInfoFrom.setText(customerNeed.getCustomerInfoFromText());
                tvContactDate.setText(customerNeed.getNearContactDate());
                contactMode=customerNeed.getCustomerInfoFrom();
                customerStatus=customerNeed.getCustomerStatus();
            }
            // Reached only for RESULT_OK results, after this fragment's own handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 检查是否允许保存（网络是否可用、内容是否为空）
     */
    private void checkAndSave() {
        if (!MyUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.is_internet_connected, Toast.LENGTH_SHORT).show();
        } else {
            boolean hasEmptyField = isTextEmpty(etNearCustomerName) || isTextEmpty(tvContactDate)
                    || isTextEmpty(etCommDesc) || isTextEmpty(tvNeedProduct);
            if (hasEmptyField) {
                Toast.makeText(getActivity(), R.string.save_failure_please_check_content, Toast.LENGTH_SHORT).show();
            } else {
                saveContact();
            }
        }
    }

    /**
     * Trims before testing, so a field holding only spaces is treated as empty.
     */
    private boolean isTextEmpty(TextView textView) {
        String content = textView.getText().toString().trim();
        return content.isEmpty();
    }

    /**
     * Builds the form parameters and posts them through the host activity; the progress dialog
     * shown first is dismissed when the response arrives.
     */
    private void saveContact() {
        MyUtils.showProgressDefault(getActivity());
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerContactSub/save_andriod.ht");
        HashMap<String, String> map = new HashMap<String, String>();
        // Sending requestId as the record id links this record to the files already uploaded with
        // the same id.
        map.put("id", requestId);
        map.put("customerNeedId", customerNeedId);
        map.put("customerStatus",customerStatus);
        map.put("fundEstimate", etFundEstimate.getText().toString());
        map.put("customerNamesPhone", etNearCustomerName.getText().toString());
        map.put("customerPhone", etNearCustomerPhone.getText().toString());
        map.put("contactMode",contactMode);
        map.put("contactTime", tvContactDate.getText().toString());
        // Only the description is trimmed; the other text fields are sent as typed.
        map.put("commDesc", etCommDesc.getText().toString().trim());
        // When FileUtil.getFileName returns null for a path, an empty name is sent instead.
        map.put("toCustomerDocname", FileUtil.getFileName(toCustomerPath) == null ? "" : FileUtil.getFileName(toCustomerPath));
        map.put("toCustomerPath", toCustomerPath);
        map.put("fromCustomerDocname", FileUtil.getFileName(fromCustomerPath) == null ? "" : FileUtil.getFileName(fromCustomerPath));
        map.put("fromCustomerPath", fromCustomerPath);
        map.put("otherDesc", etOtherDesc.getText().toString());
        map.put("appFileNames", FileUtil.getFileName(appFilePath) == null ? "" : FileUtil.getFileName(appFilePath));
        map.put("appFileSavePaths", appFilePath);
        activity.volleyPost(url, map, new VolleyResponse() {
            @Override public void onVolleyResponse(String response) throws JSONException {
                try {
                    MyUtils.dismissProgress();
                    LogUtil.logWarnTagged("CustomerContactFragment", "response=" + response);
                    SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
                    // A result of "0" shows failure; "1" shows success, sets RESULT_OK and closes
                    // the activity; any other value only clears the progress dialog.
                    if (successMessage != null && successMessage.getResult() != null) {
                        String resultNeedId = successMessage.getResult();
                        if (resultNeedId.equals("0")) {
                            ToastUtil.showResToast(R.string.save_failure);
                        } else if (resultNeedId.equals("1")) {
                            ToastUtil.showResToast(R.string.save_success);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.save_failure, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    LogUtil.logErrorWithThrowable("CustomerContactFragment", "error=" + e, e);
                    ToastUtil.showResToast(R.string.save_failure);
                }
            }

            @Override public void onVolleyError(VolleyError response) {
            }
        });
    }

    /**
     * Stores the customer under the argument key that onCreate reads back; CustomerVisitActivity
     * passes the customer from its intent extra here.
     */
    public static CustomerVisitFragment newInstance(CustomerMainOriginal.rCustomerMain customerMain){
        Bundle args=new Bundle();
        args.putSerializable("com.velvenor.managebuilding.ui.CustomerVisitFragment.EXTRA_VALUE",customerMain);
        CustomerVisitFragment fragment=new CustomerVisitFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
