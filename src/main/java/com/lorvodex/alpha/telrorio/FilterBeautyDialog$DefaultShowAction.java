/*
 * A zero-argument Kotlin function that does nothing. FilterBeautyDialog installs its shared
 * INSTANCE as the default show callback, so syncSeekBarValues has one to invoke before any caller
 * sets one.
 */
package com.lorvodex.alpha.telrorio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterBeautyDialog$DefaultShowAction extends Lambda<Unit> implements Function0<Unit> {
    public static final FilterBeautyDialog$DefaultShowAction INSTANCE = new FilterBeautyDialog$DefaultShowAction();

    public FilterBeautyDialog$DefaultShowAction() {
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
