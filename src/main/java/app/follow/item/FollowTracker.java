/*
 * Event-section configurator for follow events: it sets a user target, the recommendation display
 * style, and an action chosen from the two captured flags.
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

public final class FollowTracker extends Lambda implements Function1 {
	public final boolean $isApi;
	public final boolean $isFollow;
	
	public FollowTracker(final boolean $isApi, final boolean $isFollow) {
		super(1);
		this.$isApi = $isApi;
		this.$isFollow = $isFollow;
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((Event.AdTargetBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final Event.AdTargetBuilder $receiver) {
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		$receiver.setTargetType(TargetType.user);
		ActionType action;
		// isApi picks the API variant and isFollow the direction, e.g. isApi=true, isFollow=false
		// gives unfollow_api, while isApi=false, isFollow=true gives follow.
		if ($isApi) {
			action = $isFollow?ActionType.follow_api:ActionType.unfollow_api;
		} else {
			action = $isFollow?ActionType.follow:ActionType.unfollow;
		}
		$receiver.setAction(action);
		$receiver.setDisplayStyle(DisplayStyle.user_in_user_page_rec);
	}

}
