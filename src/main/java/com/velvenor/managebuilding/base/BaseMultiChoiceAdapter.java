/*
 * Backs a `ListView` whose rows may each carry a check box, and keeps the check state per item,
 * not per row. `getView` inflates the subclass layout once per recycled view and stores the holder
 * from `initHolder` as the view's tag. On each bind, `initView` restores the check box from
 * `isCheckMap` and installs a listener that writes changes back to the map before calling the
 * subclass binder `init`. `selectAll` and `deSetlectAll` rewrite the map for every listed item and
 * redraw the list.
 */
package com.velvenor.managebuilding.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseMultiChoiceAdapter<T> extends BaseAdapter {
    /**
     * Keys are the items themselves, so lookups rely on `T`'s `equals` and `hashCode`. A map
     * passed to the constructor is used as is, so the caller sees every change.
     */
    protected Map<T, Boolean> isCheckMap;
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<T> mList = new ArrayList<>();

    public BaseMultiChoiceAdapter(Context context, ArrayList<T> list,
                                  Map<T, Boolean> isCheckMap) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The given list replaces the default empty one and is used directly, not copied.
        mList = list;
        this.isCheckMap = isCheckMap == null ? new HashMap<T, Boolean>() : isCheckMap;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a newly inflated view gets a holder; a recycled `convertView` keeps the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(getViewRootId(), parent, false);
            BaseViewHolder holder = initHolder(convertView);
            convertView.setTag(holder);
        }
        T item = getItem(position);
        initView(item, (BaseViewHolder) convertView.getTag(), position);
        return convertView;
    }

    private void initView(final T t, final BaseViewHolder holder, final int position) {
        if (holder.cbCheckApplyScale != null) {
            // A focusable check box inside a `ListView` row would keep the row from receiving item
            // clicks.
            holder.cbCheckApplyScale.setFocusable(false);
            // The tag is set before `setChecked`. If a listener left over from a recycled row
            // fires during `setChecked`, it reads this row's item and writes back the value the
            // map already holds.
            holder.cbCheckApplyScale.setTag(t);
            holder.cbCheckApplyScale.setChecked(isCheckedItem(t));
            holder.cbCheckApplyScale.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            T item = (T) buttonView.getTag();
                            isCheckMap.put(item, isChecked);
                            BaseMultiChoiceAdapter.this
                                    .onCheckChanged(isChecked, holder, item);
                        }
                    });
        }
        // Runs for every row, whether or not the layout has a check box.
        init(t, holder, position);
    }

    protected void onCheckChanged(boolean isChecked, BaseViewHolder holder,
                                  T item) {

    }

    /**
     * Items never toggled count as unchecked.
     */
    public boolean isCheckedItem(T t) {
        if (isCheckMap != null && isCheckMap.containsKey(t)) {
            return isCheckMap.get(t);
        } else {
            return false;
        }
    }

    /**
     * Follows the map's iteration order, not list order. It can include checked items that are not
     * in `mList`, such as items no longer in the list.
     */
    public ArrayList<T> getCheckedItems() {
        ArrayList<T> checkedItems = new ArrayList<T>();
        if (isCheckMap != null) {
            for (Map.Entry<T, Boolean> entry : isCheckMap.entrySet()) {
                if (entry.getValue()) {
                    checkedItems.add(entry.getKey());
                }
            }
        }
        return checkedItems;
    }

    public void selectAll() {
        for (T item : mList) {
            isCheckMap.put(item, true);
        }
        notifyChanged();
    }

    /**
     * Leaves the list's contents and order unchanged and triggers a redraw, so every visible check
     * box rereads the map.
     */
    private void notifyChanged() {
        ArrayList<T> list = new ArrayList<>(mList);
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void deSetlectAll() {
        for (T item : mList) {
            isCheckMap.put(item, false);
        }
        notifyChanged();
    }

    public abstract BaseMultiChoiceAdapter<T>.BaseViewHolder initHolder(View convertView);

    protected abstract void init(T t, BaseMultiChoiceAdapter<T>.BaseViewHolder holder, int position);

    protected abstract int getViewRootId();

    /**
     * The holder is an inner class, so each instance belongs to one adapter. `ButterKnife` binds
     * the subclass's annotated views. If the id from `setCheckBoxId` is not in the layout,
     * `cbCheckApplyScale` is null and all check handling is skipped.
     */
    public abstract class BaseViewHolder {
        CheckBox cbCheckApplyScale;

        protected BaseViewHolder(View view) {
            ButterKnife.bind(this, view);
            cbCheckApplyScale = (CheckBox) view.findViewById(setCheckBoxId());
        }

        /**
         * This is called from the constructor before the subclass's own field initializers run, so
         * it should return a constant.
         */
        protected abstract int setCheckBoxId();
    }
}
