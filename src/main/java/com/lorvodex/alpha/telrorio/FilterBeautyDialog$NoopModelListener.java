/*
 * A one-argument Kotlin function that takes a filter model and ignores it. Unlike the list
 * listener, it accepts null. FilterBeautyDialog's constructor references the shared INSTANCE as
 * the default filter selection listener.
 */
package com.lorvodex.alpha.telrorio;

import com.lorvodex.alpha.telrorio.filter.AlphaFilterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterBeautyDialog$NoopModelListener extends Lambda<Unit> implements Function1<AlphaFilterModel, Unit> {
    public static final FilterBeautyDialog$NoopModelListener INSTANCE = new FilterBeautyDialog$NoopModelListener();

    public FilterBeautyDialog$NoopModelListener() {
        super(1);
    }

    public final void onModelSelected(AlphaFilterModel alphaFilterModel) {
    }

    @Override
    public Unit invoke(AlphaFilterModel alphaFilterModel) {
        onModelSelected(alphaFilterModel);
        return Unit.INSTANCE;
    }
}
