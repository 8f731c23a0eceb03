/*
 * Shared form for a cooperation request: content, finish time, cooperating person, type and one
 * attachment, with the applicant, date and status filled in as defaults. onCreateView binds the
 * views and wires each picker. Results return either through onActivityResult by request code or
 * through dialog callbacks for the type and the upload, filling the protected fields that
 * subclasses post. validateInput checks ownership and the required fields before a subclass sends
 * anything.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseNetworkNewDialogFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeParams;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * 类描述：工作协查通函基本界面
 */
public class WorkRequestBaseFragment extends BaseFragment {
	protected MultiLinesViewNew contentView;
	protected SingleLineViewNew finishTimeView;
	protected SingleLineViewNew cooperateManView;
	protected SingleLineViewNew applicantView;
	protected SingleLineViewNew dateView;
	protected SingleLineViewNew statusView;
	protected SingleLineViewNew typeView;
	protected SingleLineViewNew fileView;
	/**
	 * Code of the chosen cooperation type, taken from the selected tree node's custom attributes.
	 */
	protected String typeCode;
	/**
	 * Job number of the person chosen in the search screen; the name goes to cooperateManView.
	 */
	protected String cooperateJobNumber;
	/**
	 * Set by subclasses and also given to the upload dialog, so an uploaded file is linked to this
	 * request.
	 */
	protected String requestId;
	/**
	 * Job number of the logged-in user, compared with ownerJobNumber in validateInput.
	 */
	protected String currentJobNumber;
	protected String pendingValue;
	protected String ownerJobNumber;
	protected String unusedText;
	/**
	 * Server file name returned by the upload; empty until a file is uploaded.
	 */
	protected String attachmentPath;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentJobNumber=mCurrentUser.getJobNumber();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work_request, container, false);
		 contentView=(MultiLinesViewNew) view.findViewById(R.id.v_state_content);
		finishTimeView = (SingleLineViewNew) view.findViewById(R.id.v_state_finish_time);
		cooperateManView = (SingleLineViewNew) view.findViewById(R.id.v_state_cooperate_man);
		applicantView = (SingleLineViewNew) view.findViewById(R.id.v_state_applicant);
		dateView = (SingleLineViewNew) view.findViewById(R.id.v_state_date);
		statusView = (SingleLineViewNew) view.findViewById(R.id.v_state_state);
		typeView = (SingleLineViewNew) view.findViewById(R.id.v_choose_type);
		fileView = (SingleLineViewNew) view.findViewById(R.id.v_state_file);
		// The attachment text acts as a link: not focusable but clickable, offering a download
		// once a file is set.
		fileView.getTvContent().setTextColor(getResources().getColor(R.color.color_Tab_Message));
		fileView.getTvContent().setFocusable(false);
		fileView.getTvContent().setClickable(true);
		// Defaults for a new request are the user's real name, today's date as yyyy-MM-dd and a
		// fixed status text.
		applicantView.setTextContent(mCurrentUser.getRealName());
		dateView.setTextContent(MyDateUtil.formatWithPattern(new Date(), "yyyy-MM-dd"));
		statusView.setTextContent(getString(2131297058));
		finishTimeView.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the time dialog starting at now; the 0 passed here is the request code
				// onActivityResult checks for the finish time.
				showDialog(BaseTimeDialogFragment.newInstance(new Date(),2131296712), 0);
			}
		});
		cooperateManView.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1; the picked name and job number come back in onActivityResult.
				Intent intent = new Intent(getActivity(),SearchPersonOrderMultipleActicity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM", "com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent,1);
			}
		});
		typeView.setOnClickContentListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Loads the cooperation type tree for the user's member code. Choosing a node
				// shows its name and stores its custom attributes as typeCode.
				showDialog(BaseNetworkNewDialogFragment.newInstance(new ZTreeNodeParams("cooperationType",mCurrentUser.getMemberCode()), new ZTreeNodeDialogFragment().setCallBack(new BaseNetworkNewDialogFragment.Callback() {
					@Override
					public void select(final Object selected) {
						applyNode((ZTreeNode)selected);
					}
					public void applyNode(ZTreeNode model) {
						typeView.setTextContent(model.getName());
						typeCode=model.getCustomAttrs();
					}
				})));
			}
		});
		fileView.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offers a download only after a file has been uploaded.
				if(!TextUtils.isEmpty(attachmentPath)){
					showDialog(ExtraDownLoadDialogFragment.newInstance("", attachmentPath));
				}
			}
		});
		fileView.getIvLogo().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openFileChooser();
			}
		});

		// Hook called last, after all default views and listeners are set, so subclasses can
		// adjust them.
		setupExtraViews();
		return view;
	}
	protected void setupExtraViews(){}
	private void openFileChooser() {
		// Any MIME type, limited to openable content, with the result returned under request code
		// 2.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_file)) , 2);
	}
	/**
	 * Returns true only when every check passes. Checks run in order and only the first failure's
	 * message shows, so another user's request with empty content gets only the ownership warning.
	 * Content is trimmed first, so whitespace alone counts as empty.
	 */
	public boolean validateInput() {

		boolean allOk = false;
		if(!currentJobNumber.equalsIgnoreCase(ownerJobNumber)){
			ToastUtil.showResToast(R.string.warning_alert_7);
		}else if (TextUtils.isEmpty(contentView.getTextContent().trim())) {
			ToastUtil.showResToast(R.string.warning_input_content);
		}else if(TextUtils.isEmpty(typeView.getTextContent())){
			ToastUtil.showToast("请选择协作类别");
		} else if (TextUtils.isEmpty(finishTimeView.getTextContent())) {
			ToastUtil.showResToast(R.string.warning_choose_finishtime);
		}else if(TextUtils.isEmpty(cooperateManView.getTextContent())){
			ToastUtil.showResToast(R.string.warning_select_dealwith);
		} else {
			allOk = true;
		}

		return allOk;
	}
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Results other than RESULT_OK, such as a cancelled picker, are ignored.
		if (resultCode == Activity.RESULT_OK) {
			// 1: person picked, 0: finish time picked, 2: file picked for upload
			if (requestCode == 1) {
				if(data!=null){
					String taskChargePersonName = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_NAME");
					cooperateJobNumber = data.getStringExtra("com.velvenor.managebuilding.ui.SearchPersonOrderMultipleFragment.EXTRA_JOB");
					cooperateManView.setTextContent(taskChargePersonName);
				}
			}
			if (requestCode == 0) {
				if(data!=null) {
					Date beginDate = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
					// The finish time is shown to the second, as yyyy-MM-dd HH:mm:ss, unlike the
					// date-only request date.
					String currentDatestr=DateUtil.formatDate(beginDate,"yyyy-MM-dd HH:mm:ss");
					finishTimeView.setTextContent(currentDatestr);
				}
			}

			if (requestCode == 2) {
				if(data!=null){
					// Resolves the content URI to a file path; an empty path starts no upload.
					String path=FileUtil.getPath(getActivity(), data.getData());
					if(!TextUtils.isEmpty(path)){
						// Uploads under requestId for the given table. On completion the returned
						// name becomes attachmentPath, and only its file-name part is shown.
						showDialog(FileUploadDialgFragment.newInstance(path, requestId, "imsoa.o_dailyoffice_cooperate").setCallBack(new FileUploadDialgFragment.CallBack() {
							@Override
							public void onUploaded(final String fileName) {
								attachmentPath = fileName;
								fileView.setTextContent(FileUtil.getFileName(fileName));
							}
						}),4);
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


}
