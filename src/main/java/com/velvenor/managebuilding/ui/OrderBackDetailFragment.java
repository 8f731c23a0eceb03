/*
 * Shows one bill record, passed in through mBaseParams, for viewing and editing, and posts save,
 * submit, delete and end-process requests for it to the server. onCreate turns the params type and
 * the bill's status code into a business state. That state picks the options menu and decides
 * whether fields are locked once the server's field configuration arrives. onCreateView binds the
 * views and requests that configuration, which sets each field's visibility, title and
 * editability, while initView fills the fields and wires the pickers. Picker and confirm-dialog
 * results come back through onActivityResult, which copies picks into mInappMain or starts the
 * delete or save-then-submit request.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.OutMainConfig;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class OrderBackDetailFragment extends BaseFragment {
	/**
	 * The bill on screen, taken from mBaseParams in onCreate. Picker results and date dialogs
	 * write into it, and saveBill reads most request fields from it, so a field edited only in its
	 * view is not sent.
	 */
	private RInappMain mInappMain;
	/**
	 * A value of 1 derives mBizState from the bill's status code, and 2 forces STATE_OPEN. Any
	 * other value leaves mBizState at 0, so onCreateOptionsMenu inflates no menu.
	 */
	private int mFragmentType;
	/**
	 * Holds one of the STATE_ constants. It is read by onCreateOptionsMenu and, after the field
	 * config loads, used to lock every field for STATE_WAIT_CHECK and STATE_OTHER.
	 */
	private int mBizState; // 流程实例对应的业务状态
	/**
	 * Request codes 1 to 7 are shared by startActivityForResult and showDialog, and
	 * onActivityResult tells results apart only by them, so each must stay distinct.
	 */
	private int mRequestStorage = 1;
	private int mRequestMquaman = 2;
	private int mRequestMinappman = 3;
	private int mRequestDelete = 4;
	private int mRequestSubmit = 5;
	private int mRequestSupplier = 6;
	private int mRequestMaterialKind = 7;
	/**
	 * Passed to saveBill as its mode and compared inside the response callback to choose what
	 * follows a successful save.
	 */
	private int mSaveMode = 0;       // 保存模式
	private int mSubmitMode = 1;     // 提交模式
	/**
	 * These are final with constant initialisers, which makes them constant expressions, as the
	 * switch case labels in onCreateOptionsMenu require.
	 */
	private final int STATE_OPEN = 2;
	private final int STATE_NEW = 3;
	private final int STATE_WAIT_CHECK = 4;
	private final int STATE_OTHER = 5;
	/**
	 * Keyed by each config's field-name mapping. An entry only takes effect when a SingleLineView
	 * in the layout carries that same tag.
	 */
	private HashMap<String, OutMainConfig> mFieldConfigMap;
	/**
	 * These view fields are filled by ButterKnife.bind in onCreateView and are null before that
	 * call.
	 */
	@BindView(R.id.slvMinbillno)
	SingleLineView slvMinbillno;
	@BindView(R.id.slvInvoiceNo)
	SingleLineView slvInvoiceNo;
	@BindView(R.id.slvMinCom)
	SingleLineView slvMinCom;
	@BindView(R.id.slvRemark)
	SingleLineView slvRemark;
	@BindView(R.id.slvMinbillStatusName)
	SingleLineView slvMinbillStatusName;
	@BindView(R.id.slvRegStaffName)
	SingleLineView slvRegStaffName;
	@BindView(R.id.slvRegDate)
	SingleLineView slvRegDate;
	@BindView(R.id.slvMindealmanName)
	SingleLineView slvMindealmanName;
	@BindView(R.id.slvMindealDate)
	SingleLineView slvMindealDate;
	@BindView(R.id.slvMquamanName)
	SingleLineView slvMquamanName;
	@BindView(R.id.slvMquaDate)
	SingleLineView slvMquaDate;
	@BindView(R.id.slvMsupplyName)
	SingleLineView slvMsupplyName;
	@BindView(R.id.slvMinappmanName)
	SingleLineView slvMinappmanName;
	@BindView(R.id.slvMinappmanDeptName)
	SingleLineView slvMinappmanDeptName;
	@BindView(R.id.slvMinappDate)
	SingleLineView slvMinappDate;
	@BindView(R.id.slvStorageName)
	SingleLineView slvStorageName;
	@BindView(R.id.slvMaterialKindName)
	SingleLineView slvMaterialKindName;
	@BindView(R.id.llRetailIn)
	LinearLayout llRetailIn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		mInappMain = (RInappMain) mBaseParams.getItem();
		mFragmentType = mBaseParams.getType();
		// Status codes are compared ignoring case, so "New" or "ABORT" count too. "new" and
		// "abort" both give an editable new bill, "waitCheck" gives the check menu, and any other
		// code, including null, gives STATE_OTHER.
		if(1 == mFragmentType){
			String minbillStatusCode = mInappMain.getMinbillStatusCode();
			if("new".equalsIgnoreCase(minbillStatusCode) ||
					"abort".equalsIgnoreCase(minbillStatusCode)){
				mBizState = STATE_NEW;
			}else if("waitCheck".equalsIgnoreCase(minbillStatusCode)){
				mBizState = STATE_WAIT_CHECK;
			}else {
				mBizState = STATE_OTHER;
			}
		}
		if(2 == mFragmentType){
			mBizState = STATE_OPEN;
			// Type 2 sets RESULT_OK at creation, so the caller sees an OK result even if the user
			// leaves without saving.
			getActivity().setResult(Activity.RESULT_OK);
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		switch (mBizState){
			case STATE_NEW:    // new
				inflater.inflate(R.menu.outmain_des, menu);
				// The end-process item is shown only when the bill has a run id, because
				// endProcess calls toString on it.
				menu.findItem(R.id.menu_end_process).setVisible(mInappMain.getRunId() != null);
				break;
			case STATE_WAIT_CHECK:
				inflater.inflate(R.menu.m_material_detail_check, menu);
				break;
			case STATE_OPEN:
				inflater.inflate(2131820617, menu);
				// menu_order_back_detail also holds other screens' items, which do nothing here.
				MenuUtil.hideItems(menu, R.id.form_save, R.id.form_submit, R.id.form_delete, R.id.form_return, R.id.action_busi_one,
				        R.id.action_busi_two, R.id.action_busi_three, R.id.action_busi_run);
				// getItem works by position and counts hidden items, so reordering the menu
				// resource changes which item gets the save title.
				MenuItem item = menu.getItem(1);
				item.setTitle(R.string.title_save);
				menu.findItem(R.id.menu_end_process).setVisible(mInappMain.getRunId() != null);
				break;
			// No menu is inflated when mBizState is still 0, which happens for params types other
			// than 1 and 2.
			default:
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true to consume the click, and unknown ones fall through to the
		// base class.
		boolean result = true;
		switch (item.getItemId()){
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menu_save:
				// Save runs at once. Submit and delete only open confirm dialogs, whose OK result
				// reaches onActivityResult with mRequestSubmit or mRequestDelete.
				if(isMaterialKindFilled()){
					saveBill(mSaveMode);
				}
				break;
			case R.id.menu_delete:
				showDialog(BaseConfirmDialogFragment.newInstance(R.string
						.confirm_delete), mRequestDelete);
				break;
			case R.id.menu_submit:
				if(isMaterialKindFilled()){
					showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirm_submit), mRequestSubmit);
				}
				break;
			case R.id.menu_end_process:
				endProcess();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}

	private boolean isMaterialKindFilled(){
		// A material kind hidden by the field config is not required, so validation passes.
		if(slvMaterialKindName.getVisibility() == View.GONE){
			return true;
		}
		if(slvMaterialKindName.getVisibility() == View.VISIBLE &&
				!TextUtils.isEmpty(slvMaterialKindName.getTextContent())){
			return true;
		}
		 // The validation toast is shown and false blocks the save or submit.
		 ToastUtil.showResToast(R.string.validate_materialKind);
		return false;
	}
	/**
	 * Sends mInappMain's values, which the pickers keep in sync. invoiceNo, minCom and remark are
	 * read from their views because nothing copies their edits into mInappMain. mode picks what
	 * follows a successful save: mSaveMode finishes or stays, and mSubmitMode starts the process.
	 */
	private void saveBill(final int mode){
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/save_App.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("id", mInappMain.getId());
		paramsNotEmpty.putParam("minbillno", mInappMain.getMinbillno());
		paramsNotEmpty.putParam("minkindCode", mInappMain.getMinkindCode());
		paramsNotEmpty.putParam("minkindName", mInappMain.getMinkindName());
		paramsNotEmpty.putParam("msupplyName", mInappMain.getMsupplyName());
		paramsNotEmpty.putParam("msupplyId", mInappMain.getMsupplyId());
		paramsNotEmpty.putParam("materialKindCode", mInappMain.getMaterialKindCode());
		paramsNotEmpty.putParam("materialKindName", mInappMain.getMaterialKindName());
		paramsNotEmpty.putParam("storageName", mInappMain.getStorageName());
		paramsNotEmpty.putParam("storageId", mInappMain.getStorageId());
		paramsNotEmpty.putParam("minappmanName", mInappMain.getMinappmanName());
		paramsNotEmpty.putParam("minappmanId", mInappMain.getMinappmanId());
		paramsNotEmpty.putParam("minappmanDeptName", mInappMain.getMinappmanDeptName());
		paramsNotEmpty.putParam("minappmanDeptCode", mInappMain.getMinappmanDeptCode());
		paramsNotEmpty.putParam("minappDate", mInappMain.getMinappDate());
		paramsNotEmpty.putParam("mquamanName", mInappMain.getMquamanName());
		paramsNotEmpty.putParam("mquamanId", mInappMain.getMquamanId());
		paramsNotEmpty.putParam("mquaDate", mInappMain.getMquaDate());
		paramsNotEmpty.putParam("minbillStatusName", mInappMain.getMinbillStatusName()); // 打开时状态
		paramsNotEmpty.putParam("minbillStatusCode", mInappMain.getMinbillStatusCode());
		paramsNotEmpty.putParam("invoiceNo", slvInvoiceNo.getTextContent());
		paramsNotEmpty.putParam("minCom", slvMinCom.getTextContent());
		paramsNotEmpty.putParam("remark", slvRemark.getTextContent());
		// The progress shown here is dismissed at the start of the response callback.
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError volleyError) {
			}

			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				SuccessMessage successMessage = new Gson()
						.fromJson(response, SuccessMessage.class);
				// The result is read as a string. "1" means success and "0" shows the server's
				// message. A null result shows saveFail, and any other value does nothing.
				if(successMessage.getResult() == null){
					ToastUtil.showResToast(R.string.saveFail);
				}else{
					if(successMessage.getResult() != null &&
							"1".equalsIgnoreCase(successMessage.getResult())){
						// In save mode, a type 2 screen sets RESULT_OK and stays open, while a
						// type 1 screen shows a toast, sets RESULT_OK and closes.
						if(mSaveMode == mode){
							if(2 == mFragmentType){
								getActivity().setResult(Activity.RESULT_OK);
							}else {
								ToastUtil.showResToast(R.string.save_success);
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							}
						}
						// Submit mode calls run_App only after this save succeeds, so the process
						// starts on the data just saved.
						if(mSubmitMode == mode){
							startProcess();
						}
					}
					if(successMessage.getResult() != null &&
							"0".equalsIgnoreCase(successMessage.getResult())){
						ToastUtil.showToast(successMessage.getMessage());
					}
				}
			}
		});
	}
	/**
	 * Only the bill id is posted. buildFinishResponse closes the screen on success.
	 */
	private void startProcess(){
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/run_App.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("id", mInappMain.getId());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), buildFinishResponse());
	}
	private void endProcess(){
		String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		// A non-null runId is a precondition here. The menu item that calls this is visible only
		// when runId is set.
		paramsNotEmpty.putParam("runId", mInappMain.getRunId().toString());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), buildFinishResponse());
	}
	private void deleteBill(){
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/delWithProcessRunById.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		paramsNotEmpty.putParam("id", mInappMain.getId());
		// The flag is sent as the literal string "true" alongside the bill id.
		paramsNotEmpty.putParam("deleteFormRecord", "true");
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), buildFinishResponse());
	}
	/**
	 * Used by startProcess, endProcess and deleteBill. It dismisses the progress, and on "1" shows
	 * save_success, sets RESULT_OK and finishes the activity. On "0" it shows the server message,
	 * and on a null result it shows saveFail.
	 */
	public VolleyResponse buildFinishResponse(){
		return new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError volleyError) {
			}

			@Override
			public void onVolleyResponse(String response) throws JSONException {
				MyUtils.dismissProgress();
				SuccessMessage successMessage = new Gson()
						.fromJson(response, SuccessMessage.class);
				if(successMessage.getResult() == null){
					ToastUtil.showResToast(R.string.saveFail);
				}else{
					if(successMessage.getResult() != null &&
							"1".equalsIgnoreCase(successMessage.getResult())){
						ToastUtil.showResToast(R.string.save_success);
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					}
					if(successMessage.getResult() != null &&
							"0".equalsIgnoreCase(successMessage.getResult())){
						ToastUtil.showToast(successMessage.getMessage());
					}
				}
			}
		};
	}

	@Override
	protected int initLayoutId() {
		return R.layout.m_outmain_des;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Binding has to happen before loadRequiredList, because its response callback reads bound
		// views such as llRetailIn and the tagged fields.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		loadRequiredList(view);
		return view;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// Starts empty and is replaced by the server configuration in loadRequiredList's response.
		mFieldConfigMap = new HashMap<>();
		slvMinbillno.setTextContent(mInappMain.getMinbillno());
		slvMsupplyName.setTextContent(mInappMain.getMsupplyName());
		slvMaterialKindName.setTextContent(mInappMain.getMaterialKindName());
		slvStorageName.setTextContent(mInappMain.getStorageName());
		slvMinappmanName.setTextContent(mInappMain.getMinappmanName());
		slvMinappmanDeptName.setTextContent(mInappMain.getMinappmanDeptName());
		slvMinappDate.setTextContent(mInappMain.getMinappDate());
		slvMquamanName.setTextContent(mInappMain.getMquamanName());
		slvMquaDate.setTextContent(mInappMain.getMquaDate());
		slvInvoiceNo.setTextContent(mInappMain.getInvoiceNo());
		slvMinCom.setTextContent(mInappMain.getMinCom());
		slvRemark.setTextContent(mInappMain.getRemark());
		slvMinbillStatusName.setTextContent(mInappMain.getMinbillStatusName());

		slvRegStaffName.setTextContent(mInappMain.getRegStaffName());
		slvRegDate.setTextContent(mInappMain.getRegDate());
		slvMindealmanName.setTextContent(mInappMain.getMindealmanName());
		slvMindealDate.setTextContent(mInappMain.getMindealDate());
		// Each picker listens on its field's content TextView. Results arrive either in
		// onActivityResult under the request code or in a date dialog callback.
		slvMsupplyName.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), CustomerListChooseActivity.class);
				startActivityForResult(intent, mRequestSupplier);
			}
		});
		slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MaterielKindDialogFragment dialogFragment = new MaterielKindDialogFragment();
				showDialog(dialogFragment, mRequestMaterialKind);
			}
		});
		slvStorageName.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(new WareHouseDialogFragment(), mRequestStorage);
			}
		});
		slvMinappmanName.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				// Both person pickers send the same extra key and value. Only the request code
				// tells their results apart.
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, mRequestMinappman);
			}
		});
		slvMinappDate.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens on the date currently shown in the field.
				Date date = MyDateUtil.parseFlexible(slvMinappDate.getTextContent());
				BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance
						(date).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
					@Override
					public void select(Date date) {
						slvMinappDate.setTextContent(MyDateUtil.formatWithPatternSafe(date,
								"yyyy-MM-dd"));
						// The formatted yyyy-MM-dd text is copied into mInappMain, since saveBill
						// sends the bill's value rather than the view's.
						mInappMain.setMinappDate(slvMinappDate.getTextContent());
					}
				});
				showDialog(dialogFragment);
			}
		});
		slvMquamanName.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, mRequestMquaman);
			}
		});
		slvMquaDate.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Date date = MyDateUtil.parseFlexible(slvMquaDate.getTextContent());
				BaseYMDTimeDialogFragment dialogFragment = BaseYMDTimeDialogFragment.newInstance
						(date).setCallBack(new BaseYMDTimeDialogFragment.CallBack() {
					@Override
					public void select(Date date) {
						slvMquaDate.setTextContent(MyDateUtil.formatWithPatternSafe(date,
								"yyyy-MM-dd"));
						// As with the application date, the chosen check date is stored in
						// mInappMain so that saveBill sends it.
						mInappMain.setMquaDate(slvMquaDate.getTextContent());
					}
				});
				showDialog(dialogFragment);
			}
		});
	}
	private void loadRequiredList(final View rootView){
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getInsalesRequiredListForApp.ht");
		ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
		// The field configuration is per document kind, so the bill's minkindCode is sent as
		// docKindCode.
		paramsNotEmpty.putParam("docKindCode", mInappMain.getMinkindCode());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse() {
			@Override
			public void onVolleyError(VolleyError volleyError) {
			}
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				BaseOriginal<OutMainConfig> baseOriginal = new Gson().fromJson(response,
						new TypeToken<BaseOriginal<OutMainConfig>>(){}.getType());
				ArrayList<OutMainConfig> list = new ArrayList<>();
				// The config is applied only when the result is 1 and rows are present. Otherwise
				// a failure toast is shown and the fields keep their layout defaults.
				if(1 == baseOriginal.getResult() && baseOriginal.getRows() != null){
					list.addAll(baseOriginal.getRows());
					mFieldConfigMap = buildConfigMap(list);
					for(String key:mFieldConfigMap.keySet()){
						// The config key is matched against view tags, and keys with no matching
						// view are skipped.
						SingleLineView singleLineView = (SingleLineView) rootView.findViewWithTag(key);
						if(singleLineView == null){
							continue;
						}
						OutMainConfig outMainConfig = mFieldConfigMap.get(key);
						// ifDisplayEdit "T", in any case, shows the field, and anything else hides
						// it. A hidden material kind is then skipped by isMaterialKindFilled.
						singleLineView.setVisibility(
								"T".equalsIgnoreCase(outMainConfig.getIfDisplayEdit()) ?
										View.VISIBLE : View.GONE);
						// 标题没有冒号时补上全角冒号
						String desc = outMainConfig.getFieldDesc();
						// For example, "Supplier" becomes "Supplier：", while "Supplier:" and
						// "Supplier：" are kept as they are.
						if (desc.contains(":"))
							singleLineView.setTextTitle(desc);
						else if (desc.contains("："))
							singleLineView.setTextTitle(desc);
						else
							singleLineView.setTextTitle(MyStringUtil.concatStrings(desc, "："));
						// Only ifMustEdit "T" enables input. A non-editable view of type 2 also
						// has its logo set to INVISIBLE, which keeps its space in the row.
						singleLineView.setInputEnabled("T".equalsIgnoreCase
								(outMainConfig.getIfMustEdit()));
						if(!"T".equalsIgnoreCase(outMainConfig.getIfMustEdit())
								&& singleLineView.getType() == 2){
							singleLineView.getIvLogo().setVisibility(View.INVISIBLE);
						}
					}
					// The container is shown only after the config has been applied, so fields do
					// not appear first with layout defaults.
					llRetailIn.setVisibility(View.VISIBLE);
					MyUtils.dismissProgress();
					// This runs after the config loop, so for waiting-check and other states it
					// overrides any editability the config granted and locks every listed field.
					if(STATE_WAIT_CHECK == mBizState || STATE_OTHER == mBizState){
						MyViewUtil.setInputEnabled2(false,
								slvMaterialKindName, slvMinbillno,
								slvMsupplyName, slvMaterialKindName, slvStorageName,
								slvMinappmanName, slvMinappmanDeptName, slvMinappDate,
								slvMquamanName, slvMquaDate,
								slvInvoiceNo, slvMinCom, slvRemark,
								slvMinbillStatusName, slvRegStaffName, slvRegDate,
								slvMindealmanName, slvMindealDate
						);
					}
				}else {
					ToastUtil.showToast("获取界面失败");
				}
			}});
	}

	private HashMap<String, OutMainConfig> buildConfigMap(ArrayList<OutMainConfig> outMainConfigList){
		HashMap<String, OutMainConfig> map = new HashMap<>();
		for(OutMainConfig config:outMainConfigList){
			// When two configs share a field name, the later one in the list replaces the earlier
			// one.
			map.put(config.getFieldNameMap(), config);
		}
		return map;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so cancelled pickers and dialogs change nothing.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == mRequestSupplier){
				// The supplier picker returns plain string extras, while the other pickers return
				// a serialized CustomerDialog under one shared key.
				String supplierName = data.getStringExtra("customerName");
				String supplierId = data.getStringExtra("customerId");
				slvMsupplyName.setTextContent(supplierName);
				mInappMain.setMsupplyName(supplierName);
				mInappMain.setMsupplyId(supplierId);
			}else {
				if(requestCode == mRequestMaterialKind){
					// The picked name is shown in the view, and the name and id are copied into
					// mInappMain for saveBill.
					CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra(
							"com.velvenor.managebuilding.ui.extra_value");
					String materialKindName = dialog.getName();
					String materialKindCode = dialog.getId();
					slvMaterialKindName.setTextContent(materialKindName);
					mInappMain.setMaterialKindCode(materialKindCode);
					mInappMain.setMaterialKindName(materialKindName);
				}
				if(requestCode == mRequestStorage){
					CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra(
							"com.velvenor.managebuilding.ui.extra_value");
					String storageName = dialog.getName();
					String storageId = dialog.getId();
					slvStorageName.setTextContent(storageName);
					mInappMain.setStorageId(storageId);
					mInappMain.setStorageName(storageName);
				}
				if(requestCode == mRequestMinappman || requestCode == mRequestMquaman){
					CustomerDialog dialog = (CustomerDialog) data.getSerializableExtra(
							"com.velvenor.managebuilding.ui.extra_value");
					String name = dialog.getName();
					String id = dialog.getId();
					if(requestCode == mRequestMinappman){
						slvMinappmanName.setTextContent(name);
						// Picking an applicant also fills the department: the person's dept is
						// shown and stored as the dept name, and getMemberCode is stored as the
						// dept code.
						slvMinappmanDeptName.setTextContent(dialog.getDept());
						mInappMain.setMinappmanId(id);
						mInappMain.setMinappmanName(name);
						mInappMain.setMinappmanDeptCode(dialog.getMemberCode());
						mInappMain.setMinappmanDeptName(dialog.getDept());
					}
					if(requestCode == mRequestMquaman){
						slvMquamanName.setTextContent(name);
						mInappMain.setMquamanId(id);
						mInappMain.setMquamanName(name);
					}
				}
				// Confirm dialogs opened from the menu report OK under these request codes.
				if(requestCode == mRequestDelete){
					deleteBill();
				}
				if(requestCode == mRequestSubmit){
					// Submit always saves first in mSubmitMode. startProcess follows only if that
					// save succeeds.
					saveBill(mSubmitMode);
				}
				// OK results other than the supplier's are also passed on to BaseFragment.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
