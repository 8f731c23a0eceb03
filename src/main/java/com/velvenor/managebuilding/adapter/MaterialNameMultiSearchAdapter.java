/*
 * Shows product records in a multi-choice list, where each row has a visible checkbox, an image, a
 * name line and a multi-line remark. The selection map is passed straight to
 * BaseMultiChoiceAdapter. getViewRootId and initHolder supply the row layout and its holder, and
 * init casts each item and fills the row through fillViewHolder. The row layout is the same one
 * MaterialNameAdapter uses.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseMultiChoiceAdapter;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;
import java.util.Map;

public class MaterialNameMultiSearchAdapter extends BaseMultiChoiceAdapter {
    public MaterialNameMultiSearchAdapter(Context context, ArrayList mList, Map<String, Boolean> isSelected) {
        super(context, mList, isSelected);
    }

    /**
     * Reporting non-empty at all times keeps a ListView from showing its empty view, even when
     * there are no items.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int getViewRootId() {
        return R.layout.listview_item_common_2;
    }

    @Override
    public BaseMultiChoiceAdapter<rProductsListMain>.BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void fillViewHolder(rProductsListMain data, BaseMultiChoiceAdapter<rProductsListMain>.BaseViewHolder holder, int pos) {
        ViewHolder h = (ViewHolder) holder;
        // The checkbox is set visible on every fill, whatever the layout's default visibility is.
        h.cbCheck.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getProductImage())) {
            PictureUtil.loadImage(FileUtil.getFileUrl(data.getProductImage()), h.ivLogo, R.mipmap.default_icon, R.mipmap
                    .default_icon, 0);
        } else {
            h.ivLogo.setImageResource(R.mipmap.default_icon);
        }
        h.tvTitle1.setText(MyStringUtil.concatStrings(new String[]{"物料名称：",
                MyStringUtil.ifEmptyUse(data.getProductName(), "")}));
        // Remark segments split on "@I@" are joined with line breaks, so a split giving ["A", "B"]
        // shows two lines. A null or empty split clears the text.
        ArrayList<String> list = MyStringUtil.splitByDelimiter(data.getExtendRemark(), "@I@");
        if (list != null && list.size() != 0) {
            h.tvContent1.setText(MyStringUtil.joinList(list, "\n"));
        } else {
            h.tvContent1.setText("");
        }
    }

    @Override
    protected void init(Object object, BaseMultiChoiceAdapter.BaseViewHolder baseViewHolder, int p) {
        fillViewHolder((rProductsListMain) object, baseViewHolder, p);
    }

    protected class ViewHolder extends BaseMultiChoiceAdapter<rProductsListMain>.BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.cbCheck)
        CheckBox cbCheck;

        ViewHolder(View view) {
            super(view);
        }

        /**
         * Tells the base class which view in the row is this holder's checkbox.
         */
        @Override
        protected int setCheckBoxId() {
            return R.id.cbCheck;
        }

    }
}
