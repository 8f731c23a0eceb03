/*
 * Compound form row that inflates a layout holding a title, an EditText, a logo image and a
 * required mark, and configures them from XML attributes or defaults. The constructors read the
 * attributes into fields. bindViews then looks up the child views, and applyAttributes pushes the
 * fields into them: with XML this happens in onFinishInflate, with the one-argument constructor
 * right away. The string "empty" acts as a sentinel: for content it means keep the layout text,
 * and for hints it means use the type's default. The type field steers the default hint and
 * editability, while required plus visibility drive validation through isRequiredAndEmpty.
 */
package com.velvenor.managebuilding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvenor.managebuilding.R;
import com.velvenor.managebuilding.utils.MyStringUtil;

public class SingleLineView extends RelativeLayout
{
    private String titleText;
    private String contentText;
    private int textColor;
    private int inputType;
    /**
     * Protected so the subclass can update it; setHint and setInputEnabled read it.
     */
    protected int type;
    private String hintText;
    private Drawable src;
    private TextView titleView;
    /**
     * Package-private so SingleLineViewNew can reach the logo and editor directly.
     */
    ImageView logoView;
    EditText contentEdit;
    private boolean inputEnabled;
    private boolean required;
    ImageView requiredMark;

    public SingleLineView(Context context)
    {
        super(context);
        inflateLayout(context);
        // Without attributes, content and hint start at the "empty" sentinel, so content keeps the
        // layout text and the hint uses the type 0 default; title stays null and color 0, both of
        // which the setters skip.
        contentText = "empty";
        hintText = "empty";
        inputType = 0;
        type = 0;
        inputEnabled = true;
        required = false;
        // Views must be bound before applyAttributes, because each setter it calls dereferences a
        // child view.
        bindViews();
        applyAttributes();
    }

    public SingleLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // inflateLayout is overridable, so a subclass can supply its own layout; views are not
        // bound here but in onFinishInflate, where bindViews looks up tv_title, edit_content,
        // iv_logo and iv_required_mark.
        inflateLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleLineView);
        titleText = a.getString(R.styleable.SingleLineView_slvTitleText);
        contentText = a.getString(R.styleable.SingleLineView_slvContentText);
        // A missing or empty content attribute becomes the "empty" sentinel, so setTextContent
        // leaves the layout text alone.
        contentText = TextUtils.isEmpty(contentText) ? "empty" : contentText;
        hintText = a.getString(R.styleable.SingleLineView_slvHintText);
        hintText = TextUtils.isEmpty(hintText) ? "empty" : hintText;
        // A color of 0 doubles as "not set"; setColor ignores it.
        textColor = a.getColor(R.styleable.SingleLineView_slvTextColor, 0);
        //inputType 表示EditText  contentEdit的类型
        inputType = a.getInt(R.styleable.SingleLineView_inputType, 0);
        //表示EditText 是否可以被编辑，点击或者长按后显示其他动作
        type = a.getInt(R.styleable.SingleLineView_slvType, 0);
        // A missing drawable stays null, and setSrc then keeps the layout's logo.
        src = a.getDrawable(R.styleable.SingleLineView_slvSrc);
        inputEnabled = a.getBoolean(R.styleable.SingleLineView_slvInputEnabled, true);
        required = a.getBoolean(R.styleable.SingleLineView_slvRequired, false);
        // Recycled only after every attribute has been read.
        a.recycle();
    }
    public TextView getTvTitle()
    {
        return titleView;
    }
    public void clearContent()
    {
        contentEdit.setText("");
    }
    public void setTvTitle(TextView tvTitle)
    {
        this.titleView = tvTitle;
    }

    public EditText getTvContent()
    {
        return contentEdit;
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through the resources
     * first.
     */
    public void setTvContentTextColor(int color)
    {
        contentEdit.setTextColor(getResources().getColor(color));
    }

    public void setTvContent(EditText tvContent)
    {
        this.contentEdit = tvContent;
    }

    public ImageView getIvLogo()
    {
        return logoView;
    }

    public void setIvLogo(ImageView ivLogo)
    {
        this.logoView = ivLogo;
    }

    void inflateLayout(Context context){
        LayoutInflater.from(context).inflate(R.layout.single_line_view, this, true);
    }

    /**
     * Runs after this view is inflated from XML; binding and applying here is what carries the
     * fields read by the two-argument constructor into the child views.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        bindViews();
        applyAttributes();
    }

    /**
     * Order matters: setInputType runs after setType, so an explicit inputType replaces the type's
     * input type. setInputEnabled runs after setHint and calls it again, so its choice decides the
     * final hint: the stored hint when enabled, an empty one when disabled.
     */
    public void applyAttributes()
    {
        setTextTitle(titleText);
        setTextContent(contentText);
        setColor(textColor);
        setType(type);
        setInputType(inputType);
        setHint(hintText);
        setInputEnabled(inputEnabled);
        setRequired(required);
        setSrc(src);
    }

    public void bindViews()
    {
        titleView = findViewById(R.id.tv_title);
        contentEdit = findViewById(R.id.edit_content);
        logoView = findViewById(R.id.iv_logo);
        requiredMark = findViewById(R.id.iv_required_mark);
    }

    /**
     * Null keeps the image already in the layout.
     */
    public void setSrc(Drawable src)
    {
        if (src != null)
        {
            logoView.setImageDrawable(src);
        }
    }

    /**
     * Returns the text with surrounding whitespace trimmed.
     */
    public String getTextContent()
    {
        return contentEdit.getText().toString().trim();
    }

    /**
     * When MyStringUtil.equalsTrimmed matches content to the "empty" sentinel, the current text is
     * kept, so the literal value "empty" cannot be set through here; clearContent sets an empty
     * string directly.
     */
    public void setTextContent(String content)
    {
        if (!MyStringUtil.equalsTrimmed("empty" , content))
        {
            contentEdit.setText(content);
        }
    }

    /**
     * When MyStringUtil.isEmptyOrNullText accepts content, fallback is used instead; the result
     * still goes through setTextContent, so a fallback of "empty" changes nothing.
     */
    public void setTextContentOrFallback(String content,String fallback)
    {
        content = MyStringUtil.isEmptyOrNullText(content) ? fallback : content;
        setTextContent(content);
    }

    public TextView getViewContent()
    {
        return contentEdit;
    }

    public TextView getViewTitle()
    {
        return titleView;
    }

    public String getTextTitle()
    {
        return titleView.getText().toString().trim();
    }

    /**
     * Null or empty titles leave the current title in place.
     */
    public void setTextTitle(String title)
    {
        if (!TextUtils.isEmpty(title))
        {
            titleView.setText(title);
        }
    }

    public void setTextTitle(int resId)
    {
        titleView.setText(getContext().getString(resId));
    }

    /**
     * A resource id of 0 is ignored.
     */
    public void setHint(int resId)
    {
        if (resId != 0)
        {
            setHint(getResources().getString(resId));
        }
    }

    /**
     * Three cases. Blank or "clear" removes the hint. The "empty" sentinel chooses a default from
     * the type field: default_empty_two_lines for types 2 and 4, default_empty_text_line
     * otherwise. Anything else is shown as given. For example, with type 4 and hint "empty" the
     * two-line default appears.
     */
    public void setHint(String hint)
    {
        if (MyStringUtil.isBlank(hint) || MyStringUtil.equalsTrimmed("clear", hint))
        {
            contentEdit.setHint("");
        }
        else if (MyStringUtil.equalsTrimmed("empty", hint))
        {
            //默认提示语按类型区分
            contentEdit.setHint(type == 2 || type == 4 ? R.string.default_empty_two_lines : R.string.default_empty_text_line);
        }
        else
        {
            contentEdit.setHint(hint);
        }
    }

    /**
     * 0 is skipped; any other value colors both the title and the content.
     */
    private void setColor(int color)
    {
        if (color != 0)
        {
            titleView.setTextColor(color);
            contentEdit.setTextColor(color);
        }
    }
    /**
     * Codes 0, 1 and 2 map to multi-line text, decimal numbers and multi-line password text; any
     * other code leaves the input type that setType set.
     */
    public void setInputType(int inputType)
    {
        switch (inputType)
        {
            case 0:
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 1:
                //十进制数字
                contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 2:
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default:
                break;
        }
    }
    /**
     * For type 4 the EditText's enabled state is left untouched. The hint is then reapplied: the
     * stored hint when enabled, an empty string when disabled.
     */
    public void setInputEnabled(boolean inputEnabled)
    {
        //设置文本编辑框是否可以用
        if (type != 4)
        {
            contentEdit.setEnabled(inputEnabled);
        }
        //设置hint
        setHint(inputEnabled ? this.hintText : "");
    }
    //设置点击动作
    public void setOnClickContentListener(View.OnClickListener onClickListener)
    {
        // Tagging the EditText with this row's id lets one listener shared by several rows tell
        // through getTag which row was clicked.
        contentEdit.setTag(getId());
        contentEdit.setOnClickListener(onClickListener);
    }
    //设置单行文本子控件的类型和logo
    public void setType(int type)
    {
        // Only types 0 and 2 change the EditText; other values leave it as is. This method does
        // not store type, so getType and the default hint keep the value from construction.
        switch (type)
        {
            case 0://多行输入框
                contentEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                contentEdit.setFocusableInTouchMode(true);
                contentEdit.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                //添加对话框
                contentEdit.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                //setFocusableInTouchMode(false)对话框不响应触屏显示键盘
                contentEdit.setFocusableInTouchMode(false);
                //可以单独设置也可以使用一个setCompoundDrawables把四个方向的图片都设置
                Drawable logo = getContext().getResources().getDrawable(R.drawable.ic_more_logo);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size first; otherwise the bounds would be empty.
                logo.setBounds(0, 0, logo.getMinimumWidth(), logo.getMinimumHeight());
                // Padding in pixels between the text and the right-hand icon.
                contentEdit.setCompoundDrawablePadding(10);
                contentEdit.setCompoundDrawables(null, null, logo, null);
                break;
            default:
                break;
        }
    }

    public int getType()
    {
        return type;
    }
    public void hide()
    {
        // GONE also makes getRequired report false for this row.
        setVisibility(GONE);
    }
    public boolean isContentEmpty()
    {
        // Whitespace-only text counts as empty.
        return TextUtils.isEmpty(contentEdit.getText().toString().trim());
    }

    public void setRequired(boolean required)
    {
        this.required = required;
        // INVISIBLE rather than GONE keeps the mark's space in the layout.
        if (requiredMark != null)
        {
            requiredMark.setVisibility(required ? VISIBLE : INVISIBLE);
        }
    }

    public boolean getRequired()
    {
        // A required row only counts while this view itself is VISIBLE, so a row hidden with
        // hide() never fails validation.
        return required && getVisibility() == VISIBLE;
    }

    public boolean isRequiredAndEmpty()
    {
        // Checks the trimmed text, with MyStringUtil.isEmptyOrNullText deciding what counts as
        // empty.
        return getRequired() && MyStringUtil.isEmptyOrNullText(getTextContent());
    }

    public void addTextWatcher(TextWatcher watcher)
    {
        // Watchers accumulate; each call adds one without removing earlier ones.
        contentEdit.addTextChangedListener(watcher);
    }
}
