/*
 * Edits the filter for outbound order queries: start date, end date, out state and customer name.
 * initView fills the fields from queryParams. The date and state fields change through dialogs
 * whose callbacks write both queryParams and the shown text, while the customer name is read from
 * its view only when getQueryParams runs. getQueryParams rejects an end date earlier than the
 * start date, and resetQuery sets the filter back to its defaults.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseYMDTimeDialogFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.OderSaleContent;
import com.velvenor.managebuilding.entity.OrderQueryParams;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineView;

import java.util.Date;

public class OrderQueryFragment extends BaseQueryFragment
{

	@BindView(R.id.slv_startTime)
	SingleLineView slvStartTime;
	@BindView(R.id.slv_endTime)
	SingleLineView slvEndTime;
	@BindView(R.id.slv_out_state)
	SingleLineView slvOutState;
	@BindView(R.id.slv_customerName)
	SingleLineView slvCustomerName;


	private OrderQueryParams queryParams;

	@Override
	public void initData ()
	{
		super.initData ();
		// When the passed params are already an OrderQueryParams, that same object is edited in
		// place, so earlier filter values show again. Otherwise a new OrderQueryParams is used.
		queryParams = mBaseParams instanceof OrderQueryParams ? (OrderQueryParams) mBaseParams : new OrderQueryParams();
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view=inflater.inflate(R.layout.fragment_rplusout_query,container,false);
		// Fills the four @BindView fields from the inflated layout; initView depends on them being
		// set.
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void initView (View view, Bundle savedInstanceState)
	{
		super.initView (view, savedInstanceState);
		slvStartTime.getTvContent ().setText (queryParams.getBeginregDate ());
		slvEndTime.getTvContent ().setText (queryParams.getEndregDate ());
		slvOutState.getTvContent ().setText (queryParams.getDataStatusName ());
		slvCustomerName.getTvContent ().setText (queryParams.getCustomerName ());


		slvStartTime.getTvContent ().setOnClickListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View v)
			{
				// The dialog opens on the stored start date, which parseFlexible turns from text
				// back into a Date.
				showDialog(
						BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getBeginregDate ()))
								.setCallBack(new BaseYMDTimeDialogFragment.CallBack()
								{
									@Override
									public void select(Date date)
									{
										// Dates are stored and displayed as yyyy-MM-dd text, so
										// queryParams and the view hold the same string.
										queryParams.setBeginregDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
										slvStartTime.getTvContent ().setText (MyDateUtil.formatWithPatternSafe(date
												,"yyyy-MM-dd"));
									}
								}));
			}
		});

		slvEndTime.getTvContent ().setOnClickListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View v)
			{
				showDialog(
						BaseYMDTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getEndregDate ()))
								.setCallBack(new BaseYMDTimeDialogFragment.CallBack()
								{
									@Override
									public void select(Date date)
									{
										queryParams.setEndregDate(MyDateUtil.formatWithPatternSafe(date, "yyyy-MM-dd"));
										slvEndTime.getTvContent ().setText (MyDateUtil.formatWithPatternSafe(date,"yyyy-MM-dd"));
									}
								}));
			}
		});
		slvOutState.getTvContent ().setOnClickListener (new View.OnClickListener ()
		{
			@Override
			public void onClick (View v)
			{
				showDialog(SimpleArrayCallBackDialogFragment.newInstance(OderSaleContent.getAllOutList(mActivity))
						.setCallBack(new BaseArrayCallBackDialogFragment.CallBack()
						{
							@Override
							public void select (Object object)
							{
								// The chosen item supplies the status name, code and id.
								applyOutState((BaseSelectObject) object);
							}

							public void applyOutState(BaseSelectObject object)
							{
								queryParams.setDataStatusName(object.getName());
								queryParams.setDataStatus(object.getCode());
								queryParams.setDataStatusId(object.getId());
								slvOutState.getTvContent ().setText (object.getName ());
							}
						}));
			}
		});
	}

	@Override
	protected BaseParams getQueryParams ()
	{
		Date start = MyDateUtil.parseFlexible (queryParams.getBeginregDate ());
		Date end = MyDateUtil.parseFlexible (queryParams.getEndregDate ());

		// The check runs only when both dates parse. If the end day is earlier than the start day,
		// a warning is shown and null is returned in place of the params; equal days pass.
		if (start != null && end != null && !MyDateUtil.isSameDay (start, end) && end.before (start))
		{
			ToastUtil.showResToast(R.string.warning_earlierEndTime);
			return null;
		}

		// The customer name is copied from its view here, because no listener updates queryParams
		// while the user types it.
		queryParams.setCustomerName (slvCustomerName.getTextContent ());
		return queryParams;
	}

	@Override
	protected void resetQuery ()
	{

		// Empty strings mark the dates as unset, and the state name is set to the same label that
		// the view shows.
		queryParams.setBeginregDate ("");
		queryParams.setEndregDate ("");

		queryParams.setCustomerName ("");
		queryParams.setDataStatus("");
		queryParams.setDataStatusName ("全部");
		slvStartTime.clearContent ();
		slvEndTime.clearContent ();
		slvCustomerName.clearContent ();
		slvOutState.getTvContent ().setText ("全部");
	}
}
