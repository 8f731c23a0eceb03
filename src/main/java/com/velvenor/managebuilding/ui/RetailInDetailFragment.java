/*
 * Shows one retail-in bill, lets the user edit it, and sends save, run, end-process or delete
 * requests to the server. onCreate picks a display mode from the bill's type and status, and that
 * mode chooses the options menu and whether fields are locked. onCreateView binds the views and
 * requests a field configuration, which shows, hides, titles and enables each SingleLineView found
 * by tag. initView fills the views from inappMain and wires the pickers, and their results come
 * back through onActivityResult, which writes both the view and inappMain. inappMain is the shared
 * record that saveBill sends, and each request that succeeds ends the host activity with
 * RESULT_OK, apart from a plain save on a type 2 bill, which hands the bill to the callback
 * instead.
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

public class RetailInDetailFragment extends BaseFragment
{
	/**
	 * The bill being edited. The pickers and date dialogs write into it, saveBill reads most of
	 * its fields from it, and reloadFromOutapp may replace it with the server copy.
	 */
	private RInappMain inappMain;
	/**
	 * Type 1 takes its display mode from the bill status and type 2 always uses mode 2. Any other
	 * type leaves displayMode at 0, so no menu is inflated.
	 */
	private int type;
	private int displayMode;//根据状态，实际排布的样式
	private boolean readOnly;
	/**
	 * The host activity, cast in onAttach and cleared in onDetach. It is used only after a plain
	 * save on a type 2 bill.
	 */
	private CallBack callBack;

	/**
	 * Maps each config's fieldNameMap to its config. A key must equal a view's tag for that view
	 * to be configured.
	 */
	private HashMap<String, OutMainConfig> configMap;
	@BindView(R.id.slvMinbillno)
	SingleLineView slvMinbillno;
	@BindView(R.id.slvMsupplyName)
	SingleLineView slvMsupplyName;
	@BindView(R.id.slvMaterialKindName)
	SingleLineView slvMaterialKindName;
	@BindView(R.id.slvMinCom)
	SingleLineView slvMinCom;
	@BindView(R.id.slvStorageName)
	SingleLineView slvStorageName;
	@BindView(R.id.slvMinappmanName)
	SingleLineView slvMinappmanName;
	@BindView(R.id.slvMinappmanDeptName)
	SingleLineView slvMinappmanDeptName;
	@BindView(R.id.slvMinappDate)
	SingleLineView slvMinappDate;

	@BindView(R.id.slvMquamanName)
	SingleLineView slvMquamanName;
	@BindView(R.id.slvMquaDate)
	SingleLineView slvMquaDate;
	@BindView(R.id.slvInvoiceNo)
	SingleLineView slvInvoiceNo;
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

	@BindView(R.id.llRetailIn)
	LinearLayout llRetailIn;
	/**
	 * Each picker and confirm dialog returns through onActivityResult under one of these codes, so
	 * they must stay distinct.
	 */
	private int storageRequestCode = 1;
	private int quaManRequestCode = 2;
	private int minappManRequestCode = 3;
	private int deleteRequestCode = 4;
	private int confirmRequestCode = 5;
	private int supplierRequestCode = 6;
	private int materialKindRequestCode = 7;
	/**
	 * Passed to saveBill to choose the step after a successful save: finish the screen, or start
	 * the run.
	 */
	private int saveFinishCode = 0;
	private int saveRunCode = 1;
	// display mode values
	private final int modeTypeTwo = 2;
	private final int modeNewOrAbort = 3;
	private final int modeWaitCheck = 4;
	private final int modeOtherStatus = 5;


	@Override
	public void onAttach(Activity context)
	{
		super.onAttach(context);
		// Throws ClassCastException if the host activity does not implement CallBack.
		callBack = (CallBack) getActivity();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		callBack = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		// The base params must carry an RInappMain, because type 1 reads its status straight away.
		inappMain = (RInappMain) mBaseParams.getItem();
		type = mBaseParams.getType();
		readOnly = mBaseParams.isReadOnly();
		// The status match ignores case, so "Abort" gives mode 3 and "WAITCHECK" gives mode 4. A
		// null or unknown status gives mode 5.
		if (1 == type)
		{
			String status = inappMain.getMinbillStatusCode();
			if ("new".equalsIgnoreCase(status) || "abort".equalsIgnoreCase(status))
			{
				displayMode = 3;
			} else if ("waitCheck".equalsIgnoreCase(status))
			{
				displayMode = 4;
			} else
			{
				displayMode = 5;
			}
		}
		if (2 == type)
		{
			displayMode = 2;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// A read-only bill gets only the base menu and none of the action menus.
		if (readOnly)
		{
			super.onCreateOptionsMenu(menu, inflater);
			return;
		}
		switch (displayMode)
		{
			case 2:
				inflater.inflate(R.menu.menu_form_process_referance, menu);
				// Renames the second item of this menu, so that menu needs at least two items.
				menu.getItem(1).setTitle(R.string.deleteBill);
				break;
			case 3:
				inflater.inflate(R.menu.menu_form_save_save_delete_broadcast, menu);
				break;
			case 4:
				inflater.inflate(R.menu.menu_form_process_referance_deleteBill, menu);
				break;
			// Other statuses get no action menu.
			case 5:
				break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menu_save:
				// Blocks saving while a shown material kind field is still empty.
				if (validateMaterialKind())
				{
					saveBill(saveFinishCode);
				}
				break;
			case R.id.menu_save_broadcast:
				// Only asks for confirmation here; a confirmed result arrives in onActivityResult
				// under confirmRequestCode and calls saveBill(saveRunCode).
				if(validateMaterialKind()){
					showDialog(BaseConfirmDialogFragment.newInstance(R.string.saveBillAndRun),
							confirmRequestCode);
				}
				break;
			case R.id.menu_run_broadcast:
				endProcess();
				break;
			// The confirm dialog's RESULT_OK comes back under deleteRequestCode and then triggers
			// deleteWithProcess.
			case R.id.menu_continue_yes:
				showDialog(BaseConfirmDialogFragment.newInstance(R.string.confirmDeleteBill),
						deleteRequestCode);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Passes when the config has hidden the field (GONE), or when it is visible with text. An
	 * INVISIBLE field, or a visible empty one, shows a toast and fails.
	 */
	private boolean validateMaterialKind()
	{
		if (slvMaterialKindName.getVisibility() == View.GONE ||
				(slvMaterialKindName.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(slvMaterialKindName.getTextContent())))
		{
			return true;
		}
		else
		{
			ToastUtil.showResToast(R.string.toast_emptyMaterialName);
			return false;
		}
	}

	/**
	 * finishCode picks the step after a successful save. saveFinishCode closes the screen, or for
	 * type 2 reports to the callback; saveRunCode chains startRun. Most values come from
	 * inappMain, which the pickers keep in sync. Invoice number, commission and remark are typed
	 * directly, so they are read from the views.
	 */
	private void saveBill(final int finishCode)
	{
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/save_App.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", inappMain.getId());
		params.putParam("minbillno", inappMain.getMinbillno());
		params.putParam("minkindCode", inappMain.getMinkindCode());
		params.putParam("minkindName", inappMain.getMinkindName());
		params.putParam("msupplyName", inappMain.getMsupplyName());
		params.putParam("msupplyId", inappMain.getMsupplyId());
		params.putParam("materialKindCode", inappMain.getMaterialKindCode());
		params.putParam("materialKindName", inappMain.getMaterialKindName());
		params.putParam("storageName", inappMain.getStorageName());
		params.putParam("storageId", inappMain.getStorageId());
		params.putParam("minappmanName", inappMain.getMinappmanName());

		params.putParam("minappmanId", inappMain.getMinappmanId());
		params.putParam("minappmanDeptName", inappMain.getMinappmanDeptName());
		params.putParam("minappmanDeptCode", inappMain.getMinappmanDeptCode());
		params.putParam("minappDate", inappMain.getMinappDate());

		params.putParam("mquamanName", inappMain.getMquamanName());
		params.putParam("mquamanId", inappMain.getMquamanId());
		params.putParam("mquaDate", inappMain.getMquaDate());
		params.putParam("minbillStatusName", inappMain.getMinbillStatusName());
		params.putParam("minbillStatusCode", inappMain.getMinbillStatusCode());
		params.putParam("invoiceNo", slvInvoiceNo.getTextContent());
		params.putParam("minCom", slvMinCom.getTextContent());
		params.putParam("remark", slvRemark.getTextContent());

		// The progress dialog is dismissed at the start of the response handler.
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError error)
			{

			}

			@Override
			public void onVolleyResponse(String response)
			{
				MyUtils.dismissProgress();
				Gson gson = new Gson();
				SuccessMessage success = gson.fromJson(response, SuccessMessage.class);
				// A null result shows a failure toast, "1" means success and "0" shows the
				// server's message. Any other value gives no feedback.
				if (success.getResult() == null)
				{
					ToastUtil.showResToast(R.string.toastSaveFailed);
				}
				if (success.getResult() != null && "1".equalsIgnoreCase(success.getResult()))
				{
					if (saveFinishCode == finishCode)
					{
						// For type 2 the activity result is set and the callback gets the bill
						// with state 1, but the activity is not finished here.
						if(2==type){
							getActivity().setResult(Activity.RESULT_OK);
							callBack.onSaved(inappMain,1);
						}else {
							ToastUtil.showResToast(R.string.toastSaveSuccess);
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
						}
					}
					// The run request is sent only after the save has succeeded, so the run works
					// on the saved bill.
					if(saveRunCode ==finishCode){
						startRun();
					}
				}
				if (success.getResult() != null && "0".equalsIgnoreCase(success.getResult()))
				{
					ToastUtil.showToast(success.getMessage());
				}
			}
		});
	}

	private void startRun()
	{
		// Only the bill id is sent; the shared finish response closes the screen on success.
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/run_App.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", inappMain.getId());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), createFinishResponse());
	}

	private void endProcess()
	{
		String url = ApiConst.buildUrl("/platform/bpm/task/endProcessForMobile.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		// The bill needs a run id here, since it is converted with toString.
		params.putParam("runId", inappMain.getRunId().toString());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), createFinishResponse());
	}


	private void deleteWithProcess()
	{
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/delWithProcessRunById.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", inappMain.getId());
		// Asks the server to delete the form record as well as the process run.
		params.putParam("deleteFormRecord", "true");
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), createFinishResponse());
	}

	/**
	 * The response handler shared by run, end-process and delete. It follows saveBill's result
	 * rules, but on "1" it always shows the save-success toast and finishes the activity with
	 * RESULT_OK.
	 */
	public VolleyResponse createFinishResponse()
	{
		return new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError error)
			{

			}

			@Override
			public void onVolleyResponse(String response)
			{
				MyUtils.dismissProgress();
				Gson gson = new Gson();
				SuccessMessage success = gson.fromJson(response, SuccessMessage.class);
				if (success.getResult() == null)
				{
					ToastUtil.showResToast(R.string.toastSaveFailed);
				}
				if (success.getResult() != null && "1".equalsIgnoreCase(success.getResult()))
				{
					ToastUtil.showResToast(R.string.toastSaveSuccess);
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				}
				if (success.getResult() != null && "0".equalsIgnoreCase(success.getResult()))
				{
					ToastUtil.showToast(success.getMessage());
				}
			}
		};
	}

	@Override
	protected int initLayoutId()
	{
		return R.layout.fragment_retail_in_detail;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binding has to happen before loadFieldConfigs, because its response handler uses the
		// bound views and llRetailIn.
		ButterKnife.bind(this, view);
		loadFieldConfigs(view);
		return view;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
		// Starts with an empty map; the config response later replaces it with the map it builds.
		configMap = new HashMap<>();
		fillViews(inappMain);
		int from = mBaseParams.getFrom();
		// When the screen is opened from source 8, the bill is fetched again by id and the views
		// are refilled.
		if (8 == from)
		{
			reloadFromOutapp();
		}
		// Each picker is opened by tapping the content text of its SingleLineView. Activity
		// pickers and dialogs return their choice to onActivityResult under their request code.
		slvMsupplyName.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), CustomerListChooseActivity.class);
				startActivityForResult(intent, supplierRequestCode);
			}
		});
		slvMaterialKindName.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(new MaterielKindDialogFragment(), materialKindRequestCode);
			}
		});
		slvStorageName.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(new WareHouseDialogFragment(), storageRequestCode);
			}
		});
		slvMinappmanName.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				// Opens the person search in its common mode, both for the applicant and for the
				// quality inspector.
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, minappManRequestCode);
			}
		});
		slvMinappDate.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog starts on the date parsed from the current text. The chosen date is
				// written as yyyy-MM-dd to the view and then copied into inappMain, so saveBill
				// sends that formatted string.
				showDialog(BaseYMDTimeDialogFragment.newInstance(
						MyDateUtil.parseDate(slvMinappDate.getTextContent())).
						setCallBack(new BaseYMDTimeDialogFragment.CallBack()
						{
							@Override
							public void select(Date date)
							{
								slvMinappDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								inappMain.setMinappDate(slvMinappDate.getTextContent());
							}
						}));
			}
		});
		slvMquamanName.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, quaManRequestCode);
			}
		});
		slvMquaDate.getTvContent().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showDialog(BaseYMDTimeDialogFragment.newInstance(
						MyDateUtil.parseDate(slvMquaDate.getTextContent())).
						setCallBack(new BaseYMDTimeDialogFragment.CallBack()
						{
							@Override
							public void select(Date date)
							{
								slvMquaDate.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
								inappMain.setMquaDate(slvMquaDate.getTextContent());
							}
						}));
			}
		});
		// Waiting and other statuses lock every field. If the config response arrives later, it
		// keeps these fields locked.
		if (4 == displayMode || 5 == displayMode)
		{
			MyViewUtil.setInputEnabled2(false, slvMaterialKindName,slvMinbillno, slvMsupplyName, slvMaterialKindName,
					slvStorageName, slvMinappmanName, slvMinappmanDeptName, slvMinappDate, slvMquamanName, slvMquaDate,
					slvInvoiceNo, slvMinCom, slvRemark, slvMinbillStatusName, slvRegStaffName, slvRegDate,
					slvMindealmanName, slvMindealDate);
		}
	}

	/**
	 * A null bill leaves the views unchanged. This runs from initView and again after
	 * reloadFromOutapp.
	 */
	protected void fillViews(RInappMain inappMain)
	{
		if (inappMain != null)
		{
			slvMinbillno.setTextContent(inappMain.getMinbillno());
			slvMsupplyName.setTextContent(inappMain.getMsupplyName());
			slvMaterialKindName.setTextContent(inappMain.getMaterialKindName());
			slvStorageName.setTextContent(inappMain.getStorageName());
			slvMinappmanName.setTextContent(inappMain.getMinappmanName());
			slvMinappmanDeptName.setTextContent(inappMain.getMinappmanDeptName());
			slvMinappDate.setTextContent(inappMain.getMinappDate());
			slvMquamanName.setTextContent(inappMain.getMquamanName());
			slvMquaDate.setTextContent(inappMain.getMquaDate());
			slvInvoiceNo.setTextContent(inappMain.getInvoiceNo());
			slvMinCom.setTextContent(inappMain.getMinCom());
			slvRemark.setTextContent(inappMain.getRemark());
			slvMinbillStatusName.setTextContent(inappMain.getMinbillStatusName());
			slvRegStaffName.setTextContent(inappMain.getRegStaffName());
			slvRegDate.setTextContent(inappMain.getRegDate());
			slvMindealmanName.setTextContent(inappMain.getMindealmanName());
			slvMindealDate.setTextContent(inappMain.getMindealDate());
		}
	}

	private void loadFieldConfigs(final View rootView)
	{
		// The field configuration is looked up by the bill's minkindCode.
		String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/baseManage/rStockRequiredMain/getInsalesRequiredListForApp.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("docKindCode", inappMain.getMinkindCode());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError error)
			{

			}

			@Override
			public void onVolleyResponse(String response)
			{
				Gson gson = new Gson();
				BaseOriginal<OutMainConfig> original = gson.fromJson(response, new TypeToken<BaseOriginal<OutMainConfig>>()
				{
				}.getType());
				ArrayList<OutMainConfig> configList = new ArrayList<>();
				// Needs result 1 and non-null rows; otherwise it shows a toast and returns before
				// llRetailIn is made visible.
				if (1 == original.getResult() && original.getRows() != null)
				{
					configList.addAll(original.getRows());
				} else
				{
					ToastUtil.showToast("获取界面失败");
					return;
				}
				configMap = buildConfigMap(configList);
				for (String key : configMap.keySet())
				{
					// Configs with no view carrying a matching tag are skipped, and views with no
					// config keep their layout settings.
					SingleLineView slv = (SingleLineView) rootView.findViewWithTag(key);
					if (slv != null)
					{
						OutMainConfig config = configMap.get(key);
						// Only ifDisplayEdit equal to "T", in any case, shows the field; any other
						// value, including null, hides it.
						slv.setVisibility(!"T".equalsIgnoreCase(config.getIfDisplayEdit()) ? View.GONE : View.VISIBLE);
						String fieldDesc = config.getFieldDesc();
						// Appends a full-width colon when the label has neither colon form, so
						// "Remark" becomes "Remark：".
						if (!fieldDesc.contains(":") && !fieldDesc.contains("："))
						{
							fieldDesc = MyStringUtil.concatStrings(new String[]{config.getFieldDesc(), "："});
						}
						slv.setTextTitle(fieldDesc);
						// Editable only when ifMustEdit is "T" and the bill is not locked.
						slv.setInputEnabled(4 != displayMode && 5 != displayMode
								&& "T".equalsIgnoreCase(config.getIfMustEdit()));
					}
				}
				llRetailIn.setVisibility(View.VISIBLE);
				MyUtils.dismissProgress();
			}
		});
	}

	/**
	 * When two configs share a fieldNameMap, the later one replaces the earlier.
	 */
	private HashMap<String, OutMainConfig> buildConfigMap(ArrayList<OutMainConfig> configList)
	{
		HashMap<String, OutMainConfig> configMap = new HashMap<>();
		for (OutMainConfig config : configList)
		{
			String tag = config.getFieldNameMap();
			configMap.put(tag, config);
		}
		return configMap;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Results other than RESULT_OK are ignored entirely, and the super call is skipped too.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == supplierRequestCode)
			{
				// The customer picker returns a plain name and id in extras, which set the
				// supplier fields.
				String customerName = data.getStringExtra("customerName");
				String customerId = data.getStringExtra("customerId");
				slvMsupplyName.setTextContent(customerName);
				inappMain.setMsupplyName(customerName);
				inappMain.setMsupplyId(customerId);
			} else
			{
				if (requestCode == materialKindRequestCode)
				{
					// The dialog pickers return a CustomerDialog under this key. Its name is shown
					// and its id is stored as the material kind code.
					CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
					String name = customerDialog.getName();
					String id = customerDialog.getId();
					slvMaterialKindName.setTextContent(name);
					inappMain.setMaterialKindCode(id);
					inappMain.setMaterialKindName(name);
				}
				if (requestCode == storageRequestCode)
				{
					CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
					String name = customerDialog.getName();
					String id = customerDialog.getId();
					slvStorageName.setTextContent(name);
					inappMain.setStorageId(id);
					inappMain.setStorageName(name);
				}
				if (requestCode == minappManRequestCode || requestCode == quaManRequestCode)
				{
					CustomerDialog customerDialog = (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
					String customerName = customerDialog.getName();
					String customerId = customerDialog.getId();
					if (requestCode == minappManRequestCode)
					{
						slvMinappmanName.setTextContent(customerName);
						// Choosing the applicant also sets the department, taking its code from
						// memberCode.
						slvMinappmanDeptName.setTextContent(customerDialog.getDept());
						inappMain.setMinappmanId(customerId);
						inappMain.setMinappmanName(customerName);
						inappMain.setMinappmanDeptCode(customerDialog.getMemberCode());
						inappMain.setMinappmanDeptName(customerDialog.getDept());
					}
					if (requestCode == quaManRequestCode)
					{
						slvMquamanName.setTextContent(customerName);
						inappMain.setMquamanId(customerId);
						inappMain.setMquamanName(customerName);
					}
				}
				// The confirm dialogs report back here with RESULT_OK before the delete or the
				// save-and-run is sent.
				if (requestCode == deleteRequestCode)
				{
					deleteWithProcess();
				}
				if (requestCode == confirmRequestCode)
				{
					saveBill(saveRunCode);
				}


				// Reached for every RESULT_OK result except the supplier picker's.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	public void reloadFromOutapp()
	{
		// Runs only when the bill has an id that is not empty or null text.
		if (inappMain != null && !MyStringUtil.isEmptyOrNullText(inappMain.getId()))
		{
			String id = inappMain.getId();
			String url = ApiConst.buildUrl("/velvenorUI/inSalesManagement/standard/inBillManage/rInappMain/getInListByOutappId_AppTK.ht");
			ParamsNotEmpty params = new ParamsNotEmpty();
			params.putParam("id", id);
			mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
			{
				@Override
				public boolean ifToastError()
				{
					return false;
				}

				@Override
				public void onVolleyError(VolleyError error)
				{

				}

				@Override
				public void onVolleyResponse(String response)
				{
					Gson gson = new Gson();
					BaseOriginal<RInappMain> original = gson.fromJson(response, new TypeToken<BaseOriginal<RInappMain>>()
					{
					}.getType());
					// With no data in the response, the current bill and views are kept.
					if (original.getData() != null)
					{
						inappMain = original.getData();
						fillViews(inappMain);
					}

				}
			});
		}
	}

	/**
	 * Implemented by the host activity. After a plain save on a type 2 bill, onSaved receives the
	 * bill with state 1.
	 */
	public interface CallBack{
		void onSaved(RInappMain inappMain,int state);
	}

}
