/*
 * Puts a TextView on a rounded, solid-colour drawable that the view keeps for its lifetime. The
 * constructor chain ends in the three-argument one, which sets the radius and installs the
 * drawable; setSolidColor recolours that same drawable and installs it again.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a rounded, solid-coloured background (a tag or badge); setSolidColor changes the
 * colour.
 */
public class CustomTextView extends TextView
{
    private final GradientDrawable mBackground = new GradientDrawable();

    public CustomTextView(Context context)
    {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // 4 dp converted to pixels, e.g. 12 px at density 3.
        mBackground.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        // A background given in XML is kept until setSolidColor replaces it.
        if (getBackground() == null)
        {
            setBackground(mBackground);
        }
    }

    public void setSolidColor(int color)
    {
        mBackground.setColor(color);
        setBackground(mBackground);
    }
}
