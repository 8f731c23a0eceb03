/*
 * Shows one customer department read-only and lets the user who registered it edit or delete it.
 * onCreate takes the department item from mBaseParams and keeps its status and id, and
 * onCreateView fills the labels through bindViews. Each menu action first checks that the current
 * user registered the department, then either starts the edit screen with request code 0 or opens
 * a confirmation dialog. onActivityResult routes the returned request code to deleteOrg,
 * toggleDataStatus or closing the screen. Each successful server call finishes the host activity
 * with RESULT_OK so the caller can react.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerRelationKeyDepartment;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.HashMap;

@SuppressWarnings("unchecked")

public class CustomerRelationDepartmentDetailFragment extends BaseFragment {

	private CustomerRelationKeyDepartment.DepartMentList department;


	private String orgId;

	private TextView orgNameView;
	private TextView dutyDescriptView;
	private TextView managerNameView;
	private TextView directorNameView;
	private SingleLineView regStaffView;
	private SingleLineView regDateView;

	/**
	 * Status read once in onCreate; toggleDataStatus sends the opposite of it.
	 */
	private String dataStatus;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(MyStringUtil.getStringResources(new int[]{R.string.module_customer_relation_department_info, R.string.baseInfo}));
		// mBaseParams must already hold a DepartMentList, as set by the activity's createParams;
		// otherwise this cast throws.
		department = (CustomerRelationKeyDepartment.DepartMentList) mBaseParams.getItem();
		dataStatus = department.getDataStatus();
		orgId = department.getId();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_customer_relation_department_detail, container, false);
		orgNameView = (TextView) v.findViewById(R.id.orgNameView);
		dutyDescriptView = (TextView) v.findViewById(R.id.dutyDescriptView);
		managerNameView = (TextView) v.findViewById(R.id.managerNameView);
		directorNameView = (TextView) v.findViewById(R.id.directorNameView);
		regStaffView = (SingleLineView) v.findViewById(R.id.regStaffView);
		regDateView = (SingleLineView) v.findViewById(R.id.regDateView);
		// Must run after all six views are found, since it writes into each of them.
		bindViews();
		DynamicConfigLab dynamicConfigLab = DynamicConfigLab.getInstance(mActivity, getString(R.string.module_customer_relation));
		dynamicConfigLab.applyTitles(v);
		dynamicConfigLab.applyVisibility(v);
		return v;
	}

	private void bindViews() {
		orgNameView.setText(department.getOrgName());
		dutyDescriptView.setText(department.getDutyDescript());
		managerNameView.setText(department.getManagerName());
		directorNameView.setText(department.getDirectorName());
		regStaffView.setTextContent(department.getRegStaffName());
		regDateView.setTextContent(department.getRegDate());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// from 4 marks a screen opened from the organization list, which gets no menu at all.
		if (mBaseParams.getFrom() != 4) {
			inflater.inflate(R.menu.menu_save_and_delete, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Computed for every item, home included; the edit and status actions stop with a toast
		// for anyone but the registering user.
		boolean isCreater = CurrentUser.newInstance(getActivity()).isCreater(department.getRegStaffId());
		switch (item.getItemId()) {
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menu_action_edit:
				if (!isCreater) {
					Toast.makeText(getActivity(), R.string.canNotOperates, Toast.LENGTH_SHORT).show();
					return true;
				}
				// Puts the current department back so the edit screen receives it; that screen's
				// OK result returns here with request code 0.
				mBaseParams.setItem(department);
				CustomerRelationDepartmentInfoEditActivity.newInstance(this, CustomerRelationDepartmentInfoEditActivity.class, mBaseParams, 0);
				break;
			case R.id.menu_action_toggleDataStatus:
				if (!isCreater) {
					Toast.makeText(getActivity(), R.string.canNotOperates, Toast.LENGTH_SHORT).show();
					return true;
				}
				// Opens the delete confirmation with request code 3, and an OK answer runs
				// deleteOrg.
				showConfirmDialog(3);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void toggleDataStatus() {
		MyUtils.showProgressDefault(getActivity());
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/changeDataStatus.ht");
		HashMap<String, String> params = new HashMap<>();
		// The id is quoted, so 12 is sent as '12'. The new status flips: publish in any letter
		// case becomes newback, and anything else, null included, becomes publish.
		params.put("ids", "'" + orgId + "'");
		if ("publish".equalsIgnoreCase(dataStatus)) {
			params.put("newDataStatus", "newback");
		} else {
			params.put("newDataStatus", "publish");
		}
		mActivity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				try {
					MyUtils.dismissProgress();
					SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
					// Result "1" finishes with RESULT_OK; "0", a null result or malformed JSON
					// shows a failure toast, and any other code shows nothing.
					if (successMessage != null && successMessage.getResult() != null) {
						String resultCode = successMessage.getResult();
						if (resultCode.equals("0")) {
							Toast.makeText(getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).show();
						} else if (resultCode.equals("1")) {
							Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_SHORT).show();
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					} else {
						Toast.makeText(getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).show();
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).show();

				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});
	}

	/**
	 * key becomes the request code: 3 asks to confirm deletion, 1 asks to confirm publishing, and
	 * any other key returns without showing a dialog.
	 */
	private void showConfirmDialog(int key) {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		DialogFragment df;
		switch (key) {
			case 3:
				df = BaseConfirmDialogFragment.newInstance(R.string.doubleConfirmDelete);
				break;
			case 1:
				df = BaseConfirmDialogFragment.newInstance(R.string.isPublishStaff);
				break;

			default:
				return;
		}

		df.setTargetFragment(this, key);
		df.show(fm, "");
	}

	private void deleteOrg() {
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerOrgList/delOrgById_andriod.ht");
		HashMap<String, String> map = new HashMap<>();
		// Unlike in the status change, the id is sent without quotes.
		map.put("ids", orgId);
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, map, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) {
				try {
					MyUtils.dismissProgress();
					SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
					if (successMessage != null && successMessage.getResult() != null) {
						String resultCode = successMessage.getResult();
						if (resultCode.equals("0")) {
							// On failure, the server's own message is shown instead of a fixed
							// string.
							ToastUtil.showLongToast(successMessage.getMessage());
						} else if (resultCode.equals("1")) {
							ToastUtil.showResToast(R.string.save_success);
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					} else {
						ToastUtil.showResToast(R.string.save_failed);
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					ToastUtil.showResToast(R.string.save_failed);
				}
			}

			@Override
			public void onVolleyError(VolleyError volleyError) {

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each handled request code acts only on an OK result: 3 deletes, 0 means the edit screen
		// saved so this screen closes with RESULT_OK, and 1 changes the status.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 3) {
			deleteOrg();
		}

		if (requestCode == 0) {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
		if (requestCode == 1) {
			toggleDataStatus();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
