/*
 * Shows Competitor entries as rows. initView casts each item and passes it to bindCompetitor,
 * which writes the rival's name, products and services, and a bid-price line. The bid line is the
 * bidPrice string resource with the value text appended.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.Competitor;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

/**
 * 项目竞争者适配器
 */
public class ProjectCompetitorAdapter extends BaseButterKnifeAdapter {
    /**
     * +上下文环境的变量
     *
     * @param context   表示上下文环境的变量
     * @param arratList 总数据
     */
    public ProjectCompetitorAdapter(BaseVolleyActivity context, ArrayList
            arratList) {
        super(context, arratList);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_project_competitor_item;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(Object item, BaseViewHolder holder, int position) {
        // Items must be Competitor; any other type throws ClassCastException.
        Competitor competitor = (Competitor) item;
        bindCompetitor(competitor, holder, position);
    }

    protected void bindCompetitor(Competitor competitor, BaseViewHolder tempHolder, int position) {
        ViewHolder holder = (ViewHolder) tempHolder;
        // The price goes through MyStringUtil.toStringOr with "0" as the fallback text and is
        // appended straight after the label with no separator, so label L and price 1500 give
        // "L1500".
        holder.mTvBidPrice.setText(context.getString(R.string.bidPrice) + MyStringUtil.toStringOr
                (competitor.getBidPrice(), "0"));
        holder.mTvProductsServices.setText(competitor.getProductsServices());
        holder.mTvRivalName.setText(competitor.getRivalName());
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView mIvLogo;//竞争者图标
        @BindView(R.id.tv_rivalName)
        TextView mTvRivalName;//竞争者姓名
        @BindView(R.id.tv_bidPrice)
        TextView mTvBidPrice;//竞标价格
        @BindView(R.id.tv_productsServices)
        TextView mTvProductsServices;//竞争者产品服务


        ViewHolder(View convertView) {
            super(convertView);

        }
    }
}
