/*
 * Lists the evaluations of one cooperative member and lets the user submit a new one. onCreate
 * takes the order log from the arguments and creates the backing list and adapter. initView adds a
 * header holding the name, three rating bars and three score texts. getparameters filters the list
 * by member code, and resolveResponse fills the list and the header scores. A successful save
 * requests the list again through volleyPost.
 */
package com.velvenor.managebuilding.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.adapter.EvaluateLogAdapter;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseListFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.EvaluateLog;
import com.velvenor.managebuilding.entity.EvaluateLogListOriginal;
import com.velvenor.managebuilding.entity.ReceviceOrderLog;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;

public class EvaluateLogListFragment extends BaseListFragment {
    /**
     * Every bound view lives in the header inflated in initView, so these fields are null until
     * initView has run.
     */
    @BindView(R.id.tv_evaluate_log_header_name)
    TextView tvCooperativeMemberName;
    @BindView(R.id.rb_evaluate_log_header_creditworthiness)
    RatingBar rbCreditworthiness;
    @BindView(R.id.rb_evaluate_log_header_work_quality)
    RatingBar rbWorkQuality;
    @BindView(R.id.rb_evaluate_log_header_attitude)
    RatingBar rbAttitude;
    @BindView(R.id.btn_evaluate_log_fragment_evaluate)
    Button btnEvaluate;
    @BindView(R.id.tv_evaluate_log_header_creditworthiness)
    TextView tvCreditworthiness;
    @BindView(R.id.tv_evaluate_log_header_work_quality)
    TextView tvWorkQuality;
    @BindView(R.id.tv_evaluate_log_header_attitude)
    TextView tvAttitude;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps pointing at the same instance.
     */
    private ArrayList<EvaluateLog> logs;
    /**
     * mainId is sent with each save, cooperativeMemberCode filters the list, and
     * cooperativeMemberName is shown in the header. All three are empty strings when no log was
     * passed.
     */
    private String mainId, cooperativeMemberCode, cooperativeMemberName;
    private EvaluateLogAdapter<EvaluateLog> adapter;

    public static final String extraItem = EvaluateLogListFragment.class.getSimpleName() + ".EXTRA_ITEM";

    public static Fragment createWithLog(ReceviceOrderLog item) {
        Bundle args = new Bundle();
        args.putSerializable(extraItem, item);
        EvaluateLogListFragment fragment = new EvaluateLogListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getUrl() {
        return "/velvenorUI/intelligentFarmbyWJ/standard/deviceMaintenanceManager/" +
                "evaluateLog/appGetList.ht";
    }

    @Override
    public HashMap<String, String> getparameters() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orgMemberCode", cooperativeMemberCode);
        return params;
    }

    @Override
    public void resolveResponse(String response) {
        EvaluateLogListOriginal original = new Gson().fromJson(response, EvaluateLogListOriginal.class);
        // If the body can't be parsed, rows are missing or result is not 1, a failure toast is
        // shown and the current list stays as it was.
        if (original == null || original.getRows() == null || original.getResult() != 1) {
            ToastUtil.showToast("获取列表失败");
        } else {
            logs.clear();
            logs.addAll(original.getRows());
            adapter.notifyDataSetChanged();
            // Scores are only shown when at least one evaluation exists
            if (!original.getRows().isEmpty()) {
                // The header scores come from the first row only. An empty value is shown as 0.0,
                // with the unit suffix added.
                tvAttitude.setText(MyStringUtil.ifEmptyUse(original.getRows().get(0).getAttitude(), "0.0") + "分");
                tvCreditworthiness.setText(MyStringUtil.ifEmptyUse(original.getRows().get(0).getCreditworthiness(), "0.0") + "分");
                tvWorkQuality.setText(MyStringUtil.ifEmptyUse(original.getRows().get(0).getWorkQuality(), "0.0") + "分");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCustom(R.string.eval_log_title);
        // getArguments is used without a check, so the fragment must be created through
        // createWithLog.
        ReceviceOrderLog item = (ReceviceOrderLog) getArguments().getSerializable(extraItem);
        if (item != null) {
            mainId = item.getMainId();
            cooperativeMemberCode = item.getCooperativeMemberCode();
            cooperativeMemberName = item.getCooperativeMemberName();
        } else {
            mainId = "";
            cooperativeMemberCode = "";
            cooperativeMemberName = "";
        }
        // Created here so the adapter already exists when initView passes it to setListAdapter.
        logs = new ArrayList<>();
        adapter = new EvaluateLogAdapter<>(mActivity, logs);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setListAdapter(adapter);
        // Inflated with the list as parent but not attached, so it gets list layout params.
        // addHeaderView then attaches it, and list position 0 becomes the header.
        View header = getLayoutInflater(savedInstanceState).inflate(R.layout.view_evaluate_log_header, mListview, false);
        // Binds the fields to the header view. This must come before the setText below, because
        // the fields are null until then.
        ButterKnife.bind(this, header);
        mListview.addHeaderView(header);
        mListview.setDividerHeight(0);
        tvCooperativeMemberName.setText(cooperativeMemberName);
    }

    @OnClick(R.id.btn_evaluate_log_fragment_evaluate)
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.btn_evaluate_log_fragment_evaluate:
                    submitEvaluation();
                    break;
                default:
                    break;
            }
        }
    }

    private void submitEvaluation() {
        // The cast drops the fraction: a rating of 2.5 sends 2, and 0.5 becomes 0, which counts as
        // not rated.
        int attitude = (int) (rbAttitude.getRating());
        int creditworthiness = (int) (rbCreditworthiness.getRating());
        int workQuality = (int) (rbWorkQuality.getRating());
        // All three ratings must be at least 1. Otherwise only a toast is shown and nothing is
        // sent.
        if (attitude != 0 && creditworthiness != 0 && workQuality != 0) {
            postEvaluation(attitude, creditworthiness, workQuality);
        } else {
            ToastUtil.showToast("请填写完整!");
        }
    }

    private void postEvaluation(int attitude, int creditworthiness, int workQuality) {
        String url = ApiConst.buildUrl("/velvenorUI/intelligentFarmbyWJ/" +
                "standard/deviceMaintenanceManager/evaluateLog/appSave.ht");
        HashMap<String, String> params = new HashMap<>();
        params.put("creditworthiness", String.valueOf(creditworthiness));
        params.put("workQuality", String.valueOf(workQuality));
        params.put("attitude", String.valueOf(attitude));
        params.put("mainId", mainId);
        // A new random id is created on every call, so two submissions never share an id.
        params.put("id", UUID.randomUUID().toString());
        MyUtils.showProgressResId(mActivity, R.string.submittingData);
        mActivity.volleyPost(url, params, new VolleyResponse() {
            @Override
            public void onVolleyError(VolleyError error) {
                ToastUtil.showResToast(R.string.submitDataIssue);
            }

            @Override
            public void onVolleyResponse(String string) throws JSONException {
                Base entity = new Gson().fromJson(string, Base.class);
                // The server message is shown for any result. Only result 1 reloads the list,
                // through the outer fragment's volleyPost and not the callback object's.
                ToastUtil.showToast(entity.getMessage());
                if (1 == entity.getResult()) {
                    EvaluateLogListFragment.this.volleyPost();
                }
            }
        });
    }
}
