/*
 * Event-section configurator for user list events: it sets a user target and the recommendation
 * display style, and picks impression or click from the captured flag.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.DisplayStyle;
import app.track.event.model.Event;
import app.track.event.model.TargetType;

public final class ImpressionClickTracker extends Lambda implements Function1 {
	public final boolean $isImpression;
	
	public ImpressionClickTracker(final boolean $isImpression) {
		super(1);
		this.$isImpression = $isImpression;
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((Event.AdTargetBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Event.AdTargetBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setTargetType(TargetType.user);
		// true reports an impression, e.g. from the exposure callback, while false reports a
		// click.
		$receiver.setAction($isImpression?ActionType.impression:ActionType.click);
		$receiver.setDisplayStyle(DisplayStyle.user_in_user_page_rec);
	}

}
