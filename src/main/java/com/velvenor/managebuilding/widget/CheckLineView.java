/*
 * A settings row that shows a check box in place of editable text. It reuses SingleLineView's
 * layout and binding steps, adds the check box, empties and disables the text field, and maps the
 * row's string value to the box's checked state.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class CheckLineView extends SingleLineView {
    private CheckBox checkBox;

    public CheckBox getCbCheck() {
        return checkBox;
    }

    public CheckLineView(Context context) {
        super(context);
    }

    public CheckLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_check_line, this, true);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        checkBox = (CheckBox) findViewById(R.id.cb_check);
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        getTvContent().setHint("");
        getTvContent().setText("");
        getTvContent().setEnabled(false);
    }



    @Override
    public void setTextContent(String value) {
        if (checkBox != null) {
            boolean checked = MyStringUtil.equalsTrimmedIgnoreCase("T", value);
            checkBox.setChecked(checked);
        }
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        contentEdit.setEnabled(false);
        checkBox.setEnabled(enabled);
        setHint("");
    }
}
