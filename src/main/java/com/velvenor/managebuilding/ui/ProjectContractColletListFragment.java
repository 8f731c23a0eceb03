/*
 * Lists a project's income or expense contracts under a header that shows that project's totals.
 * newInstance61 stores the base params, whose item is the project, and a contract type in the
 * arguments, and initData reads both back. getparameters sends the contract direction, member code
 * and project id, and resolveResponse replaces rows and footers, then fills the header from the
 * first footer. The header views are created in initView, and showFooter writes to them after each
 * successful response.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.ProjectContractCollctAdapter;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ProjectCollectOriginal;
import com.velvenor.managebuilding.entity.ProjectContractCollet;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectContractColletListFragment extends BaseListFragment {

	/**
	 * Argument key for the contract type, prefixed with the class's simple name.
	 */
	public final static String EXTRA_TYPE = ProjectContractColletListFragment.class.getSimpleName() + ".EXTRA_TYPE";
	private TextView projectNameText;//项目名称文本
	private TextView amountText;//金额文本
	private ProjectCollectOriginal.ProjectCollectContent project;//项目
	/**
	 * getparameters maps 1 to "in" and every other value to "out", while showFooter writes amounts
	 * only for 1 or 2.
	 */
	private int contractType;//1:收入合同 2：支出合同
	private ArrayList<ProjectContractCollet.RowsBean> rows;//合同集合
	private ArrayList<ProjectContractCollet.FooterBean> footers;//尾部集合
	private ProjectContractCollctAdapter adapter;

	@Override
	public void initData() {
		super.initData();
		// The params are read back from the arguments; the item must be a ProjectCollectContent,
		// or the cast below throws.
		mBaseParams = (BaseParams) getArguments().getSerializable(BaseFragment.EXTRA_PARAMS);
		assert mBaseParams != null;
		project = (ProjectCollectOriginal.ProjectCollectContent) mBaseParams.getItem();
		contractType = getArguments().getInt(EXTRA_TYPE);
		rows = new ArrayList<>();
		footers = new ArrayList<>();

	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		// Inflated with no parent, so the header gets no parent layout params.
		View headerView = getLayoutInflater(savedInstanceState).inflate(R.layout.header_project_contract_collet, null, false);
		projectNameText = (TextView) headerView.findViewById(R.id.tv_project_name);
		amountText = (TextView) headerView.findViewById(R.id.tv_amount);
		mListview.addHeaderView(headerView);
		mListview.setDividerHeight(0);
	}

	@Override
	public String getUrl() {
		return "/velvenorUI/oaManagement/standard/contractManage/rContractListMain/getAppContractListByProject.ht";
	}

	@Override
	public HashMap<String, String> getparameters() {
		ParamsNotEmpty params = new ParamsNotEmpty();
		// For example, type 2 sends contractProperty "out".
		params.putParam("contractProperty", 1 == contractType ? "in" : "out");//合同属性
		params.putParam("memberCode", mCurrentUser.getMemberCode());
		params.putParam("projectId", project.getId());//项目ID
		return params.getParams();
	}

	@Override
	public void resolveResponse(String response) {
		Gson gson = new Gson();
		ProjectContractCollet collet = gson.fromJson(response, ProjectContractCollet.class);
		if (collet != null && 1 == collet.getResult()) {
			// Not paged: each response replaces all rows and footers instead of appending.
			rows.clear();
			rows.addAll(collet.getRows());
			footers.clear();
			footers.addAll(collet.getFooter());
			// The adapter gets the rows list and the contract type once; because it holds rows
			// itself, later loads only notify.
			if (adapter == null) {
				adapter = new ProjectContractCollctAdapter(mActivity, rows, contractType);
				setListAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
			showFooter();
		} else {
			ToastUtil.showToast("获取数据失败");
		}
	}

	private void showFooter() {
		// Only the first footer is used for the header text.
		ProjectContractCollet.FooterBean footer = footers.get(0);
		projectNameText.setText(MyStringUtil.concatStrings(footer.getCONTRACT_PROJECT_NAME(), "："));
		// For income contracts the text reads order amount, settled and invoiced figures; the
		// newline before the invoiced part puts it on a second line.
		if (1 == contractType) {//收入合同
			amountText.setText(MyStringUtil.concatStrings(
					"合同订单额(元)：", footer.getIN_CONTRACT_AMOUNT(), "，",
					"已结算(元)：", footer.getIN_MAKED_AMOUNT(), "，",
					"\n已开票(元)：", footer.getIN_MAKED_INVOICE()
			));
		}
		if (2 == contractType) {//支出合同
			amountText.setText(MyStringUtil.concatStrings(
					"合同订单额(元)：", footer.getOUT_CONTRACT_AMOUNT(), "，",
					"已结算(元)：", footer.getOUT_MAKED_AMOUNT(), "，",
					"\n已开票(元)：", footer.getOUT_MAKED_INVOICE()
			));
		}
	}

	/**
	 * Bundles the base params and contract type as arguments, which initData reads back.
	 */
	public static ProjectContractColletListFragment newInstance61(BaseParams params,int contractType) {
		ProjectContractColletListFragment fragment = new ProjectContractColletListFragment();
		Bundle args = new Bundle();
		args.putSerializable(BaseFragment.EXTRA_PARAMS, params);
		args.putInt(ProjectContractColletListFragment.EXTRA_TYPE,contractType);
		fragment.setArguments(args);
		return fragment;
	}
}
