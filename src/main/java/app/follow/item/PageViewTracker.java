/*
 * Event-section configurator that sets the pageview action; startPageTrack pairs its shared
 * INSTANCE with the category page section when the page opens.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.Event;

public final class PageViewTracker extends Lambda implements Function1 {
	public static final PageViewTracker INSTANCE = new PageViewTracker();
	
	public PageViewTracker() {
		super(1);
	}
	
	@Override
	public Object invoke(Object obj) {
		// Bridge for untyped callers: it casts to the event builder, so any other argument throws
		// ClassCastException.
		invoke((Event.AdTargetBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Event.AdTargetBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setAction(ActionType.pageview);
	}

}
