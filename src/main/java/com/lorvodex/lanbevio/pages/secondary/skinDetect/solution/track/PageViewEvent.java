/*
 * Fills a tracking event builder when the page is entered. The untyped invoke casts to
 * Event.Builder and hands over to the typed invoke, which sets only the action and leaves the
 * target and display type as they were.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.solution.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Event;
import app.track.event.model.ActionType;

/**
 * Event block for entering the page. It sets only the action and has no target type.
 */
public final class PageViewEvent extends Lambda implements Function1 {
    /**
     * No fields, so one shared instance serves every page view.
     */
    public static final PageViewEvent INSTANCE = new PageViewEvent();

    public PageViewEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((Event.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * pageview is the opening event that pairs with the page_end sent by trackPageEnd.
     */
    public final void invoke(Event.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setAction(ActionType.pageview);
    }
}
