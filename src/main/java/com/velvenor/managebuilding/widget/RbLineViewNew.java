/*
 * SingleLineViewNew row that inflates view_rb_line_new2 and adds a radio button and an image. It
 * turns contentEdit into an empty field that doesn't take focus on touch, and routes clicks on the
 * row, the field and the radio button to one listener.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.velvenor.managebuilding.R;

public class RbLineViewNew extends SingleLineViewNew {
    private RadioButton rbCheck;
    private ImageView ivImage;
    private Drawable titleDrawable;

    public RbLineViewNew(Context context) {
        super(context);
    }

    public RbLineViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RbLineViewNew);
        titleDrawable = a.getDrawable(0);
        a.recycle();
    }

    @Override
    void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_rb_line_new2, this, true);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        rbCheck = (RadioButton) findViewById(R.id.rb_check);
        ivImage = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        contentEdit.setHint("");
        contentEdit.setText("");
        // Only the multi-line flag is set, without a text class bit.
        contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdit.setFocusableInTouchMode(false);

        setTitleImage(titleDrawable);
    }

    @Override
    public void setOnClickContentListener(View.OnClickListener onClickContentListener) {
        setOnClickListener(onClickContentListener);
        // Tagging the field with the row's id lets a shared listener tell which row was clicked.
        contentEdit.setTag(getId());
        contentEdit.setOnClickListener(onClickContentListener);
        rbCheck.setOnClickListener(onClickContentListener);
    }

    public RadioButton getRbCheck() {
        return rbCheck;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public void setTitleImage(Drawable drawable) {
        // A null drawable leaves whatever image the layout already shows.
        if (drawable != null) {
            ivImage.setImageDrawable(drawable);
        }
    }
}
