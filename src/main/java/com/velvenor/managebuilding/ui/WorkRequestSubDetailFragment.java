/*
 * Shows one reply record passed in through mBaseParams, lets its registrant edit the reply text
 * and attachment, and posts a save or delete to the server. initData must run before initView,
 * because initView reads the record, mode and file path that initData stores. The mode in from,
 * together with whether the record's registrant id matches the current user's job number, decides
 * whether input is locked and which menu items appear. A picked file is uploaded through
 * FileUploadDialgFragment, which replaces filePath, and saveRequest later sends that path. Save
 * and delete share one response listener, which finishes with RESULT_OK on success so the calling
 * list fetches its rows again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.WorkRequestSub;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import org.json.JSONException;

public class WorkRequestSubDetailFragment extends BaseFragment {
    @BindView(R.id.et_backMain)
    MultiLinesViewNew etBackMain;
    @BindView(R.id.tv_file)
    SingleLineViewNew tvFile;
    @BindView(R.id.tv_regStaff)
    SingleLineViewNew tvRegStaff;
    @BindView(R.id.tv_regDate)
    SingleLineViewNew tvRegDate;
    /**
     * The record on screen; an uploaded file changes only filePath and the displayed name, not
     * this object.
     */
    private WorkRequestSub workRequest;
    /**
     * Mode 1 is read-only, mode 2 is a new reply, and mode 3 is editable only by the registrant.
     */
    private int        from;
    private String     filePath;

    @Override
    public void initData() {
        super.initData();
        // The item must be a WorkRequestSub or the cast throws; a null item makes the getFilePath
        // call below throw.
        workRequest = (WorkRequestSub) mBaseParams.getItem();
        from = mBaseParams.getFrom();
        filePath = workRequest.getFilePath();
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        setBack(true);
        setTitleCustom("答复详情");
        etBackMain.setTextContent(workRequest.getBackMain());
        tvFile.setTextContent(workRequest.getFileName());
        tvRegStaff.setTextContent(workRequest.getRegStaffName());
        tvRegDate.setTextContent(workRequest.getRegDate());
        // Styles the file name like a link: it is clickable but not focusable and uses the primary
        // colour.
        tvFile.getTvContent().setFocusable(false);
        tvFile.getTvContent().setClickable(true);
        tvFile.getTvContent().setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        // Only an existing attachment is underlined, so an empty file field does not look like a
        // link.
        if (!MyStringUtil.isEmptyOrNullText(filePath)) {
            tvFile.getTvContent().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvFile.getTvContent().getPaint().setAntiAlias(true);
        }
        // Mode 1 is read-only. Mode 3 is also read-only when MyStringUtil.equalsTrimmed rejects the registrant
        // id against the current job number. The text is locked and the logo is hidden, so no new
        // file can be picked. INVISIBLE keeps the logo's space in the layout.
        if (1 == from || (3 == from && !MyStringUtil.equalsTrimmed(workRequest.getRegStaffId(), mCurrentUser.getJobNumber()))) {
            etBackMain.setInputEnabled(false);
            tvFile.getIvLogo().setVisibility(View.INVISIBLE);
        }

        // Tapping the name opens the download dialog only when a path is set; otherwise the tap
        // does nothing.
        tvFile.getTvContent().setOnClickListener(view -> {
            if (!TextUtils.isEmpty(filePath))
                showDialog(ExtraDownLoadDialogFragment.newInstance("", filePath));
        });
        // The logo is hidden in the read-only cases, so it cannot start the picker there.
        tvFile.getIvLogo().setOnClickListener(view ->
                openFilePicker());

    }

    private void openFilePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is allowed, and CATEGORY_OPENABLE limits the choice to content that can be
        // opened as a stream; request code 1 is checked again in onActivityResult.
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(i, getString(R.string.selectFile)), 1);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_request_sub_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        assert v != null;
        // The four @BindView fields are looked up in the view returned by super, so they are null
        // until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // For a new reply, the item at index 1 of menu_save_delete is hidden, so that menu's item
        // order decides which action stays.
        if (2 == from) {//新增
            inflater.inflate(R.menu.menu_save_delete, menu);
            menu.getItem(1).setVisible(false);
        }
        // In mode 3 only the registrant gets the menu; mode 1 inflates no menu items.
        if (3 == from && MyStringUtil.equalsTrimmed(workRequest.getRegStaffId(), mCurrentUser.getJobNumber())) {
            inflater.inflate(R.menu.menu_save_delete, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save://保存
                // For a new reply this check passes, because the list screen sets the registrant
                // id to the current user's job number.
                if (!MyStringUtil.equalsTrimmed(workRequest.getRegStaffId(), mCurrentUser.getJobNumber())) {
                    ToastUtil.showToast("仅能修改自己登记的记录！");
                    break;
                }
                // Empty reply text is refused before any request is made.
                if (!TextUtils.isEmpty(etBackMain.getTextContent())) {
                    saveRequest();
                } else {
                    ToastUtil.showResToast(R.string.etBackMainWrong);
                }
                break;
            case R.id.menu_delete://删除
                if (!MyStringUtil.equalsTrimmed(workRequest.getRegStaffId(), mCurrentUser.getJobNumber())) {
                    ToastUtil.showToast("仅能删除自己登记的记录！");
                    break;
                }

                // Deleting waits for confirmation; cancelling leaves the record as it is.
                showDialog(BaseConfirmDialogFragment.newInstance(R.string.areYouSureToDelete,
                        R.string.deleteThisWorkSummery)
                        .setCallBack(new BaseConfirmDialogFragment.CallBack() {
                            @Override
                            public void select() {
                                deleteRequest();
                            }

                            @Override
                            public void selectCancle() {

                            }
                        }));
                break;
            case android.R.id.home://返回
                // Finishing here sets no result, so the list screen does not fetch again.
                getActivity().finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void saveRequest() {
        // For a new reply, id is the UUID made by the list screen and mainId is its parent
        // request. The file name sent is the text currently shown in tvFile.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperateSub/saveForMobile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", workRequest.getMainId());
        params.putParam("id", workRequest.getId());
        params.putParam("backMain", etBackMain.getTextContent());
        params.putParam("filePath", filePath);
        params.putParam("fileName", tvFile.getTextContent());
        // The progress dialog shown here is dismissed in the response listener.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    private void deleteRequest() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperateSub/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        // Only the record id identifies what to delete.
        params.putParam("id", workRequest.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseListener());
    }

    /**
     * A result of "0" shows the server message and keeps the screen open. A result of "1" reports
     * success, sets RESULT_OK and finishes. A missing result shows the network error. Other values
     * do nothing, and malformed JSON is printed and shows the network error.
     */
    private VolleyResponse createResponseListener() {
        return new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {

            }

            @Override
            public void onVolleyResponse(String jString) throws JSONException {
                MyUtils.dismissProgress();
                try {
                    LogUtil.logWarn("response=" + jString);
                    MyUtils.dismissProgress();
                    SuccessMessage response = new Gson().fromJson(jString, SuccessMessage.class);
                    if (response != null && response.getResult() != null) {
                        String result = response.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showToast(response.getMessage());
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.success);
                            // RESULT_OK is set before finish so the list screen, which waits on
                            // request code 1, fetches again.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.networkWrong);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.networkWrong);
                }
            }
        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results from openFilePicker count; a cancelled pick or a null intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && intent != null) {
            // An empty path from FileUtil.getPath stops the upload before the dialog opens.
            String path = FileUtil.getPath(getActivity(), intent.getData());
            if (!TextUtils.isEmpty(path)) {
                // The upload is tied to this record's id and the given table name. The new path
                // reaches the server only when the user saves afterwards.
                showDialog(FileUploadDialgFragment.newInstance(path, workRequest.getId(),
                        "o_dailyoffice_cooperate_sub")
                        .setCallBack(new FileUploadDialgFragment.CallBack() {
                            @Override
                            public void onUploaded(String data) {
                                // The returned data becomes the new attachment path, and the shown
                                // name is taken from it. For example, if data is a path ending in
                                // "plan.pdf", then plan.pdf is shown, assuming
                                // FileUtil.getFileName returns the last path segment.
                                filePath = data;
                                tvFile.setTextContent(FileUtil.getFileName(data));
                                tvFile.getTvContent().getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tvFile.getTvContent().getPaint().setAntiAlias(true);
                            }
                        }));
            }
        }
    }
}
