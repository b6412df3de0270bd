/*
 * Position-section configurator used by trackFollowEvent; it behaves the same as the one used for
 * impressions and clicks.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.Position;

public final class PositionTrackerAlt extends Lambda implements Function1 {
	public final int $position;
	
	public PositionTrackerAlt(final int $position) {
		super(1);
		this.$position = $position;
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((Position.PositionBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Position.PositionBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		// Zero-based index to reported position, e.g. index 4 is reported as 5.
		$receiver.setPosition($position + 1);
	}

}
