/*
 * Fills a tracking event builder for a filter click. It is a one-argument function object: the
 * untyped invoke casts its argument to Event.Builder, calls the typed invoke and returns Unit. It
 * keeps no state, so the one shared INSTANCE serves every call.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Event;
import app.track.event.model.ActionType;
import app.track.event.model.TargetType;

/**
 * Event block for filter clicks. It always describes a click on a filter_more target and never an
 * impression.
 */
public final class FilterClickEvent extends Lambda implements Function1 {
    public static final FilterClickEvent INSTANCE = new FilterClickEvent();

    public FilterClickEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        // A receiver that isn't an Event.Builder makes this cast throw ClassCastException.
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Both the target type and the action are fixed here. The filter value itself goes into the
     * category target instead.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setTargetType(TargetType.filter_more);
        builder.setAction(ActionType.click);
    }
}
