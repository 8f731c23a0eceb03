/*
 * Collects a new customer staff record in a form and posts it to the server, with an option to
 * publish it afterwards. onCreate reads the organization and customer codes from the arguments and
 * draws one random record id, which both the save request and the publish request use. The date
 * fields open picker dialogs whose results come back through onActivityResult and are stored as
 * formatted strings. The Save and Publish menu items both run validateAndSave, and Publish first
 * shows a confirmation dialog whose OK result triggers saveStaff(3). A successful save with key 2
 * finishes the host activity with RESULT_OK, while key 3 chains into publishStaff, which finishes
 * the activity on success.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

/**
 * Works only inside a BaseVolleyActivity: onCreate casts the host to that type, and every request
 * goes through its volleyPost.
 */
public class CustomerRelationAddStaffFragment extends Fragment implements View.OnClickListener {
	private EditText staffNoInput;
	private EditText staffNameInput;
	private RadioGroup genderGroup;
	private RadioButton boyRadio;
	private RadioButton girlRadio;
	private EditText contactNumInput;
	private EditText contactMailInput;
	private EditText dutyDescriptInput;
	private BaseVolleyActivity activity;
	private String orgCode;
	private EditText homeAreaInput;
	private EditText homeAddressInput;
	private EditText graduateCollegeInput;
	private EditText personalHobbyInput;
	private TextView visitTimeView;
	private EditText personalNeedInput;
	private EditText familyRelationInput;
	private EditText explainRemarkInput;
	/**
	 * Replaced in onCreate by a fresh UUID; the save request sends it as id and the publish
	 * request names the same value, so both calls address one record.
	 */
	private String recordId = "";
	/**
	 * Set only by the visit-time picker result, in yyyy-MM-dd HH:mm:ss form; saveStaff uses it to
	 * decide whether to send the visit time or an empty string.
	 */
	private String visitTime;
	private String customerCode;
	private TextView birthDateView;
	/**
	 * Set only by the birth-date picker result, in yyyy-MM-dd form; when it is null or empty,
	 * saveStaff sends an empty birthDate.
	 */
	private String birthDate;
	/**
	 * Each instance of this fragment keeps its own choice, so a new form starts from the
	 * default. It defaults to "boy" when nothing has been tapped.
	 */
	private String genderCode = "boy";
	/**
	 * Rebuilt from scratch on every saveStaff call, so no value from an earlier attempt carries
	 * over.
	 */
	HashMap<String, String> params;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Needed so the framework calls onCreateOptionsMenu and this fragment can offer Save and
		// Publish.
		setHasOptionsMenu(true);
		if (NavUtils.getParentActivityName(getActivity()) != null) {
			((BaseVolleyActivity) getActivity()).getSupportActionBar()
					.setDisplayHomeAsUpEnabled(true);
		}
		// Cached here because saveStaff and publishStaff post through it later.
		activity = (BaseVolleyActivity) getActivity();
		((BaseVolleyActivity) getActivity()).getSupportActionBar()
				.setTitle(R.string.module_customer_relation_staff_add);
		// Both codes come from the arguments written by newInstance, so these key strings must
		// match the ones used there.
		orgCode = getArguments().getString("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_ORDCODE");
		customerCode = getArguments().getString("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_CUSTOMER_CODE");
		// Drawn once per fragment creation, so a new form gets a new record id, while a retry in
		// the same form reuses the same id.
		recordId = UUID.randomUUID().toString();
		LogUtil.logWarn("blongOrgCode++++++++++++++++++" + orgCode);
		LogUtil.logWarn("blongCustomerId++++++++++++++++++" + customerCode);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_customer_relation_add_staff, container, false);
		staffNoInput = (EditText) v.findViewById(R.id.staffNoInput);
		staffNameInput = (EditText) v.findViewById(R.id.staffNameInput);
		genderGroup = (RadioGroup) v.findViewById(R.id.genderRadioGroup);
		boyRadio = (RadioButton) v.findViewById(R.id.boyRadioBtn);
		girlRadio = (RadioButton) v.findViewById(R.id.girlRadioBtn);
		contactNumInput = (EditText) v.findViewById(R.id.contactNumInput);
		contactMailInput = (EditText) v.findViewById(R.id.contactMailInput);
		dutyDescriptInput = (EditText) v.findViewById(R.id.dutyDiscriptionInput);
		birthDateView = (TextView) v.findViewById(R.id.birthDateView);
		homeAreaInput = (EditText) v.findViewById(R.id.homeAreaInput);
		homeAddressInput = (EditText) v.findViewById(R.id.homeAddressInput);
		graduateCollegeInput = (EditText) v.findViewById(R.id.graduateCollegeInput);
		personalHobbyInput = (EditText) v.findViewById(R.id.personalHobbyInput);
		visitTimeView = (TextView) v.findViewById(R.id.visitTimeView);
		personalNeedInput = (EditText) v.findViewById(R.id.personalNeedInput);
		familyRelationInput = (EditText) v.findViewById(R.id.familyRelationInput);
		explainRemarkInput = (EditText) v.findViewById(R.id.explainRemarkInput);
		birthDateView.setOnClickListener(this);
		visitTimeView.setOnClickListener(this);

		// Keeps genderCode in step with the radio buttons; any other checked id leaves the
		// previous value unchanged.
		genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.boyRadioBtn:
						genderCode = "boy";
						break;
					case R.id.girlRadioBtn:
						genderCode = "gril";
						break;
					default:
						break;
				}
			}
		});
		// Applies the module's configured labels and hidden fields to the inflated layout before
		// it is returned.
		DynamicConfigLab dynamicConfigLab = DynamicConfigLab.getInstance(activity, getString(R.string.module_customer_relation));
		dynamicConfigLab.applyTitles(v);
		dynamicConfigLab.applyVisibility(v);
		return v;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_save_and_publish, menu);
		// The second item of the inflated menu is retitled to the publish action, so the menu
		// needs at least two items.
		menu.getItem(1).setTitle(R.string.action_publish);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				if (NavUtils.getParentActivityName(getActivity()) != null) {
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			case R.id.menu_action_save:
				// Key 2 only saves; key 3 saves and then publishes. Both cases fall through to the
				// superclass call, whose return value is passed back.
				validateAndSave(2);
				break;

			case R.id.menu_action_publish:
				validateAndSave(3);
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	// key 2 saves directly, key 3 asks for confirmation before saving and publishing
	private void validateAndSave(int key) {
		String email = contactMailInput.getText().toString().trim();
		// Staff name is the only required field; an empty or blank name stops here with a toast.
		if (TextUtils.isEmpty(staffNameInput.getText().toString().trim())) {
			Toast.makeText(getActivity(), R.string.staffNameNotNull, Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// An empty email skips the format check, so only a non-empty address has to pass
		// MyUtils.isEmail.
		if (TextUtils.isEmpty(email)) {
			if (2 == key) {
				saveStaff(2);
				return;
			} else if (3 == key) {
				// Publishing waits for the confirmation dialog; its OK result arrives in
				// onActivityResult with request code 3.
				showPicker(3, null);
			}

		} else {
			if (!MyUtils.isEmail(email)) {
				Toast.makeText(getActivity(), R.string.emailWarn, Toast.LENGTH_SHORT)
						.show();
				return;
			}

			if (2 == key) {
				saveStaff(2);
			} else if (3 == key) {
				showPicker(3, null);
			}
		}


	}


	private void saveStaff(final int key) {
		// The progress indicator is dismissed only inside the response callback.
		MyUtils.showProgressDefault(getActivity());
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/save_andriod.ht");
		String staffNo = staffNoInput.getText().toString();
		String staffNmae = staffNameInput.getText().toString();
		String gender = "";
		// Maps the internal code to the localized gender label that the server receives; any other
		// code leaves the label empty.
		if (genderCode.equalsIgnoreCase("boy")) {
			gender = getResources().getString(R.string.boy);
		} else if (genderCode.equalsIgnoreCase("gril")) {
			gender = getResources().getString(R.string.gril);
		}
		String contactNum = contactNumInput.getText().toString();
		String contactMail = contactMailInput.getText().toString();
		String dutyDiscript = dutyDescriptInput.getText().toString();

		// Every key is put, with an empty string for missing values, so the server always sees the
		// full field set. The first fields are sent as typed, while the later free-text fields are
		// trimmed.
		params = new HashMap<>();
		params.put("id", recordId);
		if (staffNo != null) {
			params.put("staffNo", staffNo);
		} else {
			params.put("staffNo", "");
		}
		if (staffNmae != null) {
			params.put("staffName", staffNmae);
		} else {
			params.put("staffName", "");
		}
		if (gender != null) {
			params.put("staffGender", gender);
		} else {
			params.put("staffGender", "");
		}
		if (orgCode != null) {
			params.put("blongOrgCode", orgCode);
		} else {
			params.put("blongOrgCode", "");
		}
		if (customerCode != null) {
			params.put("blongCustomerCode", customerCode);
		} else {
			params.put("blongCustomerCode", "");
		}
		if (contactNum != null) {
			params.put("contactNum", contactNum);
		} else {
			params.put("contactNum", "");
		}
		if (contactMail != null) {
			params.put("contactMail", contactMail);
		} else {
			params.put("contactMail", "");
		}

		if (dutyDiscript != null) {
			params.put("dutyDescript", dutyDiscript);
		} else {
			params.put("dutyDescript", "");
		}

		if (!TextUtils.isEmpty(birthDate)) {
			params.put("birthDate", birthDate);
		} else {
			params.put("birthDate", "");
		}
		if (!TextUtils.isEmpty(homeAreaInput.getText().toString().trim())) {
			params.put("homeArea", homeAreaInput.getText().toString().trim());
		} else {
			params.put("homeArea", "");
		}

		if (!TextUtils.isEmpty(homeAddressInput.getText().toString().trim())) {
			params.put("homeAddress", homeAddressInput.getText().toString().trim());
		} else {
			params.put("homeAddress", "");
		}

		if (!TextUtils.isEmpty(graduateCollegeInput.getText().toString().trim())) {
			params.put("graduateCollege", graduateCollegeInput.getText().toString().trim());
		} else {
			params.put("graduateCollege", "");
		}
		if (!TextUtils.isEmpty(personalHobbyInput.getText().toString().trim())) {
			params.put("personalHobby", personalHobbyInput.getText().toString().trim());
		} else {
			params.put("personalHobby", "");
		}

		if (!TextUtils.isEmpty(visitTime)) {
			// visitTime only decides whether a time was picked; the value sent is the view's text,
			// which onActivityResult set to that same formatted string.
			params.put("visitTime", visitTimeView.getText().toString().trim());
		} else {
			params.put("visitTime", "");
		}
		if (!TextUtils.isEmpty(personalNeedInput.getText().toString().trim())) {
			params.put("personalNeed", personalNeedInput.getText().toString().trim());
		} else {
			params.put("personalNeed", "");
		}
		if (!TextUtils.isEmpty(familyRelationInput.getText().toString().trim())) {
			params.put("familyRelation", familyRelationInput.getText().toString().trim());
		} else {
			params.put("familyRelation", "");
		}

		if (!TextUtils.isEmpty(explainRemarkInput.getText().toString().trim())) {
			params.put("explainRemark", explainRemarkInput.getText().toString().trim());
		} else {
			params.put("explainRemark", "");
		}

		LogUtil.logWarn("params=" + params.toString());
		activity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				try {
					LogUtil.logWarn("response=" + response);
					MyUtils.dismissProgress();
					SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
					// A null message or a null result counts as failure. Result "0" shows a
					// failure toast, "1" is success, and any other code shows nothing once the
					// progress indicator is dismissed.
					if (successMessage != null && successMessage.getResult() != null) {
						String resultCode = successMessage.getResult();
						if (resultCode.equals("0")) {
							Toast.makeText(getActivity(), R.string.save_failed, Toast.LENGTH_SHORT).show();
						} else if (resultCode.equals("1")) {
							// Key 2 ends the screen here; key 3 keeps it open and sends the
							// publish request, which closes the screen on success.
							if (2 == key) {
								Toast.makeText(getActivity(), R.string.save_success, Toast.LENGTH_SHORT).show();
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							} else if (3 == key) {
								publishStaff();
							}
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

	private void publishStaff() {
		MyUtils.showProgressDefault(getActivity());
		String url = ApiConst.buildUrl("/velvenorUI/customerRelationship/standard/customer/rCustomerStaffList/changeDataStatus.ht");
		HashMap<String, String> params = new HashMap<>();
		// The record id is wrapped in single quotes, so abc is sent as 'abc', and status publish
		// is requested for the record saved under recordId.
		params.put("ids", "'" + recordId + "'");
		params.put("dataStatus", "publish");
		activity.volleyPost(url, params, new VolleyResponse() {
			@Override
			public void onVolleyResponse(String response) throws JSONException {
				try {
					MyUtils.dismissProgress();
					SuccessMessage successMessage = new Gson().fromJson(response, SuccessMessage.class);
					// Same result handling as the save: "1" finishes the host with RESULT_OK,
					// while "0", a null result or malformed JSON shows a failure toast.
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
	 * Stores both codes under the argument keys that onCreate reads back.
	 */
	public static Fragment newInstance(String blongOrgCode, String blongCustomerRelId) {
		Bundle args = new Bundle();
		args.putString("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_ORDCODE", blongOrgCode);
		args.putString("com.velvenor.managebuilding.ui.CustomerRelationAddStaffFragment.EXTRA_CUSTOMER_CODE", blongCustomerRelId);
		Fragment fragment = new CustomerRelationAddStaffFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onClick(View v) {
		// Both pickers start from the current time; request code 0 is the birth date and 1 is the
		// visit time.
		switch (v.getId()) {
			case R.id.birthDateView:
				showPicker(0, new Date());
				break;
			case R.id.visitTimeView:
				showPicker(1, new Date());
				break;
			default:
				break;
		}
	}

	/**
	 * key doubles as the request code through setTargetFragment, which is how onActivityResult
	 * tells the birth date, the visit time and the publish confirmation apart. date is used only
	 * by the visit-time picker.
	 */
	private void showPicker(int key, Date date) {
		DialogFragment df = null;
		FragmentManager fm = getActivity().getSupportFragmentManager();
		switch (key) {
			case 0:
				df = new BaseYMDTimeDialogFragment();
				break;
			case 1:
				df = WorkProgressTimeDialogFragment.createWithStartDate(date, R.string.visitTimeView);
				break;
			case 3:
				df = BaseConfirmDialogFragment.newInstance(R.string.isPublishStaff);
				break;
			default:
				break;

		}

		df.setTargetFragment(this, key);
		df.show(fm, "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled dialog changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == 0 && data != null) {
			// Both pickers return the chosen Date under the same extra key. The birth date keeps
			// only the day (yyyy-MM-dd), while the visit time keeps hours, minutes and seconds.
			Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
			birthDate = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd");
			birthDateView.setText(birthDate);
		} else if (requestCode == 1 && data != null) {
			Date date = (Date) data.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
			visitTime = MyDateUtil.formatWithPattern(date, "yyyy-MM-dd HH:mm:ss");
			visitTimeView.setText(visitTime);
		}else if (requestCode == 3) {
			saveStaff(3);
		}
	}
}
