/*
 * Query screen whose result is a ContractQueryParams filter of sign year, contract name and
 * contract kind. The year row opens a year dialog and the kind row opens a tree picker, and each
 * writes into queryParams as soon as a value is picked. The contract name is copied from its row
 * only when the OK menu item is tapped. That tap returns the filter with RESULT_OK and closes the
 * activity, while the home item closes it without a result.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.entity.ContractQueryParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;

/**
 * 查询-签订日期。合同名称，合同类别
 */
public class ProjectContractQueyFragment extends BaseFragment {
	@BindView(R.id.sv_sign_date)
	SingleLineViewNew slvSignDate;
	@BindView(R.id.sv_contract_name)
	SingleLineViewNew slvContractName;
	@BindView(R.id.sv_contract_kind)
	SingleLineViewNew slvContractKind;
	/**
	 * Same object as mBaseParams when that is a ContractQueryParams, so the caller's filter is
	 * edited in place; otherwise a new empty filter.
	 */
	private ContractQueryParams queryParams;
	private int contractKindRequestCode = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack(true);
		setTitleCustom(R.string.query);
		this.queryParams = (mBaseParams instanceof ContractQueryParams) ? ((ContractQueryParams) mBaseParams) : (new ContractQueryParams());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_ok, menu);
		// menu_ok also holds other screens' items, which do nothing here.
		MenuUtil.hideItems(menu, R.id.menu_item_ok, R.id.menu_submit);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Finishing without calling setResult leaves the caller with the default cancelled
			// result.
			case android.R.id.home:
				getActivity().finish();
				break;
			case R.id.item_ok:
				// The name is read here rather than on each edit, so typed text counts only when
				// OK is tapped.
				queryParams.setContractName(slvContractName.getTextContent());
				Intent intent = new Intent();
				intent.putExtra(EXTRA_PARAMS, queryParams);
				getActivity().setResult(Activity.RESULT_OK, intent);
				getActivity().finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		// Handled items return true so the event stops here.
		return true;
	}

	@Override
	protected int initLayoutId() {
		return R.layout.fragment_project_contract_query;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// The rows start from the values already in the filter, so reopening the screen shows the
		// earlier choices.
		slvSignDate.setTextContent(queryParams.getSignYear());
		slvContractName.setTextContent(queryParams.getContractName());
		slvContractKind.setTextContent(queryParams.getContractKindName());
		slvSignDate.getTvContent().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog opens on the year currently stored in the filter, as parsed by
				// parseFlexible.
				showDialog(BaseYearTimeDialogFragment.newInstance(MyDateUtil.parseFlexible(queryParams.getSignYear()))
						.setCallBack(new BaseYearTimeDialogFragment.CallBack() {
							@Override
							public void select(Date date) {
								// The filter and the row both get the same four-digit "yyyy" year,
								// so they stay in step.
								queryParams.setSignYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
								slvSignDate.getTvContent().setText(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
							}
						}));
			}
		});

		slvContractKind.setOnClickContentListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleTreeListParams params = new SimpleTreeListParams();
				ZTreeNode rootNode = new ZTreeNode();
				rootNode.setName("");
				rootNode.setId("");
				params.setItem(rootNode);
				params.setChildField("id");
				params.setParentField("pid");
				params.setTitleField("name");
				params.setTitle("合同类别");
				params.setClassOriginal(ZTreeNodeListOriginal.class);
				params.setUrl("/ZTree/TreeNodeData/getDictionaryArrayList.ht");
				// Passes select type 0 to the tree list, where ProjectContractQueryFragment passes
				// 1.
				params.setSelectType(0);
				params.setParamsNotEmpty(new ParamsNotEmpty().putParam("memCode", mCurrentUser.getMemberCode())
						.putParam("arrDict", "oaContractType")
						.putParam("type", "app"));
				BaseVolleyActivity.newInstance(ProjectContractQueyFragment.this, ZTreeListActivity.class, params, contractKindRequestCode);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the kind picker is started for a result here, so only its request code is handled.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == contractKindRequestCode) {
				SimpleTreeListParams params = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
				ZTreeNode item = (ZTreeNode) params.getItem();
				// The node's custom attributes are stored as the kind value and its name as the
				// label.
				queryParams.setContractKind(item.getCustomAttrs());
				queryParams.setContractKindName(item.getName());
				slvContractKind.setTextContent(item.getName());
			}
		}
	}
}
