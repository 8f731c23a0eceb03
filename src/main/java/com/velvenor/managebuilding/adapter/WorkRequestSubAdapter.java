/*
 * Lists the steps of a work request in a three-row layout where only the first two rows carry
 * data. It overrides the BaseButterKnifeAdapter hooks for layout and holder creation. initView
 * casts each item to WorkRequestSub before bindSub writes the feedback text and the file name. The
 * third row's title and content are hidden once, when a holder is built. Since bindSub never
 * touches them, recycled rows keep them hidden.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.WorkRequestSub;

import java.util.ArrayList;

public class WorkRequestSubAdapter extends BaseButterKnifeAdapter {
    private Context hostContext ;

    @Override
    protected void initView(Object item, BaseButterKnifeAdapter.BaseViewHolder holder, int position) {
        // A list element that is not a WorkRequestSub makes this cast throw ClassCastException.
        bindSub((WorkRequestSub) item, holder, position);
    }

    public WorkRequestSubAdapter(BaseVolleyActivity activity, ArrayList workRequestList) {
        super(activity, workRequestList);
        hostContext = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_request_steps;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView); 
    }
    
    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tvTitleOne)
        TextView tvTitleOne;
        @BindView(R.id.tvContentOne)
        TextView tvContentOne;
        @BindView(R.id.llHolderOne)
        LinearLayout llHolderOne;
        @BindView(R.id.tvTitleTwo)
        TextView tvTitleTwo;
        @BindView(R.id.tvContentTwo)
        TextView tvContentTwo;
        @BindView(R.id.llHolderTwo)
        LinearLayout llHolderTwo;
        @BindView(R.id.tvTitleThree)
        TextView tvTitleThree;
        @BindView(R.id.tvContentThree)
        TextView tvContentThree;
        @BindView(R.id.llHolderThree)
        LinearLayout llHolderThree; 

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // These are hidden once per holder rather than on each bind. The same views are reused
            // for later items, and nothing sets them visible again. llHolderThree itself stays
            // visible.
            tvTitleThree.setVisibility(View.GONE);
            tvContentThree.setVisibility(View.GONE);
        }
    }

    
    
    protected void bindSub(WorkRequestSub item, BaseButterKnifeAdapter<WorkRequestSub>.BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // The two titles are fixed Chinese labels for handling feedback and handling files. They
        // are set on every bind even though they never change.
        holder.tvTitleOne.setText("处理反馈："); 
        holder.tvTitleTwo.setText("处理资料："); 
        holder.tvContentOne.setText(item.getBackMain());
        holder.tvContentTwo.setText(item.getFileName());
        // The colour is reapplied on each bind, so every file name is shown in textSuccess.
        holder.tvContentTwo.setTextColor(getContext().getResources().getColor(R.color.textSuccess));
    }
}
