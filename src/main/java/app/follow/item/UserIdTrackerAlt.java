/*
 * A function object holding the search user passed at construction; each call copies that user's
 * id into the given user info builder.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lanbevio.search.model.SearchUser;

import app.track.event.model.UserInfo;

/**
 * Same as UserIdTracker but used by trackFollowEvent. It sets the followed or unfollowed user's
 * id, taken unchanged from the SearchUser.
 */
public final class UserIdTrackerAlt extends Lambda implements Function1 {
	public final SearchUser user;
	
	public UserIdTrackerAlt(final SearchUser user) {
		super(1);
		this.user = user;
	}
	
	@Override
	public Object invoke(Object obj) {
		invoke((UserInfo.UserBuilder)obj);
		return Unit.INSTANCE;
	}
	
	public final void invoke(final UserInfo.UserBuilder builder) {
		Intrinsics.checkParameterIsNotNull(builder, "$receiver");
		// getId is called each time the function runs, so a later change to the user's id shows
		// up; a null user throws.
		builder.setUserId(user.getId());
	}

}
