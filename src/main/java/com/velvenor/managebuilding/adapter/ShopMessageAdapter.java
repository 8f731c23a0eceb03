/*
 * Lists RShopMain entries in item_shop_message rows, each with a name, a header image loaded
 * through Volley's ImageLoader, and an unread-count badge. The constructor takes the shared loader
 * from RequestManager and stores the list type. initView forwards each item to bindShop. bindShop
 * uses listType to choose between the shop name and the user name, rebuilds the picture URL and
 * sets the badge.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.RShopMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ShopMessageAdapter extends BaseButterKnifeAdapter<RShopMain> {

    private ImageLoader imageLoader;

    private int listType;//1：显示店铺名称  2：显示用户名

    public ShopMessageAdapter(BaseVolleyActivity activity, ArrayList<RShopMain> items, int type) {
        super(activity, items);
        imageLoader = RequestManager.getImageLoader();
        listType = type;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_shop_message;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(RShopMain itemObject, BaseViewHolder holder, int position) {
        bindShop(itemObject, holder, position);
    }

    @SuppressLint("SetTextI18n")
    protected void bindShop(RShopMain shopMessage, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only 1 and 2 are handled; any other listType sets no text, so tvName keeps whatever it
        // showed before.
        if (listType == 1) {
            viewHolder.tvName.setText(shopMessage.getShopName());
        }
        if (listType == 2) {
            viewHolder.tvName.setText(shopMessage.getUserName());
        }
        String defaultHeaderUrl = shopMessage.getShopPicture();
        // TextUtils.isEmpty is true for null or an empty string, and then the network is skipped
        // and local_head is shown directly.
        if (!TextUtils.isEmpty(defaultHeaderUrl)) {
            if (MyStringUtil.containsNullSafe(defaultHeaderUrl,"?")) {
                // Everything from the first question mark onward is cut off before the download
                // URL is built, so a/p.jpg?t=1 becomes a/p.jpg.
                defaultHeaderUrl = MyStringUtil.safeSubstring(defaultHeaderUrl, 0, defaultHeaderUrl.indexOf("?"));
            }
            defaultHeaderUrl = ApiConst.getFileDownUrl(defaultHeaderUrl);
            // local_head is used both as the placeholder while loading and as the image on error.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(viewHolder.ivHeader, R.drawable.local_head, R.drawable.local_head);
            imageLoader.get(defaultHeaderUrl, listener);
        } else {
            viewHolder.ivHeader.setImageResource(R.drawable.local_head);
        }

        //显示未读消息数目,若消息数目为0则不显示
        String flag = MyStringUtil.ifEmptyUse(shopMessage.getCount(), "0");
        // The count uses 0 as the ifEmptyUse fallback. Integer.parseInt throws
        // NumberFormatException for anything that is not a plain integer.
        int intFlag = Integer.parseInt(flag);
        // Counts from 1 to 99 show the original string, 100 and above show 99+, and 0 or a
        // negative count hides the badge; for example 7 shows 7 and 250 shows 99+.
        if (intFlag > 0 && intFlag < 100) {
            viewHolder.tvHintNumber.setVisibility(View.VISIBLE);
            viewHolder.tvHintNumber.setText(flag);
        } else if (intFlag >= 100) {
            viewHolder.tvHintNumber.setVisibility(View.VISIBLE);
            viewHolder.tvHintNumber.setText("99+");
        } else {
            viewHolder.tvHintNumber.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivHeader)
        ImageView ivHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvHintNumber)
        TextView tvHintNumber;

        protected ViewHolder(View view) {
            super(view);
        }
    }
}
