/*
 * Lists forum groups as rows with a coloured group icon and a name, inflating each row only when
 * none is offered for reuse and caching its views in a ViewHolder tag. getView maps each group's
 * customAttrs code to one of seven drawables. isEmpty reports a flag fixed at construction rather
 * than the live item count. The two-argument constructor records whether the list was empty at
 * that moment; the three-argument one stores the caller's value.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CompanyForumType;

import java.util.List;

public class CompanyForumTypeAdapter extends ArrayAdapter<CompanyForumType> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Never updated after construction, so isEmpty keeps its first answer when items are later
     * added or removed.
     */
    private boolean empty;

    public CompanyForumTypeAdapter(Context context,
                                   List<CompanyForumType> items) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // super.isEmpty reads the item count at this moment; a list with no items gives true here.
        empty = super.isEmpty();

    }

    public CompanyForumTypeAdapter(Context context, List<CompanyForumType> items, boolean
            enablePaddingForEmpty) {
        super(context, 0, items);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Stored as given, so passing false stops a list view from showing its empty view even
        // when there are no groups.
        empty = enablePaddingForEmpty;
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            final View v;
            v = inflater.inflate(R.layout.layout_item_company_forum_type_list, parent, false);
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CompanyForumType item = getItem(position);
        holder.name.setText(item.getName());
        String color = item.getCustomAttrs();
        Drawable d = null;
        // Codes "01" to "07" each select a drawable. Any other value falls back to the red icon
        // that "01" also uses. Because equals is called on the literal, a null code reaches the
        // else branch without an exception.
        if ("01".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_red);
        } else if ("02".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_aoi_blue);
        } else if ("03".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_purple);
        } else if ("04".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_csn);
        } else if ("05".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_csn_blue);
        } else if ("06".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_csn_yellow);
        } else if ("07".equals(color)) {
            d = context.getResources().getDrawable(R.drawable.ic_group_winestyle);
        } else {
            d = context.getResources().getDrawable(R.drawable.ic_group_red);
        }
        // The chosen drawable always replaces the icon, so a reused row cannot keep a previous
        // group's colour.
        holder.icon.setImageDrawable(d);
        return holder.root;
    }

    private static class ViewHolder {
        public final LinearLayout root;
        public final ImageView icon;
        public final TextView name;

        private ViewHolder(LinearLayout root,ImageView icon,TextView name) {
            this.root = root;
            this.icon = icon;
            this.name = name;

        }

        public static ViewHolder create(LinearLayout root) {
            ImageView icon = (ImageView) root.findViewById(R.id.ivGroupIcon);
            TextView name = (TextView) root.findViewById(R.id.tvGroupName);
            return new ViewHolder(root, icon, name);
        }
    }
}
