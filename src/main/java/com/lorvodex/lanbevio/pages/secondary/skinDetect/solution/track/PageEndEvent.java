/*
 * Fills a tracking event builder when the page is left. The untyped invoke casts to Event.Builder
 * and delegates to the typed invoke, which sets only the action and leaves every other field as it
 * was.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Event;
import app.track.event.model.ActionType;

/**
 * Event block for leaving the page. It sets only the action and has no target type.
 */
public final class PageEndEvent extends Lambda implements Function1 {
    /**
     * Holds no fields, so this one instance is reused for every page end.
     */
    public static final PageEndEvent INSTANCE = new PageEndEvent();

    public PageEndEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * page_end is the closing event that pairs with the pageview sent by trackPageView.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.page_end);
    }
}
