/*
 * Shows one employee loan record read-only. newInstance packs an EmployeeLoanContent into the
 * fragment arguments, onCreate unpacks it and sets up the action bar, and onCreateView inflates
 * the layout and lets initViews copy each field into its TextView. The account name and the in and
 * out amounts are not copied directly: they are chosen by substrings found in the record's
 * certificate code. The Up button returns to the parent activity only when one is declared.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.EmployeeLoanContent;

public class DetailDepartmentCollectFragment extends Fragment {
	/**
	 * Arguments key for the serialized EmployeeLoanContent; newInstance writes it and onCreate
	 * reads it.
	 */
	public static final String EXTRA_VLAUE = "com.velvenor.managebuilding.ui.DetailDepartmentCollectFragment.EXTRA_VLAUE";

	private EmployeeLoanContent loanContent;

	private TextView applyTimeView;
	private TextView occurDateView;
	private TextView certificateNameView;
	private TextView certificateNoView;
	private TextView expenseDescView;
	private TextView accountNameView;
	private TextView inAmountView;
	private TextView outAmountView;
	private TextView contractNameView;
	private TextView partyNameView;
	private TextView applicantNameView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without this the fragment is not sent the action bar's Up clicks handled in
		// onOptionsItemSelected. The host must be a BaseVolleyActivity with a support action bar,
		// or the casts below fail.
		setHasOptionsMenu(true);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((BaseVolleyActivity)getActivity()).getSupportActionBar().setTitle(R.string
				.titleDetailDepartmentCollect);
		// Read here because onCreate runs before onCreateView, so initViews can rely on
		// loanContent being set.
		loanContent = (EmployeeLoanContent) getArguments().getSerializable(EXTRA_VLAUE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Only navigates when the activity declares a parent; otherwise the click just
				// goes on to super.
				if (NavUtils.getParentActivityName(getActivity()) != null) {
					NavUtils.navigateUpFromSameTask(getActivity());
				}
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detail_department_collect, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		applyTimeView = (TextView) view.findViewById(R.id.applyTimeView);
		occurDateView = (TextView) view.findViewById(R.id.occurDateView);
		certificateNameView = (TextView) view.findViewById(R.id.certificateNameView);
		certificateNoView = (TextView) view.findViewById(R.id.certificateNoView);
		expenseDescView = (TextView) view.findViewById(R.id.expenseDescView);
		accountNameView = (TextView) view.findViewById(R.id.accountNameView);
		inAmountView = (TextView) view.findViewById(R.id.inAmountView);
		outAmountView = (TextView) view.findViewById(R.id.outAmountView);
		contractNameView = (TextView) view.findViewById(R.id.contractNameView);
		partyNameView = (TextView) view.findViewById(R.id.partyNameView);
		applicantNameView = (TextView) view.findViewById(R.id.applicantNameView);

		applyTimeView.setText(loanContent.getApplyTime());
		occurDateView.setText(loanContent.getOccurDate());
		certificateNameView.setText(loanContent.getCertificateName());
		certificateNoView.setText(loanContent.getCertificateNo());
		expenseDescView.setText(loanContent.getExpenseDesc());
		// Which account and amounts are shown depends on the document category in the certificate code
		String accountName = "";
		// An empty or null code leaves all three values empty. The checks are substring matches,
		// and a code that contains the first pattern never reaches the else branch. Both later ifs
		// can run. With a code containing DJLB-TSSZ and both accounts filled, the payee name is
		// set first and then overwritten, so the payer name is shown.
		if (!TextUtils.isEmpty(loanContent.getCertificateCode())) {
			String s = loanContent.getCertificateCode();
			if (s.indexOf("DJLB-NBWLYFPYC-NBZWWL") >= 0) {
				accountName = loanContent.getPayerAccname();
			}else {
				if (!TextUtils.isEmpty(loanContent.getPayeeAccount())
						&& (s.indexOf("DJLB-CWSR") >= 0 || s.indexOf("DJLB-TSSZ") >= 0)) {
					accountName = loanContent.getPayeeAccname();
				}
				if (!TextUtils.isEmpty(loanContent.getPayerAccount())
						&& (s.indexOf("DJLB-CWZC") >= 0 || s.indexOf("DJLB-TSSZ") >= 0)) {
					accountName = loanContent.getPayerAccname();
				}
			}
		}
		accountNameView.setText(accountName);
		String inAmount = "";
		if (!TextUtils.isEmpty(loanContent.getCertificateCode())) {
			String s = loanContent.getCertificateCode();
			// For this pattern each amount depends on its own account: a filled payee account
			// shows the in amount, and a filled payer account (below) shows the out amount.
			if (s.indexOf("DJLB-NBWLYFPYC-NBZWWL") >= 0) {
				if (!TextUtils.isEmpty(loanContent.getPayeeAccount())) {
					inAmount = loanContent.getInAmount();
				}
			}else {
				// Outside that pattern the accounts are not checked, so a DJLB-TSSZ code shows
				// both the in and the out amount.
				if (s.indexOf("DJLB-CWSR") >= 0 || s.indexOf("DJLB-TSSZ") >= 0) {
					inAmount = loanContent.getInAmount();
				}
			}
		}
		inAmountView.setText(inAmount);
		String outAmount = "";
		if (!TextUtils.isEmpty(loanContent.getCertificateCode())) {
			String s = loanContent.getCertificateCode();
			if (s.indexOf("DJLB-NBWLYFPYC-NBZWWL") >= 0) {
				if (!TextUtils.isEmpty(loanContent.getPayerAccount())) {
					outAmount = loanContent.getPoutAmount();
				}
			}else {
				if (s.indexOf("DJLB-CWZC") >= 0 || s.indexOf("DJLB-TSSZ") >= 0) {
					outAmount = loanContent.getPoutAmount();
				}
			}
		}
		outAmountView.setText(outAmount);

		contractNameView.setText(loanContent.getContractName());
		partyNameView.setText(loanContent.getPartyName());
		applicantNameView.setText(loanContent.getApplicantName());
	}

	public static DetailDepartmentCollectFragment newInstance(EmployeeLoanContent
			loanContent) {
		// Passing the record as arguments rather than through a constructor keeps it available
		// when the system re-creates the fragment.
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_VLAUE, loanContent);
		DetailDepartmentCollectFragment fragment = new DetailDepartmentCollectFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
