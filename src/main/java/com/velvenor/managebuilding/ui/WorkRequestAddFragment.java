/*
 * Creates a new cooperation request on top of the shared request form. onCreate gives the request
 * a fresh random id and makes the current user its owner, so the ownership check in validateInput
 * passes. The Save and Submit menu items each validate the form and ask for confirmation. They
 * then post the same fields to a save or run endpoint, and on success the activity finishes with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * 类描述：新增工作协查通函界面
 */
public class WorkRequestAddFragment extends WorkRequestBaseFragment {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.work_request_add);
		// The id exists before any upload, so attachments uploaded from the base form are tied to
		// it, and the same id is posted on save or submit.
		requestId=UUID.randomUUID().toString();
		ownerJobNumber=mCurrentUser.getJobNumber();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.update_save_submit,menu);
		// The second menu item's title is replaced from a resource id.
		menu.getItem(1).setTitle(2131298263);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Nothing is posted unless validateInput passes and the user confirms; cancelling the
			// dialog does nothing.
			case R.id.update:
				if(validateInput()){
					showDialog(BaseConfirmDialogFragment
									   .newInstance(R.string.alert_save, 2131298230)
									   .setCallBack(new BaseConfirmDialogFragment.CallBack() {
										   @Override
										   public void select() {
										   		saveRequest();
										   }

										   @Override
										   public void selectCancle() {

										   }
									   }));
				}

				break;
			case R.id.submit:
				if (validateInput()) {
					showDialog(BaseConfirmDialogFragment
									   .newInstance(R.string.alert_submit, 2131298230)
									   .setCallBack(new BaseConfirmDialogFragment.CallBack() {
										   @Override
										   public void select() {
											   submitForReview();
										   }

										   @Override
										   public void selectCancle() {

										   }
									   }));
				}

				break;
			case android.R.id.home:
				// Respond to the action bar's Up/Home button
				if (NavUtils.getParentActivityName(getActivity()) != null) {
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			default:
				break;

		}
		return super.onOptionsItemSelected(item);
	}


	protected void saveRequest() {
		MyUtils.showProgressResId(getActivity(), R.string.saving);
		final	String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/save.ht");
		// ParamsNotEmpty builds the parameters here, while submitForReview fills a plain HashMap
		// with the same fields.
		final ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
		paramsNotEmpty.putParam("id", requestId);
		paramsNotEmpty.putParam("cooperateManId", cooperateJobNumber);
		paramsNotEmpty.putParam("cooperateManName", cooperateManView.getTextContent());
		paramsNotEmpty.putParam("cooperateDetails", contentView.getTextContent().trim());
		paramsNotEmpty.putParam("finishTime", finishTimeView.getTextContent().trim());
		paramsNotEmpty.putParam("memberCode", mCurrentUser.getMemberCode());
		paramsNotEmpty.putParam("memberName", mCurrentUser.getMemberName());
		paramsNotEmpty.putParam("cooperateType", typeCode);
		paramsNotEmpty.putParam("topicFile", attachmentPath);

		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {

			@Override
			public void onVolleyError(VolleyError volleyError) {
			ToastUtil.showResToast(R.string.alert_save_failed);

			}

			@Override
			public void onVolleyResponse(String response) throws JSONException {

				SuccessMessage successMessage = new Gson().fromJson(response,
						SuccessMessage.class);
				String result = successMessage.getResult();
				String message=successMessage.getMessage();
				// "1" in any case shows a toast, hides the progress and finishes with RESULT_OK;
				// "0" shows the server's message instead.
				if ("1".equalsIgnoreCase(result)) {
					ToastUtil.showResToast(R.string.alert_save_ok);
					MyUtils.dismissProgress();
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				}
				if("0".equalsIgnoreCase(result)){
					ToastUtil.showToast(message);
				}
			}

		});
	}
	private void submitForReview() {

		MyUtils.showProgressResId(getActivity(), R.string.submit_ing);
		final String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/oDailyofficeCooperate/run.ht");

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("id", requestId);
		paramsMap.put("cooperateManId", cooperateJobNumber);
		paramsMap.put("cooperateManName", cooperateManView.getTextContent());
		paramsMap.put("cooperateDetails", contentView.getTextContent().trim());
		paramsMap.put("cooperateType", typeCode);
		paramsMap.put("topicFile", attachmentPath);
		paramsMap.put("finishTime", finishTimeView.getTextContent().trim());
		paramsMap.put("memberCode", mCurrentUser.getMemberCode());
		paramsMap.put("memberName", mCurrentUser.getMemberName());
		// Marks the record as awaiting check, the only field that differs from saveRequest besides
		// the endpoint.
		paramsMap.put("dataStatus","waitCheck");

		mActivity.volleyPost(url, paramsMap, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				try {
					SuccessMessage successMessage = new Gson().fromJson(response,
							SuccessMessage.class);
					String result = successMessage.getResult();
					String message = successMessage.getMessage();
					// Any result other than "1" shows the server's message and keeps the form
					// open. A parse failure or a null message object lands in the catch and shows
					// the submit failure text.
					if ("1".equalsIgnoreCase(result)) {
						ToastUtil.showResToast(R.string.submit_ok);
						MyUtils.dismissProgress();
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					} else {
						ToastUtil.showToast(message);
					}
				} catch (Exception e) {
					MyUtils.showToastResId(getActivity(), R.string.submit_failed);
					LogUtil.logThrowable("startError", e);
				}

			}

			@Override
			public void onVolleyError(VolleyError volleyError) {
				ToastUtil.showResToast(R.string.submit_failed);
			}

		});
	}
}
