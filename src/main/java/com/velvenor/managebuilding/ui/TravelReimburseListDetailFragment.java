/*
 * Abstract base form for one travel-expense line. It inflates the field rows, applies dynamic
 * titles and visibility, and recomputes the subtotal, expense sum and total amount whenever a fee,
 * unit-price or days field is edited. Taps on the start date, end date and customer rows open
 * dialog fragments targeted back at this fragment with request codes 0, 1 and 2. onActivityResult
 * then writes the returned date or customer into the matching row. Subclasses add their own views
 * through initExtraViews, which runs after every field and listener is bound.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.DynamicConfigLab;
import com.velvenor.managebuilding.entity.CustomerDialog;
import com.velvenor.managebuilding.utils.DateUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

public abstract class TravelReimburseListDetailFragment extends BaseFragment implements View.OnClickListener
{
	protected SingleLineViewNew startDateView;
	protected SingleLineViewNew travelTypeView;
	protected SingleLineViewNew endDateView;
	protected SingleLineViewNew travelPlaceView;
	protected SingleLineViewNew customerView;
	protected SingleLineViewNew transportFeeView;
	protected SingleLineViewNew trafficFeeView;
	protected SingleLineViewNew unitPriceView;
	protected SingleLineViewNew daysView;
	protected SingleLineViewNew subtotalView;
	protected SingleLineViewNew mealFeeView;
	protected SingleLineViewNew hotelFeeView;
	protected SingleLineViewNew otherFeeView;
	protected SingleLineViewNew remarkView;
	/**
	 * A plain TextView rather than a SingleLineViewNew, so it is read and written with
	 * getText/setText.
	 */
	protected TextView expenseSumView;
	protected SingleLineViewNew approverView;
	protected SingleLineViewNew projectView;
	protected SingleLineViewNew totalAmountView;
	protected SingleLineViewNew noteView;

	/**
	 * Filled only from the customer dialog's result in onActivityResult; customerId is kept here
	 * but never shown in a view.
	 */
	protected String customerName;
	protected String customerId;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom("差旅明细");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Respond to the action bar's Up/Home button
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Navigates up only when a parent activity is declared for the host activity;
				// either way the item is not consumed here and the superclass result is returned.
				if (NavUtils.getParentActivityName(getActivity()) != null)
					NavUtils.navigateUpFromSameTask(getActivity());
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		View v = inflater.inflate(2130968884, parent, false);

		startDateView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_startDate);
		endDateView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_endDate);
		travelTypeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_travelType);
		travelPlaceView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_travelPlace);
		customerView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_customerName);
		transportFeeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_transportFee);
		trafficFeeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_trafficFee);
		unitPriceView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_unitPrice);
		daysView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_days);
		subtotalView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_subtotal);
		mealFeeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_mealFee);
		hotelFeeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_hotelFee);
		otherFeeView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_otherFee);
		remarkView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_remark);
		expenseSumView = (TextView) v.findViewById(R.id.act_employee_loan_expenseSum);
		approverView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_approver);
		projectView = (SingleLineViewNew) v.findViewById(R.id.content_project);
		totalAmountView = (SingleLineViewNew) v.findViewById(R.id.act_employee_loan_totalAmount);
		// Recolors the total amount's content text with a color resource so the computed total
		// stands out from the input rows.
		totalAmountView.getTvContent().setTextColor(getResources().getColor(2131624093));
		noteView = (SingleLineViewNew)v.findViewById(R.id.old_reimburse_content_note);

		// Both calls use the same config key and run on the whole inflated tree before any
		// listener is attached.
		DynamicConfigLab.getInstance(mActivity, getString(2131297579))
				.applyTitles(v);
		DynamicConfigLab.getInstance(mActivity, getString(2131297579))
				.applyVisibility(v);

		// Content clicks go to onClick, which tells the rows apart by the view tag, not by the
		// clicked view's id.
		startDateView.setOnClickContentListener(this);
		endDateView.setOnClickContentListener(this);
		customerView.setOnClickContentListener(this);
		// Each input gets its own watcher, but every watcher recomputes all three outputs from all
		// seven inputs, so editing any one field refreshes every total.
		unitPriceView.getTvContent().addTextChangedListener(createCostWatcher());
		daysView.getTvContent().addTextChangedListener(createCostWatcher());
		transportFeeView.getTvContent().addTextChangedListener(createCostWatcher());
		trafficFeeView.getTvContent().addTextChangedListener(createCostWatcher());
		mealFeeView.getTvContent().addTextChangedListener(createCostWatcher());
		hotelFeeView.getTvContent().addTextChangedListener(createCostWatcher());
		otherFeeView.getTvContent().addTextChangedListener(createCostWatcher());
		initExtraViews();
		return v;
	}

	/**
	 * Builds a watcher that does all its work in onTextChanged. The outputs it writes (subtotal,
	 * expense sum, total) carry no watcher themselves, so writing them does not retrigger a
	 * recomputation.
	 */
	protected TextWatcher createCostWatcher()
	{
		return new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{ }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// An empty field counts as 0. All seven fields are parsed before any output is
				// written.
				try
				{
					double transportFee = 0;
					if (!TextUtils.isEmpty(transportFeeView.getTextContent())) {
						transportFee = Double.parseDouble(transportFeeView.getTextContent());
					}
					double trafficFee = 0;
					if (!TextUtils.isEmpty(trafficFeeView.getTextContent())) {
						trafficFee = Double.parseDouble(trafficFeeView.getTextContent());
					}
					double mealFee = 0;
					if (!TextUtils.isEmpty(mealFeeView.getTextContent())) {
						mealFee = Double.parseDouble(mealFeeView.getTextContent());
					}
					double hotelFee = 0;
					if (!TextUtils.isEmpty(hotelFeeView.getTextContent())) {
                        hotelFee = Double.parseDouble(hotelFeeView.getTextContent());
                    }
                    double otherFee = 0;
					if (!TextUtils.isEmpty(otherFeeView.getTextContent())) {
                        otherFee = Double.parseDouble(otherFeeView.getTextContent());
                    }
                    double unitPrice = 0;
                    if (!TextUtils.isEmpty(unitPriceView.getTextContent())) {
                        unitPrice = Double.parseDouble(unitPriceView.getTextContent());
                    }
					double days = 0;
					if (!TextUtils.isEmpty(daysView.getTextContent())) {
                        days = Double.parseDouble(daysView.getTextContent());
                    }
					// Example: unit price 150 and days 3 give subtotal 450.0. Transport 200 and
					// meal 60, with the other fees empty, give sum 260.0, and the total becomes
					// 710.0. String.valueOf on a double always prints a decimal part, so "450.0".
					double subtotal = unitPrice * days;
					subtotalView.setTextContent(String.valueOf(subtotal));
					double sum = transportFee + trafficFee + mealFee + hotelFee + otherFee;
					expenseSumView.setText(String.valueOf(sum));
					double totalAmount = subtotal + sum;
					totalAmountView.setTextContent("" + totalAmount);
				} catch (NumberFormatException e)
				{
					// A non-numeric entry such as "12a" or "." throws before any setText call, so
					// all three outputs keep their previous values until the input parses again.
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{ }
		};
	}

	/**
	 * Hook for subclasses, called as the last step of onCreateView, after every field and cost
	 * watcher is set up; the default does nothing.
	 */
	protected void initExtraViews() {}

	@Override
	public void onClick(View v)
	{
		// Views without an Integer tag are ignored. The customer case falls into default, which
		// only breaks, so it opens just the customer dialog.
		if (v.getTag() instanceof Integer)
		{
			int tag = (int) v.getTag();
			switch (tag)
			{
				case R.id.act_employee_loan_startDate:
					showTimeDialog(0, new Date());
					break;
				case R.id.act_employee_loan_endDate:
					showTimeDialog(1, new Date());
					break;
				case R.id.act_employee_loan_customerName:
					showTimeDialog(2, new Date());
				default:
					break;
			}
		}
	}

	/**
	 * flag is both the dialog choice and the request code given to setTargetFragment, so the
	 * result arrives in onActivityResult under the same number. Flags 0 and 1 open a date dialog
	 * titled from different string resources; flag 2 opens the customer picker and ignores date.
	 */
	public void showTimeDialog(int flag, Date date)
	{
		DialogFragment dialog = null;
		FragmentManager fm = getActivity().getSupportFragmentManager();
		switch (flag)
		{
			case 0:
				dialog = WorkProgressTimeDialogFragment
						.createWithStartDate(date, 2131296751);
				break;
			case 1:
				dialog = WorkProgressTimeDialogFragment
						.createWithStartDate(date, 2131296748);
				break;
			case 2:
				dialog = new TrafToolDialogFragment();
			default:
				break;
		}
		dialog.setTargetFragment(this, flag);
		dialog.show(fm, "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Only RESULT_OK results are handled; cancelled results are dropped, and unmatched request
		// codes reach the superclass only when OK.
		if(resultCode == Activity.RESULT_OK)
		{
			if(requestCode == 0 && intent != null)
			{
				Date date = (Date) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				String dateStr = DateUtil.formatDateTime(date);
				startDateView.setTextContent(dateStr);
			}else if(requestCode == 1 && intent != null)
			{
				Date date = (Date) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_date");
				String dateStr = DateUtil.formatDateTime(date);
				endDateView.setTextContent(dateStr);
			}else if(requestCode == 2 && intent != null)
			{
				// The chosen customer's name and id are both kept in fields, and the name is shown
				// in the customer row.
				CustomerDialog customerDialog = (CustomerDialog) intent.getSerializableExtra("com.velvenor.managebuilding.ui.extra_value");
				customerName = customerDialog.getName();
				customerId = customerDialog.getId();
				customerView.setTextContent(customerName);
			} else
			{
				super.onActivityResult(requestCode, resultCode, intent);
			}
		}
	}

	/**
	 * True only if every listed field is empty, including the computed subtotal, expense sum and
	 * total. After any cost field has been edited, even back to empty, the watcher has written
	 * "0.0" into those outputs, so the form no longer counts as empty. noteView is not part of the
	 * check.
	 */
	public boolean isFormEmpty()
	{
		return
				TextUtils.isEmpty(startDateView.getTextContent()) &&
				TextUtils.isEmpty(travelTypeView.getTextContent()) &&
				TextUtils.isEmpty(endDateView.getTextContent()) &&
				TextUtils.isEmpty(travelPlaceView.getTextContent()) &&
				TextUtils.isEmpty(customerView.getTextContent()) &&
				TextUtils.isEmpty(transportFeeView.getTextContent()) &&
				TextUtils.isEmpty(subtotalView.getTextContent()) &&
				TextUtils.isEmpty(trafficFeeView.getTextContent()) &&
				TextUtils.isEmpty(unitPriceView.getTextContent()) &&
				TextUtils.isEmpty(mealFeeView.getTextContent()) &&
				TextUtils.isEmpty(hotelFeeView.getTextContent()) &&
				TextUtils.isEmpty(otherFeeView.getTextContent()) &&
				TextUtils.isEmpty(remarkView.getTextContent()) &&
				TextUtils.isEmpty(approverView.getTextContent()) &&
				TextUtils.isEmpty(projectView.getTextContent()) &&
				TextUtils.isEmpty(totalAmountView.getTextContent()) &&
				TextUtils.isEmpty(daysView.getTextContent()) &&
				TextUtils.isEmpty(expenseSumView.getText().toString());
	}
}
