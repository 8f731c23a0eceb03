/*
 * Base for list adapters whose rows use the item_six_row layout of six text views and one button.
 * The base adapter asks setLayoutId for the layout and initHolder for a holder. initView then
 * passes each row's item to fillOne through fillSix in order and tags every view with that item.
 * Subclasses must supply fillOne and fillTwo; the other four fills and bindViews do nothing unless
 * overridden.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;

import java.util.ArrayList;

@SuppressWarnings("ALL") abstract class SimpleButterKnifeAdapterAdapter<T> extends BaseButterKnifeAdapter<T> {
    SimpleButterKnifeAdapterAdapter(BaseVolleyActivity context, ArrayList<T> list) {
        super(context, list);
    }

    /**
     * 设置布局ID
     */
    @Override
    protected int setLayoutId() {
        return R.layout.item_six_row;
     }

    /**
     * 初始化ViewHolder
     */
    @Override
    protected ViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * ViewHolder创建时调用的方法，可对控件做初始设置
     */
    protected void bindViews(TextView mTvOne, TextView mTvTwo, TextView mTvThree, TextView mTvFour, TextView mTvFive, TextView mTvSix, Button mBtn) {

    }

    /**
     * Only the first two fills are abstract; the later four default to doing nothing, so their
     * views keep whatever text they already had.
     */
    protected abstract void fillOne(TextView tvOne, T t);

    protected abstract void fillTwo(TextView tvTwo, T t);

    protected void fillThree(TextView tvThree, T t) {
    }

    protected void fillFour(TextView tvFour, T t) {

    }

    protected void fillFive(TextView tvFive, T t) {
    }

    protected void fillSix(TextView tvSix, T t) {

    }

    /**
     * 将列表项添加到ViewHolder的方法体，这里面主要是使用Viewholder里面的View，对View进行赋值，属性操作。
     */
    @Override
    protected void initView(T t, BaseButterKnifeAdapter<T>.BaseViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        fillOne(h.mTvOne, t);
        fillTwo(h.mTvTwo, t);
        fillThree(h.mTvThree, t);
        fillFour(h.mTvFour, t);
        fillFive(h.mTvFive, t);
        fillSix(h.mTvSix, t);
        // Every view, the button included, carries the row's item as its tag, so a listener on any
        // of them can read the item back from the view it receives.
        h.mTvOne.setTag(t);
        h.mTvTwo.setTag(t);
        h.mTvThree.setTag(t);
        h.mTvFour.setTag(t);
        h.mTvFive.setTag(t);
        h.mTvSix.setTag(t);
        h.mBtn.setTag(t);

    }

    /**
     * 声明控件对象，用BindView找到
     */
    class ViewHolder extends BaseButterKnifeAdapter<T>.BaseViewHolder {
        @BindView(R.id.tv_one)
        TextView mTvOne;

        @BindView(R.id.tv_two)
        TextView mTvTwo;

        @BindView(R.id.tv_three)
        TextView mTvThree;

        @BindView(R.id.tv_four)
        TextView mTvFour;

        @BindView(R.id.tv_five)
        TextView mTvFive;

        @BindView(R.id.tv_six)
        TextView mTvSix;

        @BindView(R.id.btn)
        Button mBtn;

        protected ViewHolder(View view) {
            super(view);
            // bindViews gets the field values as they stand once the base constructor returns, and
            // it runs once per holder, not once per bind.
            bindViews(mTvOne, mTvTwo, mTvThree, mTvFour, mTvFive, mTvSix, mBtn);
        }


    }

}
