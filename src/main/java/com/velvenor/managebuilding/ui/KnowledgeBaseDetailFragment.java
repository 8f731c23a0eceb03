/*
 * Shows one knowledge-base entry, or a blank form when no entry is passed, and lets the user share
 * it, browse its pictures, play its video, download attachments and upload files into four slots.
 * onCreate reads the entry and video flag from the arguments packed by createInstance and fixes
 * contentId, which later keys uploads and the share link. onCreateView binds the views and calls
 * showContent, which fills them and locks editing for finished statuses. Chooser and dialog
 * results return through onActivityResult, keyed by request codes 1 to 4 for file slots and
 * typeRequestCode for the document kind. myUpLoadHandler then writes each uploaded file's name
 * into its slot's label.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.Knowledgebasemanagement;
import com.velvenor.managebuilding.entity.SimpleWebViewParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.apache.http.Header;

public class KnowledgeBaseDetailFragment extends BaseFragment {
    /**
     * Key for the serialized entry, used both as the activity's intent extra and as the fragment
     * argument written by createInstance.
     */
    public final static String EXTRA_CONTENT = "com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_CONTENT";
    /**
     * Key for the video flag string; showContent treats "1" as show-video-if-present and "0" as
     * hide.
     */
    public final static String EXTRA_VIDEO = "com.velvenor.managebuilding.ui.KnowledgeBaseDetailFragment.EXTRA_VIDEO";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.wv_PrimaryCoverage)
    WebView wvPrimaryCoverage;
    @BindView(R.id.tv_regStaffName)
    TextView tvRegStaffName;
    @BindView(R.id.tv_regDate)
    TextView tvRegDate;
    @BindView(R.id.tv_checkStaffName)
    TextView tvCheckStaffName;
    @BindView(R.id.tv_checkDate)
    TextView tvCheckDate;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_pics)
    TextView tvPics;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    /**
     * Read only for a new entry, to prefill the registering user's real name.
     */
    private CurrentUser currentUser;

    /**
     * Entry being shown; null means a new, empty form, and the click handlers check it before
     * reading any attachment path.
     */
    private Knowledgebasemanagement knowledgeContent;

    @BindView(R.id.tv_doc_kind_name)
    TextView tvDocKindName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_PrimaryCoverage)
    EditText etPrimaryCoverage;

    @BindView(R.id.tv_file_path_1)
    TextView tvFilePath1;
    @BindView(R.id.iv_file_path_1)
    ImageView ivFilePath1;

    @BindView(R.id.tv_file_path_2)
    TextView tvFilePath2;
    @BindView(R.id.iv_file_path_2)
    ImageView ivFilePath2;

    @BindView(R.id.tv_file_path_3)
    TextView tvFilePath3;
    @BindView(R.id.iv_file_path_3)
    ImageView ivFilePath3;

    @BindView(R.id.tv_file_path_4)
    TextView tvFilePath4;
    @BindView(R.id.iv_file_path_4)
    ImageView ivFilePath4;
    @BindView(R.id.bt_video)
    ImageView btVideo;
    @BindView(R.id.ll_check_info)
    LinearLayout llCheckInfo;
    /**
     * Entry status; submit, publish or cancel, compared case-insensitively, make the form
     * read-only in showContent. It stays null for a new entry, so nothing is locked.
     */
    private String dataStatus;
    private ImageLoader imageLoader;
    /**
     * Video flag from the arguments; see showContent for how "0" and "1" are handled.
     */
    private String videoFlag;
    /**
     * Request code for the document-kind dialog; it must differ from codes 1 to 4, which
     * onActivityResult reads as file slots.
     */
    private final int typeRequestCode = 5;
    /**
     * Id sent with every upload and appended to the share link: the entry's own id, or a random
     * UUID for a new entry, fixed for the fragment's lifetime.
     */
    private String contentId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBack(true);
        setTitleCustom(2131297005);
        // The cast requires the host to be a BaseVolleyActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseVolleyActivity) getActivity();
        currentUser = CurrentUser.newInstance(getActivity());
        knowledgeContent = (Knowledgebasemanagement) getArguments().getSerializable(EXTRA_CONTENT);
        videoFlag = getArguments().getString(EXTRA_VIDEO);
        imageLoader = RequestManager.getImageLoader();
        if (knowledgeContent != null) {
            contentId = knowledgeContent.getId();
            dataStatus = knowledgeContent.getDataStatus();
        } else {
            contentId = UUID.randomUUID().toString();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before showContent, because showContent writes into the bound fields.
        View view = inflater.inflate(2130969005, container, false);
        ButterKnife.bind(this, view);
        showContent();
        return view;
    }

    /**
     * Fills the views in one of two modes. With no entry it hides the check section and prefills
     * the current user and today's date; otherwise it copies the entry's fields, renders the body
     * twice (as spanned text in the edit box and as HTML in the web view) and applies the status
     * and video rules.
     */
    public void showContent() {
        if (knowledgeContent == null) {
            llCheckInfo.setVisibility(View.GONE);
            tvRegStaffName.setText(currentUser.getRealName());
            tvRegDate.setText(MyDateUtil.formatDate(new Date()));
        } else {
            // The pictures link appears when any of the first three paths has text; the fourth
            // path is not counted.
            if (hasAttachments(knowledgeContent)) {
                tvPics.setVisibility(View.VISIBLE);
            } else {
                tvPics.setVisibility(View.GONE);
            }
            tvPics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (knowledgeContent != null) {
                        // Builds the pager list from the non-empty paths among the first three, in
                        // order; with only paths 1 and 3 set, the list has two items and the pager
                        // opens at index 0. An empty list opens nothing.
                        ArrayList<String> filePathList = new ArrayList<>();
                        if (!MyStringUtil.isEmptyOrNullText(knowledgeContent.getFilepath1())) {
                            filePathList.add(knowledgeContent.getFilepath1());
                        }
                        if (!MyStringUtil.isEmptyOrNullText(knowledgeContent.getFilepath2())) {
                            filePathList.add(knowledgeContent.getFilepath2());
                        }
                        if (!MyStringUtil.isEmptyOrNullText(knowledgeContent.getFilepath3())) {
                            filePathList.add(knowledgeContent.getFilepath3());
                        }
                        if (filePathList.size() != 0) {
                            Intent intent = new Intent(getActivity(), PicturePagerActivity.class);
                            intent.putStringArrayListExtra(PicturePagerFragment.EXTRA_PICS_KEY, filePathList);
                            intent.putExtra(PicturePagerFragment.EXTRA_POSITION_KEY, 0);
                            startActivity(intent);
                        }
                    }
                }
            });
            mTvTitle.setText(knowledgeContent.getTitle());
            mTvName.setText(knowledgeContent.getDoctypeName());
            // The header date is parsed loosely and shown at day precision in yyyy-MM-dd, while
            // the registration row below uses MyDateUtil's default format.
            mTvDate.setText(MyDateUtil.formatWithPatternSafe(MyDateUtil.parseFlexible(knowledgeContent.getRegDate()),
                    "yyyy-MM-dd"));
            tvDocKindName.setText(knowledgeContent.getDocKindName());
            etTitle.setText(knowledgeContent.getTitle());
            etPrimaryCoverage.setText(Html.fromHtml(knowledgeContent.getPrimaryCoverage()));

            // The web view gets the body after fitImagesToWidth, with the main server URL as base
            // so relative links and image sources resolve against that server.
            String html = MyUtils.fitImagesToWidth(knowledgeContent.getPrimaryCoverage());
            wvPrimaryCoverage.loadDataWithBaseURL(ApiConst.getMainUrl(), html, "text/html", "utf-8", null);
            tvRegStaffName.setText(knowledgeContent.getRegStaffName());
            tvRegDate.setText(MyDateUtil.formatDate(MyDateUtil.parseDateTime(knowledgeContent.getRegDate())));
            tvCheckStaffName.setText(knowledgeContent.getCheckStaffName());
            // The check date is shown exactly as received, without parsing.
            tvCheckDate.setText(knowledgeContent.getCheckDate());
            tvFilePath1.setText(knowledgeContent.getFileoriginalname1());
            tvFilePath2.setText(knowledgeContent.getFileoriginalname2());
            tvFilePath3.setText(knowledgeContent.getFileoriginalname3());
            tvFilePath4.setText(knowledgeContent.getFileoriginalname4());

            // Once the entry is submitted, published or cancelled, the kind, title and body can't
            // be edited and all four pick icons are hidden, so no new upload can start; the
            // download labels stay clickable.
            if ("submit".equalsIgnoreCase(dataStatus) || "publish".equalsIgnoreCase(dataStatus)
                    || "cancel".equalsIgnoreCase(dataStatus)) {
                tvDocKindName.setEnabled(false);
                etTitle.setEnabled(false);
                etPrimaryCoverage.setEnabled(false);
                ivFilePath1.setVisibility(View.GONE);
                ivFilePath2.setVisibility(View.GONE);
                ivFilePath3.setVisibility(View.GONE);
                ivFilePath4.setVisibility(View.GONE);
            }

            // Flag "0" hides the video area; any other value leaves the layout's own visibility
            // unless the next check shows it.
            if ("0".equalsIgnoreCase(videoFlag)) {
                rlVideo.setVisibility(View.GONE);
            }
            // The video area is shown only when the flag is "1" and a video path exists; the cover
            // comes from the server when set, otherwise a placeholder image is used.
            if ("1".equalsIgnoreCase(videoFlag) && !TextUtils.isEmpty(knowledgeContent.getVideoPath())) {
                rlVideo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(knowledgeContent.getVideoCoverPath())) {
                    loadCoverImage(knowledgeContent.getVideoCoverPath(), ivVideo);
                } else {
                    ivVideo.setImageResource(2130837796);
                }
                btVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The path is checked again at click time; with a path, playback opens
                        // SimpleWebViewActivity on the video's image URL with a loading dialog,
                        // otherwise a toast is shown.
                        if (knowledgeContent != null && !MyStringUtil.isEmptyOrNullText(knowledgeContent.getVideoPath())) {
                            SimpleWebViewParams params = new SimpleWebViewParams();
                            params.setTitle(getString(2131298645)).
                                    setUrl(ApiConst.getImageUrl(knowledgeContent.getVideoPath())).
                                    setLoadUrl(true).setShowLoadingDialog(true);
                            BaseVolleyActivity.newInstance(KnowledgeBaseDetailFragment.this, SimpleWebViewActivity.class, params, 0);
                        } else {
                            ToastUtil.showResToast(2131297304);
                        }
                    }
                });
            }
        }
    }

    /**
     * True when any of the first three attachment paths is non-empty; a null entry gives false.
     */
    private boolean hasAttachments(Knowledgebasemanagement knowledgeBaseManagement) {
        return knowledgeBaseManagement != null
                && (!MyStringUtil.isEmptyOrNullText(knowledgeBaseManagement.getFilepath1())
                || !MyStringUtil.isEmptyOrNullText(knowledgeBaseManagement.getFilepath2())
                || !MyStringUtil.isEmptyOrNullText(knowledgeBaseManagement.getFilepath3()));
    }

    /**
     * Loads the cover through the shared Volley ImageLoader from the file download URL, with the
     * same placeholder used while loading and on error; an empty path sets the placeholder
     * directly.
     */
    private void loadCoverImage(String coverPath, ImageView ivPhoto) {
        if (!TextUtils.isEmpty(coverPath)) {
            ivPhoto.setVisibility(View.VISIBLE);
            String url = ApiConst.getFileDownUrl(coverPath);
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(ivPhoto,
                    2130837796, 2130837796);
            imageLoader.get(url, listener);
        } else {
            ivPhoto.setImageResource(2130837796);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds a single always-visible action whose click shares the entry.
        MenuItem menuItem = MenuUtil.addMenuItem(menu, 0, 2131298349);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                shareContent();
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shares a text made from the content kind, the title and a link to the entry's H5 page,
     * through the system chooser.
     */
    private void shareContent() {
        String path;
        path = "/velvenorUI/intelligentFarmbyWJ/standard/baseManage/knowledgebasemanagementH5.ht?id=";
        String url = ApiConst.buildUrl(path);
        try {
            // The id is URL-encoded twice before being appended after id=; a UUID passes through
            // both unchanged, while a space becomes + and then %2B. If encoding throws, the link
            // is sent without the id.
            path = URLEncoder.encode(URLEncoder.encode(contentId), "utf-8");
            url += path;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Context context = getContext();
        String shareType = getString(2131296472);
        // A new entry has no stored title, so the title typed into the form is shared.
        String title = knowledgeContent != null ? knowledgeContent.getTitle() : etTitle.getText().toString();
        String subTitle = context.getString(2131298354, shareType, title);
        String contentVal = subTitle + url;
        String contentTitle = context.getString(2131298355);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, contentTitle);
        sendIntent.putExtra(Intent.EXTRA_TEXT, contentVal);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(sendIntent, contentTitle));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the host activity; other items are handled by the superclass.
        boolean handle = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    /**
     * Opens the kind picker for typeRequestCode and a confirm dialog for any other code, with this
     * fragment set as target under that code; the kind picker's choice is read in
     * onActivityResult.
     */
    private void showTargetDialog(final int requestCode) {
        FragmentManager fm = getFragmentManager();
        DialogFragment targetDialog;
        if (typeRequestCode == requestCode) {
            targetDialog = PublishKnowledgeTypeDialogFragment.newInstance(PublishKnowledgeTypeDialogFragment.kindTypeNone);
        } else {
            targetDialog = BaseConfirmDialogFragment.newInstance(2131298627);
        }
        targetDialog.setTargetFragment(this, requestCode);
        targetDialog.show(fm, "");
    }

    /**
     * Packs the entry and video flag into the arguments that onCreate reads back; a null entry
     * yields the new-entry form.
     */
    public static KnowledgeBaseDetailFragment createInstance(Knowledgebasemanagement knowledgeBaseManagement, String videoFlag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_CONTENT, knowledgeBaseManagement);
        bundle.putString(EXTRA_VIDEO, videoFlag);
        KnowledgeBaseDetailFragment fragment = new KnowledgeBaseDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Routes bound clicks: the kind label opens the kind picker, each pick icon starts a chooser
     * whose request code equals its slot number, and each file label downloads its slot's stored
     * path when an entry exists.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_doc_kind_name:
                showTargetDialog(typeRequestCode);
                break;
            case R.id.iv_file_path_1:
                chooseFile(1);
                break;
            case R.id.tv_file_path_1:

                if (knowledgeContent != null) {
                    downloadFile(knowledgeContent.getFilepath1());
                }
                break;
            case R.id.iv_file_path_2:
                chooseFile(2);
                break;
            case R.id.tv_file_path_2:

                if (knowledgeContent != null) {
                    downloadFile(knowledgeContent.getFilepath2());
                }
                break;
            case R.id.iv_file_path_3:
                chooseFile(3);
                break;
            case R.id.tv_file_path_3:

                if (knowledgeContent != null) {
                    downloadFile(knowledgeContent.getFilepath3());
                }
                break;
            case R.id.iv_file_path_4:
                chooseFile(4);
                break;
            case R.id.tv_file_path_4:

                if (knowledgeContent != null) {
                    downloadFile(knowledgeContent.getFilepath4());
                }
                break;
            default:

        }
    }

    /**
     * Empty paths are ignored; otherwise a download dialog is shown for the path.
     */
    private void downloadFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            ExtraDownLoadDialogFragment.newInstance("", filePath).show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Lets the user pick any openable file; requestCode is the slot number 1 to 4, so it must not
     * equal typeRequestCode.
     */
    private void chooseFile(int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(i, getString(2131296727)), requestCode);
    }

    /**
     * Turns the picked content URI into an absolute file path via FileUtil; when no path can be
     * resolved it shows a toast and returns an empty string, which uploadFile then skips.
     */
    private String resolveFilePath(Intent data) {
        String path;
        Uri uri = data.getData();
        String realPath = FileUtil.getPath(getActivity(), uri);
        File file = null;
        if (realPath != null) {
            file = new File(realPath);
        }
        if (file == null) {
            Toast.makeText(getActivity(), 2131297152, Toast.LENGTH_SHORT).show();
            path = "";
        } else {
            path = file.getAbsolutePath();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled choosers and dialogs return here, so neither the kind label nor any slot
        // changes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == typeRequestCode) {
            // The kind picker returns its choice as a CustomerDialog under this extra key, and its
            // name becomes the label text.
            CustomerDialog data1 = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
            tvDocKindName.setText(data1.getName());
        }
        // Codes 1 to 4 match the slot chosen in chooseFile, so each result is uploaded for that
        // slot and updates that slot's label.
        if (requestCode == 1) {
            String path = resolveFilePath(data);
            uploadFile(path, 1, tvFilePath1);
        }
        if (requestCode == 2) {
            String path = resolveFilePath(data);
            uploadFile(path, 2, tvFilePath2);
        }
        if (requestCode == 3) {
            String path = resolveFilePath(data);
            uploadFile(path, 3, tvFilePath3);
        }
        if (requestCode == 4) {
            String path = resolveFilePath(data);
            uploadFile(path, 4, tvFilePath4);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads under a fixed category id and contentId, so all four slots of one entry go up with
     * the same id; an empty path sends nothing.
     */
    private void uploadFile(String path, int requestCode, TextView tv) {
        if (!TextUtils.isEmpty(path)) {
            FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
            String url = "/Util/FileDownUploadController/fileUpload.ht";
            //传递标志
            String id = "intelligentFarmbyWJ.knowledge_base_management";
            fileNetWorkUtil.uploadFileWithCategory(path, url, id,
                    contentId, new myUpLoadHandler(requestCode, tv), false);
        }
    }

    /**
     * Callback for one upload; it keeps the slot's request code and label so a success renames the
     * right label.
     */
    private class myUpLoadHandler extends AsyncHttpResponseHandler {
        private int requestCode;
        private TextView tv;

        public myUpLoadHandler(int requestCode, TextView tv) {
            this.requestCode = requestCode;
            this.tv = tv;
        }

        @Override
        public void onStart() {
            // The progress indicator shown here is dismissed in both onFailure and onSuccess.
            MyUtils.showProgressDefault(getActivity());
            super.onStart();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            MyUtils.dismissProgress();
            ToastUtil.showResToast(2131297155);
        }

        /**
         * Parses the body as SuccessMessage and counts only result "1" as success, then sets the
         * label to FileUtil.getFileName of the returned message. Any other result toasts the
         * server's message, a null parse shows a generic toast, and malformed JSON shows the same
         * toast as onFailure.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            MyUtils.dismissProgress();
            LogUtil.logWarn("arg2==" + new String(responseBody));
            SuccessMessage message;

            try {
                message = new Gson().fromJson(new String(responseBody), SuccessMessage.class);
                if (message == null) {
                    MyUtils.dismissProgress();
                    ToastUtil.showResToast(2131298713);
                }

                if (message != null && message.getResult() != null && message.getResult().equals("1")) {
                    ToastUtil.showResToast(2131297156);
                    String fullName = message.getMessage();
                    String baseName = FileUtil.getFileName(fullName);
                    tv.setText(baseName);
                    switch (requestCode) {
                        default:
                            LogUtil.logWarn("selcurFile==" + fullName);
                            break;
                    }
                } else {
                    MyUtils.dismissProgress();
                    if (message != null) {
                        ToastUtil.showToast(message.getMessage());
                    }
                }

            } catch (JsonSyntaxException | Resources.NotFoundException e) {
                e.printStackTrace();
                ToastUtil.showResToast(2131297155);
            }
        }
    }

}
