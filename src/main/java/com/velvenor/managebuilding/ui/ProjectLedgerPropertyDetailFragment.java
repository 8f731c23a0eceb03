/*
 * Shows one project-ledger custom property and lets its registrant edit, save or delete it.
 * initData takes the DefineProperty and the mode from mBaseParams. onCreateView binds the rows,
 * wires their taps and fills them, and applyEditKind reshapes the value row for the current edit
 * kind. The editKind, path and propertyId fields are shared state: the kind picker, the upload
 * dialog and the date picker change them, and saveProperty sends them. Save and delete share one
 * response callback; on a result of "1" it returns RESULT_OK and closes the activity.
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

public class ProjectLedgerPropertyDetailFragment extends BaseFragment {
    private SingleLineViewNew nameView;
    private SingleLineViewNew kindView;
    private SingleLineViewNew valueView;
    private MultiLinesViewNew remarkView;
    private SingleLineViewNew staffView;
    private SingleLineViewNew dateView;
    private DefineProperty property;
    /**
     * Edit kind code of the value. "02" is picked with a date dialog and "03" is an uploaded file;
     * applyEditKind gives "01" its own row type. It stays empty until initData runs.
     */
    private String editKind = "";
    /**
     * Mode taken from the mBaseParams type. 1 is read-only. 2 is what the list passes for a
     * property it has just created, and it hides the second menu item.
     */
    private int mode;
    private String propertyId;
    /**
     * Server path of the attached file for kind "03". It is replaced after each upload, cleared
     * when the kind changes, and sent with every save.
     */
    protected String path = "";

    @Override
    public void initData() {
        super.initData();
        // fillViews reads property, so initData must have run before onCreateView. The kind, id
        // and path are copied out because the dialogs change them independently of the entity.
        property = (DefineProperty) mBaseParams.getItem();
        editKind = property.getSdefpropEditKind();
        propertyId = property.getId();
        path = property.getSdefpropPath();
        mode = mBaseParams.getType();
    }

    @Override
    public void initView(View viewRoot, Bundle savedInstanceState) {
        super.initView(viewRoot, savedInstanceState);
        setTitleCustom(2131296874);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(2130969165, container, false);
        // The rows must be bound before fillViews writes to them.
        bindViews(viewRoot);
        fillViews();
        return viewRoot;
    }


    private void bindViews(View viewRoot) {
        nameView = (SingleLineViewNew) viewRoot.findViewById(R.id.slv_name);
        kindView = (SingleLineViewNew) viewRoot.findViewById(R.id.slv_type);
        valueView = (SingleLineViewNew) viewRoot.findViewById(R.id.slv_value);
        remarkView = (MultiLinesViewNew) viewRoot.findViewById(R.id.mlv_remark);
        staffView = (SingleLineViewNew) viewRoot.findViewById(R.id.slv_staff);
        dateView = (SingleLineViewNew) viewRoot.findViewById(R.id.slv_date);
        nameView.setTextTitle(getResources().getString(2131298040));
        kindView.setTextTitle(getResources().getString(2131298041));
        valueView.setTextTitle(getResources().getString(2131298042));
        kindView.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is what onActivityResult checks to take the chosen kind.
                showDialog(new EditKindDialogFragment(), 2);
            }
        });

        valueView.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo starts an upload only for attachment kind "03"; other kinds ignore the
                // tap.
                if ("03".equalsIgnoreCase(editKind)) {
                    // There are two steps: the first dialog picks a local file, and the second
                    // uploads that path against this property's id and a fixed target string.
                    DialogUtil.showDialogFragment(mActivity, ExtraUpLoadDialogFragment.newInstance("", 0, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
                        @Override
                        public void onResult(String extraName, String path, int id) {
                            DialogUtil.showDialogFragment(mActivity, FileUploadDialgFragment.newInstance(path, propertyId, "project.dd_project_sdefprop_data", false).setCallBack(new FileUploadDialgFragment.CallBack() {
                                @Override
                                public void onUploaded(String path) {
                                    // An empty path from the uploader leaves both the shown name
                                    // and the stored path unchanged.
                                    if (!MyStringUtil.isEmptyOrNullText(path)) {
                                        valueView.setTextContent(FileUtil.getFileName(path));
                                        // Qualified with the outer class because the callback
                                        // parameter named path hides the field. This field is what
                                        // saveProperty later sends.
                                        ProjectLedgerPropertyDetailFragment.this.path = path;
                                    }
                                }
                            }), "");
                        }
                    }), "");

                }

            }
        });

        valueView.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kind "02" opens a date picker and writes the choice back as yyyy-MM-dd text.
                // Only the shown text changes, and saveProperty reads the value from there.
                if ("02".equalsIgnoreCase(editKind)) {
                    showDialog(new BaseYMDTimeDialogFragment()
                            .setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
                                @Override
                                public void select(Date date) {
                                    String result = MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd");
                                    valueView.setTextContent(result);
                                }
                            }));
                }

                // The field path decides whether the tap does anything, and the download opens
                // that current path.
                if ("03".equalsIgnoreCase(editKind) && !MyStringUtil.isEmptyOrNullText(path)) {
                    showDialog(ExtraDownLoadDialogFragment.newInstance("", path));
                }

            }
        });

        // These three must be non-empty for the save menu item to post anything.
        nameView.setRequired(true);
        kindView.setRequired(true);
        valueView.setRequired(true);
    }


    private void fillViews() {
        nameView.setTextContent(property.getSdefpropName());
        // Sets the kind label and the value row type from editKind before the stored value is
        // shown.
        applyEditKind();
        valueView.setTextContent(property.getSdefpropValue());
        remarkView.setTextContent(property.getRemark());
        staffView.setTextContent(property.getRegStaffName());
        dateView.setTextContent(property.getRegDate());


        // type 1 opens the property read-only
        if (mode == 1) {
            nameView.setInputEnabled(false);
            kindView.setInputEnabled(false);
            // For attachments only the upload logo is hidden. The content tap stays live, so the
            // existing file can still be downloaded in read-only mode.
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
        // Read-only mode gets no menu, so neither save nor delete can be reached.
        if (mode == 1) {
            return;
        }
        inflater.inflate(2131820550, menu);
        menu.getItem(0).setTitle(2131298262);
        menu.getItem(1).setTitle(2131296966);
        // Mode 2, which the list uses for a newly created property, hides and disables the second
        // menu item.
        if (mode == 2) {
            menu.getItem(1).setVisible(false).setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_item_delete:
                // canEdit shows its own toast when it refuses. The super call below runs whether
                // or not the delete was posted, and its return value becomes the result.
                if (canEdit()) {
                    deleteProperty();
                }
                result = super.onOptionsItemSelected(item);
                break;
            // Save checks edit rights first, then requires name, kind and value text; if one is
            // empty a toast is shown and nothing is posted.
            case 2131758250:
                if (canEdit()) {
                    if (!TextUtils.isEmpty(nameView.getTextContent()) && !TextUtils.isEmpty(kindView.getTextContent()) && !TextUtils.isEmpty(valueView.getTextContent())) {
                        saveProperty();
                    } else {

                        ToastUtil.showResToast(2131296798);
                    }
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void deleteProperty() {
        // Only the id is posted. The shared callback closes the screen with RESULT_OK when the
        // server answers "1".
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", property.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params, createResponseCallback());
    }

    private void saveProperty() {
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", propertyId);
        params.putParam("dataStatus", property.getDataStatus());
        params.putParam("projectId", property.getProjectId());
        // The flag is derived from the id, e.g. id "abc" gives "flag_abc", and the kind sent is
        // always "Other".
        params.putParam("sdefpropFlag", "flag_" + propertyId);
        params.putParam("sdefpropKind", "Other");
        params.putParam("sdefpropName", nameView.getTextContent());
        params.putParam("sdefpropEditKind", editKind);
        params.putParam("sdefpropValue", valueView.getTextContent());
        // The path goes with every save whatever the kind; a kind change has already reset it to
        // empty.
        params.putParam("sdefpropPath", path);
        params.putParam("remark", remarkView.getTextContent());
        // The progress shown here is dismissed in the response callback.
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseCallback());
    }


    private VolleyResponse createResponseCallback() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                // Every response dismisses the progress first. A null message or result, or "0",
                // shows the same toast. "1" shows another toast, sets RESULT_OK and finishes. Any
                // other result does nothing.
                MyUtils.dismissProgress();
                try {
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    if (message != null && message.getResult() != null) {
                        String result = message.getResult();
                        if (result.equals("0")) {
                            ToastUtil.showResToast(2131297139);
                        } else if (result.equals("1")) {
                            ToastUtil.showResToast(2131298479);
                            // RESULT_OK is what ProjectLedgerPropertyListFrament.onActivityResult
                            // waits for before reloading from the first page.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.showResToast(2131297139);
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
        // Only OK results are handled, and super is called only for them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // A new kind invalidates the old value, so the stored path and the shown value are
                // both cleared before the chosen kind is applied.
                path = "";
                valueView.clearContent();
                CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.EditKindDialogFragment.EXTRA_KIND");
                // The id of the chosen CustomerDialog becomes the new edit kind code.
                editKind = dialog.getId();
                applyEditKind();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Maps the edit kind to a kind label, a value-row type and a text colour. "03" also makes the
     * content non-focusable but clickable, so taps reach the download listener set in bindViews.
     * An unknown code changes nothing.
     */
    private void applyEditKind() {
        if ("01".equalsIgnoreCase(editKind)) {
            kindView.setTextContent("文字");
            valueView.setType(0);
            valueView.getTvContent().setTextColor(getResources().getColor(2131624093));
        } else if ("02".equalsIgnoreCase(editKind)) {
            kindView.setTextContent("日期");
            valueView.setType(2);
            valueView.getTvContent().setTextColor(getResources().getColor(2131624093));

        } else if ("03".equalsIgnoreCase(editKind)) {
            kindView.setTextContent("附件");
            valueView.getTvContent().setTextColor(getResources().getColor(2131624057));
            valueView.setType(3);
            valueView.getTvContent().setFocusable(false);
            valueView.getTvContent().setClickable(true);
        }

    }

    public boolean canEdit() {
        // Editing is allowed only while the status is "new" or "newback" (case ignored) and the
        // current user's job number matches the registrant id, ignoring case. For example, status
        // "NEWBACK" with job number "A01" and registrant "a01" passes. Otherwise a toast is shown
        // and false is returned.
        if (("new".equalsIgnoreCase(property.getDataStatus()) || "newback".equalsIgnoreCase(property.getDataStatus())) && mCurrentUser.getJobNumber().equalsIgnoreCase(property.getRegStaffId())) {
            return true;
        } else {
            ToastUtil.showResToast(2131297753);
            return false;
        }
    }
}
