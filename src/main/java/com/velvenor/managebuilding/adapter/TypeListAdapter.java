/*
 * Lists certificate types by name, each with a checkbox, for multiple selection. Rows are reused
 * through a ViewHolder in the row tag, and ticked positions are kept in checkedMap so ticks
 * survive recycling; isItemChecked reads that map. isEmpty is overridden to report false.
 */
package com.velvenor.managebuilding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.entity.CertificateTypeContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeListAdapter extends ArrayAdapter<CertificateTypeContent> {

    /**
     * Holds only ticked positions: a tick stores true and an untick removes the key. Keys are list
     * positions, not certificate ids.
     */
    Map<Integer, Boolean> checkedMap = new HashMap<>();
    private LayoutInflater inflater;


    public TypeListAdapter(Context context, List<CertificateTypeContent> typeContents) {
        super(context, 0, typeContents);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            LinearLayout root = (LinearLayout) inflater.inflate(R.layout.list_item_type_of_certificate,

                    parent, false);
            holder = ViewHolder.create(root);
            root.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CertificateTypeContent item = getItem(position);

        holder.nameView.setText(item.getCertificateName());

        // The tag must hold this position before setChecked runs, because a listener left on this
        // recycled checkbox may fire and reads its position from the tag.
        holder.checkBox.setTag(position);

        // Positions absent from the map are forced unchecked so a recycled row drops the tick of
        // the item it showed before.
        if (checkedMap != null && checkedMap.containsKey(position)) { //根据集合的状态来设置checkbox的状态

            holder.checkBox.setChecked(checkedMap.get(position));

        } else {

            holder.checkBox.setChecked(false);

        }

        holder.checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            private int position;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Position comes from the tag, so it matches the position the checkbox was last
                // bound to.
                position = Integer.parseInt(buttonView.getTag().toString());
                if (isChecked) {
                    checkedMap.put(position, isChecked);
                } else {
                    checkedMap.remove(position);
                }
            }
        });

        return holder.rootView;
    }

    public boolean isItemChecked(int position) {
        return (checkedMap != null && checkedMap.containsKey(position));
    }

    /**
     * Returns false even with zero items, so an AdapterView never treats this adapter as empty
     * and, for example, does not switch to its empty view.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;


        public final TextView nameView;
        public final CheckBox checkBox;


        private ViewHolder(LinearLayout rootLayout, TextView nameView, CheckBox checkBox) {

            rootView = rootLayout;
            this.nameView = nameView;
            this.checkBox = checkBox;


        }

        /**
         * Looks up the name text and checkbox of a newly inflated row once; the casts assume those
         * view types in the layout.
         */
        public static ViewHolder create(LinearLayout rootLayout) {


            TextView name = (TextView) rootLayout.findViewById(2131755863);
            CheckBox checkBox = (CheckBox) rootLayout.findViewById(2131755864);

            return new ViewHolder(rootLayout, name, checkBox);
        }
    }
}
