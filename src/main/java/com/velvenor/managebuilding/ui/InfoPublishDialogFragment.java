/*
 * Shows a confirmation dialog whose clickable text row is visible only when the caller passed 1
 * through buildParams. initData reads that value from the shared params before onCreateDialog
 * inflates and binds the layout. Confirming sets RESULT_OK on the host activity, notifies the
 * optional Callback and dismisses, while cancelling only dismisses.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;

public class InfoPublishDialogFragment extends BaseDialogFragment
{
	/**
	 * 1 shows the mTvServiceEvents row; any other value hides it.
	 */
	private int type;
	private AlertDialog dialog;
	private Callback callback;

	@BindView(R.id.tv_service_events) TextView mTvServiceEvents;

	/**
	 * Stores type in the params' from slot, which initData reads back.
	 */
	public static BaseParams buildParams(int type)
	{
	    BaseParams baseParams = new BaseParams();
	    baseParams.setFrom(type);
		return baseParams;
	}

	@Override
	public void initData()
	{
		super.initData();

		type = mBaseParams.getFrom();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreateDialog(savedInstanceState);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View rootView = mActivity.getLayoutInflater().inflate(2130968858, null);
		// Binding must come before the next lines, since they use mTvServiceEvents.
		ButterKnife.bind(this, rootView);
        mTvServiceEvents.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		mTvServiceEvents.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the detail screen for the fixed key "ZRSM" with request code 0.
				BaseVolleyActivity.newInstance(mActivity, ServiceEventsDetailActivity.class, ServiceEventsDetailFragment.createParams("ZRSM"), 0);
			}
		});
		builder.setNegativeButton(2131296653, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				InfoPublishDialogFragment.this.dialog.dismiss();
			}
		}).setPositiveButton(2131298046, null);

		dialog = builder.setView(rootView).create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
		    @Override
		    public void onShow(DialogInterface dialog)
		    {
		        // The positive button exists only once the dialog is shown, so its listener is
		        // attached here instead of through the builder, which was given null.
		        InfoPublishDialogFragment.this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
		        {
		            @Override
		            public void onClick(View view)
		            {
		                mActivity.setResult(Activity.RESULT_OK);
						if (callback != null)
						{
							callback.onConfirm();
						}
		                InfoPublishDialogFragment.this.dialog.dismiss();
		            }
		        });
		    }
		});
		return dialog;
	}

	public InfoPublishDialogFragment setCallback(Callback callback)
	{
		this.callback = callback;
		return this;
	}

	public interface Callback
	{
		void onConfirm();
	}
}
