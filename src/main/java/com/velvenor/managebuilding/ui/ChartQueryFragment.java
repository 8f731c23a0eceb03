/*
 * Builds a configurable report query form. ChartParams flags decide whether the job pair, the
 * material pair and an end-year row are shown, and getQueryParams validates only the rows that are
 * visible. Each picker writes its choice into chartParams and onto its row. Years come from a year
 * dialog, the job and material kinds from tree lists returned under request codes 1 and 2, a job
 * from a server-backed dialog, and a material from a list activity returned under code 3. Choosing
 * a kind clears the job or material that depends on it. getQueryParams checks the years and the
 * required choices, then stores the report URL on chartParams.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.BaseYearTimeDialogFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.ChartParams;
import com.velvenor.managebuilding.entity.CurrentUser;
import com.velvenor.managebuilding.entity.MaterialNameListParams;
import com.velvenor.managebuilding.entity.Position;
import com.velvenor.managebuilding.entity.PositionListOriginal;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

public class ChartQueryFragment extends BaseQueryFragment {
    @BindView(R.id.slv_start_time)
    SingleLineViewNew mSlvStartTime;
    /**
     * Its visibility drives several rules: the begin picker mirrors the year into the end year
     * while this row is GONE, and getQueryParams checks end-year ordering only while it is
     * VISIBLE.
     */
    @BindView(R.id.slv_end_time)
    SingleLineViewNew mSlvEndTime;
    @BindView(R.id.slv_job_kind)
    SingleLineViewNew mSlvJobKind;
    @BindView(R.id.slv_job)
    SingleLineViewNew mSlvJob;
    @BindView(R.id.slv_material_kind)
    SingleLineViewNew mSlvMaterialKind;
    @BindView(R.id.slv_material_name)
    SingleLineViewNew mSlvMaterialName;
    /**
     * The parameters this form edits in place; when mBaseParams is a ChartParams this is that same
     * object, so the caller's params are updated directly.
     */
    private ChartParams chartParams;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_chart_query2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // A null mBaseParams fails instanceof as well, so any non-ChartParams value falls back to
        // a fresh ChartParams and initView can dereference chartParams.
        if (!(mBaseParams instanceof ChartParams)) {
            chartParams = new ChartParams("");
        } else {
            chartParams = (ChartParams) mBaseParams;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Rows are only ever made visible here, never hidden, so a row whose flag is off keeps the
        // visibility the layout gives it.
        if (chartParams.isShowSearchJob()) {
            mSlvJobKind.setVisibility(View.VISIBLE);
            mSlvJob.setVisibility(View.VISIBLE);
        }
        if (chartParams.isShowSearchMaterial()) {
            mSlvMaterialKind.setVisibility(View.VISIBLE);
            mSlvMaterialName.setVisibility(View.VISIBLE);
        }
        if (chartParams.isShowSearchEnd()) {
            mSlvEndTime.setVisibility(View.VISIBLE);
            mSlvStartTime.setTextContent("开始年份：");
        }
        // Runs after the visibility changes, so rows shown for the first time already carry the
        // values that chartParams holds.
        fillViews(chartParams);
        mSlvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String concatenation turns a null begin year into the text "null" before it is
                // parsed.
                Date date = MyDateUtil.parseFlexible("" + chartParams.getBeginYear());
                showDialog(BaseYearTimeDialogFragment.newInstance(date).setCallBack
                        (new BaseYearTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        if (date != null) {
                            // The params and the row get the same string, the picked date's year
                            // in four-digit form.
                            chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                            mSlvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                            // without a visible end year, the query covers only the chosen year
                            if (mSlvEndTime.getVisibility() == View.GONE) {
                                chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                                mSlvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                            }
                        }
                    }
                }));
            }
        });
        mSlvEndTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the stored end year, which may already have been mirrored
                // from the begin year.
                Date date = MyDateUtil.parseFlexible("" + chartParams.getEndYear());
                showDialog(BaseYearTimeDialogFragment.newInstance(date).setCallBack
                        (new BaseYearTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        if (date != null) {
                            chartParams.setEndYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                            mSlvEndTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                        }
                    }
                }));
            }
        });
        mSlvMaterialKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seed node has an empty name and id rather than null fields.
                SimpleTreeListParams p = new SimpleTreeListParams();
                ZTreeNode item = new ZTreeNode();
                item.setName("");
                item.setId("");
                p.setItem(item);
                p.setChildField("id");
                p.setParentField("pid");
                p.setTitleField("name");
                p.setTitle("物料类别");
                p.setClassOriginal(ZTreeNodeListOriginal.class);
                p.setUrl("/ZTree/TreeNodeData/getAppMaterialKindTree.ht");
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("memberCode", CurrentUser.newInstance(mActivity)
                        .getMemberCode());
                paramsNotEmpty.putParam("dataStatus", "publish");
                // The kind tree is narrowed by materialKindCodeLike only when chartParams holds a
                // non-empty value; otherwise that parameter is left out entirely.
                if (!MyStringUtil.isEmptyOrNullText(chartParams.getMaterialKindCodeLike())) {
                    paramsNotEmpty.putParam("materialKindCodeLike", chartParams
                            .getMaterialKindCodeLike());
                }
                p.setParamsNotEmpty(paramsNotEmpty);
                // Request code 2 routes the picked node to the material-kind branch of
                // onActivityResult.
                BaseVolleyActivity.newInstance(ChartQueryFragment.this, ZTreeListActivity
                        .class, p, 2);
            }
        });
        mSlvMaterialName.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The material list is opened with the kind code and name, so a kind has to be
                // picked first.
                if (TextUtils.isEmpty(mSlvMaterialKind.getTextContent())) {
                    ToastUtil.showToast("请选择物料类别!");
                } else {
                    // Request code 3 returns the chosen product under
                    // MaterialNameListFragment.EXTRA_ITEM.
                    BaseVolleyActivity.newInstance(ChartQueryFragment.this,
                            MaterialNameListActivity.class,
                            new MaterialNameListParams(chartParams
                                    .getMaterialKindCode(), mSlvMaterialKind
                                    .getTextContent()), 3);
                }
            }
        });
        mSlvJobKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleTreeListParams p = new SimpleTreeListParams();
                p.setItem(new ZTreeNode());
                p.setChildField("id");
                p.setParentField("pid");
                p.setTitleField("name");
                p.setTitle("岗位类别");
                p.setClassOriginal(ZTreeNodeListOriginal.class);
                p.setUrl("/ZTree/TreeNodeData/getPositionLevelTree.ht");
                p.setSelectType(0);
                ParamsNotEmpty paramsNotEmpty = new ParamsNotEmpty();
                paramsNotEmpty.putParam("memCode", CurrentUser.newInstance(mActivity)
                        .getMemberCode())
                        .putParam("ifCheckType", "1")
                        .putParam("if_check", "publish");
                p.setParamsNotEmpty(paramsNotEmpty);
                // Request code 1 routes the picked node to the job-kind branch of
                // onActivityResult.
                BaseVolleyActivity.newInstance(ChartQueryFragment.this, ZTreeListActivity
                        .class, p, 1);
            }
        });
        mSlvJob.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jobs are filtered by the chosen kind's code, so the kind row must be filled
                // first.
                if (TextUtils.isEmpty(mSlvJobKind.getTextContent())) {
                    ToastUtil.showToast("请先选择类别!");
                } else {
                    SimpleNetworkCallBackDialogParams p = new SimpleNetworkCallBackDialogParams();
                    p.setUrl(ApiConst.buildUrl("/platform/system/position/getByParam.ht"));
                    HashMap<String, String> params = new HashMap<>();
                    // Results are sorted by kind code, then by position name under the gbk
                    // conversion, then by level.
                    params.put("orderField", "post_kind_code");
                    params.put("orderSeq", "asc, CONVERT(posname USING gbk) asc, pos_level asc");
                    // This is the code taken from the tree node's ext param in onActivityResult.
                    params.put("postKindCodeStr", chartParams.getJobKindCode());
                    params.put("ifCheck", "publish");
                    // This lookup also sends the current member code along with the kind filter.
                    params.put("memberCode", mCurrentUser.getMemberCode());
                    p.setParameters(params);
                    p.setShowField("posName");
                    p.setClassOriginal(PositionListOriginal.class);
                    showDialog(BaseDialogFragment.newInstance(p, new
                            SimpleNetworkCallBackDialogFragment<Position>().setCallBack(new
                                                                                                SimpleNetworkCallBackDialogFragment
                                                                                                        .CallBack<Position>() {
                                @Override
                                public void onSelected(Position position) {
                                    // A null selection leaves the earlier job in place.
                                    if (position != null) {
                                        chartParams.setJob(position.getPosName());
                                        // The numeric id is stored as text, so a posId of 57
                                        // becomes "57".
                                        chartParams.setJobCode("" + position.getPosId());
                                        mSlvJob.setTextContent(position.getPosName());
                                    }
                                }
                            })));
                }
            }
        });
    }

    protected void fillViews(ChartParams tempParams) {
        if (tempParams != null) {
            // The year rows are written through their content text views, while the others use
            // setTextContent; null params leave every row unchanged.
            mSlvStartTime.getTvContent().setText(tempParams.getBeginYear());
            mSlvEndTime.getTvContent().setText(tempParams.getEndYear());
            mSlvJobKind.setTextContent(tempParams.getJobKind());
            mSlvJob.setTextContent(tempParams.getJob());
            mSlvMaterialKind.setTextContent(tempParams.getMaterialKind());
            mSlvMaterialName.setTextContent(tempParams.getMaterialName());
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        // When the end row is shown, the begin year must be strictly earlier: equal years are
        // rejected, not just reversed ones. A year that does not parse counts as 0, the fallback
        // passed to parseIntOr.
        if (mSlvEndTime.getVisibility() == View.VISIBLE && MyStringUtil.parseIntOr(chartParams
                .getBeginYear(), 0) >= MyStringUtil.parseIntOr(chartParams
                .getEndYear(), 0)) {
            ToastUtil.showResToast(R.string.begin_time_can_not_exceed_end);
            return null;
        }
        // The begin year is checked against the current year even when no end row is shown, so a
        // year one above the current one is rejected. An empty begin year parses to the fallback 0
        // and passes.
        if (MyStringUtil.parseIntOr(chartParams.getBeginYear(), 0) > MyStringUtil
                .parseIntOr(MyDateUtil.formatWithPatternSafe(new Date(), "yyyy"),
                        0)) {
            ToastUtil.showToast("选择的时间不能超过当前时间");
            return null;
        }
        // The end year is compared with the current year only while its row is visible; a mirrored
        // end year equals the begin year already checked above.
        if (mSlvEndTime.getVisibility() == View.VISIBLE && MyStringUtil.parseIntOr(chartParams
                .getEndYear(), 0) > MyStringUtil.parseIntOr(MyDateUtil
                .formatWithPatternSafe(new Date(), "yyyy"), 0)) {
            ToastUtil.showToast("选择的时间不能超过当前时间");
            return null;
        }
        // A job and a material are each required only when their row is visible, and the check
        // reads the row's text rather than the codes.
        if (mSlvJob.getVisibility() == View.VISIBLE && MyStringUtil.isEmptyOrNullText
                (mSlvJob.getTextContent())) {
            ToastUtil.showToast("请选择岗位!");
            return null;
        }
        if (mSlvMaterialName.getVisibility() == View.VISIBLE && MyStringUtil
                .isEmptyOrNullText(mSlvMaterialName.getTextContent())) {
            ToastUtil.showToast("请选择物料!");
            return null;
        }
        // The job and material codes are passed whatever their rows' visibility, so codes already
        // held in chartParams reach the URL even when their rows are hidden.
        chartParams.setUrl(ChartFragment.buildReportUrl(chartParams.getChartPath(),
                mCurrentUser.getMemberCode(), chartParams.getBeginYear(), chartParams
                        .getEndYear(), chartParams.getJobCode(), chartParams
                        .getMaterialNameCode()));
        return chartParams;
    }

    @Override
    protected void resetQuery() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // hide the menu item 13141 added by the base class
        MenuItem item = menu.findItem(13141);
        item.setVisible(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: job kind tree, 2: material kind tree, 3: material name list
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                SimpleTreeListParams p = (SimpleTreeListParams) data.
                        getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) p.getItem();
                chartParams.setJobKind(node.getName());
                // Job kinds use the node's ext param as their code, whereas material kinds use the
                // node's id.
                chartParams.setJobKindCode(node.getExtParam());
                mSlvJobKind.setTextContent(node.getName());
                // Clearing the job keeps a job from the previous kind from being sent with the new
                // one.
                chartParams.setJob("");
                chartParams.setJobCode("");
                mSlvJob.setTextContent("");
            }
            if (requestCode == 2) {
                SimpleTreeListParams p = (SimpleTreeListParams) data.
                        getSerializableExtra(EXTRA_PARAMS);
                ZTreeNode node = (ZTreeNode) p.getItem();
                chartParams.setMaterialKind(node.getName());
                chartParams.setMaterialKindCode(node.getId());
                mSlvMaterialKind.setTextContent(node.getName());
                // Clearing the material forces a new pick from the list for the newly chosen kind.
                chartParams.setMaterialName("");
                chartParams.setMaterialNameCode("");
                mSlvMaterialName.setTextContent("");
            }
            if (requestCode == 3) {
                rProductsListMain product = (rProductsListMain) data
                        .getSerializableExtra(MaterialNameListFragment.EXTRA_ITEM);
                chartParams.setMaterialName(product.getProductName());
                // The product id becomes materialNameCode, the last value passed to
                // buildReportUrl.
                chartParams.setMaterialNameCode(product.getId());
                mSlvMaterialName.setTextContent(product.getProductName());
            }
        }
    }
}
