/*
 * Event-section configurator that sets the page_end action; sendPageDuration pairs its shared
 * INSTANCE with a page section that carries the elapsed time.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.Event;

public final class PageEndTracker extends Lambda implements Function1 {
	public static final PageEndTracker INSTANCE = new PageEndTracker();
	
	public PageEndTracker() {
		super(1);
	}
	
	@Override
	public Object invoke(Object obj) {
		// Bridge for untyped callers: casts the argument and returns Unit, as every Kotlin
		// Function1 must.
		invoke((Event.AdTargetBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Event.AdTargetBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setAction(ActionType.page_end);
	}

}
