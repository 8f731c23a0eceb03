/*
 * Fills three text lines per row for LocaleWorkCropInfoSub items through the fillOne, fillTwo and
 * fillThree hooks of the base adapter. The first two lines each join two string resources with a
 * value, the crop type or the crop number. The third line shows the check info. Each hook casts
 * the raw Object, so the list must hold only LocaleWorkCropInfoSub.
 */
package com.velvenor.managebuilding.adapter;

import android.view.View;
import android.widget.TextView;

import com.velvenor.managebuilding.base.BaseVolleyActivity;
import com.velvenor.managebuilding.entity.LocaleWorkCropInfoSub;
import com.velvenor.managebuilding.utils.MyStringUtil;

import java.util.ArrayList;

public class LocaleWorkCropInfoSubAdapter extends SimpleButterKnifeAdapterAdapter {
    public LocaleWorkCropInfoSubAdapter(BaseVolleyActivity context, ArrayList items) {
        super(context, items);
    }

    @Override
    protected void fillOne(TextView textView, Object item) {
        bindCropType(textView, (LocaleWorkCropInfoSub) item);
    }

    protected void bindCropType(TextView textView, LocaleWorkCropInfoSub item) {
        textView.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131296868), context.getString(2131296773), item.getCropInfoTypeName()}));
    }

    @Override
    protected void fillTwo(TextView textView, Object item) {
        bindCropNum(textView, (LocaleWorkCropInfoSub) item);
    }

    protected void bindCropNum(TextView textView, LocaleWorkCropInfoSub item) {
        // Only the crop number goes through nullToEmpty; the type name in bindCropType goes to
        // concatStrings unchanged.
        textView.setText(MyStringUtil.concatStrings(new String[]{context.getString(2131296866), context.getString(2131296773),
                MyStringUtil.nullToEmpty(item.getCropInfoNum())}));
    }

    @Override
    protected void fillThree(TextView textView, Object item) {
        bindCheckInfo(textView, (LocaleWorkCropInfoSub) item);
    }

    protected void bindCheckInfo(TextView textView, LocaleWorkCropInfoSub item) {
        // The base fillThree runs first. Then the view is forced visible and its text is replaced
        // with the check info, so any text the base set does not survive.
        super.fillThree(textView, item);
        textView.setVisibility(View.VISIBLE);
        textView.setText(item.getCheckInfo());
    }

}
