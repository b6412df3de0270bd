package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lib.app.search.model.SearchUser;

import proto.tracker.model.event.UserInfo;

/**
 * Same as NoteIdTracker but used by trackFollowEvent. It sets the followed or unfollowed user's
 * id, taken unchanged from the SearchUser.
 */
public final class NoteIdTrackerAlt extends Lambda implements Function1 {
	public final SearchUser $user;
	
	public NoteIdTrackerAlt(final SearchUser $user) {
		super(1);
		this.$user = $user;
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((UserInfo.UserBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final UserInfo.UserBuilder $receiver) {
		Intrinsics.b($receiver, "$receiver");
		$receiver.setUserId($user.getID());
	}

}
