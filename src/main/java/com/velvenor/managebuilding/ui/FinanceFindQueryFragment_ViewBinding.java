/*
 * Binds the query fragment's four text views, three picker buttons and title field, and routes
 * clicks on the three buttons to the fragment's onClick. Each button is found once as a plain
 * View, kept in a field of this binding, checked into the fragment's ImageView field, and given a
 * debounced click listener. unbind nulls the fragment's view fields, detaches the three listeners,
 * drops the target, and throws if it is called a second time.
 */
package com.velvenor.managebuilding.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.velvenor.managebuilding.R;

public class FinanceFindQueryFragment_ViewBinding<T extends FinanceFindQueryFragment> implements Unbinder {
    /**
     * The button views are held here so unbind can still reach them and remove their listeners
     * after the fragment's own fields are nulled.
     */
    private View discoverButton;
    private View endDateButton;
    private View beginDateButton;
    protected T target;

    public FinanceFindQueryFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.tvBeginregDate = finder.findRequiredViewAsType(source, R.id.tv_beginreg_date, "field 'tvBeginregDate'", TextView.class);
        View beginDateView = finder.findRequiredView(source, R.id.ib_beginreg_date, "field 'ibBeginregDate' and method 'onClick'");
        // This second lookup runs on the found view itself; View.findViewById matches the view's
        // own id. It only checks that the view is an ImageView.
        target.ibBeginregDate = finder.findRequiredViewAsType(beginDateView, R.id.ib_beginreg_date, "field 'ibBeginregDate'", ImageView.class);
        this.beginDateButton = beginDateView;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the current one has
        // been dispatched, so a quick double tap opens one dialog.
        beginDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // All three listeners call the same target.onClick, which tells the buttons apart
                // by view id.
                target.onClick(view);
            }
        });
        target.tvEndregDate = finder.findRequiredViewAsType(source, R.id.tv_endreg_date, "field 'tvEndregDate'", TextView.class);
        View endDateView = finder.findRequiredView(source, R.id.ib_endreg_date, "field 'ibEndregDate' and method 'onClick'");
        target.ibEndregDate = finder.findRequiredViewAsType(endDateView, R.id.ib_endreg_date, "field 'ibEndregDate'", ImageView.class);
        this.endDateButton = endDateView;
        endDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvDiscoverIntroduction = finder.findRequiredViewAsType(source, R.id.tv_discover_introduction, "field 'tvDiscoverIntroduction'", TextView.class);
        View discoverView = finder.findRequiredView(source, R.id.ib_discover_introduction, "field 'ibDiscoverIntroduction' and method 'onClick'");
        target.ibDiscoverIntroduction = finder.findRequiredViewAsType(discoverView, R.id.ib_discover_introduction, "field 'ibDiscoverIntroduction'", ImageView.class);
        this.discoverButton = discoverView;
        discoverView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvBeginregDate = null;
        target.ibBeginregDate = null;
        target.tvEndregDate = null;
        target.ibEndregDate = null;
        target.tvDiscoverIntroduction = null;
        target.ibDiscoverIntroduction = null;
        target.etTitle = null;
        // Clearing the listeners stops these views from keeping the fragment reachable through the
        // anonymous listeners, which capture target.
        this.beginDateButton.setOnClickListener(null);
        this.beginDateButton = null;
        this.endDateButton.setOnClickListener(null);
        this.endDateButton = null;
        this.discoverButton.setOnClickListener(null);
        this.discoverButton = null;
        this.target = null;
    }
}
