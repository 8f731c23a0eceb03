/*
 * Shows one stage-defined property taken from the item in mBaseParams and lets the user change its
 * kind and value, then save or delete it through server endpoints. editKind holds the kind code
 * ("01" text, "02" date, "03" attachment). updateValueViewByKind restyles the value row for that
 * code, and the value row's click handlers branch on it: a date picker for "02", and an upload
 * chain or a download for "03". The property object's path holds an uploaded file id and is
 * cleared whenever the kind or the date changes. Save and delete share one response callback,
 * which closes the activity with RESULT_OK when the result is "1".
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class StageDefinePropertyDetailFragment extends BaseFragment
{
    /**
     * Taken from mBaseParams in onCreate and changed in place by the dialogs (path and value).
     * saveData reads its stage fields and path.
     */
    private DefineProperty defineProperty;

    private SingleLineViewNew nameView;

    private SingleLineViewNew kindView;
    private SingleLineViewNew valueView;
    private MultiLinesViewNew remarkView;
    private SingleLineViewNew regStaffView;
    private SingleLineViewNew regDateView;
    /**
     * Captured in onCreate and sent by saveData. deleteData reads the id from defineProperty
     * directly.
     */
    private String            id;
    /**
     * Kind code that drives the value row, overwritten in onCreate from the property and by the
     * kind picker.
     */
    private String editKind="";
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("附件资料详情");
        // The item in mBaseParams must be a DefineProperty, and the next two lines read from it,
        // so a null item fails here.
        defineProperty = (DefineProperty) mBaseParams.getItem();
        editKind=defineProperty.getSdefpropEditKind();
        id=defineProperty.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	View view = inflater.inflate(R.layout.fragment_define_property_detail_new, container, false);
        // Views must be bound before fillViews, which writes into them.
        bindViews(view);
        fillViews();
        return view;
    }

    private void bindViews(View view)
    {
        nameView = (SingleLineViewNew) view.findViewById(R.id.nameView);
        kindView = (SingleLineViewNew) view.findViewById(R.id.kindView);
        valueView = (SingleLineViewNew) view.findViewById(R.id.valueView);
        remarkView = (MultiLinesViewNew) view.findViewById(R.id.remarkView);
        regStaffView = (SingleLineViewNew) view.findViewById(R.id.regStaffView);
        regDateView = (SingleLineViewNew) view.findViewById(R.id.regDateView);
        kindView.setOnClickContentListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The three selectable kinds, shown with their labels and codes "01", "02" and
                // "03".
                ArrayList<BaseSelectObject> list = new ArrayList<>();
                list.add(new BaseSelectObject("文字","01"));
                list.add(new BaseSelectObject("日期","02"));
                list.add(new BaseSelectObject("附件","03"));
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(list).setCallBack(new BaseArrayCallBackDialogFragment.CallBack()
                {
                    @Override
                    public void select(Object object)
                    {
                        applySelectedKind((BaseSelectObject) object);
                    }

                    // Changing the kind clears the stored path and the shown value, so an
                    // attachment id or date from the previous kind is not saved under the new one.
                    // The row is restyled before its text is emptied.
                    public void applySelectedKind(BaseSelectObject object)
                    {
                        defineProperty.setSdefpropPath("");
                        editKind=object.getCode();
                        updateValueViewByKind();
                        valueView.setTextContent("");
                    }

                }));
            }
        });
        // The icon only reacts in attachment mode. The first dialog returns a local file path, and
        // the second uploads that file against this property's id and table. A non-empty returned
        // id is stored as the path, and its file name becomes both the shown value and the
        // object's value.
        valueView.getIvLogo().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if("03".equalsIgnoreCase(editKind))
                {
                    //文件上传
                    DialogUtil.showDialogFragment(mActivity,
                            ExtraUpLoadDialogFragment.newInstance("").setCallback(new ExtraUpLoadDialogFragment.Callback()
                            {
                                @Override
                                public void onResult(String fileId,String filePath,int uploadType)
                                {
                                    DialogUtil.showDialogFragment(mActivity, FileUploadDialgFragment.newInstance(filePath,
                                            defineProperty.getId(), "project.dd_project_sdefprop_data", false)
                                            .setCallBack(new FileUploadDialgFragment.CallBack()
                                            {
                                                @Override
                                                public void onUploaded(String fileId)
                                                {
                                                    if (!MyStringUtil.isEmptyOrNullText(fileId))
                                                    {
                                                        valueView.setTextContent(FileUtil.getFileName(fileId));
                                                        defineProperty.setSdefpropPath(fileId);
                                                        defineProperty.setSdefpropValue(FileUtil.getFileName(fileId));
                                                    }
                                                }
                                            }),"");

                                }
                            }),"");
                }
            }
        });

        valueView.getTvContent().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // A picked date is shown as yyyy-MM-dd and the path is cleared. The date lives
                // only in the view until saveData reads it from there.
                if ("02".equalsIgnoreCase(editKind))
                {
                    showDialog(new BaseYMDTimeDialogFragment().setCallBack(new BaseYMDTimeDialogFragment.CallBack()
                    {
                        @Override
                        public void select(Date date)
                        {
                            defineProperty.setSdefpropPath("");
                            String temp=MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd");
                            valueView.setTextContent(temp);
                        }
                    }));

                }
                // In attachment mode, tapping the text opens a download only when a path has been
                // stored.
                if("03".equalsIgnoreCase(editKind))
                {
                    if (!MyStringUtil.isEmptyOrNullText(defineProperty.getSdefpropPath()))
                    {
                        showDialog(ExtraDownLoadDialogFragment.newInstance("",defineProperty.getSdefpropPath()));
                    }
                }
            }
        });
    }


    private void fillViews()
    {
        nameView.setTextContent(defineProperty.getSdefpropName());
        // The row is styled for the kind before the stored value is written into it.
        updateValueViewByKind();
        valueView.setTextContent(defineProperty.getSdefpropValue());
        remarkView.setTextContent(defineProperty.getRemark());
        regStaffView.setTextContent(defineProperty.getRegStaffName());
        regDateView.setTextContent(defineProperty.getRegDate());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_base_save_delete, menu);
        // The first item (save) is relabelled, and the second (delete) is hidden and disabled when
        // the params type is 2.
        menu.getItem(0).setTitle(R.string.regUp);
        menu.getItem(1).setTitle(R.string.delete);
        if (mBaseParams.getType() == 2)
        {
            menu.getItem(1).setVisible(false).setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled = true;
        // Save requires a non-empty name, or a toast is shown instead. Delete falls through to the
        // default branch, so the superclass also sees it and its return value is used. The home
        // case still matches by id even though it sits after default.
        switch (item.getItemId())
        {
            case R.id.menuItemSave:
                if (!TextUtils.isEmpty(nameView.getTextContent()))
                {
                    saveData();
                } else
                {
                    ToastUtil.showResToast(R.string.emptyInfoError);
                }
                break;
            case R.id.menuItemDelete:
                deleteData();
                // falls through to the default handling
            default:
                handled = super.onOptionsItemSelected(item);
                break;
            case android.R.id.home:
                if (NavUtils.getParentActivityName(getActivity()) != null)
                {

                    NavUtils.navigateUpFromSameTask(getActivity());
                }
                break;
        }
        return handled;
    }

    /**
     * Deletes by the property's id and shares the save callback, so success shows the save-success
     * toast and closes the screen.
     */
    public void deleteData()
    {
        final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/del.ht");
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("id", defineProperty.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, mMap, createSaveCallback());
    }

    private void saveData()
    {
        final String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/ddProjectSdefpropData/save.ht");
        ParamsNotEmpty map = new ParamsNotEmpty();
        // The name, value and remark come from the views, and the stage fields and path come from
        // the property object. The status is always sent as "new".
        map.putParam("id",id);
        map.putParam("dataStatus", "new");
        map.putParam("memberCode", mCurrentUser.getMemberCode());
        map.putParam("stageId", defineProperty.getStageId());
        map.putParam("stageName", defineProperty.getStageName());
        map.putParam("sdefpropName", nameView.getTextContent());
        map.putParam("sdefpropEditKind", editKind);
        map.putParam("sdefpropValue", valueView.getTextContent());
        map.putParam("sdefpropPath", defineProperty.getSdefpropPath());
        map.putParam("remark", remarkView.getTextContent());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, map.getParams(), createSaveCallback());
    }

    /**
     * Result "0" shows a failure toast, and result "1" shows success, sets RESULT_OK and finishes
     * the activity. Any other result string only dismisses the progress dialog. A missing result
     * or malformed JSON shows the failure toast. Network errors do nothing.
     */
    private VolleyResponse createSaveCallback()
    {
        return new VolleyResponse()
        {
            @Override
            public void onVolleyResponse(String response)
            {
                MyUtils.dismissProgress();
                try
                {
                    SuccessMessage mRetMsg = new Gson().fromJson(response, SuccessMessage.class);
                    if (mRetMsg != null && mRetMsg.getResult() != null)
                    {
                        String result = mRetMsg.getResult();
                        if (result.equals("0"))
                        {
                            ToastUtil.showResToast(R.string.saveFail);
                        } else if (result.equals("1"))
                        {
                            ToastUtil.showResToast(R.string.saveSuccess);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    } else
                    {
                        Toast.makeText(getActivity(), R.string.saveFail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.saveFail);
                }
            }

            @Override
            public void onVolleyError(VolleyError error)
            {

            }
        };
    }

    /**
     * Maps the kind code to a label and a value-row type (0, 2 or 3). Attachment mode also shows
     * red, clickable, non-focusable text, and an unknown code leaves the views as they were.
     */
    private void updateValueViewByKind()
    {
        if ("01".equalsIgnoreCase(editKind))
        {
            kindView.setTextContent("文字");
            valueView.setType(0);
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.black));
        }else if("02".equalsIgnoreCase(editKind))
        {
            kindView.setTextContent("日期");
            valueView.setType(2);
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.black));
        }else if("03".equalsIgnoreCase(editKind))
        {
            kindView.setTextContent("附件");
            valueView.getTvContent().setTextColor(getResources().getColor(R.color.gps_red));
            valueView.setType(3);
            valueView.getTvContent().setFocusable(false);
            valueView.getTvContent().setClickable(true);
        }
    }
}
