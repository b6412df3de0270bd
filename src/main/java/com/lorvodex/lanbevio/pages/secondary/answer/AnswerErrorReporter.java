/*
 * A one-argument function object that forwards any Throwable to ErrorReporter.logThrowable.
 * PoiAnswerDetailActivity uses it as the error handler for its click subscription. getName,
 * getOwner and getSignature describe it as a reference to a member "e" of ErrorReporter that takes
 * a Throwable and returns void.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AnswerErrorReporter extends FunctionReference implements Function1 {
    public AnswerErrorReporter(ErrorReporter errorReporter) {
        super(1, errorReporter);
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

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke casts its argument, so a non-Throwable fails with ClassCastException.
        // Otherwise the call always returns Unit.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable is rejected here, before anything is logged.
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.logThrowable(th);
    }
}
