/*
 * Shows a grid of pictures for one record id and lets editable records add and remove pictures.
 * onCreate reads the arguments and starts loadPics, whose response fills picsList and installs a
 * new grid adapter. When the read flag is "F", an upload menu leads from file selection to upload.
 * The picture is then added to the grid and its server record saved, and the picture is taken out
 * again if that save fails. The adapter calls onDelete, which drops a picture locally and asks the
 * server to delete it. picsList is shared by all these paths. Loading and uploading rebuild the
 * adapter over it, while removals only notify the adapter.
 */
package com.velvenor.managebuilding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PicsGridViewAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.ConmpanyEventsPics;
import com.velvenor.managebuilding.entity.ConmpanyEventsPicsOriginal;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 图片列表Fragment
 */
public class ConmpanyEventsPicsFragment extends BaseFragment implements PicsGridViewAdapter.Callback {
    /**
     * Bound by ButterKnife in onCreateView; it is null until then.
     */
    @BindView(R.id.activity_conmpany_events_pics_gv_pics)
    MyGridView gvPics;
    private String activityId;
    private ArrayList<ConmpanyEventsPics> picsList;
    private PicsGridViewAdapter picsAdapter;
    private String isReadFlag;
    private String docQueryFlag;
    /**
     * Each key is the activity's simple name plus a suffix, and the activity's extras and
     * newInstance's arguments both use these same constants so they line up.
     */
    protected static final String extraIdKey =
            ConmpanyEventsPicsActivity.class.getSimpleName() + "EXTRA_ID";
    protected static final String extraFromKey =
            ConmpanyEventsPicsActivity.class.getSimpleName() + "EXTRA_FROM";
    protected static final String extraIsReadKey =
            ConmpanyEventsPicsActivity.class.getSimpleName() + "EXTRA_ISREAD";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom("图片查看");
        activityId = getArguments().getString(extraIdKey);
        isReadFlag = getArguments().getString(extraIsReadKey);
        // The flag is stored with putString, and a String is Serializable, so reading it with
        // getSerializable and casting it back works.
        docQueryFlag = (String) getArguments().getSerializable(extraFromKey);
        picsList = new ArrayList<ConmpanyEventsPics>();
        // The request starts once per fragment creation; its response fills picsList and sets the
        // grid adapter.
        loadPics();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // 可编辑时显示上传菜单
        if (isReadFlag != null && MyStringUtil.equalsTrimmed("F", isReadFlag)) {
            inflater.inflate(R.menu.fragment_upload_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            switch (item.getItemId()) {
                case R.id.menu_item_upload:
                    showUploadDialog();
                    break;
                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPics() {
        String url = "/velvenorUI/oaManagement/standard/announcementManage/picture_upload_sub/appGetListById.ht";
        url = ApiConst.buildUrl(url);
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", activityId);
        // ifDocQuery is sent only when the flag is "T"; for any other value the parameter is left
        // out entirely.
        if (!MyStringUtil.isEmptyOrNullText(docQueryFlag)) {
            if (MyStringUtil.equalsTrimmed("T", docQueryFlag)) {
                params.putParam("ifDocQuery", docQueryFlag);
            }
        }
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(),
                new VolleyResponse() {

                    @Override
                    public void onVolleyError(VolleyError error) {
                    }

                    @Override
                    public void onVolleyResponse(String response) {
                        MyUtils.dismissProgress();
                        Gson gson = new Gson();
                        ConmpanyEventsPicsOriginal bean = gson.fromJson(response, ConmpanyEventsPicsOriginal.class);
                        ArrayList<ConmpanyEventsPics> rows = bean.getRows();
                        int result = bean.getResult();
                        // A result of 1 with non-null rows replaces the list contents in place;
                        // anything else shows a toast and leaves the grid as it was.
                        if (1 == result && rows != null) {
                            picsList.clear();
                            picsList.addAll(rows);
                            // The adapter gets this fragment as its callback, which is how its
                            // delete action reaches onDelete.
                            picsAdapter = new PicsGridViewAdapter(mActivity, picsList, isReadFlag, ConmpanyEventsPicsFragment.this);
                            gvPics.setAdapter(picsAdapter);
                        } else {
                            ToastUtil.showToast("获取图片失败");
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_conmpany_events_pics, container, false);
        ButterKnife.bind(this, v);
        gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pager gets only non-blank paths, so its list can be shorter than the grid.
                // The grid position is mapped to the pager list; a blank item opens nothing.
                if (picsList == null || picsList.size() == 0) {
                    return;
                }
                ArrayList<String> imgPathList = new ArrayList<String>();
                int pagerPosition = -1;
                // The grid position is matched against picsList indexes. For example, with paths
                // a, blank, c: tapping position 2 gives pagerPosition 1 in the pager list [a, c],
                // while tapping position 1 leaves it at -1.
                for (int i = 0; i < picsList.size(); i++) {
                    String path = picsList.get(i).getFilepath();
                    if (!MyStringUtil.isBlank(path)) {
                        if (i == position) {
                            pagerPosition = imgPathList.size();
                        }
                        imgPathList.add(path);
                    }
                }
                if (imgPathList.size() == 0) {
                    return;
                }
                if (pagerPosition < 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PicturePagerActivity.class);
                intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, imgPathList);
                intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, pagerPosition);
                startActivity(intent);
            }

        });
        return v;
    }

    private void showUploadDialog() {
        ExtraUpLoadDialogFragment dialogFragment = ExtraUpLoadDialogFragment.newInstance("", 1, false);
        dialogFragment.setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String type, String filePath, int position) {
                if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                    // The uuid is made before the upload starts and is final so that the upload
                    // callback can reuse it as the new item's id.
                    final String uuid = UUID.randomUUID().toString();
                    FileUploadDialgFragment fragment = FileUploadDialgFragment.newInstance(filePath, uuid, "project.picture_upload_sub", true);
                    fragment.setCallBack(new FileUploadDialgFragment.CallBack() {
                        @Override
                        public void onUploaded(String filePath) {
                            if (!MyStringUtil.isEmptyOrNullText(filePath)) {
                                ConmpanyEventsPics pics = new ConmpanyEventsPics(uuid, filePath);
                                picsList.add(pics);
                                // The adapter is rebuilt so that the grid shows the appended
                                // picture straight away, before the record is saved.
                                picsAdapter = new PicsGridViewAdapter(mActivity, picsList, isReadFlag, ConmpanyEventsPicsFragment.this);
                                gvPics.setAdapter(picsAdapter);
                                // The server record is written only after a successful upload. Its
                                // response is ignored; an error takes the picture out of the grid.
                                savePicRecord(filePath);
                            }
                        }
                    });
                    DialogUtil.showDialogFragment(mActivity, fragment, "");
                }
            }
        });
        DialogUtil.showDialogFragment(mActivity, dialogFragment, "");
    }

    private void savePicRecord(final String filePath) {
        String url = "/velvenorUI/oaManagement/standard/announcementManage/picture_upload_sub/save1.ht";
        url = ApiConst.buildUrl(url);
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("mainid", activityId);
        ConmpanyEventsPics saved = null;
        // The search runs from the end, so the item just appended is found even when an earlier
        // picture has the same path.
        for (int i = picsList.size() - 1; i >= 0; i--) {
            if (filePath.equals(picsList.get(i).getFilepath())) {
                saved = picsList.get(i);
                break;
            }
        }
        final ConmpanyEventsPics savedPics = saved;
        // The record id is the local item's id, which is the upload uuid.
        params.putParam("id", savedPics != null ? savedPics.getId() : UUID.randomUUID().toString());
        params.putParam("filepath", filePath);
        // The file name sent is derived from the path by FileUtil.getFileName.
        params.putParam("filename", FileUtil.getFileName(filePath));

        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyResponse(String response) {

            }

            @Override
            public void onVolleyError(VolleyError error) {
                // Only the item found for this path is removed, and the grid is notified only if
                // an adapter exists; the failure toast appears either way.
                if (savedPics != null && picsList.remove(savedPics) && picsAdapter != null) {
                    picsAdapter.notifyDataSetChanged();
                }
                ToastUtil.showToast("保存图片失败");
            }

            @Override
            public boolean ifToastError() {
                return false;
            }
        });
    }

    /**
     * Arguments are stored under the shared keys, and the parameter order (id, docQueryFlag,
     * isReadFlag) matches the extras the activity passes.
     */
    static ConmpanyEventsPicsFragment newInstance(String id, String docQueryFlag, String isReadFlag) {
        Bundle bundle = new Bundle();
        bundle.putString(extraIdKey, id);
        bundle.putString(extraFromKey, docQueryFlag);
        bundle.putString(extraIsReadKey, isReadFlag);
        ConmpanyEventsPicsFragment fragment = new ConmpanyEventsPicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDelete(ConmpanyEventsPics pics, int position) {
        if (pics != null) {
            picsList.remove(pics);
            picsAdapter.notifyDataSetChanged();
            String url = "/velvenorUI/oaManagement/standard/announcementManage/picture_upload_sub/delId.ht";
            url = ApiConst.buildUrl(url);
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("id", pics.getId());
            mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {

                @Override
                public void onVolleyResponse(String response) {

                }

                @Override
                public void onVolleyError(VolleyError error) {

                }

                @Override
                public boolean ifToastError() {
                    return false;
                }
            });
        }
    }
}
