/*
 * Shows RProjectEvaluate entries as single-score review rows. initView casts each item and hands
 * it to bindEvaluate, which writes the reviewer name, date and text and sets the star bar from the
 * score string. isEmpty is overridden so the adapter reports content at all times.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RProjectEvaluate;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * 项目比较单项评分适配器
 */
public class ProjectCompareEvaluateAdapter extends BaseButterKnifeAdapter {
    /**
     * +上下文环境的变量
     *
     * @param context   表示上下文环境的变量
     * @param arratList 总数据
     */
    public ProjectCompareEvaluateAdapter(BaseVolleyActivity context, ArrayList
            arratList) {
        super(context, arratList);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_evaluate_three_item;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // Items must be RProjectEvaluate; any other type throws ClassCastException.
        RProjectEvaluate evaluate = (RProjectEvaluate) item;
        bindEvaluate(evaluate, holder, position);

    }

    @SuppressLint("SetTextI18n")
    protected void bindEvaluate(RProjectEvaluate evaluate, BaseViewHolder tempHolder, int
            position) {
        ViewHolder holder = (ViewHolder) tempHolder;
        holder.mTvRegStaffName.setText(evaluate.getRegStaffName());//用户名
        holder.mTvRegDate.setText(evaluate.getRegDate());
        holder.mTvEvaluationContent.setText(evaluate.getEvaluatContent());
        // The score string goes through MyStringUtil.parseDoubleOr with 3.0 as the fallback, then
        // is narrowed to float because RatingBar.setRating takes a float; a parsed "4.5" sets a
        // rating of 4.5.
        holder.mRbEvaluatIndicat.setRating((float) MyStringUtil.parseDoubleOr(evaluate
                .getEvaluatIndicat(), 3.0));
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_regStaffName)
        TextView mTvRegStaffName;//用户名
        @BindView(R.id.tv_regDate)
        TextView mTvRegDate;
        @BindView(R.id.tv_evaluationContent)
        TextView mTvEvaluationContent;
        @BindView(R.id.rb_evaluatIndicat)
        RatingBar mRbEvaluatIndicat;


        ViewHolder(View convertView) {
            super(convertView);

        }
    }


    /**
     * 总是不为空
     *
     * @return 是否为空
     */
    @Override
    public boolean isEmpty() {

        // Returning false keeps an AdapterView from showing its empty view even when there are no
        // evaluations.
        return false;
    }
}
