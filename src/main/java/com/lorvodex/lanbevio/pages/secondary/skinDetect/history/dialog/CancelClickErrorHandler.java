/*
 * Error callback that SkinModifyItemController attaches to the cancel-button click stream. It
 * passes each Throwable to ErrorReporter.report and returns Unit, so it can be used wherever a
 * Kotlin Function1 is expected.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog;

import search.helpers.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Forwards errors of the cancel click stream to the error reporter.
public final class CancelClickErrorHandler extends FunctionReference implements Function1 {
    /**
     * The name, owner and signature tell Kotlin reflection that this object stands for
     * e(Throwable) on ErrorReporter. invoke itself does not read them.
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
     * Arity 1 and the given reporter are handed to FunctionReference as the bound receiver. invoke
     * ignores that receiver and calls the class-qualified report method.
     */
    public CancelClickErrorHandler(ErrorReporter errorReporter) {
        super(1, errorReporter);
    }

    /**
     * This is the untyped Function1 entry point. Any argument that is not a Throwable fails the
     * cast with ClassCastException before anything is reported.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // A null throwable is rejected here, so it never reaches report.
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorReporter.report(th);
    }
}
