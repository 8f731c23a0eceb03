/*
 * Shows the pictures stored for one person and qualification code in a grid, and in edit mode lets
 * the user add or delete them. initData takes the shared BaseParams, sets type 1 (view mode) and
 * loads the list from the server. initView then sets the page title and wires the add button and
 * grid taps. Menu items switch type between 1 and 3, and each switch rebuilds the adapter and
 * shows or hides the add button. The pics list is shared with every adapter built here: adds and
 * deletes change it at once, and a failed server call reloads it whole.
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
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PersonalInfoPicsAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SysUserPic;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

/**
 * Acts as the adapter's Callback, so delete requests from grid items arrive in onPicDelete.
 */
public class PersonalInfoPicsFragment extends BaseFragment implements PersonalInfoPicsAdapter.Callback {
    @BindView(R.id.fab_add)
    FloatingActionButton mFabAdd;

    /**
     * Null until refreshAdapter first runs. onPicDelete is only reached through an adapter, so the
     * field is set by then.
     */
    private PersonalInfoPicsAdapter adapter;
    /**
     * Created empty in initData and never replaced. Loads clear and refill it, so every adapter
     * built on it sees the current contents.
     */
    private ArrayList<SysUserPic> pics;
    /**
     * The same object as mBaseParams, not a copy, so setting type here changes the base params
     * too. Its id is sent as jobNo and its code as qualificationCode.
     */
    private BaseParams params;
    @BindView(R.id.gv_pics)
    MyGridView mGvPics;

    @Override
    public void initData() {
        super.initData();
        this.params = this.mBaseParams;
        // Every start is in view mode (type 1), whatever type the params carried.
        this.params.setType(1);
        this.pics = new ArrayList();
        // An empty or null id skips the request, and the grid stays empty.
        loadPics(this.params.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_info_pics, container, false);
        // Fills mFabAdd and mGvPics from the inflated view.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Reads params, so initData must have assigned it before this runs.
        setTitleCustom(this.params.getTitle());
        this.mFabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalInfoPicsFragment.this.showUploadDialog();
            }
        });
        this.mGvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A tap on an empty list does nothing. Otherwise only pictures with a non-empty
                // docBlob go to the pager. Example: docBlobs [a, empty, c] and a tap at position 2
                // give strings [a, c] and pagerPosition 1.
                if (PersonalInfoPicsFragment.this.pics != null && PersonalInfoPicsFragment.this.pics.size() != 0) {
                    ArrayList<String> strings = new ArrayList();
                    int pagerPosition = -1;
                    // index counts every picture so it can be compared with the grid position.
                    // pagerPosition takes the size of strings just before the tapped picture is
                    // added.
                    int index = 0;
                    Iterator iterator = PersonalInfoPicsFragment.this.pics.iterator();
                    while (iterator.hasNext()) {
                        String docBlob = ((SysUserPic) iterator.next()).getDocBlob();
                        if (!MyStringUtil.isEmptyOrNullText(docBlob)) {
                            if (index == position) {
                                pagerPosition = strings.size();
                            }
                            strings.add(docBlob);
                        }
                        index++;
                    }
                    // The tapped grid position is mapped to its place in the filtered list. A
                    // tapped picture with an empty docBlob opens nothing.
                    if (strings.size() != 0 && pagerPosition >= 0) {
                        Intent intent = new Intent(PersonalInfoPicsFragment.this.getActivity(), PicturePagerActivity.class);
                        intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, strings);
                        intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, pagerPosition);
                        PersonalInfoPicsFragment.this.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A read-only page gets no menu items, so type stays 1 and the add button is never
        // switched here.
        if (!this.params.isReadOnly()) {
            if (1 == this.params.getType() && !this.params.isReadOnly()) {
                // Item ids 1 and 3 match the cases in
                // onOptionsItemSelected, and since type is either 1 or 3, only one of the items
                // shows at a time.
                MenuUtil.addMenuItem(menu, 1, R.string.title_mp_menu_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            // In edit mode (type 3), the item that returns to view mode takes the pictures page
            // title.
            if (3 == this.params.getType()) {
                MenuUtil.addMenuItem(menu, 3, R.string.title_activity_personal_info_pics).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case changes type on the shared params, rebuilds the adapter with the new mode flag
        // and invalidates the menu, so onCreateOptionsMenu shows the opposite item.
        switch (item.getItemId()) {
            case 0x1:
                this.params.setType(3);
                refreshAdapter();
                this.mActivity.invalidateOptionsMenu();
                // Edit mode shows the add button, and view mode hides it.
                this.mFabAdd.setVisibility(View.VISIBLE);
                break;
            case 0x3:
                this.params.setType(1);
                refreshAdapter();
                this.mActivity.invalidateOptionsMenu();
                this.mFabAdd.setVisibility(View.GONE);
                break;
        }
        // Both cases still pass the item to the base handler and return its result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty or null empId sends no request and shows no progress dialog.
     */
    private void loadPics(String empId) {
        if (!MyStringUtil.isEmptyOrNullText(empId)) {
            String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/getUserFileList.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            params.putParam("jobNo", empId);
            params.putParam("qualificationCode", this.params.getCode());
            MyUtils.showProgressDefault(getActivity());
            this.mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public void onVolleyResponse(String response) {
                    // The progress dialog is dismissed before parsing, whatever the reply says.
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic row type, so Gson builds SysUserPic rows.
                    BaseOriginal<SysUserPic> base = (BaseOriginal) gson.fromJson(response, new TypeToken<BaseOriginal<SysUserPic>>() {
                    }.getType());
                    ArrayList<SysUserPic> rows = base.getRows();
                    // Success needs result 1 and a non-null rows list. Calling clear and then
                    // addAll keeps the same list object that the adapter holds. Any other reply
                    // leaves the current pictures and shows a toast.
                    if (1 == base.getResult() && rows != null) {
                        PersonalInfoPicsFragment.this.pics.clear();
                        PersonalInfoPicsFragment.this.pics.addAll(rows);
                        PersonalInfoPicsFragment.this.refreshAdapter();
                    } else {
                        ToastUtil.showToast("获取图片失败");
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                }
            });
        }
    }

    /**
     * Shared by the add and delete paths: it shows the message and then reloads, which replaces
     * any local change with the server's list.
     */
    private void reloadAfterFailure(int messageId) {
        ToastUtil.showResToast(messageId);
        loadPics(this.params.getId());
    }

    private void showUploadDialog() {
        // The picker's path is uploaded through FileUploadDialgFragment. An empty or null path
        // ends the flow with nothing uploaded.
        DialogUtil.showDialogFragment(this.mActivity, ExtraUpLoadDialogFragment.newInstance("", 1, false).setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String name, String path, int type) {
                if (!MyStringUtil.isEmptyOrNullText(path)) {
                    // This random id names the upload and also becomes the id of the new local
                    // SysUserPic, which onPicDelete would later send to the server.
                    final String id = UUID.randomUUID().toString();
                    DialogUtil.showDialogFragment(PersonalInfoPicsFragment.this.mActivity,
                            FileUploadDialgFragment.newInstance(path, id, "imshr.r_employ_application_doc_sub", true)
                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                        @Override
                        public void onUploaded(String url) {
                            // An empty url from the upload adds nothing and reports nothing.
                            if (!MyStringUtil.isEmptyOrNullText(url)) {
                                // The picture is added and shown before addUserFile reports it to
                                // the server. If that report fails, the list is reloaded.
                                PersonalInfoPicsFragment.this.pics.add(new SysUserPic(id, url));
                                PersonalInfoPicsFragment.this.refreshAdapter();
                                PersonalInfoPicsFragment.this.addUserFile(url);
                            }
                        }
                    }), "");
                }
            }
        }), "");
    }

    private void refreshAdapter() {
        // A new adapter is built each time because the mode flag (true in view mode) is a
        // constructor argument. It shares pics and reports deletes back to this fragment.
        this.adapter = new PersonalInfoPicsAdapter(this.mActivity, this.pics, 1 == this.params.getType(), this);
        this.mGvPics.setAdapter(this.adapter);
    }

    private void addUserFile(String filePath) {
        // Registers an uploaded file path for this jobNo and qualification code. If this request
        // fails, a toast is shown and the list is reloaded from the server.
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/addUserFile.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("filePath", filePath);
        params.putParam("jobNo", this.params.getId());
        params.putParam("qualificationCode", this.params.getCode());
        this.mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public boolean ifToastError() {
                // Returns false here; the failure message comes from reloadAfterFailure instead.
                return false;
            }

            @Override
            public void onVolleyResponse(String response) {
                BaseOriginal base = new Gson().fromJson(response, BaseOriginal.class);
                // A null parse result counts as a failure, just like any result other than 1.
                if (base == null || 1 != base.getResult()) {
                    PersonalInfoPicsFragment.this.reloadAfterFailure(R.string.saveFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError error) {
                PersonalInfoPicsFragment.this.reloadAfterFailure(R.string.saveFailed);
            }
        });
    }

    @Override
    public void onPicDelete(SysUserPic pic, int postion) {
        // The picture leaves the list and the grid before the server delete is sent. A failed
        // delete shows a toast and reloads the list from the server. remove takes out the
        // first element equal to pic; postion is not used.
        if (pic != null) {
            this.pics.remove(pic);
            // The adapter holds this same pics list, so notifying it is enough and no rebuild is
            // needed.
            this.adapter.notifyDataSetChanged();
            String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/delUserFile.ht");
            ParamsNotEmpty params = new ParamsNotEmpty();
            // Only the picture id is sent. For a picture added since the last load, this is the
            // UUID made in showUploadDialog.
            params.putParam("id", pic.getId());
            this.mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
                @Override
                public boolean ifToastError() {
                    return false;
                }

                @Override
                public void onVolleyResponse(String response) {
                    BaseOriginal base = new Gson().fromJson(response, BaseOriginal.class);
                    if (base == null || 1 != base.getResult()) {
                        PersonalInfoPicsFragment.this.reloadAfterFailure(R.string.deleteFailed);
                    }
                }

                @Override
                public void onVolleyError(VolleyError error) {
                    PersonalInfoPicsFragment.this.reloadAfterFailure(R.string.deleteFailed);
                }
            });
        }
    }

    /**
     * Builds the params this fragment reads. The title falls back to a fixed default when it is
     * empty or null, id becomes jobNo and code becomes qualificationCode. type is left unset
     * because initData sets it.
     */
    public static BaseParams createParams(String title, String id, String code, boolean ifReadOnly) {
        BaseParams params = new BaseParams();
        String pageTitle = "图片查看";
        if (!MyStringUtil.isEmptyOrNullText(title)) {
            pageTitle = title;
        }
        params.setTitle(pageTitle);
        params.setId(id);
        params.setCode(code);
        params.setReadOnly(ifReadOnly);
        return params;
    }

    /**
     * Same as the four-argument form, with editing allowed (readOnly false).
     */
    public static BaseParams createParams(String title, String id, String code) {
        return createParams(title, id, code, false);
    }
}
