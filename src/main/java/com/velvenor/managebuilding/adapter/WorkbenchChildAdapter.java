/*
 * Lists menu entries as rows with an icon, a name and a toggle button, and lets the user add an
 * entry to or remove it from a common-menu list on the server. bindView fills each row from a
 * GuideMenu, treating a remark of "T" as already added. A click posts to the add or remove
 * endpoint, depending on that flag, through the hosting BaseVolleyActivity. The response rewrites
 * the entry's remark and asks the adapter to rebind, so the button's checked state and label come
 * from the remark rather than from the click itself.
 */
package com.velvenor.managebuilding.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.base.Base;
import com.velvenor.managebuilding.base.BaseButterKnifeAdapter;
import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.common.ApiConst;
import com.velvenor.managebuilding.common.RequestManager;
import com.velvenor.managebuilding.common.VolleyResponse;
import com.velvenor.managebuilding.entity.GuideMenu;
import com.velvenor.managebuilding.utils.MyStringUtil;
import com.velvenor.managebuilding.utils.MyUtils;
import com.velvenor.managebuilding.utils.ParamsNotEmpty;
import com.velvenor.managebuilding.utils.ToastUtil;

import java.util.ArrayList;

class WorkbenchChildAdapter extends BaseButterKnifeAdapter<GuideMenu> {

    /**
     * Hosting activity, kept so requests go through its volleyPost and so the progress indicator
     * and toast strings use it as context.
     */
    private final BaseVolleyActivity activity;
    /**
     * Volley image loader obtained once per adapter instance and reused for every row's icon.
     */
    private ImageLoader imageLoader = RequestManager.getImageLoader();

    @Override
    protected void initView(GuideMenu bean, BaseViewHolder holder, int position) {
        bindView(bean, holder, position);
    }

    WorkbenchChildAdapter(BaseVolleyActivity activity, ArrayList<GuideMenu> beans) {
        super(activity, beans);
        this.activity = activity;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.item_adapter_menu_child;
    }

    @Override
    protected BaseViewHolder initHolder(View v) {
        return new ViewHolder(v);
    }

    protected void bindView(final GuideMenu bean, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String defaultUrl = bean.getDefaultUrl();
        // A null or empty default URL shows the placeholder icon without any request.
        if (!TextUtils.isEmpty(defaultUrl)) {
            // The query string is cut off before the download URL is built, so "icons/a.png?v=3"
            // becomes "icons/a.png".
            if (MyStringUtil.containsNullSafe(defaultUrl, "?")) {
                defaultUrl = MyStringUtil.safeSubstring(defaultUrl,0, defaultUrl.indexOf("?"));
            }
            String url = ApiConst.getFileDownUrl(defaultUrl);
            // Volley shows this drawable while loading and also on error, since both resource ids
            // are the same placeholder.
            ImageLoader.ImageListener listener = ImageLoader.getImageListener(viewHolder.ivIcon, R.drawable.ic_image_empty, R.drawable.ic_image_empty);
            imageLoader.get(url, listener);
        } else {
            viewHolder.ivIcon.setImageResource(R.drawable.ic_image_empty);
        }
        viewHolder.tvTitle.setText(bean.getResName());
        // The checked state comes from the remark alone; the label then follows the checked state,
        // the first text when added and the second when not.
        viewHolder.mRbAdd.setChecked(MyStringUtil.equalsTrimmedIgnoreCase("T", bean.getRemark()));
        viewHolder.mRbAdd.setText(viewHolder.mRbAdd.isChecked() ? "已添加" : "添加");
        // The bean travels on the button as its tag so the click handler reads the item's remark
        // at click time.
        viewHolder.mRbAdd.setTag(bean);
        viewHolder.mRbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GuideMenu tag = (GuideMenu) v.getTag();
                // isChecked is read once, so the two branches below are exclusive and each click
                // sends exactly one request, remove or add.
                boolean isChecked = MyStringUtil.equalsTrimmedIgnoreCase("T", tag.getRemark());
                if (isChecked) {
                    removeCommonMenu(tag);
                }
                if (!isChecked) {
                    addCommonMenu(tag);
                }
            }
        });
    }

    /**
     * Posts the menu's resId to the remove endpoint after showing the default progress indicator.
     */
    private void removeCommonMenu(final GuideMenu menu) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/delCommonMenu.ht");
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("resId", menu.getResId());
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, param.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }

            @Override
            public void onVolleyResponse(String response) {

                Base base = new Gson().fromJson(response, Base.class);
                if (!base.isSuccess()) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showToast(activity.getString(R.string.removeCommonSuccess));
                }
                // On success the remark becomes "F" (not added); on failure it is set back to "T",
                // so the row stays shown as added.
                menu.setRemark(base.isSuccess() ? "F" : "T");
                // Rebinding resets every row's checked state and label from the updated remarks.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Same flow as removeCommonMenu against the add endpoint, with the remark outcomes reversed.
     */
    private void addCommonMenu(final GuideMenu menu) {
        String url = ApiConst.buildUrl("/platform/mobile/mobileUserInfo/addCommonMenu.ht");
        ParamsNotEmpty param = new ParamsNotEmpty();
        param.putParam("resId", menu.getResId());
        MyUtils.showProgressDefault(activity);
        activity.volleyPost(url, param.getParams(), new VolleyResponse() {

            @Override
            public void onVolleyError(VolleyError volleyError) {
            }

            @Override
            public void onVolleyResponse(String response) {

                Base base = new Gson().fromJson(response, Base.class);
                if (!base.isSuccess()) {
                    ToastUtil.showFailureToast(base.getMessage());
                } else {
                    ToastUtil.showToast(activity.getString(R.string.addCommonSuccess));
                }
                // Success marks the entry "T"; failure sets it to "F", so the button shows not
                // added on the next bind.
                menu.setRemark(base.isSuccess() ? "T" : "F");
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Row views, filled by id through WorkbenchChildAdapter$ViewHolder_ViewBinding.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rb_add)
        RadioButton mRbAdd;
        ViewHolder(View v) {
            super(v);
        }
    }
}
