package com.velvenor.managebuilding.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * ArrayAdapter whose rows are inflated from setLayoutId() and held by a ButterKnife-bound
 * BaseViewHolder (made once per row view by initHolder and kept in the view's tag). The list is
 * used as given, so clear/addAll change the caller's list too.
 */
public abstract class BaseButterKnifeAdapter<T> extends ArrayAdapter<T> {
    protected BaseVolleyActivity context;
    private LayoutInflater mInflater;

    public BaseButterKnifeAdapter(BaseVolleyActivity context, ArrayList<T> list) {
        super(context, 0, list);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(setLayoutId(), parent, false);
            convertView.setTag(initHolder(convertView));
        }
        @SuppressWarnings("unchecked")
        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        initView(getItem(position), holder, position);
        return convertView;
    }

    protected abstract int setLayoutId();

    protected abstract BaseViewHolder initHolder(View view);

    protected abstract void initView(T item, BaseViewHolder holder, int position);

    public class BaseViewHolder {
        /**
         * Binds the subclass's @BindView fields to the row view.
         */
        public BaseViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
