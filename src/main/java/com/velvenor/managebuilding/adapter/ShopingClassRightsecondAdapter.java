/*
 * Shows ChildrenBeanX categories in item_shoping_type rows, each with its text and a nested
 * MyGridView of its children, served by a fresh ShopingTypeRightAdapter. Tapping a child puts that
 * child's value into the value extra, sets RESULT_OK and finishes the activity. A caller receives
 * that result only if the activity was started for a result.
 */
package com.velvenor.managebuilding.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.base.MyGridView;
import com.velvenor.managebuilding.entity.ShopingType.ChildrenBeanX;

import java.util.ArrayList;

public class ShopingClassRightsecondAdapter extends BaseButterKnifeAdapter<ChildrenBeanX> {
    /**
     * Kept as BaseVolleyActivity so it can build the nested adapter and, on a click, set the
     * result and finish.
     */
    private BaseVolleyActivity activity;

    public ShopingClassRightsecondAdapter(BaseVolleyActivity activity, ArrayList items) {
        super(activity, items);
        this.activity = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_shoping_type;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(ChildrenBeanX itemObject, BaseViewHolder holder, int position) {
        ChildrenBeanX item = itemObject;

        bindType(item, holder, position);
    }

    protected void bindType(ChildrenBeanX item, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTypename.setText(item.getText());
        ArrayList<ChildrenBeanX.ChildrenBean> mlist = item.getChildren();
        // A new inner adapter is built on every bind, so a reused grid always shows the current
        // item's children.
        ShopingTypeRightAdapter mAdapter = new ShopingTypeRightAdapter(activity, mlist);
        viewHolder.mgType.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //点击item时返回所选类型的值
        viewHolder.mgType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position here is the grid cell index, which shadows the row position and indexes
            // item's children. The listener is replaced on every bind, so it always reads the
            // current item.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value=item.getChildren().get(position).getValue();
                Intent intent = new Intent();
                intent.putExtra("value", value);
                activity.setResult(Activity.RESULT_OK, intent); // 注意此处是setResult
                activity.finish();
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTypename)
        TextView tvTypename;
        @BindView(R.id.mgType)
        MyGridView mgType;

        protected ViewHolder(View view) {
            super(view);
        }
    }
}
