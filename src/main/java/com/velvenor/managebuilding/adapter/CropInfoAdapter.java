/*
 * Lists products with three labelled text lines and an action button per row, and passes button
 * taps to a Callback. fillOne, fillTwo and fillThree route each item to the helpers for material
 * kind, type and product name. bindViews makes the third line and the button visible and sets this
 * adapter as the button's listener.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.rProductsListMain;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class CropInfoAdapter extends SimpleButterKnifeAdapterAdapter implements View
        .OnClickListener {
    private Callback callback;

    public CropInfoAdapter(BaseVolleyActivity activity, ArrayList<rProductsListMain> list,
                           Callback callback) {
        super(activity, list);
        this.callback = callback;
    }

    @Override
    protected void fillOne(TextView textView, Object object) {
        bindMaterialKind(textView, (rProductsListMain) object);
    }

    @Override
    protected void fillTwo(TextView textView, Object object) {
        bindMtype(textView, (rProductsListMain) object);
    }

    @Override
    protected void fillThree(TextView textView, Object object) {
        bindProductName(textView, (rProductsListMain) object);
    }

    @Override
    protected void bindViews(TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour,
                             TextView tvFive, TextView tvSix, Button btnAction) {
        super.bindViews(tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, btnAction);
        tvThree.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.VISIBLE);
        // One listener serves every row and tells rows apart only by the tapped view's tag.
        btnAction.setOnClickListener(this);
    }

    protected void bindProductName(TextView tv, rProductsListMain data) {
        // Each helper joins a label string, a shared separator string and the item's value, in
        // that order.
        tv.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131297953),
                context.getString(2131296773), data.getProductName()}));
    }

    protected void bindMtype(TextView tv, rProductsListMain data) {
        tv.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131297602),
                context.getString(2131296773), data.getMtype()}));
    }

    protected void bindMaterialKind(TextView tv, rProductsListMain data) {
        tv.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131297546),
                context.getString(2131296773), data.getMaterialKindCom()}));
    }

    @Override
    public boolean isEmpty() {
        // Never reports empty, so an AdapterView never swaps this list for its empty view.
        return false;
    }

    @Override
    public void onClick(View view) {
        // A tap on a null view or on one without a tag is dropped; a tag of any other type throws
        // on the cast.
        if (view == null || view.getTag() == null) return;
        rProductsListMain data = (rProductsListMain) view.getTag();
        callback.onProductClick(view, data);
    }

    public interface Callback {
        void onProductClick(View view, rProductsListMain data);
    }
}
