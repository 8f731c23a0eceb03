/*
 * Shows a dialog where the user picks a number of shares for a project joiner, enters an auth code
 * and submits an investment. onCreateDialog reads joiner, so initData must run first; it takes
 * joiner from the params or uses an empty RProjectJoiner. The plus and minus icons step the count
 * through changeBuyCount within the joiner's limits. The positive button runs submitInvest, which
 * validates locally before posting; any server reply closes the dialog, and a success also sets
 * RESULT_OK and calls the optional Callback.
 */
package com.velvenor.managebuilding.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.AuthCodeResponse;
import com.velvenor.managebuilding.common.VolleyPost;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RProjectJoiner;
import com.velvenor.managebuilding.utils.MyCountDownTimer;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class InvestJoinDialogFragment extends BaseDialogFragment
{
	private AlertDialog dialog;
	/**
	 * Loaded in initData; supplies the member code, account name and job number for the
	 * submission.
	 */
	private CurrentUser currentUser;
	private Callback callback;
	/**
	 * Never null after initData; missing fields parse to the defaults used below.
	 */
	private RProjectJoiner joiner;

	@BindView(R.id.tv_test_code) TextView mTvTestCode;
	@BindView(R.id.tv_count_info) TextView mTvCountInfo;
	@BindView(R.id.iv_minus) ImageView mIvMinus;
	@BindView(R.id.tv_buy_count) TextView mTvBuyCount;
	@BindView(R.id.iv_add) ImageView mIvAdd;
	@BindView(R.id.slv_remain_amount) SingleLineViewNew mSlvRemainAmount;
	@BindView(R.id.slv_auth_code) SingleLineViewNew mSlvAuthCode;
	@BindView(R.id.ll_root) LinearLayout mLlRoot;
	@BindView(R.id.slv_instructions) MultiLinesViewNew mSlvInstructions;
	@BindView(R.id.tv_service_events) TextView mTvServiceEvents;
	@BindView(R.id.tv_max) TextView mTvMax;

	public static BaseParams buildParams(RProjectJoiner item)
	{
	    BaseParams baseParams = new BaseParams();
	    baseParams.setItem(item);
		return baseParams;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreateDialog(savedInstanceState);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View rootView = mActivity.getLayoutInflater().inflate(2130968859, null);
		ButterKnife.bind(this, rootView);

		// The count starts at the minimum buy count, or "0" when that is empty, and the hint text
		// shows the same value.
		String minInvest = MyStringUtil.ifEmptyUse(joiner.getMinBuyCount(), "0");
		mTvCountInfo.setText(getString(2131296642, minInvest));
		mTvBuyCount.setText(String.valueOf(minInvest));
		mSlvRemainAmount.getTvContent().setTextColor(getResources().getColor(2131624057));
		// The balance falls back to "0.00" when it is empty.
		mSlvRemainAmount.setTextContent(MyStringUtil.ifEmptyUse(joiner.getUserAccountBalance(), "0.00"));

		mTvServiceEvents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment.createParams("JMXZ"), 0);
			}
		});
		mTvTestCode.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				VolleyPost volleyPost = new VolleyPost(InvestJoinDialogFragment.this, mActivity);
				// Requests a code, then starts a 59-second countdown that ticks every second on
				// the same TextView.
				volleyPost.sendAuthCode(new AuthCodeResponse());
				new MyCountDownTimer(59 * 1000, 1000, mTvTestCode).start();
			}
		});
		mIvAdd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				changeBuyCount(1);
			}
		});
		mIvMinus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				changeBuyCount(-1);
			}
		});
		mTvMax.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Sets the raw max buy count string, without the clamping that changeBuyCount
				// applies.
				mTvBuyCount.setText(joiner.getMaxBuyCount());
			}
		});

		builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				InvestJoinDialogFragment.this.dialog.dismiss();
			}
		}).setPositiveButton(2131296805, null);

		dialog = builder.setView(rootView).create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
		    @Override
		    public void onShow(DialogInterface dialog)
		    {
		        // The button is fetched only after show. Replacing its click listener means a
		        // click no longer dismisses the dialog by itself, so the dialog stays open when
		        // submitInvest rejects the input and closes only from its response handler.
		        InvestJoinDialogFragment.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
		        {
		            @Override
		            public void onClick(View view)
		            {
			            submitInvest();
		            }
		        });
		    }
		});
		return dialog;
	}

	@SuppressLint("SetTextI18n")
	private void changeBuyCount(int type)
	{
		int minBuyCount = MyStringUtil.parseIntOr(joiner.getMinBuyCount(), 0);
		int maxBuyCount = MyStringUtil.parseIntOr(joiner.getMaxBuyCount(), 0);
		// The step defaults to 1 when the joiner gives none.
		int everyAddCount = MyStringUtil.parseIntOr(joiner.getEveryAddCount(), 1);
		int addCount = MyStringUtil.parseIntOr(mTvBuyCount.getText(), 0) + everyAddCount * type;
		if (addCount <= minBuyCount)
		{
			addCount = minBuyCount;
			ToastUtil.showToast("最低起购" + minBuyCount + "份");
		}
		if (addCount >= maxBuyCount)
		{
			addCount = maxBuyCount;
			ToastUtil.showToast("最高购买数量为：" + maxBuyCount);
		}
		mTvBuyCount.setText("" + addCount);
	}

	public InvestJoinDialogFragment setCallback(Callback callback)
	{
		this.callback = callback;
		return this;
	}

	private void submitInvest()
	{
		// The checks run in order and stop at the first failure: auth code present, count above
		// zero, count within the remaining amount, count within the balance. For example, a total
		// of 1000 with 800 already invested leaves 200, so a count of 250 toasts the remaining
		// 200.0.
		if (MyStringUtil.isEmptyOrNullText(mSlvAuthCode.getTextContent()))
		{
			ToastUtil.showToast("请输入验证码!");
		}
		else
		{
			double investment = MyStringUtil.parseDoubleOr(mTvBuyCount.getText(), 0.00);
			double balance = MyStringUtil.parseDoubleOr(joiner.getUserAccountBalance(), 0.00);
			double remainAmount = getRemainingAmount();

			if (investment <= 0)
			{
				ToastUtil.showToast("起购份数不能为0");
			}
			else if (investment > remainAmount)
			{
				ToastUtil.showToast("剩余可投资额度为：" + remainAmount + "元");
			}
			else if (investment > balance)
			{
				ToastUtil.showToast(getString(2131297306));
			}
			else
			{
				String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/projectJoinerManage/rProjectJoiner/mobile/saveRProjectInverster.ht");
				ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
				paramsNotEmpty.putParam("id", joiner.getId());
				paramsNotEmpty.putParam("memberCode", currentUser.getMemberCode());
				paramsNotEmpty.putParam("userAccount", currentUser.getName());
				paramsNotEmpty.putParam("userJobNo", currentUser.getJobNumber());
				paramsNotEmpty.putParam("instructions", mSlvInstructions.getTextContent());
				// The amount sent is the trimmed count text, not the parsed double.
				paramsNotEmpty.putParam("investmentAmounts", mTvBuyCount.getText().toString().trim());
				paramsNotEmpty.putParam("authCode", mSlvAuthCode.getTextContent());

				MyUtils.showProgressDefault(getActivity());
				mActivity.volleyPost(url, paramsNotEmpty.getParams(), new VolleyResponse()
				{
					@Override
					public void onVolleyResponse(String response)
					{
						Base base = new Gson().fromJson(response, Base.class);
						// Result 0 shows the server message as a failure and closes. Any other
						// result marks the host activity RESULT_OK, notifies the callback and
						// closes.
						if (base.getResult() == 0)
						{
							ToastUtil.showFailureToast(base.getMessage());
							dialog.dismiss();
						}
						else
						{
							mActivity.setResult(Activity.RESULT_OK);
							if (callback != null)
							{
								callback.onConfirm();
							}
							dialog.dismiss();
						}
					}

                    @Override
                    public void onVolleyError(VolleyError error)
                    {

                    }
                });
			}
		}
	}

	@Override
	public void initData()
	{
		super.initData();

		// Any params item that is not an RProjectJoiner is replaced by an empty one, so later
		// reads need no null check on joiner.
		joiner = mBaseParams.getItem() instanceof RProjectJoiner ? (RProjectJoiner) mBaseParams.getItem() : new RProjectJoiner();
		currentUser = CurrentUser.newInstance(mActivity);
	}

	public interface Callback
	{
		void onConfirm();
	}

	private double getRemainingAmount()
	{
		// The remaining amount is the total minus the amount already invested, each parsed with 0
		// for missing values.
		double totalAmount = MyStringUtil.parseDoubleOr(joiner.getTotalAmount(), 0.00);
		double investmentAmounts = MyStringUtil.parseDoubleOr(joiner.getInvestmentAmounts(), 0.00);
		return totalAmount - investmentAmounts;
	}
}
