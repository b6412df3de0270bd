/*
 * A function object that writes one search user's id into a user info builder, using the user
 * captured at construction.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lanbevio.search.model.SearchUser;

import app.track.event.model.UserInfo;

/**
 * Sets the event's user id for trackUserEvent. The SearchUser ID is passed unchanged, with no
 * empty-string fallback as in ItemIdLookup.
 */
public final class UserIdTracker extends Lambda implements Function1 {
	public final SearchUser user;
	
	public UserIdTracker(final SearchUser user) {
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
		// The id is read on each call, not at construction; a null user throws here.
		builder.setUserId(user.getId());
	}

}
