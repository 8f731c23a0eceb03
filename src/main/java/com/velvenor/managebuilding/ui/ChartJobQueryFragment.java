/*
 * Builds the query form for a job chart. The user picks a begin year, then a job kind from a tree
 * list, then a job from a server-backed dialog, and each choice is written both into chartParams
 * and onto its row view. The chartParams field is the state that the click handlers,
 * onActivityResult and getQueryParams all read and write, so initData has to set it before
 * initView wires the listeners. A job kind comes back through onActivityResult with request code 1
 * and clears any job chosen before it. getQueryParams refuses to build a query until a job is set,
 * then stores the report URL on chartParams.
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
import com.velvenor.managebuilding.entity.Position;
import com.velvenor.managebuilding.entity.PositionListOriginal;
import com.velvenor.managebuilding.entity.SimpleNetworkCallBackDialogParams;
import com.velvenor.managebuilding.entity.SimpleTreeListParams;
import com.velvenor.managebuilding.entity.ZTreeNode;
import com.velvenor.managebuilding.entity.ZTreeNodeListOriginal;
import com.velvenor.managebuilding.utils.MyDateUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.SingleLineViewNew;

import java.util.Date;
import java.util.HashMap;

public class ChartJobQueryFragment extends BaseQueryFragment {

    /**
     * The begin-year picker listens on this row's content text view, obtained through
     * getTvContent, rather than on the row itself.
     */
    @BindView(R.id.slv_start_time)
    SingleLineViewNew mSlvStartTime;
    @BindView(R.id.slv_job_kind)
    SingleLineViewNew mSlvJobKind;
    @BindView(R.id.slv_job)
    SingleLineViewNew mSlvJob;
    /**
     * The parameters this form edits in place; when mBaseParams is a ChartParams this is that same
     * object, so every change made here is visible through mBaseParams too.
     */
    private ChartParams chartParams;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_chart_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // A null mBaseParams fails the instanceof test as well, so any non-ChartParams value falls
        // back to a fresh ChartParams and chartParams is never null afterwards.
        if (!(mBaseParams instanceof ChartParams)) {
            chartParams = new ChartParams("");
        } else {
            chartParams = (ChartParams) mBaseParams;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Shows values that chartParams already carries, such as a year passed in by the caller,
        // before any listener can change them.
        fillViews(chartParams);
        mSlvStartTime.getTvContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored year seeds the picker; string concatenation turns a null year into
                // the text "null" before it is parsed.
                Date date = MyDateUtil.parseFlexible("" + chartParams.getBeginYear());
                showDialog(BaseYearTimeDialogFragment.newInstance(date).setCallBack
                        (new BaseYearTimeDialogFragment.CallBack() {
                    @Override
                    public void select(Date date) {
                        if (date != null) {
                            // The params and the row get the same string, the picked date's year
                            // formatted with the four-digit pattern, so what is shown is exactly
                            // what gets sent.
                            chartParams.setBeginYear(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                            mSlvStartTime.setTextContent(MyDateUtil.formatWithPatternSafe(date, "yyyy"));
                        }
                    }
                }));
            }
        });
        mSlvJobKind.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Describes the tree to load: nodes link child id to parent pid, display their
                // name, and come from the position-level tree endpoint filtered by the member code
                // and the publish flags.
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
                // Request code 1 ties the tree list's result to the job-kind branch of
                // onActivityResult.
                BaseVolleyActivity.newInstance(ChartJobQueryFragment.this, ZTreeListActivity
                        .class, p, 1);
            }
        });
        mSlvJob.setOnClickContentListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jobs are looked up only after a kind is chosen, since the request below filters
                // them by the kind code.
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
                    // postKindCodeStr here takes the code of the chosen kind.
                    params.put("postKindCodeStr", chartParams
                            .getJobKindCode());
                    params.put("ifCheck", "publish");
                    p.setParameters(params);
                    p.setShowField("posName");
                    p.setClassOriginal(PositionListOriginal.class);
                    showDialog(BaseDialogFragment.newInstance(p, new
                            SimpleNetworkCallBackDialogFragment<Position>().setCallBack(new
                                                                                                SimpleNetworkCallBackDialogFragment
                                                                                                        .CallBack<Position>() {
                                @Override
                                public void onSelected(Position position) {
                                    // A null selection leaves any earlier job in place.
                                    if (position != null) {
                                        chartParams.setJob(position.getPosName());
                                        // The numeric id is kept as text, so a posId of 57 is
                                        // stored as "57", the form later passed to buildReportUrl.
                                        chartParams.setJobCode("" + position.getPosId());
                                        mSlvJob.setTextContent(position.getPosName());
                                    }
                                }
                            })));
                }
            }
        });
    }

    /**
     * Null params leave the rows unchanged.
     */
    protected void fillViews(ChartParams tempParams) {
        if (tempParams != null) {
            mSlvStartTime.setTextContent(tempParams.getBeginYear());
            mSlvJobKind.setTextContent(tempParams.getJobKind());
            mSlvJob.setTextContent(tempParams.getJob());
        }
    }

    @Override
    protected BaseParams getQueryParams() {
        // Whether a job is chosen is read from the job row's text, not from chartParams; on
        // failure the method returns null instead of params.
        if (MyStringUtil.isEmptyOrNullText(mSlvJob.getTextContent())) {
            ToastUtil.showToast("请选择岗位!");
            return null;
        }
        // The URL gets the chart path, member code, begin and end years and the job code, with an
        // empty material code because this form has no material rows. The end year is whatever
        // chartParams already held, since nothing here sets it.
        chartParams.setUrl(ChartFragment.buildReportUrl(chartParams.getChartPath(),
                mCurrentUser.getMemberCode(), chartParams.getBeginYear(), chartParams
                        .getEndYear(), chartParams.getJobCode(), ""));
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
        // request 1: job kind picked from the tree list
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            SimpleTreeListParams p = (SimpleTreeListParams) data.
                    getSerializableExtra(EXTRA_PARAMS);
            ZTreeNode node = (ZTreeNode) p.getItem();
            chartParams.setJobKind(node.getName());
            // The kind code is taken from the node's ext param, not its id; the job dialog sends
            // this value as postKindCodeStr.
            chartParams.setJobKindCode(node.getExtParam());
            mSlvJobKind.setTextContent(node.getName());
            // Clearing the job and its code stops a job picked under the old kind from being
            // queried under the new one.
            chartParams.setJob("");
            chartParams.setJobCode("");
            mSlvJob.setTextContent("");
        }
    }
}
