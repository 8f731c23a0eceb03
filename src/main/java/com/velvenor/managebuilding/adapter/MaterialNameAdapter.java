/*
 * Lists product records as rows, each with an image, a name line and a multi-line remark.
 * setLayoutId and initHolder supply the row layout and its holder. initView casts each item and
 * fills the row through fillViewHolder. isEmpty is fixed at false.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.FileUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class MaterialNameAdapter extends BaseButterKnifeAdapter {
    public MaterialNameAdapter(BaseVolleyActivity context, ArrayList mList) {
        super(context, mList);
    }

    /**
     * Returning false even for an empty list means a ListView never switches to its empty view for
     * this adapter.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.listview_item_common_2;
    }

    @Override
    protected BaseButterKnifeAdapter<rProductsListMain>.BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void fillViewHolder(rProductsListMain data, BaseButterKnifeAdapter<rProductsListMain>.BaseViewHolder holder, int pos) {
        ViewHolder h = (ViewHolder) holder;
        // A blank image path skips the remote load and sets the default icon directly. The row
        // then shows the placeholder rather than whatever image the view held before.
        if (!TextUtils.isEmpty(data.getProductImage())) {
            PictureUtil.loadImage(FileUtil.getFileUrl(data.getProductImage()), h.ivLogo, R.mipmap.default_icon, R.mipmap
                    .default_icon, 0);
        } else {
            h.ivLogo.setImageResource(R.mipmap.default_icon);
        }
        h.tvTitle1.setText(MyStringUtil.concatStrings(new String[]{"物料名称：",
                MyStringUtil.ifEmptyUse(data.getProductName(), "")}));
        // Remark segments separated by "@I@" go on separate lines. If the split yields ["A", "B"],
        // the content reads A, a line break, then B. A null or empty result clears the text.
        ArrayList<String> mList = MyStringUtil.splitByDelimiter(data.getExtendRemark(), "@I@");
        if (mList != null && mList.size() != 0) {
            h.tvContent1.setText(MyStringUtil.joinList(mList, "\n"));
        } else {
            h.tvContent1.setText("");
        }
    }

    @Override
    protected void initView(Object object, BaseButterKnifeAdapter.BaseViewHolder baseViewHolder, int p) {
        fillViewHolder((rProductsListMain) object, baseViewHolder, p);
    }

    protected class ViewHolder extends BaseButterKnifeAdapter<rProductsListMain>.BaseViewHolder {
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvContent1)
        TextView tvContent1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
