/*
 * Shows one sub-record of a work-count record in one of three modes taken from the fragment
 * arguments. `initData` reads the mode, the parent record and the sub-record before `inflateView`
 * runs, because the mode decides which fields are prefilled, which fields open pickers, whether
 * inputs are locked and which menu appears. Staff and device choices come from lists held on the
 * parent record and are offered in a dialog. The dialog's pick comes back through
 * `onActivityResult` under request codes 1 and 2. Save and delete post form parameters to the
 * server and, when the result is 1, finish the host activity with `RESULT_OK` so the calling list
 * reloads.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCount;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountSub;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesView;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.UUID;

public class LocaleWorkQueryCountSubDetailFragment extends BaseFragment
		implements View.OnClickListener {
	/**
	 * Keys are prefixed with the class's simple name; the list activity and list fragment reuse
	 * `EXTRA_MAIN_ITEM` to pass the parent record along.
	 */
	public static final String EXTRA_MAIN_ITEM = LocaleWorkQueryCountSubDetailFragment.class
			.getSimpleName() + "EXTRA_MAIN_ITEM";
	public static final String EXTRA_ITEM = LocaleWorkQueryCountSubDetailFragment.class
			.getSimpleName() + "EXTRA_ITEM";
	public static final String EXTRA_TYPE = LocaleWorkQueryCountSubDetailFragment.class
			.getSimpleName() + "EXTRA_TYPE";

	/**
	 * Kept as a field so `onCreateView` can bind and return the view that `inflateView` created.
	 */
	private View rootView;
	@BindView(R.id.sl_workStaffName)
	SingleLineView mSlWorkStaffName;
	@BindView(R.id.sl_deviceCode)
	SingleLineView mSlDeviceCode;
	@BindView(R.id.sl_deviceNo)
	SingleLineView mSlDeviceNoLocaleWorkQueryCountSub;
	@BindView(R.id.sl_workDesc)
	MultiLinesView mSlWorkDesc;
	@BindView(R.id.sl_workMuch)
	SingleLineView mSlWorkMuch;
	@BindView(R.id.sl_workMunit)
	SingleLineView mSlWorkMunit;

	/**
	 * Parent record: it supplies the default unit in add mode and the paired name/id lists behind
	 * both pickers.
	 */
	private LocaleWorkQueryCount mainItem;
	/**
	 * Null in add mode, since the list screen passes null for new records; `deleteRecord` and
	 * `saveRecord` branch on that.
	 */
	private LocaleWorkQueryCountSub subItem;
	private int mode = 0;	// 1:详情(右上角编辑 删除),2,新增(右上角保存),3,编辑(右上角保存)
	/**
	 * Staff id sent as `workStaffCode`; it is taken from the sub-record when viewing or editing,
	 * and replaced whenever a staff is picked.
	 */
	private String staffCode;
	/**
	 * Both option lists stay null in view mode or when the parent's lists cannot be paired; the
	 * pickers then do nothing.
	 */
	private ArrayList<BaseSelectObject> staffOptions;
	private ArrayList<BaseSelectObject> deviceOptions;

	/**
	 * `type` becomes `mode`; `item1` may be null when adding.
	 */
	public static Fragment newInstance(LocaleWorkQueryCount item,
																			 LocaleWorkQueryCountSub item1, int type) {
		LocaleWorkQueryCountSubDetailFragment rb
				= new LocaleWorkQueryCountSubDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(EXTRA_MAIN_ITEM, item);
		bundle.putSerializable(EXTRA_ITEM, item1);
		bundle.putInt(EXTRA_TYPE, type);
		rb.setArguments(bundle);
		return rb;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
													 Bundle savedInstanceState) {
		// Must run before `inflateView`, which branches on `mode` and reads `mainItem` and
		// `subItem`.
		initData();
		inflateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	private void inflateView(LayoutInflater inflater, ViewGroup container,
													 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout
				.fragment_local_work_query_count_sub_detail, container, false);

		ButterKnife.bind(this, rootView);
		setTitleCustom(MyStringUtil.getStringResources(new int[]{2131297497}));

		// A new entry starts with the parent record's unit, and the user can overwrite it.
		if(mode == 2 && mainItem != null)	{
			mSlWorkMunit.setTextContent(mainItem.getWorkMunit());
		}
		if((mode == 1 || mode == 3) && subItem != null ) {
			mSlDeviceCode.setTextContent(subItem.getDeviceCode());
			mSlDeviceNoLocaleWorkQueryCountSub.setTextContent(subItem.getDeviceNo());
			mSlWorkDesc.setTextContent(subItem.getWorkDesc());
			mSlWorkMuch.setTextContent(subItem.getWorkMuch());
			mSlWorkMunit.setTextContent(subItem.getWorkMunit());
			mSlWorkStaffName.setTextContent(subItem.getWorkStaffName());
			staffCode = subItem.getWorkStaffCode();
		}
		// Options and click listeners are set up only in the editable modes, so in view mode
		// tapping a field cannot open a picker.
		if(mode == 2 || mode == 3) {
			staffOptions = buildStaffList();
			deviceOptions = buildDeviceList();
			mSlWorkStaffName.setOnClickContentListener(this);
			mSlDeviceCode.setOnClickContentListener(this);
		}
		if(mode == 1) {
			mSlDeviceCode.setInputEnabled(false);
			mSlDeviceNoLocaleWorkQueryCountSub.setInputEnabled(false);
			mSlWorkDesc.setInputEnabled(false);
			mSlWorkMuch.setInputEnabled(false);
			mSlWorkMunit.setInputEnabled(false);
			mSlWorkStaffName.setInputEnabled(false);
		}
	}

	@Override
	public void initData() {
		if(getArguments() != null) {
			mode = getArguments().getInt(EXTRA_TYPE, 0);
			mainItem = (LocaleWorkQueryCount) getArguments().getSerializable(EXTRA_MAIN_ITEM);
			subItem = (LocaleWorkQueryCountSub) getArguments().getSerializable(EXTRA_ITEM);

		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag is expected to be the Integer layout id of the widget; any other
		// tag is ignored.
		if(v.getTag() instanceof Integer) {
			Integer tag = (Integer) v.getTag();
			if (tag == R.id.sl_deviceCode) {
				showDevicePicker();
			}
			if (tag == R.id.sl_workStaffName) {
				showStaffPicker();
			}
		}

	}

	private void showDevicePicker() {
		if(deviceOptions != null) {
			DialogFragment arrayDialog = SimpleArrayCallBackDialogFragment.newInstance(deviceOptions);
			// Request code 2 routes the picked value to the device branch of `onActivityResult`.
			arrayDialog.setTargetFragment(this, 2);
			arrayDialog.show(mActivity.getSupportFragmentManager(), "");
		}
	}

	private void showStaffPicker() {
		if(staffOptions != null) {
			DialogFragment arrayDialog = SimpleArrayCallBackDialogFragment.newInstance(staffOptions);
			// Request code 1 routes the picked value to the staff branch of `onActivityResult`.
			arrayDialog.setTargetFragment(this, 1);
			arrayDialog.show(mActivity.getSupportFragmentManager(), "");
		}
	}

	/**
	 * Splits the parent's names and ids with the same delimiter resource and pairs them by index.
	 * For example, names A,B and ids 1,2 give options (1,A) and (2,B). If either list is empty, or
	 * there are three names for two ids, the method returns null.
	 */
	private ArrayList<BaseSelectObject> buildStaffList() {
		ArrayList<BaseSelectObject> result = null;
		if(mainItem != null) {
			ArrayList<String> names = MyStringUtil.splitByDelimiter(mainItem.getWorkernames(), getString(R.string.symbol_colon));
			ArrayList<String> ids = MyStringUtil.splitByDelimiter(mainItem.getWorkerids(), getString(R.string.symbol_colon));
			if(names != null && names.size() != 0 && ids != null && ids.size() != 0 && names.size() == ids.size()) {
				result = new ArrayList<>();
				for (int i = 0; i < names.size(); i++) {
					result.add(new BaseSelectObject(ids.get(i), names.get(i), ""));
				}
			}
		}
		return result;
	}

	/**
	 * Same pairing as the staff list: device codes are the shown names and device numbers are the
	 * ids, so a pick fills the code field with the name and the number field with the id.
	 */
	private ArrayList<BaseSelectObject> buildDeviceList() {
		ArrayList<BaseSelectObject> result = null;
		if(mainItem != null) {
			ArrayList<String> names = MyStringUtil.splitByDelimiter(mainItem.getDevicecode(), getString(R.string.symbol_colon));
			ArrayList<String> ids = MyStringUtil.splitByDelimiter(mainItem.getDeviceNo(), getString(R.string.symbol_colon));
			if(names != null && names.size() != 0 && ids != null && ids.size() != 0 && names.size() == ids.size()) {
				result = new ArrayList<>();
				for (int i = 0; i < ids.size(); i++) {
					result.add(new BaseSelectObject(ids.get(i), names.get(i), ""));
				}
			}
		}
		return result;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or edit screen leaves everything unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			if (null != data) {
				BaseSelectObject value = ((BaseSelectObject) data
						.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE"));

				// A result with no selected value is ignored.
				if (value == null) {
					return;
				}
				mSlWorkStaffName.setTextContent(value.getName());
				staffCode = value.getId();
			}
		}
		if (requestCode == 2) {
			if (null != data) {
				BaseSelectObject value = ((BaseSelectObject) data
						.getSerializableExtra("com.velvenor.intelligentFarmbyWJ.base.BaseArrayDialogFragment.EXTRA_VALUE"));

				if (value == null) {
					return;
				}
				mSlDeviceCode.setTextContent(value.getName());
				mSlDeviceNoLocaleWorkQueryCountSub.setTextContent(value.getId());
			}
		}
		// The edit screen opened from the menu saved its changes, so this view screen closes with
		// `RESULT_OK` as well and the list reloads.
		if(requestCode == 3) {
			mActivity.setResult(Activity.RESULT_OK);
			mActivity.finish();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Any mode other than 1, 2 or 3 gets no extra menu items.
		if(mode == 2 || mode == 3) inflater.inflate(R.menu.menu_single_save_resubmit, menu);
		if(mode == 1) inflater.inflate(R.menu.menu_single_option_modify_delete, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.save:
				saveRecord();
				break;
			case R.id.modify:
				// Opens this same record in edit mode 3 under request code 3, whose success closes
				// this view screen too.
				LocaleWorkQueryCountSubDetailActivity.startDetailForResult(this, mActivity, 3, mainItem, subItem, 3);
				break;
			case R.id.delete:
				deleteRecord();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Deletes by the sub-record's id; without a sub-record it returns before the progress
	 * indicator is shown.
	 */
	private void deleteRecord() {
		String url = ApiConst
				.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCountSub/delById.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		if(subItem != null) {
			params.putParam("id", subItem.getId());
		} else
		{
			return;
		}
		MyUtils.showProgressDefault(mActivity);
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError volleyError) {
				ToastUtil.showResToast(R.string.networkNotConnected);
			}

			@Override
			public void onVolleyResponse(String response) {
				Base bean = new Gson().fromJson(response, Base.class);
				ToastUtil.showToast(bean.getMessage());
				// A result of 1 is treated as success; any other result only shows the server's
				// message and keeps the screen open.
				if((bean.getResult()) == 1) {
					mActivity.setResult(Activity.RESULT_OK);
					mActivity.finish();
				}
			}
		});
	}

	private void saveRecord() {
		// Device code, device number, staff name and amount are required; the description and unit
		// may be empty.
		if(mSlDeviceCode.isContentEmpty() || mSlDeviceNoLocaleWorkQueryCountSub.isContentEmpty() ||
				mSlWorkStaffName.isContentEmpty() || mSlWorkMuch.isContentEmpty()) {
			ToastUtil.showResToast(R.string.fieldCannotBeEmpty);
			return;
		}
		String url = ApiConst
				.buildUrl("/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/localeWorkQueryCountSub/saveOne.ht");

		ParamsNotEmpty params = new ParamsNotEmpty();
		// Without a parent record the request is sent with an empty `mainId`.
		params.putParam("mainId", mainItem==null ? "" : mainItem.getId());
		// A new record gets a random UUID as its id on the client; an edit resubmits the existing
		// id.
		params.putParam("id", subItem == null ? UUID.randomUUID().toString() : subItem.getId());
		params.putParam("workStaffCode", staffCode);
		params.putParam("workStaffName", mSlWorkStaffName.getTextContent());
		params.putParam("deviceCode", mSlDeviceCode.getTextContent());
		params.putParam("deviceNo", mSlDeviceNoLocaleWorkQueryCountSub.getTextContent());
		params.putParam("workDesc", mSlWorkDesc.getTextContent());
		params.putParam("workMuch", mSlWorkMuch.getTextContent());
		params.putParam("workMunit", mSlWorkMunit.getTextContent());

		MyUtils.showProgressDefault(mActivity);
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError volleyError) {
				ToastUtil.showResToast(R.string.networkNotConnected);
			}

			@Override
			public void onVolleyResponse(String response) {
				Base bean = new Gson().fromJson(response, Base.class);
				ToastUtil.showToast(bean.getMessage());
				// Only a result of 1 closes the screen, which tells the list to reload.
				if((bean.getResult()) == 1) {
					mActivity.setResult(Activity.RESULT_OK);
					mActivity.finish();
				}
			}
		});
	}
}
