/*
 * Shows one stage reminder so it can be viewed, created or edited, with the mode set by the params
 * type. Type 2 builds a new reminder with a fresh id, registrant and date. Type 1 shows an
 * existing reminder with its inputs locked and offers edit and delete. Type 3 leaves the inputs
 * open and offers save and delete. The reminder field is the shared model: the time dialog and the
 * person picker write into it, and saveReminder reads name, code and time from it but reads
 * content and remark straight from their views. A successful save, or a successful edit screen
 * opened from here, finishes the host activity with RESULT_OK so the caller can reload.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseConfirmDialogFragment;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.SimpleReturnResponse;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.Stagereminding;
import com.velvenor.managebuilding.entity.SummaryStaff;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.MyViewUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.UUID;

public class ProjectStageRemindDetailFragment extends BaseFragment
{
	@BindView(R.id.ll_root)
	LinearLayout mLlRoot;
	@BindView(R.id.slv_regStaffName)
	SingleLineViewNew mSlvRegStaffName;
	@BindView(R.id.slv_specifiedTime)
	SingleLineViewNew mSlvSpecifiedTime;
	@BindView(R.id.slv_reminderName)
	SingleLineViewNew mSlvReminderName;
	@BindView(R.id.slv_reminderContent)
	MultiLinesViewNew mSlvReminderContent;
	@BindView(R.id.slv_remark)
	MultiLinesViewNew mSlvRemark;
	@BindView(R.id.slv_regDate)
	SingleLineViewNew mSlvRegDate;
	/**
	 * Alias of mBaseParams, read by every later step: its type selects the mode, its id is the
	 * parent record's id for a new reminder, and its item is the reminder being shown.
	 */
	private BaseParams params;
	/**
	 * Reminder being shown or built; it is never null once initData has run, because a missing
	 * item is replaced with an empty one.
	 */
	private Stagereminding reminder;

	@Override
	public void initData()
	{
		super.initData();
		params = mBaseParams;
		if (params.getItem() == null)
		{
			reminder = new Stagereminding();
		}
		else
		{
			reminder = (Stagereminding) params.getItem();
		}
		// Only a new reminder gets these values: the random UUID becomes its id, the params id
		// links it to its parent as mainId, the current user is recorded as registrant by real
		// name and job number, and today's date is stored as yyyy-MM-dd.
		if (params.getType() == 2)
		{
			reminder.setId(UUID.randomUUID().toString());
			reminder.setMainId(params.getId());
			reminder.setRegStaffName(mCurrentUser.getRealName());
			reminder.setRegStaffId(mCurrentUser.getJobNumber());
			reminder.setRegDate(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy-MM-dd"));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_project_stage_remind_detail, container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void initView(View v, Bundle savedInstanceState)
	{
		super.initView(v, savedInstanceState);
		setTitleCustom(R.string.title_project_stage_remind);
		// View mode (type 1) locks the four editable rows, while modes 2 and 3 leave them open.
		if (params.getType() == 1)
		{
			mSlvSpecifiedTime.setInputEnabled(false);
			mSlvReminderName.setInputEnabled(false);
			mSlvReminderContent.setInputEnabled(false);
			mSlvRemark.setInputEnabled(false);
		}
		mSlvSpecifiedTime.setOnClickContentListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog opens at the reminder's current time, parsed from its stored text; a
				// chosen date is formatted back into the model first and then shown, so
				// saveReminder later reads the new value from reminder.
				BaseTimeDialogFragment dialog = BaseTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(reminder.getSpecifiedTime())).setCallBack(new BaseTimeDialogFragment.CallBack()
				{
					@Override
					public void select(Date date)
					{
						reminder.setSpecifiedTime(MyDateUtil.formatDefault(date));
						mSlvSpecifiedTime.setTextContent(reminder.getSpecifiedTime());
					}
				});
				showDialog(dialog);
			}
		});
		mSlvReminderName.setOnClickContentListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the person search with request code 8; onActivityResult takes the chosen
				// staff member from that result.
				Intent intent = new Intent(getActivity(), SearchPersonActivity.class);
				intent.putExtra("com.velvenor.managebuilding.ui.SearchPersonListFragment.EXTRA_FORM",
						"com.velvenor.managebuilding.ui.SearchPersonListFragment.COMMON");
				startActivityForResult(intent, 8);
			}
		});
		// Every row is filled from the model, so a new reminder shows the registrant and date set
		// in initData.
		mSlvReminderName.setTextContent(reminder.getReminderName());
		mSlvSpecifiedTime.setTextContent(reminder.getSpecifiedTime());
		mSlvReminderContent.setTextContent(reminder.getReminderContent());
		mSlvRemark.setTextContent(reminder.getRemark());
		mSlvRegDate.setTextContent(reminder.getRegDate());
		mSlvRegStaffName.setTextContent(reminder.getRegStaffName());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// A read-only caller gets no actions at all; otherwise the type picks them: save for new,
		// edit and delete for view, save and delete for edit. Item ids 6, 3 and 4 are matched
		// again in onOptionsItemSelected.
		if (params.isReadOnly())
		{
			return;
		}
		if (params.getType() == 2)
		{
			MenuUtil.addMenuItem(menu, 6, R.string.title_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		if (params.getType() == 1)
		{
			MenuUtil.addMenuItem(menu, 3, R.string.title_edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			MenuUtil.addMenuItem(menu, 4, R.string.title_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}
		if (params.getType() == 3)
		{
			MenuUtil.addMenuItem(menu, 6, R.string.title_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
			MenuUtil.addMenuItem(menu, 4, R.string.title_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item == null)
		{
			return false;
		}
		// The ids are distinct, so at most one branch runs before the call falls through to the
		// base handler.
		if (6 == item.getItemId())
		{
			saveReminder();
		}
		if (3 == item.getItemId())
		{
			// Edit opens a second detail screen in mode 3 on the same reminder object with request
			// code 7; when that screen saves, onActivityResult finishes this screen too.
			BaseParams baseParams = new BaseParams();
			baseParams.setType(3);
			baseParams.setItem(reminder);
			ProjectStageRemindDetailActivity.newInstance(this, ProjectStageRemindDetailActivity.class, baseParams, 7);
		}
		if (4 == item.getItemId())
		{
			// Delete asks for confirmation first, and cancelling does nothing.
			BaseConfirmDialogFragment dialog = BaseConfirmDialogFragment.newInstance(R.string.confirm_delete).setCallBack(new BaseConfirmDialogFragment.CallBack()
			{
				@Override
				public void select()
				{
					deleteReminder();
				}

				@Override
				public void selectCancle()
				{
				}
			});
			showDialog(dialog);
		}
		return super.onOptionsItemSelected(item);
	}

	private void deleteReminder()
	{
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/stagereminding/delIds.ht");
		// Deletion sends only the reminder id, and the reply is handed to SimpleReturnResponse
		// together with the host activity.
		ParamsNotEmpty params = new ParamsNotEmpty();
		params.putParam("id", reminder.getId());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), new SimpleReturnResponse(mActivity));
	}

	private void saveReminder()
	{
		if (reminder == null)
		{
			return;
		}
		// Stops with a toast when any input under the root layout fails MyViewUtil's check, before
		// any request or progress indicator is started.
		if (!MyViewUtil.isAllValid(mLlRoot))
		{
			ToastUtil.showResToast(R.string.toast_notAllInputValid);
			return;
		}
		String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/stagereminding/appSave.ht");
		ParamsNotEmpty params = new ParamsNotEmpty();
		// Name, code and time come from the model, where the pickers wrote them; remark and
		// content are read from their views because they are typed in directly.
		params.putParam("id", reminder.getId());
		params.putParam("mainId", reminder.getMainId());
		params.putParam("remark", mSlvRemark.getTextContent());
		params.putParam("reminderCode", reminder.getReminderCode());
		params.putParam("reminderName", reminder.getReminderName());
		params.putParam("reminderContent", mSlvReminderContent.getTextContent());
		params.putParam("specifiedTime", reminder.getSpecifiedTime());
		MyUtils.showProgressDefault(getActivity());
		mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
		{
			@Override
			public void onVolleyError(VolleyError error)
			{
			}

			@Override
			public void onVolleyResponse(String content)
			{
				Gson gson = new Gson();
				Base base = gson.fromJson(content, Base.class);
				// A result other than 1 keeps the screen open and shows the server message; a
				// result of 1 sets RESULT_OK and closes the activity, which makes the list reload.
				if (1 != base.getResult())
				{
					ToastUtil.showFailureToast(base.getMessage());
				}
				else
				{
					mActivity.setResult(Activity.RESULT_OK);
					mActivity.finish();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results from either child screen are ignored.
		if (resultCode != Activity.RESULT_OK)
		{
			return;
		}
		// Code 7 is the edit screen opened from the menu, and its successful save is passed up by
		// finishing this view screen with RESULT_OK as well. For example, list to view (code 3) to
		// edit (code 7): a save closes both screens and the list reloads.
		if (requestCode == 7)
		{
			mActivity.setResult(Activity.RESULT_OK);
			mActivity.finish();
		}
		if (requestCode == 8)
		{
			// Code 8 is the person search: the staff member's job number becomes reminderCode, and
			// their name becomes both reminderName and the visible row text.
			SummaryStaff summaryStaff = (SummaryStaff) data.getSerializableExtra("com.velvenor.managebuilding.ui.EXTRA_ITEM");
			reminder.setReminderCode(summaryStaff.getJobNo());
			reminder.setReminderName(summaryStaff.getName());
			mSlvReminderName.setTextContent(summaryStaff.getName());
		}
	}
}
