/*
 * ButterKnife binder that creates a ShopingClassifyFragment_ViewBinding, which fills the target's
 * two list fields from source.
 */
package com.velvenor.managebuilding.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopingClassifyFragment_ViewBinder implements ViewBinder<ShopingClassifyFragment> {
    @Override
    public Unbinder bind(final Finder finder, final ShopingClassifyFragment target, Object source) {
        return new ShopingClassifyFragment_ViewBinding<>(target, finder, source);
    }
}
