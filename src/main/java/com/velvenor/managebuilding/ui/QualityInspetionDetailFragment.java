/*
 * Builds a form for adding one quality inspection to the parent record whose id arrives as mainId
 * in the arguments. Tapping the date, file or level row opens a date dialog, a system file chooser
 * or a level dialog. Each answer returns through onActivityResult under its own request code and
 * fills the row text and the level and docPath fields. The save menu item checks the required rows
 * and posts every value with a new random id. On a result of 1 it sets RESULT_OK on the host
 * activity and finishes it, so the caller can refresh.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;

public class QualityInspetionDetailFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_ID = QualityInspetionDetailFragment.class.getSimpleName() + "EXTRA_ID";
    @BindView(R.id.slCheckDate)
    SingleLineView mSlCheckDate;
    @BindView(R.id.slCheckStaffNameQualityInspetion)
    SingleLineView mSlCheckStaffNameQualityInspetion;
    @BindView(R.id.slCustomerEvaluation)
    MultiLinesView mSlCustomerEvaluation;
    @BindView(R.id.slDocBlobQualityInspetion)
    SingleLineView mSlDocBlobQualityInspetion;
    @BindView(R.id.slLevel)
    SingleLineView mSlLevel;
    /**
     * Holds the id of the chosen level, while the row shows only its name; it stays null until the
     * level dialog returns.
     */
    private String level;
    private String mainId;
    /**
     * Holds the server path reported by the upload dialog; it stays null if no file was uploaded.
     */
    private String docPath;
    /**
     * Created in setupView and handed back by onCreateView.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs before setupView, so mainId is read from the arguments before any row can
        // be clicked.
        initData();
        setupView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * mainId becomes this.mainId, the parent record the new inspection is attached to. It is also passed
     * to the file upload.
     */
    public static Fragment newInstance(String mainId) {
        QualityInspetionDetailFragment fragment = new QualityInspetionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, mainId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quality_inspetion_detail, container, false);
        ButterKnife.bind(this, rootView);
        setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.quality_sampling, R.string.quality_inspetion}));
        // These three rows are the only ones whose clicks reach onClick.
        mSlCheckDate.setOnClickContentListener(this);
        mSlDocBlobQualityInspetion.setOnClickContentListener(this);
        mSlLevel.setOnClickContentListener(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            this.mainId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_save, menu);
        // menu_save also holds other screens' items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_save, R.id.menu_item_save_assess, R.id.item_save, R.id.action_delete,
                R.id.save, R.id.menuItemSave);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean handled = true;
        switch (menuItem.getItemId()) {
            // Only action_save is handled here; every other item goes to the base class, and its
            // answer is returned.
            case R.id.action_save:
                submit();
                break;
            default:
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }

    private void submit() {
        // Any required row left empty stops the save with a toast, and no request is sent; the
        // file row is not part of this check.
        if (mSlCheckDate.isRequiredAndEmpty() || mSlCheckStaffNameQualityInspetion.isRequiredAndEmpty() || mSlCustomerEvaluation.isRequiredAndEmpty() || mSlLevel.isRequiredAndEmpty()) {
            ToastUtil.showResToast(R.string.empty_hint);
            return;
        }
        ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
        paramsNotEmpty.putParam("mainId", this.mainId);
        // A new random id is made on each submit, so tapping save again after a failed request
        // sends a different id.
        paramsNotEmpty.putParam("id", UUID.randomUUID().toString());
        paramsNotEmpty.putParam("customerEvaluation", mSlCustomerEvaluation.getTextContent());
        // level carries the chosen id and levelName the shown text; both come from the level
        // dialog result.
        paramsNotEmpty.putParam("level", this.level);
        paramsNotEmpty.putParam("levelName", mSlLevel.getTextContent());
        paramsNotEmpty.putParam("checkDate", mSlCheckDate.getTextContent());
        // docBlob sends the file name shown in the row, while docPath sends the uploaded path.
        paramsNotEmpty.putParam("docBlob", mSlDocBlobQualityInspetion.getTextContent());
        paramsNotEmpty.putParam("docPath", docPath);
        paramsNotEmpty.putParam("checkStaffName", mSlCheckStaffNameQualityInspetion.getTextContent());
        MyUtils.showProgressDefault(mActivity);
        mActivity.volleyPost(ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/qualityInspetion/appCheckQuality.ht"), paramsNotEmpty.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The response is parsed into Base, and its message is shown whether or not the
                // save worked; only a result of 1 closes the screen.
                Base base = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(base.getMessage());
                if (base.getResult() == 1) {
                    // RESULT_OK tells the list screen that started this activity under request 1
                    // to reload.
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
                // A network or server failure leaves the form as it is, so the user can try again.
                ToastUtil.showResToast(R.string.service_error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only views whose tag is an Integer are handled; the tag is compared with the three row
        // ids, and any other tag is ignored.
        if (view.getTag() instanceof Integer) {
            int rowId = ((Integer) view.getTag()).intValue();
            if (rowId == R.id.slCheckDate) {
                showDatePicker();
            }
            if (rowId == R.id.slDocBlobQualityInspetion) {
                chooseFile();
            }
            if (rowId == R.id.slLevel) {
                showLevelDialog();
            }
        }
    }

    private void showLevelDialog() {
        DialogFragment levelNetworkDialogFragment = new LevelNetworkDialogFragment();
        // Request code 4 ties the dialog's answer to the level branch in onActivityResult; the
        // dialog reports back to this fragment as its target.
        levelNetworkDialogFragment.setTargetFragment(this, 4);
        levelNetworkDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    private void chooseFile() {
        // The chooser asks for openable content of any type, and the pick comes back under request
        // code 2.
        Intent createGetContentIntent = new Intent("android.intent.action.GET_CONTENT");
        createGetContentIntent.setType("*/*");
        createGetContentIntent.addCategory("android.intent.category.OPENABLE");
        startActivityForResult(Intent.createChooser(createGetContentIntent, getString(R.string.select_upload_file)), 2);
    }

    protected void showDatePicker() {
        // The picker always starts at the current time, not at a date already in the row, and
        // answers under request code 1.
        DialogFragment dialog = BaseTimeDialogFragment.newInstance(new Date());
        dialog.setTargetFragment(this, 1);
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the rows keep their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data != null) {
                // The chosen Date is formatted as year-month-day with 24-hour time and seconds,
                // and this text is what submit sends as checkDate.
                mSlCheckDate.setTextContent(DateFormat.format("yyyy-MM-dd HH:mm:ss", (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date")).toString());
            }
            if (requestCode == 2 && data != null) {
                // The returned Uri is turned into a file path; when that gives an empty path, no
                // upload starts.
                String path = FileUtil.getPath(getActivity(), data.getData());
                if (!TextUtils.isEmpty(path)) {
                    // The upload dialog receives the path, the parent id and a fixed category
                    // string, and answers under request code 3.
                    FileUploadDialgFragment uploadDialog = FileUploadDialgFragment.newInstance(path, mainId, "imsifwj.quality_inspetion");
                    uploadDialog.setTargetFragment(this, 3);
                    uploadDialog.show(mActivity.getSupportFragmentManager(), "");
                }
            }
            if (requestCode == 3) {
                // This branch reads data directly, so the upload dialog has to return an Intent
                // whenever it reports RESULT_OK; the row shows only the file name taken from the
                // path.
                docPath = data.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                mSlDocBlobQualityInspetion.setTextContent(FileUtil.getFileName(docPath));
            }
            if (requestCode == 4 && data != null) {
                // The level dialog returns a CustomerDialog; its name is shown in the row and its
                // id is stored for submit.
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                mSlLevel.setTextContent(customerDialog.getName());
                level = customerDialog.getId();
            }
        }
    }
}
