/*
 * Collects a problem report (resource name, description, remark and up to four attachments), posts
 * it to the server, and then uploads the attachments against the new record. onCreateView wires
 * four picker images to onClick. onClick starts a gallery or file chooser with request codes 1 to
 * 4, and onActivityResult stores the resolved path for that slot in filePath1 to filePath4 and
 * shows its file name. The submit menu item sets a fresh feedbackId and calls submitFeedback,
 * whose success callback passes each non-empty path to uploadFile under that same id. Three
 * special codes typed in the resource-name field instead switch the Bugtags invocation mode and
 * skip submission.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bugtags.library.Bugtags;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class ProblemBackFragment extends Fragment implements View.OnClickListener {
    private EditText mResNameEdit;
    private EditText mFeedbackEdit;
    private EditText mRemarkEdit;
    protected String filePath0 = "";
    /**
     * Paths of the prepared attachments stay empty until a pick succeeds, and submitFeedback
     * uploads a slot only when its path is non-empty. filePath1 and filePath2 hold scaled image
     * copies made by getImagePath; filePath3 and filePath4 hold the chosen files' own paths.
     */
    protected String filePath1 = "";
    protected String filePath2 = "";
    protected String filePath3 = "";
    protected String filePath4 = "";
    /**
     * Labels showing the file name picked for slots 1 to 4, set in onActivityResult.
     */
    private TextView pathView1;
    private TextView pathView2;
    private TextView pathView3;
    private TextView pathView4;
    /**
     * Record id drawn on each submit; submitFeedback sends it as the record's id and uploadFile
     * sends it again so the attachments link to that record.
     */
    private String feedbackId;
    /**
     * Host activity cast once in onCreate; submitFeedback uses it for volleyPost and for building
     * CurrentUser.
     */
    private BaseVolleyActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The cast means the fragment can only be hosted by a BaseVolleyActivity; any other host
        // fails here with a ClassCastException.
        activity = (BaseVolleyActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.titleCustomerFeedback);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_submit, menu);
        // menu_submit also holds other screens' submit items, which do nothing here.
        MenuUtil.hideItems(menu, R.id.ifm_submit, R.id.action_submit, R.id.submit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_item_submit:
                // The resource-name field doubles as a switch for tester options. Each of the
                // three codes below is matched after trimming and ignoring case. A match stores a
                // mode under BUGTAGS_OPTIONS, applies it to Bugtags and returns true at once,
                // without checking the description or submitting. The toasts name the modes: 1
                // turns on shake, 0 turns the options off, and 2 shows a floating ball.
                String textMultimedia = mResNameEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(textMultimedia)) {
                    if (textMultimedia.equalsIgnoreCase("#.op")) {
                        SharedPreferencesUtil.writeInt(getActivity(), "BUGTAGS_OPTIONS", 1);
                        Bugtags.setInvocationEvent(1);
                        ToastUtil.showToast("您已开启测试人员选项(摇一摇)");
                        return flag;
                    } else if (textMultimedia.equalsIgnoreCase("#.ed")) {
                        SharedPreferencesUtil.writeInt(getActivity(), "BUGTAGS_OPTIONS", 0);
                        Bugtags.setInvocationEvent(0);//禁用
                        ToastUtil.showToast("您已关闭测试人员选项");
                        return flag;
                    } else if (textMultimedia.equalsIgnoreCase("#.xfq")) {
                        SharedPreferencesUtil.writeInt(getActivity(), "BUGTAGS_OPTIONS", 2);
                        Bugtags.setInvocationEvent(2);//悬浮球
                        ToastUtil.showToast("您已开启测试人员选项(悬浮球)");
                        return flag;
                    }
                }
                // Only an empty description blocks submission, and this check does not trim, so a
                // description of spaces passes. Each accepted submit draws a new random UUID, so
                // submitting twice creates two separate records.
                if (TextUtils.isEmpty(mFeedbackEdit.getText().toString())) {
                    Toast.makeText(getActivity(), R.string.nullFeedback, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    feedbackId = UUID.randomUUID().toString();
                    submitFeedback();
                    break;
                }
            // This case has no break and falls into default, so after navigating up the result
            // still comes from super.onOptionsItemSelected.
            case android.R.id.home:
                if (NavUtils.getParentActivityIntent(getActivity()) != null) {
                    NavUtils.navigateUpFromSameTask(getActivity());
                }
            default:
                break;
        }
        // Apart from the tester codes, which return true early, every path ends here and returns
        // the superclass's answer.
        flag = super.onOptionsItemSelected(item);
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_feedback, container, false);
        mResNameEdit = (EditText) view.findViewById(R.id.customerFeedback_resNameEdit);
        mFeedbackEdit = (EditText) view.findViewById(R.id.customerFeedbackEdit);
        mRemarkEdit = (EditText) view.findViewById(R.id.remarkEdit);
        pathView1 = (TextView) view.findViewById(R.id.filePropertyView1);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.filePickerImage1);
        pathView2 = (TextView) view.findViewById(R.id.filePropertyView2);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.filePickerImage2);
        pathView3 = (TextView) view.findViewById(R.id.filePropertyView3);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.filePickerImage3);
        pathView4 = (TextView) view.findViewById(R.id.filePropertyView4);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.filePickerImage4);

        // All four images share onClick, which tells the slots apart by view id.
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        return view;
    }

    private void submitFeedback() {
        String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/add.ht");
        HashMap<String, String> params = new HashMap<String, String>();
        // feedbackId was set by onOptionsItemSelected just before this call, so the record and its
        // later uploads share one id.
        params.put("id", feedbackId);
        params.put("dataStatus", "new");
        String feedbackContent = mFeedbackEdit.getText().toString();
        String resName = mResNameEdit.getText().toString();
        params.put("feedback", feedbackContent);
        // resname is sent only when filled, while feedback and remark are always sent, even when
        // empty.
        if (!TextUtils.isEmpty(resName)) {
            params.put("resname", resName);
        }
        params.put("remark", mRemarkEdit.getText().toString());

        //保存数据
        CurrentUser currentUser = CurrentUser.newInstance(activity);
        // A copy of the report, prefixed with the user's name and the oAP string, also goes to
        // Bugtags before the server post.
        String strings = MyStringUtil.concatStrings(currentUser.getName(), getString(R.string.oAP), params.toString());
        Bugtags.sendFeedback(strings);
        LogUtil.logWarn(params.toString());
        MyUtils.showProgressDefault(getActivity());
        activity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
            }

            @Override
            public void onVolleyResponse(String response) throws JSONException {
                // The reply is read as a SuccessMessage, and its result string decides the
                // outcome. "0" is a failure and "1" a success. A missing message or result also
                // counts as a failure. Any other value shows nothing and leaves the screen open.
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                int resultMsg;
                String result;
                if (message != null && message.getResult() != null) {
                    result = message.getResult();
                    if (result.equals("0")) {
                        resultMsg = R.string.saveFailed;
                        Toast.makeText(getActivity(), resultMsg, Toast.LENGTH_SHORT).show();
                    } else if (result.equals("1")) {
                        // On success each filled slot is uploaded by its own call. Slots 1 and 2
                        // are flagged as images and slots 3 and 4 as plain files, each under its
                        // own resourcePath field. The uploads are started before the activity
                        // finishes with RESULT_OK.
                        if (!TextUtils.isEmpty(filePath1)) {
                            uploadFile(filePath1, true, "resourcePath1");
                        }
                        if (!TextUtils.isEmpty(filePath2)) {
                            uploadFile(filePath2, true, "resourcePath2");
                        }
                        if (!TextUtils.isEmpty(filePath3)) {
                            uploadFile(filePath3, false, "resourcePath3");
                        }
                        if (!TextUtils.isEmpty(filePath4)) {
                            uploadFile(filePath4, false, "resourcePath4");
                        }
                        resultMsg = R.string.saveSuccess;
                        Toast.makeText(getActivity(), resultMsg, Toast.LENGTH_SHORT).show();
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    resultMsg = R.string.saveFailed;
                    Toast.makeText(getActivity(), resultMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Uploads one file tied to the feedback record through feedbackId and the table name
     * bpmx.sys_error_feedback. resourceField names the field the file is filed under. Call this
     * only after feedbackId is set.
     */
    protected void uploadFile(String filePath, boolean isImage, String resourceField) {
        FileNetWorkUtil uploadUtil = new FileNetWorkUtil(getActivity());
        String fileUrl = "/Util/FileDownUploadController/fileUpload.ht";
        String db = "bpmx.sys_error_feedback";
        // The upload path is passed as it stands, whereas the record URL in submitFeedback goes
        // through ApiConst.buildUrl.
        uploadUtil.uploadFileWithFieldInfo(filePath, fileUrl, null, "app", db, feedbackId, null, isImage, resourceField);
    }

    @Override
    public void onClick(View view) {
        // The request code passed here is the slot number that onActivityResult later uses to pick
        // which path and label to fill. Slots 1 and 2 go through the image gallery; slots 3 and 4
        // go through a general file chooser.
        switch (view.getId()) {
            case R.id.filePickerImage1:
                pickImage(1);
                break;
            case R.id.filePickerImage2:
                pickImage(2);
                break;
            case R.id.filePickerImage3:
                pickFile(3);
                break;
            case R.id.filePickerImage4:
                pickFile(4);
                break;
            default:
                break;
        }
    }

    /**
     * Accepts any MIME type. Wrapping the intent in createChooser makes the system show its app
     * list on every pick instead of a remembered default.
     */
    private void pickFile(int requestCode) {
        // 以startActivityForResult的方式启动一个activity用来获取返回的结果
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        getContentIntent.setType("*/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        Intent intent = Intent.createChooser(getContentIntent, getString(R.string.chooseFile));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Picks from the shared image collection; getImagePath then turns the returned Uri into a
     * scaled local copy.
     */
    private void pickImage(int requestCode) {
        // 调用系统相册，选择图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled pick leaves the slot's previous path and label untouched. A pick that cannot
        // be resolved stores an empty path, so submitFeedback skips that slot.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                filePath1 = getImagePath(data);
                String fileName = FileUtil.getFileName(filePath1);
                pathView1.setText(fileName);
            }
            if (requestCode == 2) {

                filePath2 = getImagePath(data);
                String fileName = FileUtil.getFileName(filePath2);
                pathView2.setText(fileName);
            }
            if (requestCode == 3) {
                filePath3 = getFilePath(data);
                String fileName = FileUtil.getFileName(filePath3);
                pathView3.setText(fileName);
            }
            if (requestCode == 4) {
                filePath4 = getFilePath(data);
                String fileName = FileUtil.getFileName(filePath4);
                pathView4.setText(fileName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resolves the Uri to a path, decodes it, and saves a copy scaled by ImageTools.scaleBitmap
     * with 400 by 400 into the image directory. The copy is named after the current time in
     * milliseconds, so each pick gets its own file. The copy's absolute path is what gets
     * uploaded. Returns an empty string when the file cannot be decoded as an image or the copy is
     * not saved.
     */
    private String getImagePath(Intent data) {
        Uri uri = data.getData();

        String path = FileUtil.getPath(getActivity(), uri);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Toast.makeText(getActivity(), "bitmap==null", Toast.LENGTH_SHORT).show();
            return "";
        }
        Bitmap zoomBitmap = ImageTools.scaleBitmap(bitmap, 400, 400);
        bitmap.recycle();

        String time = System.currentTimeMillis() + "";
        File cameraPictureFile = ImageTools.saveBitmap(zoomBitmap, FileUtil.getImageDir(), time);
        if (cameraPictureFile != null) {
            return cameraPictureFile.getAbsolutePath();
        }
        return "";
    }

    /**
     * Unlike getImagePath, no copy is made here. It returns the chosen file's own absolute path,
     * or an empty string with a toast when the Uri does not resolve to a path.
     */
    private String getFilePath(Intent data) {
        String filePath = FileUtil.getPath(getActivity(), data.getData());
        File mFile = null;
        if (filePath != null) {
            mFile = new File(filePath);
        }
        if (mFile == null) {
            Toast.makeText(getActivity(), R.string.error_file_selected, Toast.LENGTH_SHORT).show();
            return "";
        }
        return mFile.getAbsolutePath();
    }
}
