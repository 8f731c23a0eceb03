/*
 * Shows one stock material's details. onCreateView inflates the layout and binds the annotated
 * views with ButterKnife, and initData takes the RStockMaterial from mBaseParams. initView then
 * loads the product image, fills each row and wires the two record rows to list screens filtered
 * by the material's self code. initView uses both the material and the bound views, so it depends
 * on initData and onCreateView having run first.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RStockMaterial;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

public class OfficeSupplyDetailFragment extends BaseFragment {
	/**
	 * The bound fields are not private because the generated binding class assigns them directly.
	 */
	@BindView(R.id.tv_material_name)
	TextView mTvMaterialName;
	@BindView(R.id.slv_asset_ident_no)
	SingleLineViewNew mSlvAssetIdentNo;
	@BindView(R.id.slv_inbill_code)
	SingleLineViewNew mSlvInbillCode;
	@BindView(R.id.slv_material_kind_name)
	SingleLineViewNew mSlvMaterialKindName;
	@BindView(R.id.slv_material_self_code)
	SingleLineViewNew mSlvMaterialSelfCode;
	@BindView(R.id.slv_mcode)
	SingleLineViewNew mSlvMcode;
	@BindView(R.id.slv_mexp_date)
	SingleLineViewNew mSlvMexpDate;
	@BindView(R.id.slv_mfactory_name)
	SingleLineViewNew mSlvMfactoryName;
	@BindView(R.id.slv_mproddate)
	SingleLineViewNew mSlvMproddate;
	@BindView(R.id.slv_mprodnum)
	SingleLineViewNew mSlvMprodnum;
	@BindView(R.id.slv_mstorage_num)
	SingleLineViewNew mSlvMstorageNum;
	@BindView(R.id.slv_mtype)
	SingleLineViewNew mSlvMtype;
	@BindView(R.id.slv_munit)
	SingleLineViewNew mSlvMunit;
	@BindView(R.id.slv_remark)
	SingleLineViewNew mSlvRemark;
	@BindView(R.id.slv_storage_place_name)
	SingleLineViewNew mSlvStoragePlaceName;
	@BindView(R.id.slv_receive_record)
	SingleLineViewNew mSlvReceiveRecord;
	@BindView(R.id.slv_return_record)
	SingleLineViewNew mSlvReturnRecord;
	@BindView(R.id.iv_product_image)
	ImageView mIvProductImage;
	/**
	 * Falls back to an empty RStockMaterial, so the getters in initView never run on a null
	 * material.
	 */
	private RStockMaterial material;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_office_supply_detail, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData() {
		super.initData();
		// Any item that is not an RStockMaterial, including null, yields an empty material.
		material = (mBaseParams.getItem() instanceof RStockMaterial) ?
			(RStockMaterial) mBaseParams.getItem() :
			(new RStockMaterial());
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		setTitleCustom(R.string.title_pacs_material_info);
		PictureUtil.loadImageDefault(material.getProductImage(), mIvProductImage);
		// The receive-record row opens RetailOutListActivity and the return-record row opens
		// RetailInListActivity. Both are keyed by the material self code and use request code 0.
		mSlvReceiveRecord.setOnClickContentListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseVolleyActivity.newInstance(OfficeSupplyDetailFragment.this, RetailOutListActivity.class,
						RetailOutListActivity.createParams(material.getMaterialSelfCode()), 0);
				}
			});
		mSlvReturnRecord.setOnClickContentListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseVolleyActivity.newInstance(OfficeSupplyDetailFragment.this, RetailInListActivity.class,
						RetailInListActivity.buildParams(material.getMaterialSelfCode()), 0);
				}
			});

		mTvMaterialName.setText(material.getMaterialName());
		mSlvAssetIdentNo.setTextContent(material.getAssetIdentNo());
		mSlvInbillCode.setTextContent(material.getInbillCode());
		mSlvMaterialKindName.setTextContent(material.getMaterialKindName());
		mSlvMaterialSelfCode.setTextContent(material.getMaterialSelfCode());
		mSlvMcode.setTextContent(material.getMcode());
		mSlvMexpDate.setTextContent(material.getMexpDate());
		mSlvMfactoryName.setTextContent(material.getMfactoryName());
		mSlvMproddate.setTextContent(material.getMproddate());
		mSlvMprodnum.setTextContent(material.getMprodnum());
		// The storage quantity goes through formatDouble, while every other field is shown as the
		// getter returns it.
		mSlvMstorageNum.setTextContent(MyStringUtil.formatDouble(material.getMstorageNum()));
		mSlvMtype.setTextContent(material.getMtype());
		mSlvMunit.setTextContent(material.getMunit());
		mSlvRemark.setTextContent(material.getRemark());
		mSlvStoragePlaceName.setTextContent(material.getStoragePlaceName());
	}
}
