/*
 * Shows a saved project evaluation (four star ratings plus text) read-only, or collects and posts
 * a new one. The caller packs arguments with buildParams, initData reads them back from
 * mBaseParams, and initView fills and locks the widgets in mode 1. In any other mode,
 * onCreateOptionsMenu adds a submit item that leads to submitEvaluate. After the server accepts
 * the post, the scores and text go back to the caller in a BaseParams extra and the activity
 * finishes with RESULT_OK. Scores are carried at 20 points per star.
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
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.BaseParams;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MenuUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

public class ProjectCompareEvaluateDetailFragment extends BaseFragment {
    /**
     * Taken from the BaseParams type. 1 means read-only; any other value keeps the widgets
     * editable and adds the submit item.
     */
    private int viewMode;
    @BindView(R.id.mRbEvaluatIndicat1)
    RatingBar mRbEvaluatIndicat1;
    @BindView(R.id.mRbEvaluatIndicat2)
    RatingBar mRbEvaluatIndicat2;
    @BindView(R.id.mRbEvaluatIndicat3)
    RatingBar mRbEvaluatIndicat3;
    @BindView(R.id.mRbEvaluatIndicat4)
    RatingBar mRbEvaluatIndicat4;
    @BindView(R.id.mEtEvaluateContent)
    EditText mEtEvaluateContent;
    /**
     * Project the new evaluation is posted for. Only submitEvaluate reads it, and the read-only
     * callers in the list fragment pass null.
     */
    private String projectId;
    private String evaluateContent;
    /**
     * Score strings in indicator order, taken from the comma list; all four stay null if fewer
     * than four values arrive.
     */
    private String score1;
    private String score2;
    private String score3;
    private String score4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_compare_evaluate_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        viewMode = mBaseParams.getType();
        projectId = mBaseParams.getId();
        // The text and the comma-joined scores come from the same slots that buildParams and the
        // submit result fill.
        evaluateContent = mBaseParams.getDataStatusName();
        ArrayList<String> evaluates = MyStringUtil.splitByDelimiter(mBaseParams.getDataStatus(), ",");
        // A shorter or missing list leaves the scores null instead of indexing past the end, so
        // initView uses its fallback value.
        if (evaluates != null && evaluates.size() >= 4) {
            score1 = evaluates.get(0);
            score2 = evaluates.get(1);
            score3 = evaluates.get(2);
            score4 = evaluates.get(3);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitleCustom(R.string.evaluate);
        // setIsIndicator blocks touch on the bars and the text field is disabled, so the saved
        // values cannot be changed.
        if (viewMode == 1) {
            mEtEvaluateContent.setEnabled(false);
            mRbEvaluatIndicat1.setIsIndicator(true);
            mRbEvaluatIndicat2.setIsIndicator(true);
            mRbEvaluatIndicat3.setIsIndicator(true);
            mRbEvaluatIndicat4.setIsIndicator(true);
            mEtEvaluateContent.setText(evaluateContent);
            // Divides a 0–100 score by 20 to get stars, e.g. "80" gives 4.0. The fallback passed
            // here is 60.0, which is 3 stars.
            mRbEvaluatIndicat1.setRating((float) (MyStringUtil.parseDoubleOr(score1, 60.0) / 20.0));
            mRbEvaluatIndicat2.setRating((float) (MyStringUtil.parseDoubleOr(score2, 60.0) / 20.0));
            mRbEvaluatIndicat3.setRating((float) (MyStringUtil.parseDoubleOr(score3, 60.0) / 20.0));
            mRbEvaluatIndicat4.setRating((float) (MyStringUtil.parseDoubleOr(score4, 60.0) / 20.0));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The submit item exists only outside read-only mode, so submitEvaluate cannot start while
        // viewing a saved evaluation.
        if (viewMode != 1) {
            MenuItem item = MenuUtil.addMenuItem(menu, 1, R.string.submit);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the submit item added above; other ids go to the superclass and return its
        // answer.
        boolean consume = true;
        switch (item.getItemId()) {
            case 1:
                submitEvaluate();
                break;
            default:
                consume = super.onOptionsItemSelected(item);
                break;
        }
        return consume;
    }

    private void submitEvaluate() {
        // Refuses to post, with a toast, when the trimmed text is empty or any bar is still at 0
        // (unrated).
        if (MyStringUtil.isEmptyOrNullText(mEtEvaluateContent.getText().toString().trim()) ||
                mRbEvaluatIndicat1.getRating() == 0 ||
                mRbEvaluatIndicat2.getRating() == 0 ||
                mRbEvaluatIndicat3.getRating() == 0 ||
                mRbEvaluatIndicat4.getRating() == 0) {
            ToastUtil.showToast("请填写完整评分和评价内容！");
            return;
        }
        String url = ApiConst.buildUrl("/velvenorUI/projectManagement/standard/project/rProjectEvaluate/addEvaluate.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("evaluatContent", mEtEvaluateContent.getText().toString());
        // The int cast binds to getRating before the multiply, so half stars are dropped: 3.5
        // becomes 3 and is sent as "60".
        params.putParam("evaluatIndicat1", (int) mRbEvaluatIndicat1.getRating() * 20 + "");
        params.putParam("evaluatIndicat2", (int) mRbEvaluatIndicat2.getRating() * 20 + "");
        params.putParam("evaluatIndicat3", (int) mRbEvaluatIndicat3.getRating() * 20 + "");
        params.putParam("evaluatIndicat4", (int) mRbEvaluatIndicat4.getRating() * 20 + "");
        params.putParam("projectId", projectId);
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse() {
            @Override
            public void onVolleyResponse(String response) {
                SuccessMessage message = new Gson().fromJson(response, SuccessMessage.class);
                // Only a trimmed, case-insensitive result of "1" counts as success. Anything else
                // shows the server's message and keeps the screen open.
                if (!MyStringUtil.equalsTrimmedIgnoreCase("1", message.getResult())) {
                    ToastUtil.showFailureToast(message.getMessage());
                    return;
                }
                Intent intent = new Intent();
                // Here the float rating is multiplied without truncation, so 3.5 stars comes back
                // as "70.0". The list fragment parses these values as doubles.
                String score1 = "" + mRbEvaluatIndicat1.getRating() * 20;
                String score2 = "" + mRbEvaluatIndicat2.getRating() * 20;
                String score3 = "" + mRbEvaluatIndicat3.getRating() * 20;
                String score4 = "" + mRbEvaluatIndicat4.getRating() * 20;
                // Scores go in dataStatus and the trimmed text in dataStatusName, the slots the
                // list fragment's onActivityResult reads.
                intent.putExtra(EXTRA_PARAMS, new BaseParams().setDataStatus(joinScores(score1, score2, score3, score4)).setDataStatusName(mEtEvaluateContent.getText().toString().trim()));
                // The result is set before finish so that the calling screen receives RESULT_OK
                // with this intent.
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                ToastUtil.showResToast(R.string.submit_success);
            }

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }
        });
    }

    /**
     * Joins the four scores with commas in order; initData and the list fragment split them back
     * into exactly four values.
     */
    private static String joinScores(String score1, String score2, String score3, String score4) {
        ArrayList<String> scores = new ArrayList<>();
        scores.add(score1);
        scores.add(score2);
        scores.add(score3);
        scores.add(score4);
        return MyStringUtil.joinList(scores, ",");
    }

    /**
     * @param viewMode 1 - shows a saved evaluation read-only
     *                 2 - lets the user submit a new evaluation
     */
    public static BaseParams buildParams(String projectId, int viewMode, String evaluateContent,
                                         String score1, String score2, String score3, String score4) {
        // Reuses generic BaseParams slots: id for the project, type for the mode, dataStatus for
        // the scores and dataStatusName for the text.
        BaseParams params = new BaseParams();
        params.setId(projectId);
        params.setType(viewMode);
        params.setDataStatus(joinScores(score1, score2, score3, score4));
        params.setDataStatusName(evaluateContent);
        return params;
    }
}
