package com.velvenor.managebuilding.ui;

import android.support.v4.app.Fragment;

import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

/**
 * 选择地址：the district tree (SysDistrict rows linked by code and pcode, from 中国 "100" down).
 * The chosen district comes back in EXTRA_PARAMS as the params' item, with the path as fullName.
 */
public class AddressTreeListActivity extends SingleFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return BaseListFragment.newInstance(mBaseParams, new SimpleTreeListFragment<SysDistrict>());
    }

    /**
     * Districts of every member, any level selectable.
     */
    public static SimpleTreeListParams defaultParams() {
        return buildParams("", "", "T");
    }

    /**
     * @param pcode        sent as the pcode filter ("" for all)
     * @param memberCode   sent as the memberCode filter ("" for all)
     * @param selectAnyLevel "T": any district may be chosen; otherwise only one without children
     */
    public static SimpleTreeListParams buildParams(String pcode, String memberCode, String selectAnyLevel) {
        SimpleTreeListParams params = new SimpleTreeListParams();
        params.setItem(new SysDistrict("中国", "100"));
        params.setChildField("code");
        params.setParentField("pcode");
        params.setTitleField("districtName");
        params.setTitle("选择地址");
        params.setSelectType("T".equals(selectAnyLevel) ? SimpleTreeListParams.ALL : SimpleTreeListParams.ONLY_CHILD);
        params.setClassOriginal(SysDistrictListOriginal.class);
        params.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
        params.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", pcode).putParam("memberCode", memberCode));
        return params;
    }
}
