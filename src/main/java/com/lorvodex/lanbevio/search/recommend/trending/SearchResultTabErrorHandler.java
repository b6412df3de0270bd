/*
 * A one-argument function object that hands a Throwable to the e method of the ErrorReporter it
 * was built with; TrendingController passes it as the error callback of the result-tab
 * subscription.
 */
package com.lorvodex.lanbevio.search.recommend.trending;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class SearchResultTabErrorHandler extends FunctionReference implements Function1 {
    public SearchResultTabErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * Name, owner class and JVM descriptor describe the referenced method: e on ErrorReporter,
     * taking a Throwable and returning void.
     */
    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other type fails with ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable throws here, before the reporter is called.
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ((ErrorReporter) this.receiver).e(th);
    }
}
