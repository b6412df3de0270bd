/*
 * Confirm callback of the unfollow dialog opened by FollowClickAction. It reuses that action's
 * presenter, item and position to toggle the follow state through refreshFollowState. It then
 * records the change with the tracker's third argument false, marking an unfollow.
 */
package recommend.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import search.result.user.SearchUserTracker;

public final class UnfollowConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final FollowClickAction action;

    public UnfollowConfirmAction(FollowClickAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        confirmUnfollow();
        return Unit.INSTANCE;
    }

    public final void confirmUnfollow() {
        this.action.presenter.refreshFollowState(action.data, action.position);
        SearchUserTracker tracker = this.action.presenter.trackHelper;
        tracker.trackUserFollowStatus(this.action.data, this.action.position, false, false);
    }
}
