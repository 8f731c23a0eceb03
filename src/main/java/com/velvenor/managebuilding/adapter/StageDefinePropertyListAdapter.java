/*
 * Lists stage property definitions in the item_stage_def_pro layout as three title and value
 * lines: name, edit kind and value. initView hands each item to bindProperty, which fills the
 * fixed titles, maps the edit kind code to a label and styles the value line as a link only for
 * attachments. The holder binds its own views with ButterKnife in its constructor.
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

public class StageDefinePropertyListAdapter extends BaseButterKnifeAdapter<DefineProperty> {
   /**
    * Kept only to read colors in bindProperty.
    */
   private Context context;

    public StageDefinePropertyListAdapter(BaseVolleyActivity context, ArrayList<DefineProperty> list) {
        super(context, list);
        this.context=context;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_stage_def_pro;
    }

    @Override
    protected BaseButterKnifeAdapter<DefineProperty>.BaseViewHolder initHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    protected void bindProperty(DefineProperty defineProperty, BaseButterKnifeAdapter<DefineProperty>.BaseViewHolder holder, int position) {
         ViewHolder h = (ViewHolder) holder;
        h.tvTitleOne.setText("资料名称：");
        h.tvTitleTwo.setText("资料类型：");
        h.tvTitleThree.setText("附件：");
        h.tvContentOne.setText(defineProperty.getSdefpropName());
        // Edit kind 01 shows text, 02 shows date and 03 shows attachment. Any other code
        // clears this line.
        if ("01".equalsIgnoreCase(defineProperty.getSdefpropEditKind())){
            h.tvContentTwo.setText("文字");
        }else if ("02".equalsIgnoreCase(defineProperty.getSdefpropEditKind())){
            h.tvContentTwo.setText("日期");
        }else if ("03".equalsIgnoreCase(defineProperty.getSdefpropEditKind())){
            h.tvContentTwo.setText("附件");
        }else {
            h.tvContentTwo.setText("");
        }
        // Attachment values are drawn blue and underlined. Other kinds get gray text, and
        // only the underline flag is cleared.
        if ("03".equalsIgnoreCase(defineProperty.getSdefpropEditKind())){
            h.tvContentThree.setTextColor(context.getResources().getColor(R.color.link_blue));
            // setFlags replaces the whole flag set with the underline alone, dropping
            // anti-aliasing and any other flag, which is why the next line turns anti-aliasing
            // back on.
            h.tvContentThree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            h.tvContentThree.getPaint().setAntiAlias(true);
        }else {
            h.tvContentThree.setTextColor(context.getResources().getColor(R.color.gray));
            h.tvContentThree.setPaintFlags(h.tvContentThree.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // The value is written for every kind; for an attachment it is the text drawn as the link.
        h.tvContentThree.setText(defineProperty.getSdefpropValue());
    }

    @Override
    protected void initView(DefineProperty defineProperty, BaseButterKnifeAdapter<DefineProperty>.BaseViewHolder viewHolder, int position) {
        bindProperty(defineProperty,viewHolder,position);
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
            // Binds the annotated fields explicitly once the base constructor has returned, so
            // they are set as soon as the holder is built.
            ButterKnife.bind(ViewHolder.this,view);
        }
    }

    /**
     * Always false, so a list using this adapter never switches to its empty view, even with no
     * properties.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
