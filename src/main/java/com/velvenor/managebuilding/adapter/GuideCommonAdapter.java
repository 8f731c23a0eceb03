/*
 * Adapts GuideMenu entries onto BaseButterKnifeAdapter for the grid_item_guide_common layout, and
 * can be created only through its protected no-argument constructor. The base class gets the
 * layout from setLayoutId and the holder from initHolder, and initView forwards each row to
 * bindView. bindView loads the icon through the shared Volley ImageLoader with the logo as
 * fallback, and fills the title and a hint badge from ConfigUtil.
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
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class GuideCommonAdapter extends BaseButterKnifeAdapter<GuideMenu> {
    private ImageLoader imageLoader;

    protected GuideCommonAdapter() {
        super(null, null);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.grid_item_guide_common;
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
        // A null or empty URL shows the logo with no request. Otherwise a query string is trimmed,
        // so "img/a.png?v=2" yields end index 9, and the path is expanded by
        // ApiConst.getFileDownUrl.
        if(!TextUtils.isEmpty(imgUrl)){
            if(MyStringUtil.containsNullSafe(imgUrl,"?"))
                imgUrl = MyStringUtil.safeSubstring(imgUrl, 0, imgUrl.indexOf("?"));
            String imgUrlFullPath = ApiConst.getFileDownUrl(imgUrl);
            // The Volley listener shows the logo both while loading and on failure.
            ImageLoader.ImageListener listener =
                    ImageLoader.getImageListener(viewHolder.ivIcon, R.drawable.logo, R.drawable.logo);
            imageLoader.get(imgUrlFullPath, listener);
        }else{
            viewHolder.ivIcon.setImageResource(R.drawable.logo);
        }
        viewHolder.tvTitle.setText(menu.getResName());

        // The stored context is cast to Context for the lookup, keyed by the alias passed with a
        // fallback of 0 to parseIntOr.
        FunctionObject object1 = ConfigUtil.getFunctionObject((Context) context,
                MyStringUtil.parseIntOr(menu.getAlias(), 0));
        // The badge is visible only for an existing FunctionObject with a non-zero hint number;
        // its text is "" when none is found.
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
