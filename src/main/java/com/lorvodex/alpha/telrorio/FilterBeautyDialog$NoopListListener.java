/*
 * A one-argument Kotlin function that takes a list of user beautify settings and ignores it. The
 * typed invoke still throws when given null, through the Intrinsics check. FilterBeautyDialog's
 * constructor references the shared INSTANCE as a default beauty listener.
 */
package com.lorvodex.alpha.telrorio;

import java.util.List;

import alpha.beautify.UserBeautifyItemSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterBeautyDialog$NoopListListener extends Lambda implements Function1 {
    public static final FilterBeautyDialog$NoopListListener INSTANCE = new FilterBeautyDialog$NoopListListener();

    public FilterBeautyDialog$NoopListListener() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public final void invoke(List<UserBeautifyItemSetting> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
    }
}
