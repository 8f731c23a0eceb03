/*
 * Shows one vehicle-use application as a form and sends it to the server to save, submit, abort or
 * delete. The form is blank for a new application, or filled from a CarUsed record passed in the
 * arguments. onCreate maps the record's status string to dataState, which picks the options menu
 * and decides in initView whether the inputs are locked. Time, driver and plate are chosen in
 * dialogs or other screens started with a request code, and confirmations for delete and submit
 * return the same way; onActivityResult dispatches all of them by that code. Every server request
 * uses the handler from createResponseHandler, which finishes the screen with RESULT_OK on
 * success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.CarUsed;
import com.velvenor.managebuilding.entity.CarUsedParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class CarUseApplyFragment extends BaseFragment
{
	/**
	 * Key for the record in the fragment arguments; CarUsedApplyLisFragment puts the tapped record
	 * into its intent under this same key when opening an existing application.
	 */
	protected static final String extraContentKey = CarUseApplyActivity.class.getSimpleName() + "EXTRA_CONTENT";
	@BindView(R.id.tv_car_used_data)
	SingleLineViewNew tvCarUsedData;
	@BindView(R.id.et_car_driver)
	SingleLineViewNew etCarDriver;
	@BindView(R.id.et_start_stop_place)
	SingleLineViewNew etStartStopPlace;
	@BindView(R.id.et_car_num)
	SingleLineViewNew etCarNum;     //车牌号
	@BindView(R.id.et_car_used_reson)
	MultiLinesViewNew etCarUsedReson;
	@BindView(R.id.tv_dataStatus)
	SingleLineViewNew tvDataStatus;
	@BindView(R.id.tv_regStaffName)
	SingleLineViewNew tvRegStaffName;
	@BindView(R.id.tv_regDate)
	SingleLineViewNew tvRegDate;
	/**
	 * One of the state constants below, set once in onCreate and read by onCreateOptionsMenu and
	 * initView; it stays stateDefault when the record's status matches none of the known strings.
	 */
	private int dataState;
	private final int stateDefault = 0;
	private final int stateReady = 1;
	private final int stateEdit = 2;    //新增或编辑未保存状态 2
	private final int stateSaved = 3;   //已保存，未提交 3
	private final int stateWaitCheck = 4;   //已申请 4
	private final int statePass = 5;    //审批通过 5
	final int requestDateCode = 1;
	final int requestPersonCode = 2;
	/**
	 * Null when a new application is being created; the code tests this in several places to
	 * choose between new and existing behavior.
	 */
	private CarUsed carUsed;            //主实体  用车订单
	/**
	 * For a new application this is a random UUID made on the device and sent as the id of the
	 * record.
	 */
	private String applyId;         //单据ID  用车id
	/**
	 * driverJobNo and licensePlateId are the ids sent to the server, kept apart from the names
	 * shown in the fields.
	 */
	private String driverJobNo;     //驾驶员工号
	private String licensePlateId;
	/**
	 * Each flag is set just before a picked value is written into its field, so the text watcher
	 * does not clear the id that was just picked.
	 */
	private boolean plateChanged;   // 车牌是否修改
	private boolean driverChanged;  //  驾驶员是否修改
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.carUseApplyTitle);
		carUsed = (CarUsed)getArguments().get(extraContentKey);
		driverChanged = false;
		plateChanged = false;
		// A new application starts editable, with the current user's job number as the driver id;
		// licensePlateId stays null until a plate is picked.
		if (carUsed == null)
		{
			dataState = stateEdit;
			applyId = UUID.randomUUID()
					.toString();
			driverJobNo = mCurrentUser.getJobNumber();
		}
		if (carUsed != null)
		{
			applyId = carUsed.getId();
			driverJobNo = carUsed.getDriverId();
			licensePlateId = carUsed.getLicensePlateId();
			// "new" and "abort" both map to stateSaved, which gives the saved menu and leaves the
			// inputs editable.
			if ("new".equalsIgnoreCase(carUsed.getDataStatus()))
			{
				dataState = stateSaved;
			} else if ("waitCheck".equalsIgnoreCase(carUsed.getDataStatus()))
			{
				dataState = stateWaitCheck;
			} else if ("abort".equalsIgnoreCase(carUsed.getDataStatus()))
			{
				dataState = stateSaved;
			} else if ("checkPass".equalsIgnoreCase(carUsed.getDataStatus()))//通过
			{
				dataState = statePass;
			}
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// stateDefault matches no case, so no menu is inflated for an unrecognised status.
		switch (dataState)
		{
			case stateEdit:
				inflater.inflate(R.menu.menu_book_apply_2, menu);
				// Renames the second item of menu_book_apply_2, so that menu must hold at least
				// two items.
				menu.getItem(1)
						.setTitle(R.string.applyAction);
				break;
			case stateSaved:
				inflater.inflate(R.menu.menu_book_apply_3, menu);
				break;
			case stateWaitCheck:
				inflater.inflate(R.menu.menu_book_apply_5, menu);
				break;
			case statePass:
				inflater.inflate(R.menu.menu_book_apply_1, menu);
				break;
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		switch (item.getItemId())
		{
			// Apply and delete only open a confirmation dialog; the request is sent from
			// onActivityResult when the dialog returns RESULT_OK under code 7 or 6.
			case R.id.menuApply:
				if (validateInput())        //非空
					showDialog(BaseConfirmDialogFragment.newInstance(R.string.sureToApply), 7);
				break;
			case R.id.menuDelete:
				showDialog(BaseConfirmDialogFragment.newInstance(R.string.sureDelete), 6);
				break;
			// Saving needs no confirmation and posts at once with saveOrRun set to "save".
			case R.id.menuSave:
				if (validateInput())
					submitApply("save");
				break;
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.menuChooseOverflowNodeAppoint:
				// Opens CarUsedListActivity with this application's id as the main id and the
				// current record, which is null for a new form.
				CarUsedParams params = new CarUsedParams();
				params.setMainId(applyId);
				params.setMainNames("");
				params.setFrom(2);
				CarUsedListActivity.start(this, mActivity, 0, params, carUsed);
				break;
			case R.id.abort:
				abortApply();//废弃
				break;
			default:
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_use_car_apply, container, false);
		ButterKnife.bind(this, view);
		// The driver and plate rows get a picker icon; the click listeners set in initView are on
		// these icons, not on the text.
		etCarDriver.getIvLogo()
				.setVisibility(View.VISIBLE);
		etCarDriver.getIvLogo()
				.setImageResource(R.drawable.ic_action_dialog);
		etCarNum.getIvLogo()
				.setVisibility(View.VISIBLE);
		etCarNum.getIvLogo()
				.setImageResource(R.drawable.ic_action_dialog);
		return view;
	}
	@Override
	public void initView(View view, Bundle savedInstanceState)
	{
		super.initView(view, savedInstanceState);
		if (carUsed != null)
		{
			tvCarUsedData.setTextContent(carUsed.getUseDate());//开始用车时间
			etCarDriver.setTextContent(carUsed.getDriverName());
			etCarNum.setTextContent(carUsed.getLicensePlateNumber());
			etStartStopPlace.setTextContent(carUsed.getStartStopPlace());
			etCarUsedReson.setTextContent(carUsed.getCauseRoute());
			MyUtils.setStatusText(getActivity(), tvDataStatus.getViewContent(), carUsed.getDataStatus());
			tvRegStaffName.setTextContent(carUsed.getRegStaffName());
			tvRegDate.setTextContent(carUsed.getRegDate());
		} else
		{
			// A new form shows the current time to the second as the use date, the current user as
			// driver and registrant, today as the registration date, and the "new" status label.
			tvCarUsedData.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd HH:mm:ss"));
			etCarDriver.setTextContent(mCurrentUser.getRealName());
			MyUtils.setStatusText(getActivity(), tvDataStatus.getViewContent(), "new");
			tvRegStaffName.setTextContent(mCurrentUser.getRealName());
			tvRegDate.setTextContent(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		}
		// Applications waiting for approval or already approved are read-only: all five inputs and
		// both picker icons are disabled.
		if (dataState == stateWaitCheck || dataState == statePass)
		{
			tvCarUsedData.setInputEnabled(false);
			etCarDriver.setInputEnabled(false);
			etStartStopPlace.setInputEnabled(false);
			etCarNum.setInputEnabled(false);
			etCarUsedReson.setInputEnabled(false);
			etCarDriver.getIvLogo()
					.setEnabled(false);
			etCarNum.getIvLogo()
					.setEnabled(false);
		}
		tvCarUsedData.setOnClickContentListener(new View.OnClickListener()  //设置监听器  时间
		{
			@Override
			public void onClick(View v)
			{
				Date date;
				// A new form opens the time picker at now; an existing one parses the text now
				// shown, which may already hold an earlier pick.
				if (carUsed == null)
				{
					date = new Date();
				} else date = MyDateUtil.parseFlexible(tvCarUsedData.getTextContent());
				showDialog(BaseTimeDialogFragment.newInstance(date), 0);
			}
		});
		etCarDriver.getIvLogo()
				.setOnClickListener(new View.OnClickListener()//驾驶员
				{
					@Override
					public void onClick(View v)
					{
						Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
						intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
								"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
						// Request code 1 comes back in onActivityResult, which takes the picked
						// person's job number as driverJobNo.
						startActivityForResult(intent, 1);
					}
				});
		etCarNum.getIvLogo()
				.setOnClickListener(new View.OnClickListener()//车辆/牌照
				{
					@Override
					public void onClick(View view)
					{
						openResourceTree();
					}
				});
		// The watchers are attached only after the fields were filled above, so the initial fill
		// does not clear the ids loaded in onCreate.
		etCarDriver.getTvContent()
				.addTextChangedListener(createTextWatcher(1));
		etCarNum.getTvContent()
				.addTextChangedListener(createTextWatcher(2));
	}
	private void openResourceTree()
	{
		// Sets up a single tree chooser rooted at node "02", whose nodes are linked by id and pid
		// and labelled by name, with responses parsed as ZTreeNodeListOriginal and the member code
		// and fixed filter values attached.
		SimpleTreeListParams params = new SimpleTreeListParams();
		ZTreeNode node = new ZTreeNode();
		node.setName("资源目录");
		node.setId("02");
		params.setItem(node);
		params.setChildField("id");
		params.setParentField("pid");
		params.setTitleField("name");
		params.setTitle("请选择资源目录");
		params.setClassOriginal(ZTreeNodeListOriginal.class);
		params.setUrl("/velvenorUI/projectManagement/standard/project/rProjectResourceList/appGetResourceTree.ht");
		params.setSelectType(1);
		params.setParamsNotEmpty(new ParamsNotEmpty()
				.putParam("memberCode", CurrentUser.newInstance(mActivity)
						.getMemberCode())
				.putParam("dictFlg", "resouceKindCode")
				.putParam("cateCode", "0201")
				.putParam("dataStatus", "publish"));
		// Request code 8: the picked node comes back in onActivityResult, and its id becomes
		// licensePlateId.
		BaseVolleyActivity.newInstance(this, ZTreeListActivity.class, params, 8);
	}
	/*用车废弃*/
	private void abortApply()
	{
		// Posts a status change to "abort" for this id, together with the loaded record's runId.
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/appOverFlowStatus.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", applyId);
		params.putParam("dataStatus", "abort");
		params.putParam("runId", carUsed.getRunId());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), createResponseHandler());
	}
	/**
	 * action is "save" from the save item or "run" after the apply confirmation; the one endpoint
	 * tells them apart by saveOrRun.
	 */
	private void submitApply(String action)
	{
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/run.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		// Ids come from the stored fields and names from the visible text, so a name typed by hand
		// is sent with whatever id is stored at that moment.
		params.putParam("id", applyId);
		params.putParam("licensePlateId", licensePlateId);
		params.putParam("licensePlateNumber", etCarNum.getTextContent());
		params.putParam("useDate", tvCarUsedData.getTextContent());
		params.putParam("driverId", driverJobNo);
		params.putParam("driverName", etCarDriver.getTextContent());
		params.putParam("startStopPlace", etStartStopPlace.getTextContent());
		params.putParam("causeRoute", etCarUsedReson.getTextContent());
		params.putParam("saveOrRun", action);
		// An existing record sends its current status; a new one has no status yet and sends the
		// field empty.
		if (carUsed != null)
		{
			params.putParam("dataStatus", carUsed.getDataStatus());
		} else
		{
			params.putParam("dataStatus", "");
		}
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), createResponseHandler());
	}
	private void deleteApply()
	{
		String url = ApiConst.buildUrl("/velvenorUI/oaManagement/standard/announcementManage/vehicleUsageApply/appDeleteById.ht");
		HashMap<String, String> params = new HashMap<>();
		params.put("id", applyId);
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params, createResponseHandler());
	}
	/**
	 * Used by save, run, abort and delete alike. On result "1" the activity finishes with
	 * RESULT_OK, which makes the list screen reload from its first page; on "0" the server's
	 * message is shown; any other value only closes the progress dialog.
	 */
	public VolleyResponse createResponseHandler()
	{
		return new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError volleyError)
			{
			}
			@Override
			public void onVolleyResponse(String result) throws JSONException
			{
				MyUtils.dismissProgress();
				Gson gson = new Gson();
				SuccessMessage message = gson.fromJson(result, SuccessMessage.class);
				// A reply that yields no result value shows the parse-error toast and leaves the
				// form open for another try.
				if (message == null || message.getResult() == null)
				{
					ToastUtil.showResToast(R.string.messageParseError);
				} else
				{
					if (message.getResult() != null && "1".equalsIgnoreCase(message.getResult()))
					{
						ToastUtil.showResToast(R.string.success);
						getActivity().setResult(Activity.RESULT_OK);
						getActivity().finish();
					}
					if (message.getResult() != null && "0".equalsIgnoreCase(message.getResult()))
					{
						ToastUtil.showToast(message.getMessage());
					}
				}
			}
		};
	}
	private boolean validateInput()     //非空验证
	{
		boolean result = true;
		// Use date, driver, start/stop place and plate must be non-empty; the reason field is not
		// checked.
		if (
				TextUtils.isEmpty(tvCarUsedData.getTextContent()) ||
						TextUtils.isEmpty(etCarDriver.getTextContent()) ||      //驾驶员
						TextUtils.isEmpty(etStartStopPlace.getTextContent()) ||
						TextUtils.isEmpty(etCarNum.getTextContent()))
		{
			ToastUtil.showResToast(R.string.inputNotCompleteMessage);
			result = false;
		}
		return result;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK results are handled, so a cancelled picker or dialog changes nothing;
		// super is also called only in this branch.
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 0) //时间
			{
				Date date = (Date)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				// Same pattern as the initial use date set in initView.
				String dateStr = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm:ss");
				tvCarUsedData.setTextContent(dateStr);
			}
			if (requestCode == 1)   //查找驾驶员
			{
				CustomerDialog customerDialog = (CustomerDialog)data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				// The flag is set before the text so the watcher keeps the id: after a pick,
				// driverJobNo holds the returned job number, driverChanged is true, and the
				// setTextContent call that follows fires onTextChanged without clearing it.
				driverJobNo = customerDialog.getJobNo();        //工号
				driverChanged = true;
				etCarDriver.setTextContent(customerDialog.getName());
			}
			if (requestCode == 8)//查找车辆
			{
				// EXTRA_PARAMS is not declared in this class; the chooser hands back the params it
				// was given, with the picked node as item.
				SimpleTreeListParams params = (SimpleTreeListParams)data.getSerializableExtra(EXTRA_PARAMS);
				ZTreeNode node = (ZTreeNode)params.getItem();
				licensePlateId = node.getId();//车牌id
				plateChanged = true;
				etCarNum.setTextContent(node.getName());//显示车辆名称
			}
			// Codes 6 and 7 are the delete and apply confirmation dialogs opened in
			// onOptionsItemSelected.
			if (requestCode == 6)
			{
				deleteApply();
			}
			if (requestCode == 7)
			{
				submitApply("run");//申请
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	/**
	 * type 1 watches the driver field and type 2 the plate field.
	 */
	protected TextWatcher createTextWatcher(final int type)//文本改变
	{
		return new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				switch (type)
				{
					case 1:
						// Until a pick has set the flag, any edit to the text clears the stored
						// id. No code in this class resets the flag to false, so after one pick
						// later edits keep the picked id.
						if (!driverChanged)
						{
							driverJobNo = "";
							driverChanged = false;
						}
						break;
					case 2:
						if (!plateChanged)
						{
							licensePlateId = "";
							plateChanged = false;
						}
						break;
				}
			}
			@Override
			public void afterTextChanged(Editable s)
			{
			}
		};
	}
	/**
	 * apply may be null, which opens the form for a new application.
	 */
	public static CarUseApplyFragment newInstance(CarUsed apply)
	{
		Bundle args = new Bundle();
		args.putSerializable(extraContentKey, apply);
		CarUseApplyFragment fragment = new CarUseApplyFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
