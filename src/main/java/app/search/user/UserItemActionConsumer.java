/*
 * Base for handlers of user-row taps. accept takes a UserItemActionData and routes it by its
 * ClickType to one of three abstract callbacks, passing the user and the row position; subclasses
 * implement only those callbacks.
 */
package app.search.user;

import lanbevio.search.model.SearchUser;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserItemActionConsumer implements Consumer<UserItemActionData> {
    @Override
    public void accept(UserItemActionData t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // Each ClickType constant has its own case, so every event reaches exactly one callback.
        switch (t.getType()) {
            case LIVE_CLICK:
                onLiveClick(t.getData(), t.getPosition());
                return;
            case USER_CLICK:
                onUserClick(t.getData(), t.getPosition());
                return;
            case FOLLOW_OR_UNFOLLOW_CLICK:
                onFollowClick(t.getData(), t.getPosition());
                return;
        }
    }


    public abstract void onFollowClick(SearchUser searchUser, int i);


    public abstract void onLiveClick(SearchUser searchUser, int i);


    public abstract void onUserClick(SearchUser searchUser, int i);
}
