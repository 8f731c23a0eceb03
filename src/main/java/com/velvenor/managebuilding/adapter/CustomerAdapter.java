/*
 * Fills one list row per customer record through BaseButterKnifeAdapter's hooks: setLayoutId gives
 * the row id, initHolder wraps a row view in a ViewHolder, and initView writes a record's texts
 * into that holder. The holder's fields are filled by CustomerAdapter$ViewHolder_ViewBinding from
 * the annotated ids. So every id named in ViewHolder must exist in the row layout.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.CustomerMainOriginal;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;

import java.util.ArrayList;

public class CustomerAdapter extends BaseButterKnifeAdapter<CustomerMainOriginal.rCustomerMain> {

    public CustomerAdapter(BaseVolleyActivity context, ArrayList<CustomerMainOriginal.rCustomerMain> entities) {
        super(context, entities);
    }

    @Override
    protected int setLayoutId() {
        return 2130968650;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void initView(CustomerMainOriginal.rCustomerMain object, BaseViewHolder viewHolder, int position) {
        // The cast holds because initHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(object.getCustomerName());
        holder.tvContent1.setText(object.getCustomerStatusName());
        // getString formats the names into a string resource that takes one argument. Null contact
        // names are replaced by an empty string so the formatted text never shows the word null.
        // The same guard is applied to the charge names below.
        holder.tvTitleRight.setText(context.getString(2131296884, object.getContactManNames() == null ? "" : object.getContactManNames()));
        holder.tvContent1Right.setText(context.getString(2131296815, MyStringUtil.defaultNoData(object.getContactNum())));
        holder.tvBottom.setText(context.getString(2131297798, object.getChargeManNames() == null ? "" : object.getChargeManNames()));
        MyUtils.setStatusTextOnly(context, holder.tvBottomRight, object.getDataStatus());
        // The status text is written first and the view is then hidden, so on every row it holds
        // the status but stays out of sight.
        holder.tvBottomRight.setVisibility(View.GONE);
    }
    /**
     * Holder whose six TextView fields are assigned by the binding class from the ids in the
     * annotations. The field names must match the ones that class writes to.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_right)
        TextView tvTitleRight;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.tv_content1_right)
        TextView tvContent1Right;
        @BindView(R.id.tv_bottom)
        TextView tvBottom;
        @BindView(R.id.tv_bottomRight)
        TextView tvBottomRight;

        ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Always reporting non-empty means an AdapterView using this adapter never swaps in its empty
     * view, even with zero records.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
