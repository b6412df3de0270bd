/*
 * Wraps the error logger as a Kotlin one-argument function, so it can be passed where a Function1
 * error callback is expected. The generic invoke casts its argument to Throwable and hands it to
 * the logger's static logThrowable, then returns Unit.
 */
package com.lorvodex.lanbevio.pages.secondary.questions;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to the error logger, used as an error callback.
 */
public final class ErrorReporter extends FunctionReference implements Function1 {
    public ErrorReporter(search.helpers.ErrorReporter errorLogger) {
        // Arity 1 matches Function1, and the logger is kept as the bound receiver.
        super(1, errorLogger);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Throwable fails here with a ClassCastException.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "p1");
        search.helpers.ErrorReporter logger = (search.helpers.ErrorReporter) receiver;
        search.helpers.ErrorReporter.logThrowable(throwable);
    }

    /**
     * getName, getOwner and getSignature describe the referenced function to Kotlin reflection.
     */
    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(search.helpers.ErrorReporter.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }
}
