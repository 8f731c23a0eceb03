/*
 * Shows one announcement taken from the passed BaseParams and, depending on the type value, lets
 * the user edit, save, publish or delete it. initData reads the item and type; initView fills the
 * fields and wires pickers for kind and release type plus file upload and download; the options
 * menu offers actions chosen by type and data status. Save, delete and publish each post to a
 * server endpoint and share one response handler that toasts the reply and, when its result is 1,
 * returns RESULT_OK and closes the screen. Child screens report back through onActivityResult:
 * request code 5 for a picked kind, 6 for a finished update.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.LatestAnnounceMent;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.DialogUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineView;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class InfoPublishDetailFragment extends BaseFragment {

    @BindView(R.id.mtv_announce_title)
    SingleLineViewNew mtvAnnounceTitle;
    @BindView(R.id.tv_annouce_type)
    SingleLineViewNew mTvAnnounceType;
    @BindView(R.id.tv_release_type_name)
    SingleLineViewNew mTvReleaseTypeName;
    @BindView(R.id.mtv_announce_introduction)
    MultiLinesViewNew mtvAnnounceIntroduction;
    @BindView(R.id.mtv_file_announce)
    SingleLineViewNew mtvFileAnnounce;
    @BindView(R.id.mtv_registrant)
    SingleLineViewNew mtvRegister;
    @BindView(R.id.mtv_register_time)
    SingleLineViewNew mtvRegisterTime;
    @BindView(R.id.rl_webview_holder)
    LinearLayout rlWebViewHolder;
    @BindView(R.id.wv_announce_detail)
    WebView mwvAnnounceDetail;

    /**
     * The announcement being shown; picker and upload results are written into it, and
     * saveAnnouncement reads kind, release type and file path back from it.
     */
    protected LatestAnnounceMent.AnnounceMentDetail announceDetail;
    /**
     * Mode from the params: 1 gives a display screen with a web-rendered body, 2 and 3 get a Save
     * item; the update action starts another copy with 3.
     */
    protected int type;

    @Override
    public void initData() {
        super.initData();
        // initView and onCreateOptionsMenu both read these two fields, so they must be set first.
        announceDetail = (LatestAnnounceMent.AnnounceMentDetail) mBaseParams.getItem();
        type = mBaseParams.getType();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.title_info_publish_detail);
        mTvAnnounceType.setTextContent(announceDetail.getDocKindName());
        mTvReleaseTypeName.setTextContent(announceDetail.getReleaseTypeName());
        mtvAnnounceTitle.setTextContent(announceDetail.getNoticeTitle());
        mtvAnnounceIntroduction.setTextContent(announceDetail.getDocContentDesc());
        mtvFileAnnounce.setTextContent(announceDetail.getFileOriginalName());
        // Coloring the file name with the main color marks it as the tappable download link.
        mtvFileAnnounce.getTvContent().setTextColor(getResources().getColor(R.color.color_main));
        mtvRegister.setTextContent(announceDetail.getRegStaffName());
        mtvRegisterTime.setTextContent(announceDetail.getRegDate());
        mtvFileAnnounce.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored path there is nothing to fetch, so the tap does nothing.
                if (TextUtils.isEmpty(announceDetail.getFilePath())) {
                    return;
                }
                showDialog(ExtraDownLoadDialogFragment.newInstance("", announceDetail.getFilePath()));
            }
        });
        // The logo starts a two-step upload: pick a file locally, then upload it against this
        // announcement's id; each step goes on only when it returns a non-empty path.
        mtvFileAnnounce.getIvLogo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(ExtraUpLoadDialogFragment.newInstance("", 0, false)
                        .setCallback(new ExtraUpLoadDialogFragment.Callback() {
                            @Override
                            public void onResult(String name, String tempPath, int type) {
                                if (MyStringUtil.isEmptyOrNullText(tempPath)) {
                                    return;
                                } else {
                                    showDialog(FileUploadDialgFragment.newInstance(tempPath,
                                            announceDetail.getId(), "imsoa.r_doc_knowledge_main", false)
                                            .setCallBack(new FileUploadDialgFragment.CallBack() {
                                                @Override
                                                public void onUploaded(String filePath) {
                                                    if (MyStringUtil.isEmptyOrNullText(filePath)) {
                                                        return;
                                                    }
                                                    // The server path is kept on the item so
                                                    // saveAnnouncement sends it and derives
                                                    // fileOriginalName from it; only the file name is
                                                    // displayed.
                                                    announceDetail.setFilePath(filePath);
                                                    mtvFileAnnounce.setTextContent(FileUtil.getFileName(filePath));
                                                }
                                            }), 0);
                                }
                            }
                        }), 0);
            }
        });
        mTvAnnounceType.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 5 brings the chosen kind back to onActivityResult.
                BaseVolleyActivity.newInstance(InfoPublishDetailFragment.this, ZTreeListActivity.class,
                        ZTreeListActivity.buildKnowledgeKindParams(mActivity, "-ZSLB-QYXX"), 5);
            }
        });
        mTvReleaseTypeName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(LatestAnnounceMent.getReleaseTypeList()).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object object) {
                        applyReleaseType((BaseSelectObject)object);
                    }

                    // Stores the chosen option's code on the item, which save and publish send,
                    // and shows its name.
                    public void applyReleaseType(BaseSelectObject details) {
                        announceDetail.setReleaseType(details.getCode());
                        mTvReleaseTypeName.setTextContent(details.getName());
                    }
                }));
            }
        });
        // Type 1 is display mode: title, kind and release type are passed to setInputEnabled2 with
        // false, the upload icon is hidden, and the plain description is swapped for a web view of
        // the same HTML.
        if (type == 1) {
            MyViewUtil.setInputEnabled2(false, new SingleLineView[]{mTvReleaseTypeName,mTvAnnounceType,mtvAnnounceTitle});
            mtvFileAnnounce.getIvLogo().setVisibility(View.INVISIBLE);
            mtvAnnounceIntroduction.setVisibility(View.GONE);
            rlWebViewHolder.setVisibility(View.VISIBLE);
            String content = MyUtils.fitImagesToWidth(announceDetail.getDocContentDesc());
            // Using the main server URL as base lets relative image and link paths in the
            // description resolve against that server.
            mwvAnnounceDetail.loadDataWithBaseURL(ApiConst.getMainUrl(), content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Update, publish and delete are offered only in display mode and only while the status,
        // trimmed and compared case-insensitively, is new or abort.
        if (type == 1&&(MyStringUtil.equalsTrimmedIgnoreCase
                ("new",announceDetail.getDataStatus())||MyStringUtil.equalsTrimmedIgnoreCase("abort",announceDetail.getDataStatus()))) {
            MenuUtil.addMenuItem(menu, 3, R.string.txt_update).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu, 4, R.string.txt_publish).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            MenuUtil.addMenuItem(menu,2, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        // Edit modes 2 and 3 get only Save, with item id 1.
        if (type == 3||type == 2) {
            MenuUtil.addMenuItem(menu, 1, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu.FIRST is 1, the id given to Save, so this branch saves once the input checks pass.
        if (Menu.FIRST == item.getItemId()) {
            if (isInputValid()) {
                saveAnnouncement();
            }
        }
        // Update opens a copy of this screen in mode 3 with the same item; request code 6 lets a
        // successful save there close this screen too.
        if (3 == item.getItemId()) {
            BaseParams baseParams = new BaseParams().setItem(announceDetail).setType(3);
            InfoPublishDetailActivity.newInstance
                    (this, InfoPublishDetailActivity.class, baseParams, 6);
        }
        if (2 == item.getItemId()) {
            DialogUtil.showDialogFragment(mActivity, BaseConfirmDialogFragment
                    .newInstance("是否确认删除?").setCallBack(new BaseConfirmDialogFragment.CallBack() {
                @Override
                public void select() {
                    deleteAnnouncement();
                }

                @Override
                public void selectCancle() {
                }
            }), "");
        }
        if (4 == item.getItemId()) {
            // The publish dialog gets 1 when the release type is personal and 0 otherwise;
            // confirming publishes with the item's current id and release type.
            DialogUtil.showDialogFragment(mActivity,
                    InfoPublishDialogFragment.newInstance(InfoPublishDialogFragment.buildParams(
                            MyStringUtil.equalsTrimmedIgnoreCase
                                    ("personal",announceDetail.getReleaseType())?1:0),
                            new InfoPublishDialogFragment().setCallback(new InfoPublishDialogFragment
                                    .Callback() {
                @Override
                public void onConfirm() {
                    publishAnnouncement(announceDetail.getId(), announceDetail.getReleaseType());
                }
            })), "");
        }
        // The checks are separate ifs, but the ids 1 to 4 are distinct, so at most one matches
        // before the base class also sees the item.
        return super.onOptionsItemSelected(item);
    }

    private boolean isInputValid() {
        boolean result = true;
        // Kind, description and title must all be non-empty; any empty one shows a single
        // incomplete-input toast and blocks the save.
        if (MyViewUtil.hasEmptyContent(new SingleLineView[]{mTvAnnounceType}) ||
                MyViewUtil.hasEmptyContent(new SingleLineView[]{mtvAnnounceIntroduction}) ||
                MyViewUtil.hasEmptyContent(new SingleLineView[]{mtvAnnounceTitle})) {
            ToastUtil.showResToast(R.string.module_info_not_complete);
            result = false;
        }
        return result;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_info_publish_detail;
    }
    /**
     * Posts the edited announcement with status reset to new; title and description come from the
     * views, while kind, release type and file come from the item as changed by pickers and
     * uploads.
     */
    private void saveAnnouncement() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/saveMobileAnnouncementInfo.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", announceDetail.getId());
        params.putParam("ckEditor", mtvAnnounceIntroduction.getTextContent());
        params.putParam("dataStatus", "new");
        params.putParam("docKindCode", announceDetail.getDocKindCode());
        params.putParam("docKindName", announceDetail.getDocKindName());
        params.putParam("filePath", announceDetail.getFilePath());
        // The original name sent is the file name taken from the stored path, not a separate
        // stored value.
        params.putParam("fileOriginalName", FileUtil.getFileName(announceDetail.getFilePath()));
        params.putParam("memberCode", mCurrentUser.getMemberCode());
        params.putParam("noticeTitle", mtvAnnounceTitle.getTextContent().trim());
        params.putParam("releaseType", announceDetail.getReleaseType());
        params.putParam("systemIndex", "5");
        params.putParam("type", "mobile");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url,params.getParams() , createResponseHandler());
    }

    /**
     * Deletion sends only the id and the mobile flag; it runs only after the confirmation dialog
     * is accepted.
     */
    private void deleteAnnouncement() {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/del.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("type","mobile");
        params.putParam("id",announceDetail.getId());
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseHandler());
    }


    private void publishAnnouncement(String id, String releaseType) {
        String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/knowledgeManage/rDocKnowledgeMain/run.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", id);
        params.putParam("releaseType", releaseType);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), createResponseHandler());
    }

    /**
     * One handler serves save, delete and publish; each caller shows progress first, and a reply
     * dismisses it here.
     */
    private VolleyResponse createResponseHandler() {
        return new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                MyUtils.dismissProgress();
                Base responseBase = new Gson().fromJson(response, Base.class);
                // A null parse, for example from an empty body, leaves the screen open with no
                // message.
                if (responseBase == null) {
                    return;
                }
                ToastUtil.showToast(responseBase.getMessage());
                // Only result 1 counts as success: it hands RESULT_OK to the screen that opened
                // this one and closes it.
                if (1 == responseBase.getResult()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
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
            // A successful update in the child copy ends this screen as well, passing RESULT_OK up
            // the chain.
            if (requestCode == 6) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            if (requestCode == 5) {
                SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode zTreeNode = (ZTreeNode) params.getItem();
                // The node's custom attribute becomes the kind code to send, and its name becomes
                // both the stored kind name and the displayed text.
                announceDetail.setDocKindCode(zTreeNode.getCustomAttrs());
                announceDetail.setDocKindName(zTreeNode.getName());
                mTvAnnounceType.setTextContent(zTreeNode.getName());
            }
            // The base class sees only results that came back OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
