/*
 * Shows one custom property of a project event and lets its registrant edit, save or delete it.
 * initData reads the DefineProperty, its edit kind, id, attachment path and mode from the base
 * params. onCreateView then binds the rows, wires their click handlers and fills them, and
 * applyKindLayout switches the value row between plain, date and attachment behaviour from
 * editKind. Choosing another kind through EditKindDialogFragment comes back in onActivityResult,
 * which clears the value and path and reapplies the layout. Save and delete both pass
 * checkEditable, post to the server and share one response handler, which closes the activity with
 * RESULT_OK when the result is "1".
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DefineProperty;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

public class ProjectEventPropertyDetailFragment extends BaseFragment {
    private SingleLineViewNew nameView, kindView, regStaffView, valueView, regDateView;
    private MultiLinesViewNew remarkView;
    /**
     * Comes from the base params type; 1 makes fillViews lock the inputs and hides the menu, and 2
     * hides the delete item.
     */
    private int mode;//1查看;2新增;3修改
    /**
     * One of "01", "02" or "03" in the branches below; it decides which click actions the value
     * row answers and is replaced when another kind is picked.
     */
    private String editKind = "";
    private DefineProperty property;
    private String propertyId;
    /**
     * Holds the attachment path: it starts as the stored sdefpropPath, is replaced after a
     * successful upload, is cleared when the kind changes, and is sent as sdefpropPath on save.
     */
    protected String path = "";

    @Override
    public void initData() {
        super.initData();
        // The base params item must be a DefineProperty; fillViews reads this object, so it has to
        // be loaded before the view is created.
        property = (DefineProperty) mBaseParams.getItem();
        editKind = property.getSdefpropEditKind();
        propertyId = property.getId();
        path = property.getSdefpropPath();
        mode = mBaseParams.getType();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.companyPropertyDetail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_leadger_property_detail, container, false);
        bindViews(view);
        fillViews();
        return view;
    }

    private void bindViews(View view) {
        nameView = (SingleLineViewNew) view.findViewById(R.id.v_detail_name);
        kindView = (SingleLineViewNew) view.findViewById(R.id.v_detail_kind);
        valueView = (SingleLineViewNew) view.findViewById(R.id.v_detail_value);
        remarkView = (MultiLinesViewNew) view.findViewById(R.id.v_summary_content);
        regStaffView = (SingleLineViewNew) view.findViewById(R.id.v_leadger_staff);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.v_regist_date);
        nameView.setTextTitle(getResources().getString(R.string.propertyName));
        kindView.setTextTitle(getResources().getString(R.string.propertyType));
        valueView.setTextTitle(getResources().getString(R.string.value));
        // Opens the kind picker with request code 2, the code onActivityResult checks to apply the
        // chosen kind.
        kindView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改某一个属性类型
                EditKindDialogFragment fragment = new EditKindDialogFragment();
                showDialog(fragment, 2);
            }
        });

        // The logo icon only starts an upload for attachment kind "03": ExtraUpLoadDialogFragment
        // picks a file, its path goes to FileUploadDialgFragment keyed by propertyId and the
        // property data table, and the returned download path is kept.
        valueView.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("03".equalsIgnoreCase(editKind)) {
                    DialogUtil.showDialogFragment(mActivity, ExtraUpLoadDialogFragment.newInstance("", 0, false).
                            setCallback(new ExtraUpLoadDialogFragment.Callback() {
                                @Override
                                public void onResult(String classId, String filePath, int length) {
                                    DialogUtil.showDialogFragment(mActivity, FileUploadDialgFragment.newInstance(filePath, propertyId, "project.dd_project_sdefprop_data", false).
                                            setCallBack(new FileUploadDialgFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String downLoadPath) {
                                                    // An empty download path leaves both the shown value
                                                    // and path unchanged, so an upload that returns
                                                    // nothing keeps the previous attachment.
                                                    if (!MyStringUtil.isEmptyOrNullText(downLoadPath)) {
                                                        // Only the file name is shown, while the full
                                                        // download path goes into path for saving and
                                                        // downloading.
                                                        valueView.setTextContent(FileUtil.getFileName(downLoadPath));
                                                        path = downLoadPath;
                                                    }
                                                }
                                            }), "");
                                }
                            }), "");
                }
            }
        });

        // Tapping the value text opens a date picker for kind "02", or a download dialog for kind
        // "03" once a path exists; kind "01" has no tap action here.
        valueView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("02".equalsIgnoreCase(editKind)) {
                    showDialog(new BaseYMDTimeDialogFragment().setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                        @Override
                        public void select(Date date) {
                            // The chosen date is written as a zero-padded year-month-day string,
                            // replacing whatever the row held.
                            String dateS = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                            valueView.setTextContent(dateS);
                        }
                    }));
                }
                if ("03".equalsIgnoreCase(editKind)) {
                    if (!MyStringUtil.isEmptyOrNullText(path)) {
                        showDialog(ExtraDownLoadDialogFragment.newInstance("", path));
                    }
                }
            }
        });
        // These three rows are the ones the save handler checks for non-empty text.
        nameView.setRequired(true);
        kindView.setRequired(true);
        valueView.setRequired(true);
    }

    private void fillViews() {
        nameView.setTextContent(property.getSdefpropName());
        // Runs before the value is set so the value row already has the type of its kind when its
        // text is filled.
        applyKindLayout();
        valueView.setTextContent(property.getSdefpropValue());
        remarkView.setTextContent(property.getRemark());
        regStaffView.setTextContent(property.getRegStaffName());
        regDateView.setTextContent(property.getRegDate());
        // In view mode the inputs are locked, but an attachment keeps its text tappable (hidden
        // upload icon, not focusable) so the stored file can still be downloaded.
        if (mode == 1) {
            nameView.setInputEnabled(false);
            kindView.setInputEnabled(false);
            if ("03".equalsIgnoreCase(editKind)) {
                valueView.getIvLogo().setVisibility(View.INVISIBLE);
                valueView.getTvContent().setFocusable(false);
            } else {
                valueView.setInputEnabled(false);
            }
            remarkView.setInputEnabled(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // View-only mode shows no menu. In mode 2 the second item (delete) is hidden and
        // disabled.
        if (mode != 1) {
            inflater.inflate(R.menu.fragment_edit_save, menu);
            menu.getItem(0).setTitle(R.string.save);
            menu.getItem(1).setTitle(R.string.delete);
            if (mode == 2) {
                menu.getItem(1).setVisible(false).setEnabled(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // Save needs checkEditable and non-empty name, kind and value; otherwise a toast explains
        // which check failed and nothing is posted.
        switch (item.getItemId()) {
            case R.id.menu_item_save:
                if (checkEditable()) {
                    if (!TextUtils.isEmpty(nameView.getTextContent()) && !TextUtils.isEmpty(kindView.getTextContent()) && !TextUtils.isEmpty(valueView.getTextContent())) {
                        saveProperty();
                    } else {
                        ToastUtil.showResToast(R.string.toast_input_not_complete);
                    }
                }
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            // Delete has no break, so after posting it falls through and the item is also passed
            // to the parent, whose return value becomes the result.
            case R.id.menu_item_delete:
                if (checkEditable()) {
                    deleteProperty();
                }
                //继续交给父类处理
            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    public void deleteProperty() {
        // Posts only the property id; progress is shown until the shared response callback
        // dismisses it.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companymemorabiliazi/delIds.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", property.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createResponseCallback());
    }

    /**
     * Sends the current edited values, including editKind and path, which may differ from the
     * loaded property after a kind change or upload.
     */
    private void saveProperty() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companymemorabiliazi/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", propertyId);
        params.putParam("mainId", property.getMainId());
        params.putParam("sdefpropName", nameView.getTextContent());
        params.putParam("sdefpropEditKind", editKind);
        params.putParam("sdefpropValue", valueView.getTextContent());
        params.putParam("sdefpropPath", path);
        params.putParam("remark", remarkView.getTextContent());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseCallback());
    }

    /**
     * Shared by save and delete: result "1" finishes with RESULT_OK, which makes
     * ProjectEventsChildListFragment reload its list; "0", a null message or a null result shows
     * the failure toast; any other result does nothing, and malformed JSON is only logged.
     */
    private VolleyResponse createResponseCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                try {
                    SuccessMessage successMessage = (new Gson()).fromJson(response, SuccessMessage.class);
                    if (successMessage != null && successMessage.getResult() != null) {
                        String result = successMessage.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(R.string.deleteFail);
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(R.string.deleteSuccess);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(R.string.deleteFail);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {

            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The old value no longer fits the new kind, so path and value are cleared before the
            // picked CustomerDialog id becomes editKind.
            if (requestCode == 2) {//返回的选中的编辑类型
                path = "";
                valueView.clearContent();
                CustomerDialog kindDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.EditKindDialogFragment.EXTRA_KIND");
                editKind = kindDialog.getId();
                applyKindLayout();
            }
            // The parent only sees results that arrive with RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets the kind label and the value row type (0, 2 or 3) per code; any other code leaves the
     * rows as they were.
     */
    private void applyKindLayout() {
        if ("01".equalsIgnoreCase(editKind)) {
            kindView.setTextContent("文字");
            valueView.setType(0);
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.black));
        } else if ("02".equalsIgnoreCase(editKind)) {
            kindView.setTextContent("日期");
            valueView.setType(2);
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.black));
        } else if ("03".equalsIgnoreCase(editKind)) {
            // Attachment values are shown in red and made clickable but not focusable, so a tap
            // opens the download dialog instead of editing text.
            kindView.setTextContent("附件");
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.red));
            valueView.setType(3);
            valueView.getTvContent().setFocusable(false);
            valueView.getTvContent().setClickable(true);
        }
    }

    /**
     * Editing is allowed only when the data status is "new" or "newback" and the current user's
     * job number equals the registrant id, both compared case-insensitively; for example status
     * "NEW" with job number "a12" and registrant "A12" passes, and any other case shows a toast
     * and returns false.
     */
    public boolean checkEditable() {
        boolean flag = false;
        if ("new".equalsIgnoreCase(property.getDataStatus()) || "newback".equalsIgnoreCase(property.getDataStatus())) {
            if (mCurrentUser.getJobNumber().equalsIgnoreCase(property.getRegStaffId())) {
                flag = true;
            }
        }
        if (!flag) {
            ToastUtil.showResToast(R.string.toast_eventCantUnEditable);
        }
        return flag;
    }
}
