/*
 * Shows objects as table rows, one column per chosen field. The constructor takes a map from
 * column title to field name and splits it into parallel arrays in the map's insertion order. The
 * titles go to the hosting activity's header, and the field names are resolved by reflection
 * against the class of a sample object. Each row then reads those fields from its item into up to
 * ten column TextViews, with alternating background colors.
 */
package com.velvenor.managebuilding.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.ui.TableHeaderActivity;
import com.velvenor.managebuilding.ui.TableHeaderPagerActivity;
import com.velvenor.managebuilding.utils.LogUtil;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class BaseTableListAdapter<T> extends ArrayAdapter<T>{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stays null until setField succeeds, and bindData then draws only the striped background.
     */
    private Field[] colomns;
    /**
     * Used only to find the class whose fields are looked up, not for display.
     */
    private final T mObj;

    public BaseTableListAdapter(Context context, List<T> objects, LinkedHashMap<String, String> map, T obj) {
        super(context, 0, objects);
        mInflater = LayoutInflater.from(context);
        this.mContext =context;
        mObj = obj;
        // A null or empty map leaves the header untouched and sets no columns.
        if (map != null && map.size() != 0){
            ArrayList<String> titles = new ArrayList<String>();
            ArrayList<String> fields =new ArrayList<String> ();
            for (String key : map.keySet()) {
                titles.add(key);
                fields.add(map.get(key));
            }
            // Title i heads column i, because both arrays follow the same LinkedHashMap order.
            setTitle(titles.toArray(new String[map.size()]));
            setField(fields.toArray(new String[map.size()]));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            View v = mInflater.inflate(R.layout.item_table_list, parent, false);
            holder = ViewHolder.create((LinearLayout) v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindData(position, holder, getItem(position));
        return holder.rootView;
    }

    public void bindData(int position, ViewHolder holder, T item) {
        try {
            // Stripes rows by position: 0 and 2 are white, 1 and 3 light green.
            if (position % 2 == 0) {
                holder.rootView.setBackgroundColor(getContext().getResources().getColor(R.color.white_slami));
            } else {
                holder.rootView.setBackgroundColor(getContext().getResources().getColor(R.color.light_green_slami));
            }
            if (colomns == null || colomns.length == 0) {
                return;
            }
            for (int i = 0; i < colomns.length; i++) {
                // The holder has exactly ten column views, so at most ten fields can be shown.
                holder.mColumnTvs[i].setVisibility(View.VISIBLE);
                // The item must be an instance of the sample object's class, or a subclass, for
                // the reflected field to be read from it.
                Object objectValue = colomns[i].get(item);
                if (objectValue != null) {
                    // Doubles go through MyStringUtil.formatDouble; every other value is shown
                    // with its toString.
                    if (objectValue instanceof Double) {
                        objectValue = MyStringUtil.formatDouble((Double) objectValue);
                    }
                    holder.mColumnTvs[i].setText(objectValue.toString());
                } else {
                    // Null fields are cleared so a recycled row does not keep an earlier item's
                    // text.
                    holder.mColumnTvs[i].setText("");
                }
            }
        }catch (Exception e){
            // On any exception the row keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    public void setTitle(String[] titles){
        if (titles == null || titles.length == 0) {
            return;
        }
        // The titles are shown only when the adapter was created with one of these two activities
        // as its context.
        if(mContext instanceof TableHeaderActivity){
            ((TableHeaderActivity) mContext).setHeaderTexts(titles);
        }
        if(mContext instanceof TableHeaderPagerActivity){
            ((TableHeaderPagerActivity) mContext).setHeaderTexts(titles);
        }
    }

    public void setField(String[] fields){
        if (fields == null || fields.length == 0 || mObj == null ) {
            return;
        }
        // getDeclaredField finds only fields declared on the class itself, not inherited ones. If
        // a name is not found, the loop stops and that slot and the later ones stay null.
        colomns = new Field[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = mObj.getClass().getDeclaredField(fields[i]);
                // Lets private fields be read in bindData.
                field.setAccessible(true);
                colomns[i] = field;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logThrowable("getFieldError", e);
        }
    }

    public static class ViewHolder {
        public final LinearLayout rootView;
        public final TextView[] mColumnTvs;

        private ViewHolder(LinearLayout rootView, TextView[] columnTvs) {
            this.rootView = rootView;
            mColumnTvs = columnTvs;
        }

        public static ViewHolder create(LinearLayout rootView) {
            // The ids column1 to column10 fix the order: array index i maps to field i.
            TextView[] columnTvs = new TextView[]{(TextView) rootView.findViewById(R.id.column1),
                    (TextView) rootView.findViewById(R.id.column2), (TextView) rootView.findViewById(R.id.column3),
                    (TextView) rootView.findViewById(R.id.column4), (TextView) rootView.findViewById(R.id.column5),
                    (TextView) rootView.findViewById(R.id.column6), (TextView) rootView.findViewById(R.id.column7),
                    (TextView) rootView.findViewById(R.id.column8), (TextView) rootView.findViewById(R.id.column9),
                    (TextView) rootView.findViewById(R.id.column10)};
            return new ViewHolder(rootView, columnTvs);
        }
    }
}
