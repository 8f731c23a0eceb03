/*
 * Supplies grid cells for a list of GuideMenu entries, which the adapter keeps by reference and
 * reads directly; the position also serves as the item id. getView inflates a cell or reuses one,
 * then sets the entry's image through the shared Volley ImageLoader or falls back to the logo. It
 * also sets the name, paints a bordered white background and shows a hint badge looked up in
 * ConfigUtil by the entry's alias.
 */
package com.velvenor.managebuilding.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.entity.FunctionObject;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.ConfigUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class GridSecondViewAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<GuideMenu> menus;
    private ImageLoader imageLoader;
    public GridSecondViewAdapter(Context context, ArrayList<GuideMenu> menus) {
        this.context = context;
        this.menus = menus;
        imageLoader = RequestManager.getImageLoader();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when no recycled view is passed in. Every later step
        // rewrites each child, so a reused cell keeps nothing from its previous entry.
        if(convertView == null){
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.grid_item_second_view_type, null);
        }
        GuideMenu menu = menus.get(position);
        LinearLayout linearLayout =(LinearLayout)convertView.findViewById(R.id.linearLayoutItem);
        TextView tvResName =(TextView)convertView.findViewById(R.id.tv_res_name);
        TextView textHint =(TextView)convertView.findViewById(R.id.hint_item);
        ImageView ivResName =(ImageView)convertView.findViewById(R.id.img_item);

        String imgUrl = menu.getDefaultUrl();

        // TextUtils.isEmpty is true for both null and an empty URL, and both cases show the logo.
        // Any query string is trimmed first: for "img/a.png?v=2" the end index passed to
        // safeSubstring is 9.
        if(!TextUtils.isEmpty(imgUrl)){
            if(MyStringUtil.containsNullSafe(imgUrl,"?"))imgUrl = MyStringUtil.safeSubstring(imgUrl, 0, imgUrl.indexOf("?"));
            String imgUrlFullPath = ApiConst.getFileDownUrl(imgUrl);
            // The Volley listener shows the logo while the request is pending and again if it
            // fails.
            ImageLoader.ImageListener listener =
                    ImageLoader.getImageListener(ivResName, R.drawable.logo, R.drawable.logo);
            imageLoader.get(imgUrlFullPath, listener);
        }else{
            ivResName.setImageResource(R.drawable.logo);
        }
        tvResName.setText(menu.getResName());

        // A new drawable is built on each call, with a white fill, square corners and a 2-pixel
        // stroke in line_color.
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(context.getResources().getColor(R.color.white));
        myGrad.setCornerRadius(0);
        myGrad.setStroke(2, context.getResources().getColor(
                R.color.line_color));
        linearLayout.setBackgroundDrawable(myGrad);
        // The alias and a fallback of 0 go to parseIntOr, and the result is the key ConfigUtil
        // uses to look up the entry.
        FunctionObject object = ConfigUtil.getFunctionObject(context, MyStringUtil.parseIntOr(menu.getAlias(), 0));
        // The badge is visible only when a FunctionObject exists and its hint number is non-zero.
        // A count of 3 shows "3"; a count of 0 hides the badge, although its text is still set to
        // "0".
        textHint.setVisibility(object == null || object.getHintNumber() == 0 ? View.GONE : View.VISIBLE);
        textHint.setText(object == null ? "" : String.valueOf(object.getHintNumber()));

        return convertView;
    }

}
