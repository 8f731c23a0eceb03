/*
 * Adapts GuideMenu entries onto BaseButterKnifeAdapter by supplying the grid_item_guide layout
 * through setLayoutId, the holder through initHolder, and per-row filling through initView, which
 * forwards to bindView. bindView fills the ButterKnife-bound icon, title and hint badge. The image
 * goes through PictureUtil rather than the Volley loader obtained in the constructor.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class GuideBottomAdapter extends BaseButterKnifeAdapter<GuideMenu> {
    private ImageLoader imageLoader;

    public GuideBottomAdapter(BaseVolleyActivity context, ArrayList<GuideMenu> data) {
        super(context, data);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.grid_item_guide;
    }

    @Override
    protected BaseViewHolder initHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void initView(GuideMenu object, BaseViewHolder holder, int position) {
        bindView(object, holder, position);
    }

    /**
     * The cast relies on the holder having come from initHolder, which always returns this
     * adapter's ViewHolder.
     */
    protected void bindView(GuideMenu object, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuideMenu menu = object;
        String imgUrl = menu.getDefaultUrl();

        // Any query string is trimmed before the URL reaches PictureUtil, with the logo as
        // placeholder; for "img/a.png?v=2" the end index is 9. A URL without "?" is passed
        // unchanged, including null.
        PictureUtil.loadImageWithPlaceholder(MyStringUtil.containsNullSafe(imgUrl,"?") ?
                MyStringUtil.safeSubstring(imgUrl, 0, imgUrl.indexOf("?")) : imgUrl
                , viewHolder.ivIcon, R.drawable.logo);

        viewHolder.tvTitle.setText(menu.getResName());

        // The alias and a fallback of 0 go to parseIntOr, and the result keys the ConfigUtil
        // lookup. The stored context is cast to Context for that call.
        FunctionObject functionObject = ConfigUtil.getFunctionObject((Context) context,
                MyStringUtil.parseIntOr(menu.getAlias(), 0));
        // The badge is visible only for an existing FunctionObject with a non-zero hint number.
        // Its text is "" when none is found, so a hidden badge never shows stale text.
        viewHolder.tvHintNumber.setVisibility(functionObject == null
                || functionObject.getHintNumber() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvHintNumber.setText(functionObject == null ? "" : String.valueOf(functionObject.getHintNumber()));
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
