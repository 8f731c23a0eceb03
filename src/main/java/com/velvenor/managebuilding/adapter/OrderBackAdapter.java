/*
 * Adapts a list of RInappMain records to rows of order_item_view. The base adapter uses initHolder
 * to get a ViewHolder whose fields ButterKnife fills. It then calls initView for each row, which
 * casts the item and forwards it to bindData to set the texts.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.RInappMain;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.widget.CustomTextView;

import java.util.ArrayList;

public class OrderBackAdapter extends BaseButterKnifeAdapter
{
    /**
     * Kept for the status helper in bindData; it is the same activity that is passed to the base
     * class.
     */
    private Context context;

    public OrderBackAdapter(BaseVolleyActivity context, ArrayList datas)
    {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.order_item_view;
    }

    @Override
    protected BaseButterKnifeAdapter<RInappMain>.BaseViewHolder initHolder(View convertView)
    {
        return new ViewHolder(convertView);
    }

    protected void bindData(RInappMain backInapp, BaseButterKnifeAdapter<RInappMain>.BaseViewHolder holder, int position)
    {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tvTitle1.setText(backInapp.getMinbillno());
        viewHolder.tvTitle2.setText(backInapp.getMinCom());
        viewHolder.tvContent1.setText(backInapp.getStorageName());
        // The second content line joins the applicant name and the date with a spaced bar, e.g.
        // "A" and "B" give "A  |  B".
        viewHolder.tvContent2.setText(MyStringUtil.concatStrings(new String[]{backInapp.getMinappmanName(), "  |  ", backInapp.getMinappDate()}));
        // The helper gets the status code first. The status name is set on the next line, so it is
        // the final text of tvStatus.
        MyUtils.setStatusText(context, viewHolder.tvStatus, backInapp.getMinbillStatusCode());
        viewHolder.tvStatus.setText(backInapp.getMinbillStatusName());
        // The logo text is the slice from index 0 to 2 of the storage name, the same name shown in
        // tvContent1.
        viewHolder.ivLogo.setText(MyStringUtil.safeSubstring(backInapp.getStorageName(), 0, 2));
    }

    @Override
    protected void initView(Object obj, BaseViewHolder holder, int position)
    {
        // Items must be RInappMain; any other type in the list throws ClassCastException at this
        // cast.
        bindData((RInappMain)obj, holder, position);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<RInappMain>.BaseViewHolder
    {
        @BindView(R.id.ivLogo)
        CustomTextView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTitle2)
        TextView tvTitle2;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvContent2)
        TextView tvContent2;

        ViewHolder(View view)
        {
            super(view);
            // Fills the @BindView fields above from this row view; an id that is absent from the
            // layout throws instead of leaving a null field.
            ButterKnife.bind(this, view);
        }
    }

}
