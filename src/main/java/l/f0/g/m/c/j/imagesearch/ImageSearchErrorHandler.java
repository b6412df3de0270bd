/*
 * Function1 adapter that the like toggle uses as its error callback. Each Throwable it receives is
 * passed to ErrorReporter.e, and getName, getOwner and getSignature describe that target.
 */
package l.f0.g.m.c.j.imagesearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;

public final class ImageSearchErrorHandler extends FunctionReference implements Function1 {
    public ImageSearchErrorHandler(ErrorReporter reporter) {
        // Arity 1 matches the single Throwable argument; the reporter passed here becomes the
        // reference's receiver.
        super(1, reporter);
    }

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
    public Object invoke(Object p1) {
        this.invoke((Throwable)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        // A null throwable fails here, before anything is reported.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        // The bound receiver is only cast; the report goes through the static logger
        ErrorReporter receiver = (ErrorReporter) this.receiver;
        ErrorReporter.e(p1);
    }
}
