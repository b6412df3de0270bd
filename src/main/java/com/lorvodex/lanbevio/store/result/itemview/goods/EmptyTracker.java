/*
 * A no-op block for an ExtraInfo.Builder, exposed as one shared INSTANCE: invoke null-checks the
 * builder through configure and returns Unit without changing it.
 */
package com.lorvodex.lanbevio.store.result.itemview.goods;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ExtraInfo;

public final class EmptyTracker extends Lambda<Unit> implements Function1<ExtraInfo.Builder, Unit> {
    public static final EmptyTracker INSTANCE = new EmptyTracker();

    public EmptyTracker() {
        super(1);
    }

    public final void configure(ExtraInfo.Builder builder) {
        // The null check is the only work done here.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
    }

    @Override
    public Unit invoke(ExtraInfo.Builder builder) {
        configure(builder);
        return Unit.INSTANCE;
    }
}
