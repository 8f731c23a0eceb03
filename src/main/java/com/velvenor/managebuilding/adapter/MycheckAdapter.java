/*
 * Shows each approval-opinion entry of a MySettle record as a block of labelled rows. The class
 * overrides the base adapter's hooks: setLayoutId names the row layout, initHolder wraps an
 * inflated view in the holder, and initView fills five label and value pairs for each item (step
 * name, executor, opinion, status and start time). The holder's constructor binds all six rows and
 * hides the sixth once, because initView never fills it.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.MySettle;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class MycheckAdapter extends BaseButterKnifeAdapter<MySettle.TaskOpinionListBean>{

    private Context context;

    /**
     * data goes to the base class untyped, so each element must be a MySettle.TaskOpinionListBean,
     * the adapter's type argument, for initView to receive it.
     */
    public MycheckAdapter(BaseVolleyActivity context, ArrayList data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.view_audit_item_new;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(MySettle.TaskOpinionListBean taskOpinionListBean, BaseViewHolder holder, int position) {
        // The cast holds as long as holder came from initHolder, which only ever creates this
        // class's ViewHolder.
        ViewHolder mHolder = (ViewHolder) holder;

        //环节名称
        mHolder.tvTitleOne.setText(MyStringUtil.concatStrings("环节名称", "："));
        // Each label gets a full-width colon through concatStrings, while each value comes
        // straight from the bean getter.
        mHolder.tvContentOne.setText(taskOpinionListBean.getTaskName());

        //执行人
        mHolder.tvTitleTwo.setText(MyStringUtil.concatStrings("执行人", "："));
        mHolder.tvContentTwo.setText(taskOpinionListBean.getExeFullname());

        //审批意见
        mHolder.tvTitleThree.setText(MyStringUtil.concatStrings("审批意见", "："));
        mHolder.tvContentThree.setText(taskOpinionListBean.getOpinion());

        //审批状态
        mHolder.tvTitleFour.setText(MyStringUtil.concatStrings("审批状态", "："));
        // Only the status is parsed as HTML, so markup in it renders as styling instead of
        // appearing as literal tags. The other values are set as plain text.
        Spanned spanned = Html.fromHtml(taskOpinionListBean.getStatus());
        mHolder.tvContentFour.setText(spanned);


        //开始时间
        mHolder.tvTitleFive.setText(MyStringUtil.concatStrings("开始时间", "："));
        // Only five rows are filled, and row six stays hidden by the holder.
        mHolder.tvContentFive.setText(taskOpinionListBean.getStartTime());
    }

    /**
     * Bound by ButterKnife in the constructor. The six LinearLayout fields let whole rows be shown
     * or hidden.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.tv_content_one)
        TextView tvContentOne;
        @BindView(R.id.ll_holder_one)
        LinearLayout llHolderOne;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;
        @BindView(R.id.ll_holder_two)
        LinearLayout llHolderTwo;
        @BindView(R.id.tv_title_three)
        TextView tvTitleThree;
        @BindView(R.id.tv_content_three)
        TextView tvContentThree;
        @BindView(R.id.ll_holder_three)
        LinearLayout llHolderThree;
        @BindView(R.id.tv_title_four)
        TextView tvTitleFour;
        @BindView(R.id.tv_content_four)
        TextView tvContentFour;
        @BindView(R.id.ll_holder_four)
        LinearLayout llHolderFour;
        @BindView(R.id.tv_title_five)
        TextView tvTitleFive;
        @BindView(R.id.tv_content_five)
        TextView tvContentFive;
        @BindView(R.id.ll_holder_five)
        LinearLayout llHolderFive;
        @BindView(R.id.tv_title_six)
        TextView tvTitleSix;
        @BindView(R.id.tv_content_six)
        TextView tvContentSix;
        @BindView(R.id.ll_holder_six)
        LinearLayout llHolderSix;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Hidden once when the holder is created. Nothing here changes its visibility
            // afterwards, so the row stays gone whenever the holder is reused.
            llHolderSix.setVisibility(View.GONE);
        }
    }
}
