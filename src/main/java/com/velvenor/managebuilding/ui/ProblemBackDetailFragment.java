/*
 * Shows one problem-feedback record passed in through the fragment arguments and lets its
 * registering staff member edit, save, forward, void or end it. onCreate reads the record and
 * picks a mode from its data status. The mode decides which options menu appears, and the status
 * decides which fields and attachment pickers are usable. Menu actions post to the server through
 * the host activity's Volley helper and share one response handler. After a successful save, that
 * handler uploads any attachments picked since the screen opened. It then either forwards the
 * record or closes the activity with RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bugtags.library.Bugtags;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.ImageTools;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.DataStatus;
import com.velvenor.managebuilding.entity.ProblemBackOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.FileNetWorkUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Handles clicks on the attachment labels and pick icons itself, so one onClick switch serves all
 * eight views.
 */
public class ProblemBackDetailFragment extends BaseFragment implements View.OnClickListener
{
	/**
	 * Set only in onCreate: 0 for new or abort, 1 for submit, 2 for any other status.
	 * onCreateOptionsMenu inflates a menu only for 0 and 1.
	 */
	private int mode;
	/**
	 * The record being shown; bindData and every request read its id, status, run id and stored
	 * resource paths.
	 */
	private ProblemBackOriginal.ProblemBackContent content;
	private SingleLineViewNew resNameView;
	private MultiLinesViewNew feedbackView;
	private SingleLineViewNew remarkView;
	private SingleLineViewNew ifReplyView;
	private SingleLineViewNew dataStatusView;
	private SingleLineViewNew regStaffView;
	private SingleLineViewNew regDateView;
	private TextView resourcePathText1, resourcePathText2,resourcePathText3, resourcePathText4;
	private ImageView resourceImage1,resourceImage2, resourceImage3,resourceImage4;
	protected String localPath1 = "";
	/**
	 * Local paths of attachments chosen in this session for slots 1 to 4. They stay empty until a
	 * pick succeeds, and the save handler uploads only the non-empty ones.
	 */
	protected String pendingPath1 = "";
	protected String pendingPath2 = "";
	protected String pendingPath3= "";
	protected String pendingPath4= "";

	/**
	 * The record goes into the arguments under the same key that onCreate reads back, so the two
	 * strings must stay identical.
	 */
	protected static ProblemBackDetailFragment create(ProblemBackOriginal.ProblemBackContent value) {
		ProblemBackDetailFragment mFragment = new ProblemBackDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE", value);
		mFragment.setArguments(args);
		return mFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(2131296544);
		content = (ProblemBackOriginal.ProblemBackContent) getArguments().getSerializable("com.velvenor.managebuilding.ui.ProblemBackListFragment.EXTRA_VALUE");
		if (content != null) {
			// Status checks ignore case, so "ABORT" also gives mode 0, while "publish" or
			// "newback" give mode 2.
			if ("new".equalsIgnoreCase(content.getDataStatus()) || "abort".equalsIgnoreCase(content.getDataStatus())) {
				mode = 0;
			} else if ("submit".equalsIgnoreCase(content.getDataStatus())) {
				mode = 1;
			} else {
				mode = 2;
			}
		}
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// Mode 2 has no case, so published or other records get no action items beyond what the
		// superclass adds.
		switch (mode) {
			case 0:
				inflater.inflate(2131820618, menu);
				// menu_problem_back_detail also holds other screens' items, which do nothing here; a draft has no run to end.
				MenuUtil.hideItems(menu, R.id.endProcess, R.id.form_save, R.id.form_submit, R.id.form_delete, R.id.form_return, R.id.action_busi_one,
				        R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
				break;
			case 1:
				inflater.inflate(2131820628, menu);
				// menu_problem_back_detail_2 also holds the draft's and other screens' items; a submitted feedback is only ended.
				MenuUtil.hideItems(menu, R.id.submit, R.id.run, R.id.delete, R.id.form_save, R.id.form_submit, R.id.form_delete,
				        R.id.form_return, R.id.action_busi_one, R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
				break;
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// bindViews must run before bindData, because bindData writes through the view fields that
		// bindViews fills.
		View v = inflater.inflate(2130969078, container, false);
		bindViews(v);
		bindData();
		return v;
	}

	private void bindViews(View v)
	{
		resNameView = (SingleLineViewNew) v.findViewById(R.id.slv_resName);
		feedbackView = (MultiLinesViewNew) v.findViewById(R.id.fbv_feedback);
		remarkView = (SingleLineViewNew) v.findViewById(R.id.slv_remark);
		ifReplyView = (SingleLineViewNew) v.findViewById(R.id.slv_ifReply);
		dataStatusView = (SingleLineViewNew) v.findViewById(R.id.slv_dataStatus);
		regStaffView = (SingleLineViewNew) v.findViewById(R.id.slv_regStaffId);
		regDateView = (SingleLineViewNew) v.findViewById(R.id.slv_regDate);
		resourcePathText1 =  (TextView) v.findViewById(R.id.tv_resourcePath1);
		resourceImage1 = (ImageView) v.findViewById(R.id.iv_resourcePath1);
		resourcePathText2 =  (TextView) v.findViewById(R.id.tv_resourcePath2);
		resourceImage2 = (ImageView) v.findViewById(R.id.iv_resourcePath2);
		resourcePathText3 =  (TextView) v.findViewById(R.id.tv_resourcePath3);
		resourceImage3 = (ImageView) v.findViewById(R.id.iv_resourcePath3);
		resourcePathText4 =  (TextView) v.findViewById(R.id.tv_resourcePath4);
		resourceImage4 = (ImageView) v.findViewById(R.id.iv_resourcePath4);
	}

	private void bindData()
	{
		resNameView.setTextContent(content.getResname());
		feedbackView.setTextContent(content.getFeedback());
		remarkView.setTextContent(content.getRemark());
		// Any ifReply value other than T or F leaves the view with whatever text the layout gives
		// it.
		if ("F".equalsIgnoreCase(content.getIfReply())) {
			ifReplyView.setTextContent(getResources().getString(2131297655));
		} else if ("T".equalsIgnoreCase(content.getIfReply())) {
			ifReplyView.setTextContent(getResources().getString(2131298716));
		}
		// Statuses not listed here fall through to a single generic label.
		if ("new".equalsIgnoreCase(content.getDataStatus())) {
			dataStatusView.setTextContent(getResources().getString(2131297058));
		} else if ("submit".equalsIgnoreCase(content.getDataStatus())) {
			dataStatusView.setTextContent(getResources().getString(2131297239));
		} else if ("publish".equalsIgnoreCase(content.getDataStatus())) {
			dataStatusView.setTextContent(getResources().getString(2131297259));
		} else if ("abort".equalsIgnoreCase(content.getDataStatus())) {
			dataStatusView.setTextContent(getResources().getString(2131296359));
		} else if ("newback".equalsIgnoreCase(content.getDataStatus())) {
			dataStatusView.setTextContent(DataStatus.getDataStatusName(DataStatus.NEWBACK));
		} else {
			dataStatusView.setTextContent(getResources().getString(2131297109));
		}
		regStaffView.setTextContent(content.getRegStaffName());
		regDateView.setTextContent(content.getRegDate());
		// submitted or published feedback can no longer be edited
		if ("submit".equalsIgnoreCase(content.getDataStatus()) || "publish".equalsIgnoreCase(content.getDataStatus()) ) {
			feedbackView.setInputEnabled(false);
			resNameView.setInputEnabled(false);
			remarkView.setInputEnabled(false);
		}

		resourcePathText1.setText(FileUtil.getFileName(content.getResourcePath1()));
		resourcePathText2.setText(FileUtil.getFileName(content.getResourcePath2()));
		resourcePathText3.setText(FileUtil.getFileName(content.getResourcePath3()));
		resourcePathText4.setText(FileUtil.getFileName(content.getResourcePath4()));
		// The pick icons are made visible only for editable drafts (new or abort). Their click
		// listeners are attached in every status, though, so their usability depends on the
		// layout's own visibility.
		if ("new".equalsIgnoreCase(content.getDataStatus()) || "abort".equalsIgnoreCase(content.getDataStatus()) )

		{
			resourceImage1.setVisibility(View.VISIBLE);
			resourceImage2.setVisibility(View.VISIBLE);
			resourceImage3.setVisibility(View.VISIBLE);
			resourceImage4.setVisibility(View.VISIBLE);
		}
		resourceImage1.setOnClickListener(this);
		resourceImage2.setOnClickListener(this);
		resourceImage3.setOnClickListener(this);
		resourceImage4.setOnClickListener(this);
		// The labels stay clickable in every status, so existing attachments can always be
		// downloaded.
		resourcePathText1.setOnClickListener(this);
		resourcePathText2.setOnClickListener(this);
		resourcePathText3.setOnClickListener(this);
		resourcePathText4.setOnClickListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (NavUtils.getParentActivityName(getActivity()) != null) {
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			// Each record action compares the current user's job number with the record's
			// registering staff id, ignoring case, and shows a toast instead when they differ.
			case R.id.submit:
				if (mCurrentUser.getJobNumber().equalsIgnoreCase(content.getRegStaffId())) {
					submitFeedback(false);
				} else {
					ToastUtil.showResToast(2131297690);//只有提交人才能修改提交
				}
				break;
			case R.id.run:
				if (mCurrentUser.getJobNumber().equalsIgnoreCase(content.getRegStaffId())) {
					// Run saves first and passes autoRun, so forwarding happens only after the
					// save succeeds.
					submitFeedback(true);
				} else {
					ToastUtil.showResToast(2131297690);//只有提交人才能修改提交
				}
				break;
			case R.id.delete:
				if (mCurrentUser.getJobNumber().equalsIgnoreCase(content.getRegStaffId())) {
					deleteFeedback();
				} else {
					ToastUtil.showResToast(2131297690);//只有提交人才能作废
				}
				break;
			case R.id.endProcess:
				if (mCurrentUser.getJobNumber().equalsIgnoreCase(content.getRegStaffId())) {
					endProcess();
				} else {
					ToastUtil.showResToast(2131297690);//只有提交人才能办结
				}
				break;

		}
		// The superclass is called for every item, including the ones handled above.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Ends the workflow run identified by the record's run id. Type 4 means the shared handler
	 * skips attachment uploads.
	 */
	private void endProcess() {
		String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("runId", content.getRunId());
		MyUtils.showProgressResId(getActivity(), 2131297374);
		mActivity.volleyPost(url, params, createResponseHandler(4,false));
	}
	private void deleteFeedback() {	// 作废
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/delForAndroid.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", content.getId());
		MyUtils.showProgressResId(getActivity(), 2131297459);
		mActivity.volleyPost(url, params, createResponseHandler(4,false));
	}
	/**
	 * Forwards the record. Its handler is created with autoRun false, so a successful forward
	 * closes the activity instead of chaining again.
	 */
	private void runFeedback() {
		// 转交
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/run.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("idList", "1");
		params.put("id", content.getId());
		MyUtils.showProgressResId(getActivity(), 2131297467);
		mActivity.volleyPost(url, params, createResponseHandler(4,false));
	}

	/**
	 * Sends the edited text fields with the record's id, status and already stored resource paths.
	 * Newly picked files are not part of this request; they are uploaded only after the server
	 * accepts the save.
	 */
	private void submitFeedback(boolean autoRun) {
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/sysErrorFeedback/add.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", content.getId());
		params.putParam("dataStatus", content.getDataStatus());
		params.putParam("feedback", feedbackView.getTextContent());
		params.putParam("resname", resNameView.getTextContent());
		params.putParam("remark", remarkView.getTextContent());
		params.putParam("resourcePath1", content.getResourcePath1());
		params.putParam("resourcePath2", content.getResourcePath2());
		params.putParam("resourcePath3", content.getResourcePath3());
		params.putParam("resourcePath4", content.getResourcePath4());
		CurrentUser currentUser = CurrentUser.newInstance(mActivity);
		// Reports the user's name together with the full parameter set through Bugtags feedback
		// before the request is sent.
		Bugtags.sendFeedback(MyStringUtil.concatStrings(new String[]{currentUser.getName(), this.getString(2131296775), params.toString()}));
		MyUtils.showProgressResId(getActivity(), 2131297463);
		mActivity.volleyPost(url, params.getParams(), createResponseHandler(3, autoRun));
	}

	/**
	 * Type 3 marks a save, which triggers uploads of pending attachments; any other type skips
	 * them. For example, a save response with result "1", autoRun true and only pendingPath1 set
	 * uploads slot 1 as an image, shows the success toast, then calls runFeedback. That call's own
	 * success finishes the activity.
	 */
	private VolleyResponse createResponseHandler(final int type,final boolean autoRun) {
		return new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError error) {

			}

			@Override
			public void onVolleyResponse(String response) throws JSONException {
				try {
					// The progress dialog is dismissed before parsing, so it is already gone on
					// every parse outcome handled here.
					MyUtils.dismissProgress();
					final SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
					// A body that parses to null, or has no result field, gets a generic error
					// toast.
					if (message == null || message.getResult() == null) {
						ToastUtil.showResToast(2131297139);
						return;
					}
					String result = message.getResult();
					// Result "0" shows the server's own message. Results other than "0" and "1" do
					// nothing further.
					if (result.equals("0")) {
						ToastUtil.showToast(message.getMessage());
					} else if (result.equals("1")) {
						if (3 == type) {
							// Slots 1 and 2 are uploaded as images and slots 3 and 4 as plain
							// files, matching the pickImage and pickFile calls in onClick.
							if (!TextUtils.isEmpty(pendingPath1)) {
								uploadFile(pendingPath1, true, "resourcePath1");
							}
							if (!TextUtils.isEmpty(pendingPath2)) {
								uploadFile(pendingPath2, true, "resourcePath2");
							}
							if (!TextUtils.isEmpty(pendingPath3)) {
								uploadFile(pendingPath3, false, "resourcePath3");
							}
							if (!TextUtils.isEmpty(pendingPath4)) {
								uploadFile(pendingPath4, false, "resourcePath4");
							}
						}
						ToastUtil.showResToast(2131298479);
						if (autoRun) {
							runFeedback();
						} else {
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					}
				} catch (JsonSyntaxException e) {
					ToastUtil.showResToast(2131298713);
				}
			}
		};
	}

	@Override
	public void onClick(View v)
	{
		// A label opens the download dialog for the record's stored path. An icon starts a picker
		// whose request code is the slot number, and onActivityResult uses that code to fill the
		// matching pending path.
		switch (v.getId()) {
			case R.id.tv_resourcePath1:
				showDownloadDialog(content.getResourcePath1());
				break;
			case R.id.iv_resourcePath1:
				pickImage(1);
				break;
			case R.id.tv_resourcePath2:
				showDownloadDialog(content.getResourcePath2());
				break;
			case R.id.iv_resourcePath2:
				pickImage(2);
				break;
			case R.id.tv_resourcePath3:
				showDownloadDialog(content.getResourcePath3());
				break;
			case R.id.iv_resourcePath3:
				pickFile(3);
				break;
			case R.id.tv_resourcePath4:
				showDownloadDialog(content.getResourcePath4());
				break;
			case R.id.iv_resourcePath4:
				pickFile(4);
				break;
			default:
				break;
		}
	}

	/**
	 * Uploads one file against this record's id, using the given field name, so the server can
	 * attach it to the right resource slot.
	 */
	protected void uploadFile(String path, boolean isImage, String fileName)
	{
		FileNetWorkUtil fileNetWorkUtil = new FileNetWorkUtil(getActivity());
		fileNetWorkUtil.uploadFileWithFieldInfo(path, "/Util/FileDownUploadController/fileUpload.ht", null, "app", "bpmx.sys_error_feedback", content.getId(),null, isImage, fileName);
	}

	private void showDownloadDialog(String url)
	{
		// Slots with no stored path do nothing when tapped.
		if(TextUtils.isEmpty(url)){
			return;
		}
		ExtraDownLoadDialogFragment.newInstance("", url).show(getActivity().getSupportFragmentManager(), "");
	}


	private void pickFile(int tag) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// Wrapping the intent in a chooser lets the user pick which app supplies the file.
		intent = Intent.createChooser(intent, getString(2131296727));
		startActivityForResult(intent, tag);
	}

	private void pickImage(int tag)
	{
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, tag);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the pending path and label as they were, and the superclass is
		// only called on RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode ==	1) {
				// If resolving fails, the pending path becomes "", so the save handler skips this
				// slot.
				pendingPath1 = resolveImagePath(data);
				String nameForUI = FileUtil.getFileName(pendingPath1);
				resourcePathText1.setText(nameForUI);
			}
			if (requestCode ==	2) {
				pendingPath2 = resolveImagePath(data);
				String nameForUI = FileUtil.getFileName(pendingPath2);
				resourcePathText2.setText(nameForUI);
			}
			if(requestCode ==  3) {
				pendingPath3 = resolveFilePath(data);
				String nameForUI  = FileUtil.getFileName(pendingPath3);
				resourcePathText3.setText(nameForUI);
			}
			if (requestCode ==	4) {
				pendingPath4 = resolveFilePath(data);
				String nameForUI = FileUtil.getFileName(pendingPath4);
				resourcePathText4.setText(nameForUI);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private String resolveImagePath(Intent data)
	{
		Uri selectedImageUri = data.getData();
		// The picked image is decoded from its resolved path. A null bitmap shows a toast and
		// returns "".
		Bitmap file = BitmapFactory.decodeFile(FileUtil.getPath(getActivity(), selectedImageUri));
		String fileName = "";
		if (file == null) {
			Toast.makeText(getActivity(), "bitmap==null", Toast.LENGTH_SHORT).show();
		} else {
			// The upload is a scaled copy rather than the picked file. The decoded original is
			// recycled after scaling.
			Bitmap bitmap = ImageTools.scaleBitmap(file, 400, 400);
			file.recycle();
			// The copy is named after the current time in milliseconds, so repeated picks produce
			// separate files in the image directory.
			File f = ImageTools.saveBitmap(bitmap, FileUtil.getImageDir(), System.currentTimeMillis() + "");
			if (f != null) {
				fileName = f.getAbsolutePath();
			}
		}
		return fileName;
	}

	private String resolveFilePath(Intent data) {
		String fileName = "";
		// Unlike images, other files are used in place at their resolved path without copying. A
		// null path shows a toast and returns "".
		String realPath = FileUtil.getPath(getActivity(), data.getData());
		File f = null;
		if (realPath != null) {
			f = new File(realPath);
		}
		if (f == null) {
			Toast.makeText(getActivity(), 2131297152, Toast.LENGTH_SHORT).show();
		} else {
			fileName = f.getAbsolutePath();
		}
		return fileName;
	}
}
