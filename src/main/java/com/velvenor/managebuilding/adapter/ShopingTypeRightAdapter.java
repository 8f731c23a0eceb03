/*
 * Shows the children of a shopping type, each as a name and an icon loaded over the network. The
 * constructor fetches the Volley ImageLoader once. initView casts each item and calls bindItem,
 * which sets the name and then either starts an image request for the item's path or shows the
 * placeholder drawable.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.ShopingType;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class ShopingTypeRightAdapter extends BaseButterKnifeAdapter {
    /**
     * Obtained once in the constructor and reused for every row's image request.
     */
    private ImageLoader imageLoader;
    class ViewHolder extends BaseButterKnifeAdapter<ShopingType.ChildrenBeanX.ChildrenBean>.BaseViewHolder{
        @BindView(2131755265)
        ImageView ivIcon;
        @BindView(2131755410)
        TextView tvName;
        protected ViewHolder(View view) {
            super(view);
        }
    }
    public ShopingTypeRightAdapter(BaseVolleyActivity context, ArrayList arrayList) {
        super(context,arrayList);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return 2130968800;
    }

    @Override
    protected BaseButterKnifeAdapter<ShopingType.ChildrenBeanX.ChildrenBean>.BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(final ShopingType.ChildrenBeanX.ChildrenBean bean,
            BaseButterKnifeAdapter<ShopingType.ChildrenBeanX.ChildrenBean>.BaseViewHolder holder,int position) {
        String imgUrl;
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.tvName.setText(bean.getText());
        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder and
        // sends no request.
        if (!TextUtils.isEmpty(bean.getImg())) {
            // Drop any query string before building the download URL
            if (MyStringUtil.containsNullSafe(bean.getImg(), "?")) {
                // The end index is the first '?': for "icon.png?x=1" it is 8, leaving "icon.png"
                // as the path passed to getFileDownUrl.
                imgUrl = MyStringUtil.safeSubstring(bean.getImg(), 0, bean.getImg().indexOf("?"));
            } else {
                imgUrl = bean.getImg();
            }
            imgUrl = ApiConst.getFileDownUrl(imgUrl);
            // The same drawable serves as the default shown while loading and as the error image.
            // Volley's listener puts the loaded bitmap into ivIcon when the response arrives.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(viewHolder.ivIcon,
                    2130837891, 2130837891);
            imageLoader.get(imgUrl, listener);
        } else {
            // Set explicitly so that a recycled row does not keep the icon of a previous item.
            viewHolder.ivIcon.setImageResource(2130837891);
        }
    }
    @Override
    protected void initView(Object object, BaseViewHolder holder, int position) {
        bindItem((ShopingType.ChildrenBeanX.ChildrenBean) object,holder,position);
    }
}
