/*
 * Lets the user compose and post a forum topic. The user picks a category in a dialog, types a
 * title and content, and can attach one file and up to six images. Visibility is either everyone,
 * chosen persons, or a chosen circle. Each image goes through a source-picking dialog and then an
 * upload dialog, and its saved path is inserted before the trailing "add" placeholder in picList
 * and copied into picPaths. Results from the category, person and circle screens come back through
 * onActivityResult under request codes 1, 2 and 3. The submit menu item checks the required text
 * fields and then posts everything under the uuid created in initData.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.PicsGridNewAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.DdProjectSdefpropData;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LocationUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.UUID;

//企互通发表
public class CompanyWeiboPublishFragment extends BaseFragment implements View.OnClickListener, PicsGridNewAdapter.Callback {
    /**
     * Key of the new topic, created once per initData. It is sent as "id", used as the owner key
     * when each image record is saved, and passed as the file id when the attachment is uploaded.
     */
    private String uuid;

    @BindView(R.id.tv_questtion_type)
    TextView tvQuesttionType;
    @BindView(R.id.topic_name)
    EditText mTopicName;
    @BindView(R.id.topic_content)
    EditText mTopicContent;
    @BindView(R.id.iv_add_file_forum)
    LinearLayout ivAddFileForum;
    @BindView(R.id.tvFile_forum)
    TextView mTvFileForum;
    @BindView(R.id.gv_pics)
    MyGridView gvPics;

    @BindView(R.id.cb_publish_all)
    CheckBox mCbAll;
    @BindView(R.id.cb_publish_friend)
    CheckBox mCbFriend;
    @BindView(R.id.tv_publish_friend)
    TextView mTvFriend;
    @BindView(R.id.cb_publish_circle)
    CheckBox mCbCircle;
    @BindView(R.id.tv_publish_circle)
    TextView mTvCircle;
    @BindView(R.id.ll_visibility)
    LinearLayout llVisibility;
    @BindView(R.id.is_aNonymity_cb)
    CheckBox mIsAnonymityCb;
    private String collectType;   //分类内容
    private String collectTypeCode;     //分类提交Code
    private String topicFile;       //附件
    /**
     * After any person or circle result, onActivityResult empties the other of these two fields,
     * so at most one of them holds a value from the last selection.
     */
    private String limitPersonal = "";  //个人id
    private String limitPersonalName = "";    //自定义组id
    /**
     * Replaced with a new adapter over the same picList after each image upload. onDelete only
     * calls notifyDataSetChanged on the current instance.
     */
    private PicsGridNewAdapter picsAdapter;

    /**
     * The last element is always the placeholder created in initData with setAdd(true), and
     * uploaded images are inserted in front of it. With n images the size is n + 1, so the
     * placeholder sits at index n.
     */
    private ArrayList<DdProjectSdefpropData> picList;
    /**
     * Saved paths of the uploaded images, in the same order as the image entries of picList. A
     * grid position below the placeholder is therefore also an index into this list.
     */
    private ArrayList<String> picPaths;

    @Override
    public void initData() {
        super.initData();
        uuid = UUID.randomUUID().toString();
        picList = new ArrayList<>();
        // Seeds the placeholder so that the grid shows an add cell even before any image exists.
        DdProjectSdefpropData initData = new DdProjectSdefpropData();
        initData.setAdd(true);
        picList.add(initData);
        picPaths = new ArrayList<>();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_company_weibo_publish;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_publish_topic);
        // The default visibility is everyone, so both specific checkboxes stay disabled until
        // "all" is unchecked.
        mCbAll.setChecked(true);
        mCbFriend.setEnabled(false);
        mCbCircle.setEnabled(false);
        tvQuesttionType.setOnClickListener(this);
        ivAddFileForum.setOnClickListener(this);
        mTvFriend.setOnClickListener(this);
        mTvCircle.setOnClickListener(this);
        mCbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle of "all" clears both specific choices first. Unchecking it then
                // enables them and shows the llVisibility row, and checking it disables them and
                // hides the row again.
                mCbFriend.setChecked(false);
                mCbCircle.setChecked(false);
                if (isChecked) {
                    mCbFriend.setEnabled(false);
                    mCbCircle.setEnabled(false);
                    llVisibility.setVisibility(View.GONE);
                }
                if (!isChecked) {
                    mCbFriend.setEnabled(true);
                    mCbCircle.setEnabled(true);
                    llVisibility.setVisibility(View.VISIBLE);
                }
            }
        });
        mCbFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Person and circle visibility exclude each other: checking one unchecks the
                // other. When the "all" listener clears both, these listeners receive false and do
                // nothing.
                if (isChecked) {
                    mCbCircle.setChecked(false);
                }
            }
        });
        mCbCircle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbFriend.setChecked(false);
                }
            }
        });
        picsAdapter = new PicsGridNewAdapter(mActivity, picList, this);
        gvPics.setAdapter(picsAdapter);
        gvPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //最后一项为添加按钮
                if (position == picList.size() - 1) {
                    // The tapped index equals picList.size() - 1, so index 6 means six images are
                    // already in front of the placeholder. For example, after six uploads picList
                    // has 7 entries and tapping index 6 only shows the limit toast.
                    if (position == 6) {
                        ToastUtil.showToast("最多可上传6张图片!");
                    } else {
                        // The first dialog returns the chosen local paths in onResult. A non-empty
                        // result opens an upload dialog, and the upload dialog reports the saved
                        // path back through onUploaded.
                        ExtraUpLoadDialogFragment dialogFragment = ExtraUpLoadDialogFragment.newInstance("", 1, false);
                        dialogFragment.setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String fileNames, final String filePaths, int fileKind) {
                                if (!MyStringUtil.isEmptyOrNullText(filePaths)) {
                                    // Each image gets its own random id. It is passed to the
                                    // upload dialog and becomes the id of the
                                    // DdProjectSdefpropData entry that onDelete later uses to
                                    // delete the record.
                                    final String fileId = UUID.randomUUID().toString();
                                    final FileUploadDialgFragment dialgFragment = FileUploadDialgFragment.newInstance(filePaths, fileId, "project.dd_project_sdefprop_data", true);
                                    dialgFragment.setCallBack(new FileUploadDialgFragment.CallBack() {
                                        private DdProjectSdefpropData datas;

                                        @Override
                                        public void onUploaded(String fileSavePath) {
                                            if (!MyStringUtil.isEmptyOrNullText(fileSavePath)) {
                                                datas = new DdProjectSdefpropData(fileId, fileSavePath);
                                                datas.setSdefpropKind("image");
                                                if (picList != null) {
                                                    // Inserting at size() - 1 keeps the placeholder
                                                    // last. For example, [A, add] becomes [A, B, add],
                                                    // and the path of B is appended to picPaths at the
                                                    // matching index 1.
                                                    picList.add(picList.size() - 1, datas);
                                                    picPaths.add(fileSavePath);
                                                    picsAdapter = new PicsGridNewAdapter(mActivity, picList, CompanyWeiboPublishFragment.this);
                                                    gvPics.setAdapter(picsAdapter);
                                                    // Records the image under its own id, tied to the
                                                    // topic uuid with kind "image" and the same table
                                                    // name that was given to the upload dialog.
                                                    MyViewUtil.saveSdefpropShort(mActivity, datas.getId(), uuid, fileSavePath, "image", "project.dd_project_sdefprop_data");
                                                }
                                            }
                                        }
                                    });
                                    DialogUtil.showDialogFragment(mActivity, dialgFragment, "");
                                }
                            }
                        });
                        DialogUtil.showDialogFragment(mActivity, dialogFragment, "");
                    }
                } else {
                    // Tapping an existing image opens the pager over all uploaded paths, starting
                    // at the tapped position. This works because the grid position matches the
                    // index in picPaths.
                    Intent intent = new Intent(getActivity(), PicturePagerActivity.class);
                    intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, picPaths);
                    intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDelete(DdProjectSdefpropData item, int positon) {
        if (item != null) {
            picList.remove(item);
            picPaths.remove(positon);
            picsAdapter.notifyDataSetChanged();
            MyViewUtil.deleteSdefprop(mActivity, item.getId());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.menu_item_submit, R.id.action_submit, R.id.submit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ifm_submit:
                checkAndPublish();
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    protected void checkAndPublish() {
        // The category label, title and content must all be non-empty. The attachment, images and
        // visibility choices are optional.
        boolean b = TextUtils.isEmpty(tvQuesttionType.getText().toString()) || TextUtils.isEmpty(mTopicName.getText().toString())
                || TextUtils.isEmpty(mTopicContent.getText().toString());
        if (b) {
            ToastUtil.showResToast(R.string.msgCannotEmpty);
        } else {
            publish();
        }
    }

    private void publish() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/imsoa/erpOenterpriseforumMain/save.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", uuid);//主键id
        params.putParam("dataStatus", "new");
        params.putParam("topicTitle", mTopicName.getText().toString());//标题
        params.putParam("topicContents", mTopicContent.getText().toString());//内容
        params.putParam("topicFile", topicFile);//附件
        params.putParam("collectType", collectType);//分类内容
        params.putParam("collectTypeCode", collectTypeCode);//分类内容
        // Right after this call, longitude, latitude and address are read from mCurrentUser and
        // added to the request.
        LocationUtil.create(getActivity());
        params.putParam("longitude", mCurrentUser.getLongitude());
        params.putParam("latitude", mCurrentUser.getLatitude());
        params.putParam("location", mCurrentUser.getAddress());
        params.putParam("ifDisPlay", mIsAnonymityCb.isChecked() ? "T" : "F");//是否公开
        // Person ids are sent only while the person box is checked, and circle ids only while the
        // circle box is checked. When "all" is checked, both boxes have been cleared, so neither
        // is sent.
        if (mCbFriend.isChecked()) {
            params.putParam("limitPersonal", limitPersonal);//个人id
        }
        if (mCbCircle.isChecked()) {
            params.putParam("limitPersonalName", limitPersonalName);//自定义组id
        }
        // The progress indicator is dismissed at the start of the response handler, before the
        // reply is parsed.
        MyUtils.showProgress(getActivity(), "正在发帖...");
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                try {
                    MyUtils.dismissProgress();
                    Gson gson = new Gson();
                    SuccessMessage message = gson.fromJson(response, SuccessMessage.class);
                    // The post counts as successful only when the parsed result equals "1" after
                    // trimming, ignoring case. The activity then finishes with RESULT_OK for the
                    // screen that launched it.
                    if (message != null && MyStringUtil.equalsTrimmedIgnoreCase("1", message.getResult())) {
                        ToastUtil.showToast("发帖成功");
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ToastUtil.showResToast(R.string.msgCommitFailed);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showResToast(R.string.msgCommitFailed);
                }
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_questtion_type:
                ToipKindDialogFrament dialogFrament = new ToipKindDialogFrament();
                showDialog(dialogFrament, 1);
                break;
            case R.id.iv_add_file_forum:
                showFileUploadDialog();
                break;
            case R.id.tv_publish_friend:
                if (isVisibilitySelectionValid(mCbFriend)) {
                    Intent intent = new Intent(getActivity(), SearchPersonMultipleActicity.class);
                    intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
                            "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.tv_publish_circle:
                if (isVisibilitySelectionValid(mCbCircle)) {
                    BaseVolleyActivity.newInstance(this, CompanyWeiboCircleMultipleActvity.class, new BaseParams(), 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when "all" is unchecked and the given checkbox is checked. Otherwise it
     * shows a toast that explains which of the two conditions blocks the choice.
     */
    private boolean isVisibilitySelectionValid(CheckBox checkBox) {
        boolean result = false;
        if (mCbAll.isChecked()) {
            ToastUtil.showToast("不可选,已经选择全部可见");
        } else if (!mCbAll.isChecked() && !checkBox.isChecked()) {
            ToastUtil.showToast("请先勾选");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Handles the single attachment. The upload uses uuid as the file id, and each successful
     * upload overwrites topicFile and the shown file name, so only the latest file is sent.
     */
    private void showFileUploadDialog() {
        ExtraUpLoadDialogFragment dialogFragment = ExtraUpLoadDialogFragment.newInstance("", 2, false);
        dialogFragment.setCallback(new ExtraUpLoadDialogFragment.Callback() {
            @Override
            public void onResult(String fileNames, String filePaths, int fileKind) {
                if (!MyStringUtil.isEmptyOrNullText(filePaths)) {
                    FileUploadDialgFragment dialgFragment = FileUploadDialgFragment.newInstance(filePaths, uuid, "project.dd_project_sdefprop_data", false);
                    dialgFragment.setCallBack(new FileUploadDialgFragment.CallBack() {
                        @Override
                        public void onUploaded(String fileSavePath) {
                            if (!MyStringUtil.isEmptyOrNullText(fileSavePath)) {
                                mTvFileForum.setText(FileUtil.getFileName(fileSavePath));
                                topicFile = fileSavePath;
                            }
                        }
                    });
                    showDialog(dialgFragment, 0);
                }
            }
        });
        showDialog(dialogFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 && data != null) {
                // The EXTRA_JOB extra holds the chosen person ids, which are sent as
                // "limitPersonal". The EXTRA_NAME extra is only used for the label.
                limitPersonal = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_JOB");
                String name = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_NAME");
                mTvFriend.setText(name);
                limitPersonalName = "";
                mTvCircle.setText("");
            }
            if (requestCode == 3 && data != null) {
                CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.MyCircleMultiListFragment.EXTRA_VALUE");
                limitPersonalName = customerDialog.getId();
                mTvCircle.setText(customerDialog.getName());
                limitPersonal = "";
                mTvFriend.setText("");
            }
            if (requestCode == 1 && data != null) {
                // The category comes back as a CustomerDialog. Its name fills both the label and
                // collectType, and its id becomes collectTypeCode.
                CustomerDialog obj = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
                collectType = obj.getName();
                collectTypeCode = obj.getId();
                tvQuesttionType.setText(collectType);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
