/*
 * Adapts GuideMenu entries onto BaseButterKnifeAdapter for the grid_item_guide_header layout. The
 * base class gets the layout from setLayoutId, and initView forwards each row to bindView. Holder
 * creation goes through the overridable createViewHolder hook, and bindView sets the icon through
 * PictureUtil, then the title and a hint badge keyed by the entry's alias.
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

public class GuideHeaderAdapter extends BaseButterKnifeAdapter<GuideMenu> {
    private ImageLoader imageLoader;

    public GuideHeaderAdapter(BaseVolleyActivity context, ArrayList<GuideMenu> data) {
        super(context, data);
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.grid_item_guide_header;
    }

    /**
     * The return type narrows to this adapter's ViewHolder, so whatever createViewHolder returns
     * must also be this ViewHolder type.
     */
    @Override
    protected ViewHolder initHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void initView(GuideMenu object, BaseViewHolder holder, int position) {
        bindView(object, holder, position);
    }

    /**
     * This is a protected hook: a subclass can return its own ViewHolder subtype, and the cast in
     * bindView still holds.
     */
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindView(GuideMenu object, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        GuideMenu menu = object;
        String imgUrl = menu.getDefaultUrl();

        // Any query string is trimmed before the URL goes to PictureUtil with the logo as
        // placeholder; for "img/a.png?v=2" the end index is 9. Other URLs, including null, pass
        // unchanged.
        PictureUtil.loadImageWithPlaceholder(MyStringUtil.containsNullSafe(imgUrl,"?") ?
                MyStringUtil.safeSubstring(imgUrl, 0, imgUrl.indexOf("?")) : imgUrl,
                viewHolder.ivIcon, R.drawable.logo);

        viewHolder.tvTitle.setText(menu.getResName());

        // The alias and a fallback of 0 go to parseIntOr, and the result keys the ConfigUtil
        // lookup.
        FunctionObject object1 = ConfigUtil.getFunctionObject((Context) context,
                MyStringUtil.parseIntOr(menu.getAlias(), 0));
        // The badge is visible only for an existing FunctionObject with a non-zero hint number. A
        // count of 5 shows "5", and a missing object leaves the text "".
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
