/*
 * Visibility check for the surround-site exposure tracker. It ignores the position and returns
 * ExposureUtils.isVisible for the view with 0.5f and false.
 */
package com.lorvodex.lanbevio.pages.poi.item;

import android.view.View;

import exposure.ExposureUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SiteVisibleFractionPredicate extends Lambda<Boolean> implements Function2<Integer, View, Boolean> {
    /**
     * One shared stateless instance is passed to every tracker.
     */
    public static final SiteVisibleFractionPredicate visibleFilter = new SiteVisibleFractionPredicate();

    public SiteVisibleFractionPredicate() {
        super(2);
    }

    @Override
    public Boolean invoke(Integer num, View view) {
        return invoke(num.intValue(), view);
    }

    public final boolean invoke(int i, View view) {
        return ExposureUtils.isVisible(view, 0.5f, false, 2, null);
    }
}
