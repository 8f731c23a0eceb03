/*
 * Shows the attachment records linked to one main id and lets the user add, open and remove them.
 * The base list fragment fetches rows from getUrl with getparameters, and resolveResponse replaces
 * the items list that the adapter reads. Adding a file takes two steps through onActivityResult.
 * First the picker result (request 2) opens an upload dialog keyed by a fresh currentId. Then that
 * dialog's result (request 3) saves the uploaded path as a record under the same id. A save or
 * delete answered with result 1 calls volleyPost() again.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.FileAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.FileListParams;
import com.velvenor.managebuilding.entity.companymemorabiliazi;
import com.velvenor.managebuilding.entity.companymemorabiliaziListOriginal;
import com.velvenor.managebuilding.utils.FUtils;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class FileListFragment extends BaseListFragment implements FileAdapter.Callback
{
    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled in place, so the
     * object the adapter was given stays the one being changed.
     */
    private ArrayList<companymemorabiliazi> items;
    private FileAdapter                     adapter;
    /**
     * Set in initData; holds the main id sent with both the list request and each save.
     */
    private FileListParams                  listParams;
    private FUtils                          fabAnimator;
    /**
     * Id generated when a file is picked. It is passed to the upload dialog and reused as the
     * record id in saveAttachment, so both refer to the same record. It stays null until a file
     * has been picked.
     */
    private String                          currentId;

    @Override public void initData()
    {
        super.initData();
        // Falls back to an empty FileListParams when the fragment was given parameters of another
        // type, so listParams is not null after this method.
        if (mBaseParams instanceof FileListParams)
        {
            listParams = (FileListParams) mBaseParams;
        }
        else
        {
            listParams = new FileListParams();
        }
        items = new ArrayList<>();
        adapter = new FileAdapter(mActivity, items, this);
        fabAnimator = new FUtils();
    }

    @Override public void initView(View v, Bundle savedInstanceState)
    {
        super.initView(v, savedInstanceState);
        setTitleCustom(R.string.title_fileList);
        setListAdapter(adapter);
        // Tapping the overlay closes the menu, and the toggle listener fades the overlay in or out
        // to follow the menu's open state.
        final View overlay = v.findViewById(R.id.transparent_overlay);
        final FloatingActionMenu fabMenu = (FloatingActionMenu) v.findViewById(R.id.material_design_android_floating_action_menu);
        overlay.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                fabMenu.close(true);
            }
        });
        fabMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener()
        {
            @Override public void onMenuToggle(boolean opened)
            {
                fabAnimator.setFadeVisible(overlay, opened);
            }
        });
        FloatingActionButton btnAdd = (FloatingActionButton) v.findViewById(R.id.fab_file_add);
        btnAdd.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Request code 2 used by the picker is the one matched in onActivityResult.
                openFilePicker();
                fabMenu.close(true);
            }
        });
    }

    @Override public String getUrl()
    {
        return "/velvenorUI/oaManagement/standard/announcementManage/companymemorabiliazi/appGetListById.ht";
    }

    @Override public HashMap<String, String> getparameters()
    {
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainId", listParams.getMainId());
        return params.getParams();
    }

    @Override public void resolveResponse(String response)
    {
        // The response must parse into companymemorabiliaziListOriginal; its rows replace the
        // previous contents rather than being appended, so each fetch shows only the latest rows.
        companymemorabiliaziListOriginal listOriginal = new Gson().fromJson(response, companymemorabiliaziListOriginal.class);
        items.clear();
        items.addAll(listOriginal.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override public void onListItemClick(ListView l, View v, int position, long id)
    {
        super.onListItemClick(l, v, position, id);
        // List positions count header views, so they are subtracted: with one header, a tap at
        // position 3 reads items index 2.
        int headCount = mListview.getHeaderViewsCount();
        companymemorabiliazi item = (companymemorabiliazi) adapter.getItem(position - headCount);
        showDownloadDialog(item);
    }

    private void showDownloadDialog(companymemorabiliazi item)
    {
        // Items without an sdefpropValue open nothing.
        if (item != null && !TextUtils.isEmpty(item.getSdefpropValue()))
        {
            ExtraDownLoadDialogFragment dialog = ExtraDownLoadDialogFragment.newInstance("", item.getSdefpropValue());
            showDialog(dialog, 0);
        }
    }

    private void openFilePicker()
    {
        Intent myIntent = new Intent(Intent.ACTION_GET_CONTENT);
        myIntent.setType("*/*");
        myIntent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent = Intent.createChooser(myIntent, getString(R.string.chooseFile));
        startActivityForResult(intent, 2);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == Activity.RESULT_OK)
        {
            // a file was picked: upload it first
            if (requestCode == 2 && result != null)
            {
                String filePath = FileUtil.getPath(getActivity(), result.getData());
                if (TextUtils.isEmpty(filePath)) return;
                // A new id is made for each pick and overwrites any earlier one, so the record
                // saved later uses the id of the latest pick.
                currentId = UUID.randomUUID().toString();
                FileUploadDialgFragment dialog = FileUploadDialgFragment.newInstance(filePath, currentId,
                        "plot_mapping_information");
                // The dialog is shown with request code 3, the value the next branch handles.
                showDialog(dialog, 3);
            }
            // the upload finished: save the uploaded path as a record
            if (requestCode == 3)
            {
                // The upload result carries the server path under EXTRA_PATH; an empty path is
                // dropped at the start of saveAttachment.
                String sdefpropValue = result.getStringExtra(FileUploadDialgFragment.EXTRA_PATH);
                saveAttachment(sdefpropValue);
            }
        }
    }

    private void saveAttachment(String filePath)
    {
        if (TextUtils.isEmpty(filePath)) return;
        // Saves a record built from currentId, the main id and the uploaded path; each reply's
        // message is toasted, and only a result of 1 triggers volleyPost().
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companymemorabiliazi/appSave.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", currentId);
        params.putParam("mainId", listParams.getMainId());
        params.putParam("sdefpropValue", filePath);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override public void onVolleyError(VolleyError volleyError)
            {
                ToastUtil.showResToast(R.string.error);
            }

            @Override public void onVolleyResponse(String response) throws JSONException
            {
                Base result = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(result.getMessage());
                if (1 == result.getResult()) volleyPost();
            }
        });
    }

    @Override protected int setCustomLayoutId()
    {
        return R.layout.body_list_upload_file;
    }

    @Override protected int setCustomtListViewId()
    {
        return R.id.ptrlv_uploadFile;
    }

    /**
     * onEdit deletes the tapped item's record by its id, while onDelete below opens the same
     * download dialog as a row tap; items with no id are ignored here.
     */
    @Override public void onEdit(companymemorabiliazi item)
    {
        if (item != null && item.getId() != null)
        {
            deleteAttachment(item.getId());
        }
    }

    @Override public void onDelete(companymemorabiliazi item)
    {
        showDownloadDialog(item);
    }

    private void deleteAttachment(String id)
    {
        // Posts the single id to delete; the reply is handled the same way as a save reply.
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/companymemorabiliazi/delIds.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override public void onVolleyError(VolleyError volleyError)
            {
                ToastUtil.showResToast(R.string.error);
            }

            @Override public void onVolleyResponse(String response) throws JSONException
            {
                Base result = new Gson().fromJson(response, Base.class);
                ToastUtil.showToast(result.getMessage());
                if (1 == result.getResult()) volleyPost();
            }
        });
    }
}
