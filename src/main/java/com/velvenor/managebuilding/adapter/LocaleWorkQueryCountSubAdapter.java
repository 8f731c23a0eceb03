/*
 * Fills three text lines per row for LocaleWorkQueryCountSub items through the base adapter's fill
 * hooks: staff name, device code and work description, each after two string resources. It also
 * overrides bindViews to make the title view visible once the base has set up the row's views.
 * Each hook casts the raw Object item, so the list must hold only LocaleWorkQueryCountSub.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LocaleWorkQueryCountSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class LocaleWorkQueryCountSubAdapter extends SimpleButterKnifeAdapterAdapter {
    public LocaleWorkQueryCountSubAdapter(BaseVolleyActivity context, ArrayList items) {
        super(context, items);
    }

    @Override
    protected void fillOne(TextView textView, Object item) {
        bindWorkStaff(textView, (LocaleWorkQueryCountSub) item);
    }

    protected void bindWorkStaff(TextView textView, LocaleWorkQueryCountSub item) {
        // The value goes into concatStrings as it is, with no null check in this class; the same
        // holds for the device code and the work description.
        textView.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131298690), context.getString(2131296773), item.getWorkStaffName()}));
    }

    @Override
    protected void fillTwo(TextView textView, Object item) {
        bindDeviceCode(textView, (LocaleWorkQueryCountSub) item);
    }

    protected void bindDeviceCode(TextView textView, LocaleWorkQueryCountSub item) {
        textView.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131297016), context.getString(2131296773), item.getDeviceCode()}));
    }

    @Override
    protected void fillThree(TextView textView, Object item) {
        bindWorkDesc(textView, (LocaleWorkQueryCountSub) item);
    }

    protected void bindWorkDesc(TextView textView, LocaleWorkQueryCountSub item) {
        textView.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131298674), context.getString(2131296773), item.getWorkDesc()}));
    }

    @Override
    protected void bindViews(TextView position, TextView id, TextView title, TextView money, TextView date, TextView checkInfo, Button btnDelete) {
        // The base runs first, so if it hides the title view, setting it VISIBLE afterwards
        // overrides that.
        super.bindViews(position, id, title, money, date, checkInfo, btnDelete);
        title.setVisibility(View.VISIBLE);
    }

}
