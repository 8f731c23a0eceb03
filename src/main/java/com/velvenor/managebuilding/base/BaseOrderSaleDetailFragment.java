/*
 * Base screen for a sale order's detail form. It inflates a shared layout, binds every field to a
 * protected view, and leaves subclasses to supply the title in setTitle and to fill the form in
 * initOrderData. Tapping a picker icon opens either a chooser activity or a picker dialog, keyed
 * by the request-code constants. The chosen name and id come back through onActivityResult, which
 * stores them in the protected string fields and shows the name. Subclasses also call showDialog
 * with the order-action codes to ask for confirmation, and the answer returns to them with
 * RESULT_OK.
 */
package com.velvenor.managebuilding.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.ui.CustomerListChooseActivity;
import com.velvenor.managebuilding.ui.CustomerNameDialogFragment;
import com.velvenor.managebuilding.ui.MaterielKindDialogFragment;
import com.velvenor.managebuilding.ui.SearchPersonActivity;
import com.velvenor.managebuilding.ui.WareHouseDialogFragment;
import com.velvenor.managebuilding.utils.LogUtil;

public abstract class BaseOrderSaleDetailFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Request codes used both for startActivityForResult and as dialog target request codes. Each
	 * value is distinct, so onActivityResult can tell which picker or confirmation answered.
	 */
	protected static final int CHOOSE_COMPANY = 0;
	protected static final int CHOOSE_WAREHOUSE = 1;
	protected static final int CHOOSE_PERSON = 2;
	protected static final int EDITE_ORDER = 3;
	protected static final int DELETE_ORDER = 4;
	protected static final int SUBMIT_ORDER = 5;
	protected static final int NO_SUBMITE_ORDER = 6;
	protected static final int SAVE_ORDER = 7;
	protected static final int SAVE = 8;
	protected static final int SAVE_START = 9;
	protected static final int MATERIAL_KIND = 10;

	
	protected TextView		tvCustomerCompany;
	protected ImageView		ibCustomerCompany;
	protected EditText		etCustomerApartment;
	protected EditText		etMainProduct;
	protected TextView		tvMaterialKind;
	protected ImageView		ibMaterialKind;
	protected TextView		tvWarehouse;
	protected ImageView		ibWarehouse;
	protected TextView		tvSalePerson;
	protected ImageView		ibSalePerson;
	protected TextView		tvOutNotes;


	protected TextView		tvRegisteredErson;
	protected TextView		tvRegisteredTime;
	protected TextView		tvDataStatus;
	protected EditText		etNotes;

	protected TextView		tvHandlePrson;
	protected TextView		tvHandleTime;
	protected LinearLayout	llDataStatus;
	protected LinearLayout	llHandlePrson;
	protected LinearLayout	llHandleTime;
	protected LinearLayout	llGone;
	
	/**
	 * Picker selections, kept as name/id pairs. They start empty, so a subclass that reads them
	 * before any choice gets "" rather than null.
	 */
	protected String		salePersonName				= "";
	protected String		salePersonId				= "";
	protected String		customerName				= "";
	protected String 		customerId					= "";
	protected String		warehouseName				= "";
	protected String		warehouseId					= "";
	protected String		materialKindCode			= "";
	protected String		materialKindName			= "";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTitle runs in onCreate, before onCreateView, so subclass implementations cannot use
		// the form views yet.
		setTitle();
	}

	protected abstract  void setTitle();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

		View		view			= inflater.inflate(R.layout.fragment_order_sale_detail, parent, false);
		
		tvCustomerCompany			= (TextView) view.findViewById(R.id.tvCustomerCompany);
		ibCustomerCompany			= (ImageView) view.findViewById(R.id.ibCustomerCompany);
		etCustomerApartment			= (EditText) view.findViewById(R.id.etCustomerApartment);
		etMainProduct				= (EditText) view.findViewById(R.id.etMainProduct);
		tvMaterialKind				= (TextView) view.findViewById(R.id.tvMaterialKind);
		ibMaterialKind				= (ImageView) view.findViewById(R.id.ibMaterialKind);
		tvWarehouse					= (TextView) view.findViewById(R.id.tvWarehouse);
		ibWarehouse					= (ImageView) view.findViewById(R.id.ibWarehouse);
		tvSalePerson				= (TextView) view.findViewById(R.id.tvSalePerson);
		ibSalePerson				= (ImageView) view.findViewById(R.id.ibSalePerson);
		tvOutNotes					= (TextView) view.findViewById(R.id.tvOutNotes);							// 出库备注
		

		tvRegisteredErson			= (TextView) view.findViewById(R.id.tvRegisteredErson);					// 登记人
		tvRegisteredTime			= (TextView) view.findViewById(R.id.tvRegisteredTime);					// 登记时间
		tvDataStatus				= (TextView) view.findViewById(R.id.tvDataStatus);
		tvHandlePrson				= (TextView) view.findViewById(R.id.tvHandlePrson);
		tvHandleTime				= (TextView) view.findViewById(R.id.tvHandleTime);
		etNotes						= (EditText) view.findViewById(R.id.etNotes);
		
		llDataStatus				= (LinearLayout) view.findViewById(R.id.llDataStatus);
		llHandlePrson				= (LinearLayout) view.findViewById(R.id.llHandlePrson);
		llHandleTime				= (LinearLayout) view.findViewById(R.id.llHandleTime);
		llGone						= (LinearLayout) view.findViewById(R.id.llGone);
		
		// Only the four icon buttons get this listener, so tapping the text fields themselves
		// opens no picker.
		ibCustomerCompany.setOnClickListener(this);
		ibMaterialKind.setOnClickListener(this);
		ibWarehouse.setOnClickListener(this);
		ibSalePerson.setOnClickListener(this);
		
		// Called last, after every view field is bound, so subclasses can read or fill any field
		// of the form.
		initOrderData();
		return view;
	
	}

	protected abstract void initOrderData();

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.ibCustomerCompany:																	// 客户名称
				// The customer (客户名称) is chosen in a full activity. Its result arrives in
				// onActivityResult under CHOOSE_COMPANY.
				Intent customerListChooseActivity = new Intent(getActivity(), CustomerListChooseActivity.class);
				startActivityForResult(customerListChooseActivity, CHOOSE_COMPANY);
				break;

			case R.id.ibWarehouse:
				showDialog(CHOOSE_WAREHOUSE);
				break;
				
			case R.id.ibMaterialKind:
				showDialog(MATERIAL_KIND);
				break;

			case R.id.ibSalePerson:
				showDialog(CHOOSE_PERSON);
				break;
			
			default:
				break;
		}

	}

	/**
	 * Maps a request code to a dialog and shows it with this fragment as target and the same code
	 * as request code, so the answer comes back through onActivityResult with that code. For
	 * example, showDialog(SUBMIT_ORDER) shows a confirmation whose OK calls onActivityResult(5,
	 * RESULT_OK, null). Codes with no case show nothing.
	 */
	protected void showDialog(int order) {

		DialogFragment dialog = null;
		switch (order) {
			case DELETE_ORDER:
				dialog = BaseRestartDialogFragment.newInstance(R.string.delete_order, R.string.hint);
				break;
				
			case SUBMIT_ORDER:
				dialog = BaseRestartDialogFragment.newInstance(R.string.submit_order, R.string.hint);
				break;
			case NO_SUBMITE_ORDER:
				dialog = BaseRestartDialogFragment.newInstance(R.string.cancel_submit_order, R.string.hint);
				break;
			case SAVE_ORDER:
				dialog = BaseRestartDialogFragment.newInstance(R.string.message_are_you_sure_save, R.string.hint);
				break;
				
			case SAVE_START:
				dialog = BaseConfirmDialogFragment.newInstance(R.string.message_number_product, R.string.input_information);
				break;
					
			case CHOOSE_COMPANY:
				dialog = new CustomerNameDialogFragment();
				break;
				
			case CHOOSE_WAREHOUSE:
				dialog = new WareHouseDialogFragment();
				break;
				
			case CHOOSE_PERSON:	
				// The person picker is an activity, not a dialog; the extra selects the search
				// list's mode. The return skips the dialog-showing tail, because no dialog was
				// made.
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, order);
				return;
				
			case MATERIAL_KIND:																				// 材料种类
				dialog = new MaterielKindDialogFragment();				
				break;
				
			default:
				break;
		}

		// getActivity() must be non-null here, so this is only valid while the fragment is
		// attached.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		if (dialog != null) {
			dialog.setTargetFragment(this, order);
			dialog.show(fm, "");
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored entirely, and the fields keep their previous values.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == CHOOSE_COMPANY) {
				customerName			= data.getStringExtra("customerName");
				customerId 				= data.getStringExtra("customerId");
				tvCustomerCompany.setText(customerName);
			}else if(requestCode == MATERIAL_KIND) {
				// The material-kind, warehouse and person pickers all return a CustomerDialog
				// under the same extra key. Only the request code decides which field pair gets
				// filled.
				CustomerDialog	materialKind	= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				materialKindName  	= materialKind.getName();
				materialKindCode	= materialKind.getId();
				tvMaterialKind.setText(materialKindName);
			  
			}else if(requestCode == CHOOSE_WAREHOUSE) { 
				CustomerDialog	warehouse	= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				warehouseName  	= warehouse.getName();
				warehouseId		= warehouse.getId();
				tvWarehouse.setText(warehouseName);

				LogUtil.logWarn("warehouseId=="+warehouseId);
				LogUtil.logWarn("warehouseName=="+warehouseName);
			  
			}else if(requestCode == CHOOSE_PERSON) {	
				CustomerDialog	person	= (CustomerDialog) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				salePersonName  	= person.getName();
				// For the sale person the stored id is the job number, not getId().
				salePersonId		= person.getJobNo();
				tvSalePerson.setText(salePersonName);
		
			}else {
				// Codes not handled here go to the superclass. These include the order-action
				// confirmations, which arrive with null data; subclasses handle them by overriding
				// this method.
				super.onActivityResult(requestCode, resultCode, data);
			}
		} 
	}
	
}
