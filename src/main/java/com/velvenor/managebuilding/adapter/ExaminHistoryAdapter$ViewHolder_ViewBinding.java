/*
 * Connects the eighteen view fields of ExaminHistoryAdapter.ViewHolder to views inside a row, and
 * later disconnects them. The fields come in six groups of three: a title TextView, a content
 * TextView and a holder LinearLayout. The constructor fills every field from source through the
 * ButterKnife Finder. unbind sets each of those fields back to null and then drops its own
 * reference to the holder. The holder is the only shared state: it must be bound before unbind
 * runs, and unbind may run only once.
 */
package com.velvenor.managebuilding.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class ExaminHistoryAdapter$ViewHolder_ViewBinding<T extends ExaminHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * This is the holder whose fields this object fills. It becomes null once unbind has run,
     * which is how a second unbind call is detected.
     */
    protected T target;

    public ExaminHistoryAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
        // The holder is stored so that unbind can later clear the same object the lookups below
        // fill.
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to the
        // given class. It throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error. All eighteen lookups follow the same rule, so the row
        // layout must contain every id, including the sixth group that the adapter hides.
        target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvContentOne = finder.findRequiredViewAsType(source, R.id.tv_content_one, "field 'tvContentOne'", TextView.class);
        target.llHolderOne = finder.findRequiredViewAsType(source, R.id.ll_holder_one, "field 'llHolderOne'", LinearLayout.class);
        target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
        target.tvContentTwo = finder.findRequiredViewAsType(source, R.id.tv_content_two, "field 'tvContentTwo'", TextView.class);
        target.llHolderTwo = finder.findRequiredViewAsType(source, R.id.ll_holder_two, "field 'llHolderTwo'", LinearLayout.class);
        target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
        target.tvContentThree = finder.findRequiredViewAsType(source, R.id.tv_content_three, "field 'tvContentThree'", TextView.class);
        target.llHolderThree = finder.findRequiredViewAsType(source, R.id.ll_holder_three, "field 'llHolderThree'", LinearLayout.class);
        target.tvTitleFour = finder.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
        target.tvContentFour = finder.findRequiredViewAsType(source, R.id.tv_content_four, "field 'tvContentFour'", TextView.class);
        target.llHolderFour = finder.findRequiredViewAsType(source, R.id.ll_holder_four, "field 'llHolderFour'", LinearLayout.class);
        target.tvTitleFive = finder.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
        target.tvContentFive = finder.findRequiredViewAsType(source, R.id.tv_content_five, "field 'tvContentFive'", TextView.class);
        target.llHolderFive = finder.findRequiredViewAsType(source, R.id.ll_holder_five, "field 'llHolderFive'", LinearLayout.class);
        target.tvTitleSix = finder.findRequiredViewAsType(source, R.id.tv_title_six, "field 'tvTitleSix'", TextView.class);
        target.tvContentSix = finder.findRequiredViewAsType(source, R.id.tv_content_six, "field 'tvContentSix'", TextView.class);
        target.llHolderSix = finder.findRequiredViewAsType(source, R.id.ll_holder_six, "field 'llHolderSix'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice reaches this line with a null target, and it fails at once instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the holder from referencing the row's views. After this, the
        // holder's fields are unusable until it is bound again.
        target.tvTitleOne = null;
        target.tvContentOne = null;
        target.llHolderOne = null;
        target.tvTitleTwo = null;
        target.tvContentTwo = null;
        target.llHolderTwo = null;
        target.tvTitleThree = null;
        target.tvContentThree = null;
        target.llHolderThree = null;
        target.tvTitleFour = null;
        target.tvContentFour = null;
        target.llHolderFour = null;
        target.tvTitleFive = null;
        target.tvContentFive = null;
        target.llHolderFive = null;
        target.tvTitleSix = null;
        target.tvContentSix = null;
        target.llHolderSix = null;

        // This is cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
