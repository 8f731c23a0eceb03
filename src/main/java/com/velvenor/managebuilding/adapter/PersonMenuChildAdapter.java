/*
 * Binds GuideMenu entries to list_item_person_menu_child rows. Each row loads an icon from the
 * entry's URL with any query part cut off and shows the resource name. It also shows a hint count,
 * taken from the FunctionObject that ConfigUtil returns for the entry's alias, when the
 * constructor flag allows it.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.PictureUtil;

import java.util.ArrayList;

public class PersonMenuChildAdapter extends BaseButterKnifeAdapter {
    /**
     * Set once in the constructor. When false, the hint count is hidden on every row whatever its
     * value.
     */
    private boolean showHintNumber;

    public PersonMenuChildAdapter(BaseVolleyActivity context, ArrayList<GuideMenu> list, boolean show) {
        super(context, list);
        this.showHintNumber = show;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.list_item_person_menu_child;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    @SuppressLint({"SetTextI18n"})
    protected void bindGuideMenu(GuideMenu item, BaseViewHolder holder, int position) {
        ViewHolder holder2 = (ViewHolder) holder;
        String imageUrl = item.getDefaultUrl();
        // The URL is cut before the first "?", so "a/icon.png?v=3" loads "a/icon.png".
        if (MyStringUtil.containsNullSafe(imageUrl, "?")) {
            imageUrl = MyStringUtil.safeSubstring(imageUrl, 0, imageUrl.indexOf("?"));
        }
        PictureUtil.loadImageWithPlaceholder(imageUrl, holder2.mIvIcon, R.drawable.icon_course_app_bg);
        holder2.mTvResName.setText(item.getResName());
        // An alias that does not parse as a number is looked up as function 0.
        FunctionObject functionObject = ConfigUtil.getFunctionObject((Context) this.context, MyStringUtil.parseIntOr(item.getAlias(), 0));
        // The badge shows only when the flag is on, a FunctionObject was found and its count is
        // not 0. 8 is View.GONE and 0 is View.VISIBLE.
        holder2.mTvHintNumber.setVisibility((!this.showHintNumber || functionObject == null || functionObject.getHintNumber() == 0) ? 8 : 0);
        TextView textView = holder2.mTvHintNumber;
        String hintText;
        // With no FunctionObject the text is emptied, so a recycled row does not keep a previous
        // row's count.
        if (functionObject == null) {
            hintText = "";
        } else {
            hintText = String.valueOf(functionObject.getHintNumber());
        }
        textView.setText(hintText);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView(Object item, BaseViewHolder holder, int position) {
        bindGuideMenu((GuideMenu) item, holder, position);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon) ImageView mIvIcon;
        @BindView(R.id.tv_hint_number) TextView mTvHintNumber;
        @BindView(R.id.tv_res_name) TextView mTvResName;

        /**
         * Only calls super, so the three annotated fields must be bound by then for bindGuideMenu
         * to use them.
         */
        ViewHolder(View view) {
            super(view);
        }
    }
}
