/*
 * Serves as the error callback of the LoadMoreHelper stream that onAttach builds on the
 * RecyclerView, handing each Throwable to ErrorReporter.e. getName, getOwner and getSignature
 * describe that target for reflection as e on ErrorReporter, taking a Throwable and returning
 * void.
 */
package com.lorvodex.lanbevio.nearby.recommend.autocomplete;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ScrollLoadErrorHandler extends FunctionReference implements Function1 {
    public ScrollLoadErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Throwable argument fails the cast; Unit is returned because the target returns
        // nothing.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "e";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    @Override
    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    /**
     * The bound receiver is unused; the static ErrorReporter.e does the reporting.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.e(th);
    }
}
