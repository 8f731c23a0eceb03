/*
 * Variant of SingleLineView that inflates its own layout and shows the row type through the logo
 * image rather than a drawable on the EditText. Unlike the base class, setType stores the new
 * type. Later type changes therefore reach the default hint, setInputEnabled and the click
 * setters. Call setType before setOnClickContentListener or setOnClickDownloadListener so that the
 * right views receive the listener. The logo is hidden whenever input is disabled.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.velvenor.managebuilding.R;

public class SingleLineViewNew extends SingleLineView
{
    public SingleLineViewNew(Context context)
    {
        super(context);
    }

    public SingleLineViewNew(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    void inflateLayout(Context context)
    {
        // Called from the base constructors before any attribute is read; bindViews later looks up
        // the same child ids in this layout.
        LayoutInflater.from(context).inflate(R.layout.single_line_view_new, this, true);
    }

    @Override
    public void setType(int type)
    {
        this.type = type;
        switch (type)
        {
            // Type 0 is editable, with a next arrow as the logo.
            case 0:


                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                contentEdit.setFocusableInTouchMode(true);

                if (getIvLogo() != null)
                {
                    getIvLogo().setImageResource(R.drawable.ic_navigate_next);
                }
                break;

            // Type 2 shows a more icon instead of the keyboard.
            case 2:

                //setFocusableInTouchMode(false)对话框不响应触屏显示键盘
                contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                contentEdit.setFocusableInTouchMode(false);
                if (getIvLogo() != null)
                {
                    getIvLogo().setImageResource(R.drawable.ic_more_logo);
                }

                break;
            case 3:
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                contentEdit.setFocusableInTouchMode(true);

                if (getIvLogo() != null)
                {
                    getIvLogo().setImageResource(R.drawable.ic_add);
                }

                break;

            case 4:
                // Because applyAttributes calls setColor before setType, this colorPrimary text
                // overrides any slvTextColor attribute for type 4.
                contentEdit.setTextColor(getResources().getColor(R.color.colorPrimary));
                contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                contentEdit.setFocusableInTouchMode(false);
                if (getIvLogo() != null)
                {
                    getIvLogo().setImageResource(R.drawable.ic_add);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setInputEnabled(boolean inputEnabled)
    {
        //设置文本编辑框是否可以用
        super.setInputEnabled(inputEnabled);
        if (getIvLogo() != null)
        {

            // INVISIBLE keeps the logo's space when input is disabled.
            getIvLogo().setVisibility(inputEnabled ? VISIBLE : INVISIBLE);
        }
    }
    @Override
    public void setOnClickContentListener(View.OnClickListener onClickListener)
    {
        // Type 2 makes both the EditText and the logo trigger the listener; types 3 and 4 attach
        // it only to the logo; type 0 and any other type attach nothing.
        if (type == 2)
        {
            contentEdit.setTag(getId());
            contentEdit.setOnClickListener(onClickListener);
            logoView.setOnClickListener(onClickListener);
        }
        if (type == 4 ||type==3)
        {
            logoView.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickDownloadListener(View.OnClickListener onClickListener)
    {
        // Only type 4 routes EditText taps here, tagged with the row id as in the base class.
        if (type == 4)
        {
            contentEdit.setTag(getId());
            contentEdit.setOnClickListener(onClickListener);
        }
    }
}
