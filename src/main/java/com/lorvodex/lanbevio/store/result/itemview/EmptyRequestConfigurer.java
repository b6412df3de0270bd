/*
 * Shared tracking callback that leaves a CommonEvent.Builder unchanged; applySortType passes it to
 * trackStorePage when no page-level fields need setting.
 */
package com.lorvodex.lanbevio.store.result.itemview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CommonEvent;

public final class EmptyRequestConfigurer extends Lambda<Unit> implements Function1<CommonEvent.Builder, Unit> {
    public static final EmptyRequestConfigurer INSTANCE = new EmptyRequestConfigurer();

    public EmptyRequestConfigurer() {
        super(1);
    }

    public final void configure(CommonEvent.Builder it) {
    }

    @Override
    public Unit invoke(CommonEvent.Builder it) {
        // invoke runs the empty configure and returns Unit.INSTANCE, the value a Kotlin Function1
        // returning Unit must give back.
        configure(it);
        return Unit.INSTANCE;
    }
}
