/*
 * Shows one extra property definition per row as three labelled pairs: the property name, a label
 * for its edit kind code, and its value. bindItem sets the three titles from string resources,
 * maps the edit kind code to a label, and styles the value by that code. Code 03 gives the value
 * one colour resource and an underline; any other code gives another colour and removes the
 * underline. Rows are reused, so colour and underline are set in both branches rather than only
 * when they differ.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.DefineProperty;

import java.util.ArrayList;

/**
 * 内容:工程登账附加字段
 */
public class ProjectLedgerPropertyListAdapter extends BaseButterKnifeAdapter<DefineProperty> {

    /**
     * Kept to read the two colour resources bindItem applies to the value.
     */
    private Context hostContext;

    @Override
    protected void initView(DefineProperty item, BaseViewHolder holder, int position) {
        bindItem(item, holder, position);
    }

    public ProjectLedgerPropertyListAdapter(BaseVolleyActivity context, ArrayList<DefineProperty> data) {
        super(context, data);
        this.hostContext = context;
    }

    @Override
    protected int setLayoutId() {
        return 2130968693;
    }

    @Override
    protected BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindItem(DefineProperty item, BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // The titles are the same on every row and are set from string resource ids.
        holder.tvTitleOne.setText(2131298040);
        holder.tvTitleTwo.setText(2131298041);
        holder.tvTitleThree.setText(2131298042);
        holder.tvContentOne.setText(item.getSdefpropName());
        // Codes 01, 02 and 03 map to 文字, 日期 and 文档, compared ignoring case. Any other or null code
        // clears tvContentTwo.
        if ("01".equalsIgnoreCase(item.getSdefpropEditKind()))
            holder.tvContentTwo.setText("文字");
        else if ("02".equalsIgnoreCase(item.getSdefpropEditKind()))
            holder.tvContentTwo.setText("日期");
        else if ("03".equalsIgnoreCase(item.getSdefpropEditKind()))
            holder.tvContentTwo.setText("文档");
        else
            holder.tvContentTwo.setText("");

        // This repeats the 03 check above. Here it controls only the styling of the value.
        if ("03".equalsIgnoreCase(item.getSdefpropEditKind())) {
            holder.tvContentThree.setTextColor(hostContext.getResources().getColor(2131624057));
            // setFlags replaces all paint flags with the underline flag alone. The next line turns
            // anti-aliasing back on, because that replacement dropped it.
            holder.tvContentThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tvContentThree.getPaint().setAntiAlias(true);
        } else {
            // The non-03 colour must be set here too, or a reused row would keep the 03 colour.
            holder.tvContentThree.setTextColor(hostContext.getResources().getColor(2131624092));
            // Only the underline flag is cleared, which removes an underline left by a reused 03
            // row.
            holder.tvContentThree.setPaintFlags(holder.tvContentThree.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // The value text is set last, after styling, in both branches.
        holder.tvContentThree.setText(item.getSdefpropValue());
    }


    class ViewHolder extends BaseButterKnifeAdapter<DefineProperty>.BaseViewHolder {
        @BindView(R.id.tv_title_one)
        TextView tvTitleOne;
        @BindView(R.id.tv_content_one)
        TextView tvContentOne;
        @BindView(R.id.tv_title_two)
        TextView tvTitleTwo;
        @BindView(R.id.tv_content_two)
        TextView tvContentTwo;
        @BindView(R.id.tv_title_three)
        TextView tvTitleThree;
        @BindView(R.id.tv_content_three)
        TextView tvContentThree;

        ViewHolder(View view) {
            super(view);
            // Binding here fills the six fields as soon as the holder is built, before the first
            // bindItem call.
            ButterKnife.bind(this, view);
        }
    }


}
