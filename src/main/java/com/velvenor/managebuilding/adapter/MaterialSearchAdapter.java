/*
 * Lists MaterielLomContent items in a multi-choice list, each row showing a title, a code line and
 * a type-code line. Rows whose type equals "BPMX.TARGETTHRID", trimmed and ignoring case, are
 * shown as targets: the title may carry an extra parameter, the type-code line is visible and the
 * code line shows the flag. Other rows show the item id as a material code. init casts each item
 * and passes it to fillViewHolder.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.MaterielLomContent;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;
import java.util.Map;

public class MaterialSearchAdapter extends BaseMultiChoiceAdapter {

    public MaterialSearchAdapter(Context context, ArrayList mList, Map<String, Boolean> isSelected) {
        super(context, mList, isSelected);
    }

    @Override
    protected int getViewRootId() {
        return R.layout.listview_item_material;
    }

    @Override
    public BaseMultiChoiceAdapter<MaterielLomContent>.BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void fillViewHolder(MaterielLomContent data, BaseMultiChoiceAdapter<MaterielLomContent>.BaseViewHolder holder, int pos) {
        // A holder of any other class leaves the row untouched instead of failing the cast.
        ViewHolder h = holder instanceof ViewHolder ? (ViewHolder) holder : null;
        if (h != null) {
            if (MyStringUtil.equalsTrimmedIgnoreCase("BPMX.TARGETTHRID", data.getType())) {
                // A non-blank extra parameter is appended after a dash, so name "Beam" with
                // parameter "B2" gives "Beam-B2". A blank parameter leaves just the name.
                h.tvTitle.setText(MyStringUtil.isBlank(data.getExtParam()) ? data.getName() : MyStringUtil.concatStrings(new String[]{data.getName(), "-", data.getExtParam()}));
            } else {
                h.tvTitle.setText(data.getName());
            }
            h.tvTypeCode.setVisibility(MyStringUtil.equalsTrimmedIgnoreCase("BPMX.TARGETTHRID", data.getType()) ? View.VISIBLE : View.GONE);
            // The type-code text is set for every row, including rows where the line above hides
            // it.
            h.tvTypeCode.setText(MyStringUtil.concatStrings(new String[]{context.getString(R.string.label_preloss_control_targetFiledClasifi), data.getCustomAttrs()}));
            // The labels come from string resources through the inherited context field.
            h.tvCode.setText(MyStringUtil.equalsTrimmedIgnoreCase("BPMX.TARGETTHRID", data.getType()) ? MyStringUtil.concatStrings(new String[]{context.getString(R.string.label_preLoss_control_targetName), data.getFlag()}) : MyStringUtil.concatStrings(new String[]{context.getString(R.string.label_materialCode000), data.getId()}));
        }
    }

    @Override
    protected void init(Object object, BaseMultiChoiceAdapter.BaseViewHolder baseViewHolder, int p) {
        fillViewHolder((MaterielLomContent) object, baseViewHolder, p);
    }

    class ViewHolder extends BaseMultiChoiceAdapter<MaterielLomContent>.BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.tvTypeCode)
        TextView tvTypeCode;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        protected int setCheckBoxId() {
            return 0;
        }
    }

}
