/*
 * Gives ButterKnife a binder for ReceiptDetailFragment that returns a
 * ReceiptDetailFragment_ViewBinding, which looks up and assigns the fragment's views.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceiptDetailFragment_ViewBinder implements ViewBinder<ReceiptDetailFragment>

{
    @Override
    public Unbinder bind(Finder finder, ReceiptDetailFragment target, Object source)
    {
        return new ReceiptDetailFragment_ViewBinding<>(target, finder, source);
    }
}
