/*
 * A zero-argument Kotlin function that does nothing. FilterBeautyDialog installs its shared
 * INSTANCE as the default dismiss callback, so dismiss has one to invoke before a caller supplies
 * its own.
 */
package com.lorvodex.alpha.telrorio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterBeautyDialog$DefaultDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public static final FilterBeautyDialog$DefaultDismissAction INSTANCE = new FilterBeautyDialog$DefaultDismissAction();

    public FilterBeautyDialog$DefaultDismissAction() {
        super(0);
    }

    public final void invokeVoid() {
    }

    @Override
    public Unit invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
