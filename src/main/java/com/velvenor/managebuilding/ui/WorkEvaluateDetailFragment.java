/*
 * Lets the user score a work plan and write an evaluation text, then posts both to the server.
 * initData takes the plan from the base params. initView uses a stored preference to choose the
 * scoring input: either a rating bar, or five face labels handled by onClick and setScore. Both
 * inputs write the shared score field at 20 points per star or face level, with 0 meaning nothing
 * picked yet. submitEvaluate refuses to send until a score and text are set; on a success result
 * the screen returns RESULT_OK and closes.
 */
package com.velvenor.managebuilding.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseFragment;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.RPlanManager;
import com.velvenor.managebuilding.entity.SuccessMessage;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.SharedPreferencesUtil;
import com.velvenor.managebuilding.utils.ToastUtil;
import com.velvenor.managebuilding.widget.MultiLinesViewNew;

import org.json.JSONException;

public class WorkEvaluateDetailFragment extends BaseFragment implements View.OnClickListener
{
    @BindView(R.id.llWorkEvaluate)
    LinearLayout mLlWorkEvaluate;
    @BindView(R.id.rbWorkEvaluate)
    RatingBar mRbWorkEvaluate;
    @BindView(R.id.tvRatingName)
    TextView mTvRatingName;
    @BindView(R.id.tvWorkEvaluateWorst)
    TextView mTvWorkEvaluateWorst;
    @BindView(R.id.tvWorkEvaluateBad)
    TextView mTvWorkEvaluateBad;
    @BindView(R.id.tvWorkEvaluateNormal)
    TextView mTvWorkEvaluateNormal;
    @BindView(R.id.tvWorkEvaluateGood)
    TextView mTvWorkEvaluateGood;
    @BindView(R.id.tvWorkEvaluateBest)
    TextView mTvWorkEvaluateBest;
    @BindView(R.id.rlEvaluate)
    RelativeLayout mRlEvaluate;
    @BindView(R.id.slvEvaluateContent)
    MultiLinesViewNew mSlvEvaluateContent;
    /**
     * Never null after initData: an item that is not an RPlanManager, null included, gives an
     * empty plan.
     */
    private RPlanManager planManager;
    /**
     * Labels from worst to best; getRatingLabel indexes them as score / 20 - 1.
     */
    private String[] levelLabels =
            {"很差", "较差", "一般", "不错", "很好"};
    /**
     * Stays 0 until the user picks a rating, and submitEvaluate treats 0 as no rating.
     */
    private float score;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmitEvaluate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_work_evaluate_detail, container, false);
        // The fields bound here are read in initView, so binding must happen before initView uses
        // them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData()
    {
        super.initData();
        Object o = mBaseParams.getItem();
        planManager = o instanceof RPlanManager ? (RPlanManager) o : new RPlanManager();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState)
    {
        super.initView(view, savedInstanceState);
        setTitleCustom("工作任务评价");
        // The preference defaults to "star". Only "emotion" (trimmed, case-insensitive) shows the
        // five face labels; every other value shows the rating bar.
        if (!MyStringUtil.equalsTrimmedIgnoreCase("emotion",
                SharedPreferencesUtil.readString(mActivity, "KEY_PLAN_EVALUATE", "star")))
        {
            mRbWorkEvaluate.setVisibility(View.VISIBLE);
            mTvRatingName.setVisibility(View.VISIBLE);
            // With score still 0 the index is -1, so the label gets null and starts empty.
            mTvRatingName.setText(getRatingLabel(score));
            mRbWorkEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
            {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
                {
                    // Each star is worth 20 points: 3 stars give 60 and the third label; 3.5 stars
                    // give 70, which truncates to the same label.
                    score = 20 * rating;
                    mTvRatingName.setText(getRatingLabel(score));
                }
            });
        } else
        {
            mTvWorkEvaluateWorst.setVisibility(View.VISIBLE);
            mTvWorkEvaluateBad.setVisibility(View.VISIBLE);
            mTvWorkEvaluateNormal.setVisibility(View.VISIBLE);
            mTvWorkEvaluateGood.setVisibility(View.VISIBLE);
            mTvWorkEvaluateBest.setVisibility(View.VISIBLE);
            // The fragment itself handles the face clicks in onClick.
            mTvWorkEvaluateWorst.setOnClickListener(this);
            mTvWorkEvaluateBad.setOnClickListener(this);
            mTvWorkEvaluateNormal.setOnClickListener(this);
            mTvWorkEvaluateGood.setOnClickListener(this);
            mTvWorkEvaluateBest.setOnClickListener(this);
        }
        mBtnSubmitEvaluate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitEvaluate();
            }
        });
    }

    /**
     * The index is (int)(rating / 20) - 1, so 40 and 59 both map to index 1 and 100 maps to index
     * 4. Values under 20 or from 120 upward give null, and a null input also returns null.
     */
    @Nullable
    protected String getRatingLabel(Float rating)
    {
        String result;
        if (rating == null) return null;
        int index = (int) (rating / 20) - 1;
        if (index < 0 || index > 4)
        {
            result = null;
        } else
        {
            result = levelLabels[index];
        }
        return result;
    }

    private void submitEvaluate()
    {
        // Both checks must pass; an empty or null-text comment, or a score still at 0, stops the
        // request before any network call.
        if (MyStringUtil.isEmptyOrNullText(mSlvEvaluateContent.getTextContent()) || score == 0)
        {
            ToastUtil.showToast("请填写完整评分和评价内容！");
            return;
        }
        String url =
                ApiConst.buildUrl("/velvenorUI/planAndAssessInCloud/standard/RPlanManager/rPlanManager/updateEvaStatusForAndriod.ht");
        ParamsNotEmpty params = new ParamsNotEmpty();
        params.putParam("id", planManager.getId());
        params.putParam("content", mSlvEvaluateContent.getTextContent());
        // Score is a float, so 60 is sent as "60.0".
        params.putParam("score", score + "");
        params.putParam("evaStatus", "eval");
        MyUtils.showProgressDefault(getActivity());
        mActivity.volleyPost(url, params.getParams(), new VolleyResponse()
        {
            @Override
            public void onVolleyError(VolleyError volleyError)
            {

            }

            @Override
            public void onVolleyResponse(String s) throws JSONException
            {
                SuccessMessage successMessage = new Gson().fromJson(s, SuccessMessage.class);
                // Success needs the result to trim to "1", ignoring case. On success, RESULT_OK is
                // set before finish so the screen that opened this one can react to it.
                if (!MyStringUtil.equalsTrimmedIgnoreCase("1", successMessage.getResult()))
                {
                    ToastUtil.showResToast(R.string.toast_upload_failure);
                } else
                {
                    ToastUtil.showResToast(R.string.toast_upload_success);
                    mActivity.setResult(Activity.RESULT_OK);
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Each face maps to a fixed score from 20 to 100; clicks on other ids are ignored.
        switch (v.getId())
        {
            case R.id.tvWorkEvaluateWorst:
                setScore(20);
                break;
            case R.id.tvWorkEvaluateBad:
                setScore(40);
                break;
            case R.id.tvWorkEvaluateNormal:
                setScore(60);
                break;
            case R.id.tvWorkEvaluateGood:
                setScore(80);
                break;
            case R.id.tvWorkEvaluateBest:
                setScore(100);
                break;
        }
    }

    /**
     * All five faces are reset to their plain icon and black text, then only the face for level =
     * ceil(score / 20) is highlighted; for example, 60 gives level 3, the middle face. A level
     * outside 1 to 5 leaves every face plain.
     */
    private void setScore(int s)
    {
        score = s;
        int level = (int) Math.ceil(score / 20);
        setEvaluateLabelStyle(mTvWorkEvaluateWorst, R.drawable.sad_big, R.color.workBlack);
        setEvaluateLabelStyle(mTvWorkEvaluateBad, R.drawable.face_big, R.color.workBlack);
        setEvaluateLabelStyle(mTvWorkEvaluateNormal, R.drawable.normal_big, R.color.workBlack);
        setEvaluateLabelStyle(mTvWorkEvaluateGood, R.drawable.smile_big, R.color.workBlack);
        setEvaluateLabelStyle(mTvWorkEvaluateBest, R.drawable.haha_big, R.color.workBlack);
        switch (level)
        {
            case 1:
                setEvaluateLabelStyle(mTvWorkEvaluateWorst, R.drawable.sad_big_on, R.color.workBlue);
                break;
            case 2:
                setEvaluateLabelStyle(mTvWorkEvaluateBad, R.drawable.face_big_on, R.color.workBlue);
                break;
            case 3:
                setEvaluateLabelStyle(mTvWorkEvaluateNormal, R.drawable.normal_big_on, R.color.workBlue);
                break;
            case 4:
                setEvaluateLabelStyle(mTvWorkEvaluateGood, R.drawable.smile_big_on, R.color.workBlue);
                break;
            case 5:
                setEvaluateLabelStyle(mTvWorkEvaluateBest, R.drawable.haha_big_on, R.color.workBlue);
                break;
        }
    }

    /**
     * Places the drawable in the top slot, above the text, and sets the text colour; both are
     * resolved from resources.
     */
    private void setEvaluateLabelStyle(TextView view, int drawableId, int colorId)
    {
        view.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(drawableId), null, null);
        view.setTextColor(getResources().getColor(colorId));
    }
}
