/*
 * Error callback that SkinModifyItemController attaches to the category click stream. Each
 * Throwable it receives goes to ErrorReporter.report, and it returns Unit so it fits the Kotlin
 * Function1 shape.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Forwards errors of the category click stream to the error reporter.
public final class CategoryClickErrorHandler extends FunctionReference implements Function1 {
    /**
     * Name, owner and signature describe the referenced function to Kotlin reflection as
     * e(Throwable) declared on ErrorReporter. The reporting path does not use them.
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

    /**
     * The constructor stores the reporter as the bound receiver with arity 1. invoke does not use
     * that receiver; it calls ErrorReporter.report through the class.
     */
    public CategoryClickErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * Generic entry point. It casts the argument to Throwable, so a different type throws
     * ClassCastException, and it returns Unit after reporting.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null argument throws here, before report is reached.
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.report(th);
    }
}
