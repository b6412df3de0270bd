/*
 * Confirm callback of the unfollow dialog. It reads the presenter, user and position captured by
 * the originating FollowClickAction, starts the toggle request and tracks the click.
 */
package app.follow.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnfollowConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowClickAction $clickAction;

    public UnfollowConfirmAction(FollowClickAction followClickAction) {
        super(0);
        this.$clickAction = followClickAction;
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        FollowItemPresenter.performFollowToggle(this.$clickAction.this$0, this.$clickAction.$data, this.$clickAction.$position);
        // The third argument false marks an unfollow. Tracking runs right after the request is
        // started, not after it succeeds.
        FollowItemPresenter.getTrackHelper(this.$clickAction.this$0).trackFollowEvent(this.$clickAction.$data, this.$clickAction.$position, false, false);
    }
}
