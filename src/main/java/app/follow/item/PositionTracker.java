/*
 * Position-section configurator used by trackUserEvent: it writes the item's position from the
 * adapter's zero-based index, e.g. index 0 is sent as 1.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class PositionTracker extends Lambda implements Function1 {
	public final int $position;
	
	public PositionTracker(final int $position) {
		super(1);
		this.$position = $position;
	}
	
	@Override
	public Object invoke(Object obj) {
		// The cast in this bridge means a wrong argument type throws ClassCastException.
		invoke((Position.PositionBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Position.PositionBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		// Reported positions are 1-based
		$receiver.setPosition($position + 1);
	}

}
