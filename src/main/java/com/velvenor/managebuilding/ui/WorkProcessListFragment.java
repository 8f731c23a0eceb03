/*
 * Lists work plans in one of two modes, chosen by the "from" value of the passed params. Mode 3
 * loads the tasks related to one given plan, and any other value loads the user's mobile plan list
 * with add-plan buttons and menu. initData reads the mode and the plan before initView, getUrl and
 * getparameters use them. Each response page is parsed into the shared planList behind a single
 * adapter. Row callbacks from the adapter either open other screens for a result or run a checked,
 * confirmed delete that reloads the list.
 */
package com.velvenor.managebuilding.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.WorkProcessAdapter;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.RPlanManagerOriginal;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class WorkProcessListFragment extends BaseListFragment implements
													WorkProcessAdapter.Callback{
	/**
	 * Created on the first response and kept; later pages only change planList and notify this
	 * adapter.
	 */
	private WorkProcessAdapter adapter;
	/**
	 * Backing list shared with the adapter, so it is cleared and appended in place, never
	 * replaced.
	 */
	private ArrayList<RPlanManager> planList;
	/**
	 * Mode from the passed params; 3 means related-task mode, and every other value means the
	 * normal plan list.
	 */
	private int fromType;
	/**
	 * Plan whose related tasks are loaded in mode 3; never null after initData.
	 */
	private RPlanManager plan;
	@Override
	public void initData() {
		super.initData();
		setIsPaging(true);
		// fromType 3: list of the tasks related to the plan passed in
		fromType=mBaseParams.getFrom();
		// Falls back to an empty plan when the item is missing or of another type, so
		// getparameters can call plan.getId() without a null check.
		if(mBaseParams.getItem() instanceof RPlanManager){
			plan=(RPlanManager)mBaseParams.getItem();
		}else{
			plan=new RPlanManager();
		}

	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		if(fromType==3){
			setTitleCustom("相关工作任务");
		}
		// The action menu is made visible only outside mode 3, though both buttons are added in
		// every mode.
		final FloatingActionMenu famMenu= getFamMenu();
		if(fromType!=3){
			famMenu.setVisibility(View.VISIBLE);
		}
		FloatingActionButton dayFab = getFloatingActionButton("新增日计划", R.drawable.ic_insert_invitation_green_24px, R.color.color_default);
		FloatingActionButton weekFab = getFloatingActionButton("新增周计划", R.drawable.ic_insert_invitation_green_24px, R.color.color_Tab_Message);
		famMenu.addMenuButton(dayFab);
		famMenu.addMenuButton(weekFab);
		// Both buttons start their screen through the host activity with request code 2, so the
		// result goes to the activity's onActivityResult, not this fragment's.
		dayFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), TemproryplanActivity.class);
				mActivity.startActivityForResult(intent, 2);
				famMenu.close(true);
			}
		});
		weekFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WeekPlanActivity.class);
				mActivity.startActivityForResult(intent, 2);
				famMenu.close(true);
			}
		});

	}

	@Override
	public String getUrl() {
		// Mode 3 queries the plan-task relation endpoint; other modes use the general list
		// endpoint.
		if(fromType==3){
			return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getPlanProcessRelation.ht";
		}else{
			return "/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/getList.ht";
		}

	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty paramsNotEmpty=new ParamsNotEmpty();
		// Relation mode sends the plan id and the member code; the normal list sends only a fixed
		// record type style value.
		if(fromType==3){
			paramsNotEmpty.putParam("mainid",plan.getId());
			paramsNotEmpty.putParam("memberCode",mCurrentUser.getMemberCode());
		}else{
			paramsNotEmpty.putParam("recordTypeStyle","getMobilePlanList");
		}
		return paramsNotEmpty.getParams();
	}

	@Override
	public void resolveResponse(final String response) {
			// Parses the whole body into the wrapper type and passes on only its rows.
			RPlanManagerOriginal planOriginal=new Gson().fromJson(response, RPlanManagerOriginal.class);
			updatePlanList(planOriginal.getRows());
	}

	private void updatePlanList(final List<RPlanManager> list) {
		if(planList==null){
			planList=new ArrayList<>();
		}
		// On page 1 of a paged load the old rows are dropped, so a refresh replaces the list and
		// later pages append. For example, 10 rows on page 1 then 10 on page 2 give 20.
		if(isPaging()&&getCurrentPage()==1){
			planList.clear();
		}
		planList.addAll(list);
		if(adapter==null){
			// The third argument is false only in mode 3.
			adapter=new WorkProcessAdapter(mActivity, planList,fromType!=3,this);
			setListAdapter(adapter);
		}
		((WorkProcessAdapter) getListAdapter()).notifyDataSetChanged();
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The adapter index is the list position minus one, so position 1 maps to the first plan
		// and position 0 is treated as outside the adapter.
		RPlanManager item=(RPlanManager) adapter.getItem(position-1);
		BaseParams baseParams=new BaseParams();
		if(item!=null){
			baseParams.setItem(item);
			// In mode 3 the detail screen also gets from 3 and type 1; otherwise only the plan is
			// passed. Either way it opens with request code 1.
			if(fromType==3){
				baseParams.setFrom(3);
				baseParams.setType(1);
			}
			BaseVolleyActivity.newInstance(mActivity,WorkDetailListActivity.class,baseParams,1);
		}

	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The add-plan menu appears only outside mode 3, matching the visible action buttons.
		if(fromType!=3){
			inflater.inflate(R.menu.fragment_work_process_temprory,menu);

		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		Intent intent;
		// Both entries start the same screens as the action buttons. The item is always passed on
		// to super, whose value is returned.
		switch (item.getItemId()) {
			case R.id.add_temprory:
				intent = new Intent(getActivity(), TemproryplanActivity.class);
				mActivity.startActivityForResult(intent, 2);
				break;
			case R.id.add_week:
				intent = new Intent(getActivity(), WeekPlanActivity.class);
				mActivity.startActivityForResult(intent, 2);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Adapter callback that runs the delete flow, with checks in order: the plan kind must be
	 * "Temp", it must not be evaluated or archived, and it must be registered by the current user
	 * (job numbers compared trimmed and ignoring case). The first failing check shows its message
	 * and stops, so an archived plan of another user gets the archive message. Only when all pass
	 * does a confirmation dialog appear, and its OK button calls deletePlan.
	 */
	@Override
	public void onEdit(final RPlanManager plan) {
		if(plan!=null){
			if("Temp".equalsIgnoreCase(plan.getPlanKindType())){
				if("archive".equalsIgnoreCase(plan.getEvaStatus())||"eval".equalsIgnoreCase(plan.getEvaStatus())){
					ToastUtil.showToast("已评价或归档内容不允许删除!");
				}else if (!MyStringUtil.equalsTrimmedIgnoreCase(CurrentUser.newInstance(mActivity).getJobNumber(), plan.getRegStaffId())) {
					ToastUtil.showToast("只能删除自己登记的任务!");
				}else{
					new AlertDialog.Builder(mActivity)
										  .setTitle("提示")
										  .setMessage(R.string.delete_alert)
										  .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
											  @Override
											  public void onClick(DialogInterface dialog, int which) {
												  deletePlan(plan);
											  }
										  })
										  .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
											  @Override
											  public void onClick(DialogInterface dialog, int which) {

											  }
										  })
										  .create()
										  .show();
				}
			}else {
				ToastUtil.showToast("只能删除临时计划!");
			}
		}
	}

	/**
	 * Opens the convert screen for the plan through the host activity with request code 1.
	 */
	@Override
	public void onDelete(final RPlanManager plan) {
		if(plan!=null){
			Intent intent=new Intent(getActivity(),WorkprocessConvertActicity.class);
			intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_VALUE",plan);
			mActivity.startActivityForResult(intent, 1);
		}
	}

	/**
	 * Opens the distribution list for the plan, passing it under that fragment's extra key.
	 */
	@Override
	public void onComplete(final RPlanManager plan) {
		if(plan!=null){
			Intent intent=new Intent(getActivity(),WorkDistributeListActivity.class);
			intent.putExtra(WorkDistributeListFragment.extraContentKey,plan);
			mActivity.startActivityForResult(intent,1);
		}
	}

	private void deletePlan(final RPlanManager plan) {
		if(plan!=null){
			// Posts only the plan id to the delete endpoint; the progress shown here is dismissed
			// as soon as a response arrives.
			MyUtils.showProgressDefault(getActivity());
			final String url=ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/del.ht");
			HashMap<String,String> params=new HashMap<>();
			params.put("id", plan.getId());
			mActivity.volleyPost(url, params, new VolleyResponse() {
				@Override
				public void onVolleyResponse(String response) throws JSONException {
					try{
						MyUtils.dismissProgress();
						SuccessMessage successMessage=new Gson().fromJson(response, SuccessMessage.class);
						if(successMessage==null||successMessage.getResult()==null){
							Toast.makeText(getActivity(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
						}else{
							String result=successMessage.getResult();
							// Result "1" reports success and calls volleyPost to reload the list.
							// "0", a null message or result, or malformed JSON report failure, and
							// any other result shows nothing.
							if(result.equals("0")){
								Toast.makeText(getActivity(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
							}else if(result.equals("1")){
								Toast.makeText(getActivity(), R.string.delete_ok, Toast.LENGTH_SHORT).show();
								volleyPost();
							}
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						Toast.makeText(getActivity(), R.string.delete_fail, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onVolleyError(VolleyError volleyError) {
					// A network failure shows a separate warning text.
					Toast.makeText(getActivity(),R.string.delete_fail_warning,Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
