/*
 * Adapts GuideMenu entries onto BaseButterKnifeAdapter for the grid_item_guide_center layout, with
 * visibility limited to this package. The base class gets the layout from setLayoutId and the
 * holder from initHolder, and initView forwards each row to bindView. bindView loads the icon
 * through the Volley ImageLoader taken from RequestManager in the constructor, falls back to the
 * logo, and fills the title and a hint badge keyed by the entry's alias.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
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
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

class GuideCenterAdapter extends BaseButterKnifeAdapter<GuideMenu> {
    private ImageLoader imageLoader;

    GuideCenterAdapter(BaseVolleyActivity context, ArrayList<GuideMenu> data) {
        super(context, data);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.grid_item_guide_center;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(GuideMenu object, BaseViewHolder holder, int position) {
        bindView(object, holder, position);
    }

    protected void bindView(GuideMenu object, BaseViewHolder holder, int position) {
        // The cast relies on the holder having come from initHolder, which always returns this
        // adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        GuideMenu menu = object;
        String imgUrl = menu.getDefaultUrl();
        // A null or empty URL skips the network request and shows the logo. Otherwise any query
        // string is trimmed: for "img/a.png?v=2" the end index is 9, and the remaining path goes
        // to ApiConst.getFileDownUrl.
        if(!TextUtils.isEmpty(imgUrl)){
            if(MyStringUtil.containsNullSafe(imgUrl,"?"))
                imgUrl = MyStringUtil.safeSubstring(imgUrl, 0, imgUrl.indexOf("?"));
            String imgUrlFullPath = ApiConst.getFileDownUrl(imgUrl);
            // The Volley listener puts the logo in the icon while loading and again if the request
            // fails.
            ImageLoader.ImageListener listener =
                    ImageLoader.getImageListener(viewHolder.ivIcon, R.drawable.logo, R.drawable.logo);
            imageLoader.get(imgUrlFullPath, listener);
        }else{
            viewHolder.ivIcon.setImageResource(R.drawable.logo);
        }
        viewHolder.tvTitle.setText(menu.getResName());
        viewHolder.tvHintNumber.setVisibility(View.GONE);

        // The alias and a fallback of 0 go to parseIntOr, and the result keys the ConfigUtil
        // lookup.
        FunctionObject object1 = ConfigUtil.getFunctionObject((Context) context,
                MyStringUtil.parseIntOr(menu.getAlias(), 0));
        // This check decides the final visibility: the badge shows only for an existing
        // FunctionObject with a non-zero hint number. The text is "" when none is found.
        viewHolder.tvHintNumber.setVisibility(object1 == null
                || object1.getHintNumber() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvHintNumber.setText(object1 == null ? "" : String.valueOf(object1.getHintNumber()));
    }

    /**
     * The ViewBinding class fills these fields from img_item, hint_item and text_item. They are
     * not private because that class assigns them directly.
     */
    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_item)
        ImageView ivIcon;
        @BindView(R.id.hint_item)
        TextView tvHintNumber;
        @BindView(R.id.text_item)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
        }
    }
}
