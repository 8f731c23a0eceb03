/*
 * Shows users in a paged, searchable list with filter controls in a list header: work type,
 * region, user kind and a name search box. Each filter stores its code in a field and calls
 * refreshFromTop, and getparameters reads all of them plus the search text for every request.
 * Responses are appended to mUsers, which page 1 clears. Tapping a user opens that user's
 * evaluation list with request code 1 and reloads when it returns OK; the region picker returns
 * through request code 2.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvenor.managebuilding.adapter.LaborerAdapter;
import com.velvenor.managebuilding.base.BaseArrayCallBackDialogFragment;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.base.BaseOriginal;
import com.velvenor.managebuilding.base.BaseSelectObject;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.SysDistrict;
import com.velvenor.managebuilding.entity.SysDistrictListOriginal;
import com.velvenor.managebuilding.entity.SysUser;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;

import java.util.ArrayList;
import java.util.HashMap;

public class LaborerListFragment extends BaseListFragment {

    @BindView(2131755771)
    TextView mTvWorkType;
    @BindView(2131758047)
    TextView mTvRegion;
    @BindView(2131758046)
    TextView mTvUserKindName;
    @BindView(2131756244)
    EditText mEtSearchProject;
    @BindView(2131758036)
    TextView mBtnSearch;

    private LaborerAdapter mAdapter;
    /**
     * Shared with the adapter; cleared on page 1 and appended to on later pages.
     */
    private ArrayList<SysUser> mUsers;
    /**
     * Work-type filter, the custom attrs of the picked tree node; null until one is picked.
     */
    private String mLevelItemCode;
    /**
     * User-kind filter code; starts as "labor" and is changed only by the kind picker.
     */
    private String mUserKind;
    /**
     * Region filter, the picked district's code; null until one is picked.
     */
    private String mJoinInPlaceCode;

    @Override
    public void initData() {
        super.initData();
        setIsPaging(true);
        mUserKind = "labor";
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(2131297414);
        mListview.setDividerHeight(0);
        initHeaderView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getUrl() {
        return "/platform/mobile/mobileUserInfo/getList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        ParamsNotEmpty p = new ParamsNotEmpty();
        // The search text is read only when a request is built, so typing alone does not reload;
        // the search button or any filter change does.
        p.putParam("fullname", mEtSearchProject.getText().toString());
        p.putParam("joinInPlaceCode", mJoinInPlaceCode);
        p.putParam("levelItemCode", mLevelItemCode);
        p.putParam("userKind", mUserKind);
        return p.getParams();
    }

    @Override
    public void resolveResponse(String response) {
        BaseOriginal<SysUser> baseOriginal = new Gson().fromJson(response, new TypeToken<BaseOriginal<SysUser>>() {}.getType());
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        // Page 1 replaces the rows, which is how every filter change takes effect; later pages
        // append.
        if (isPaging() && getCurrentPage() == 1) {
            mUsers.clear();
        }
        mUsers.addAll(baseOriginal.getRows());
        if (mAdapter == null) {
            mAdapter = new LaborerAdapter(mActivity, mUsers);
            setListAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    protected void initHeaderView() {
        // Inflated with the list as parent but not attached; addHeaderView at the end of this
        // method attaches it.
        View headerView = mActivity.getLayoutInflater().inflate(2130969233, mListview, false);
        ButterKnife.bind(this, headerView);
        mTvUserKindName.setText(2131297515);
        mEtSearchProject.setHint(2131298291);
        mTvWorkType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-choice work-type dialog; a pick shows the node's name, stores its custom
                // attrs as the level-item code and reloads from page 1.
                showDialog(BaseDialogFragment.newInstance(WorkTypeSingleCallBackDialogFragment.loadData(),
                        new WorkTypeSingleCallBackDialogFragment().setCallBack(new SimpleNetworkCallBackDialogFragment.CallBack<ZTreeNode>() {
                            @Override
                            public void onSelected(ZTreeNode entry) {
                                mTvWorkType.setText(entry.getName());
                                mLevelItemCode = entry.getCustomAttrs();
                                refreshFromTop();
                            }
                        })), 0);
            }
        });
        mTvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tree-picker params for districts, rooted at 中国 with code "100": children are
                // linked through code and pcode, and titles come from districtName. The choice
                // comes back through request code 2.
                SimpleTreeListParams baseParams = new SimpleTreeListParams();
                baseParams.setItem(new SysDistrict("中国", "100"));
                baseParams.setChildField("code");
                baseParams.setParentField("pcode");
                baseParams.setTitleField("districtName");
                baseParams.setTitle("选择区域");
                baseParams.setClassOriginal(SysDistrictListOriginal.class);
                baseParams.setUrl("/platform/mobile/mobileCommon/getDistrict.ht");
                baseParams.setParamsNotEmpty(new ParamsNotEmpty().putParam("pcode", "").putParam("memberCode", ""));
                BaseVolleyActivity.newInstance(LaborerListFragment.this, AddressTreeListActivity.class, baseParams, 2);
            }
        });
        mTvUserKindName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers the kinds from SysUser.getUserKindListWithoutCommon; a null selection
                // leaves the filter and the list as they were.
                showDialog(SimpleArrayCallBackDialogFragment.newInstance(SysUser.getUserKindListWithoutCommon(mActivity)).setCallBack(new BaseArrayCallBackDialogFragment.CallBack() {
                    @Override
                    public void select(Object item) {
                        handleSelect((BaseSelectObject) item);
                    }

                    public void handleSelect(BaseSelectObject item) {
                        if (item != null) {
                            mUserKind = item.getCode();
                            mTvUserKindName.setText(item.getName());
                            refreshFromTop();
                        }
                    }
                }), 0);
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshFromTop();
            }
        });
        // Attached only after all header listeners are wired.
        mListview.addHeaderView(headerView);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // List positions include header rows, so taps on the header are ignored and other
        // positions are shifted to adapter indexes; with one header, position 1 is user 0.
        if (position >= l.getHeaderViewsCount()) {
            SysUser user = (SysUser) mAdapter.getItem(position - l.getHeaderViewsCount());
            if (user != null) {
                // The evaluation list sets RESULT_OK after a submission, and that triggers the
                // reload below.
                BaseVolleyActivity.newInstance(this, LaborerEvaluateListActivity.class, new BaseParams().setItem(user), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                refreshFromTop();
            }
            if (requestCode == 2) {
                // The picker returns its params with the chosen SysDistrict as item; its name
                // labels the region and its code becomes the filter.
                SimpleTreeListParams baseParams = (SimpleTreeListParams) data.getSerializableExtra(EXTRA_PARAMS);
                SysDistrict sysDistrict = (SysDistrict) baseParams.getItem();
                mTvRegion.setText(sysDistrict.getDistrictName());
                mJoinInPlaceCode = sysDistrict.getDistrictCode();
                refreshFromTop();
            }
        }
    }
}
