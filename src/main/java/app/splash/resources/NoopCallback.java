/*
 * Kotlin function object that takes a DownloadResult and discards it.
 * SplashResourcesImpl.updateConfig passes it to loadAdResource, so prefetch downloads run without
 * anyone acting on their results.
 */
package app.splash.resources;

import splash.model.DownloadResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoopCallback extends Lambda<Unit> implements Function1<DownloadResult, Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    public NoopCallback() {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
    }

    public final void onResult(DownloadResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Unit invoke(DownloadResult obj) {
        onResult(obj);
        return Unit.INSTANCE;
    }
}
