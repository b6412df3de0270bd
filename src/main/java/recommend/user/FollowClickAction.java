/*
 * Runs the follow-button action once LoginActionManager executes it. For a user already followed,
 * it opens a confirmation dialog whose confirm callback is UnfollowConfirmAction wrapping this
 * action, so the presenter, item and position travel with it. For a user not yet followed, it
 * toggles the follow state straight away and records a follow event.
 */
package recommend.user;

import com.lorvodex.lanbevio.R;

import lanbevio.filter.widget.ConfirmDialogHelper;
import lanbevio.search.model.SearchUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import search.result.user.SearchUserTracker;

public final class FollowClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final UserItemPresenter presenter;
    public final SearchUser data;
    public final int position;

    public FollowClickAction(UserItemPresenter presenter, SearchUser data, int position) {
        super(0);
        this.presenter = presenter;
        this.data = data;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        doAction();
        return Unit.INSTANCE;
    }

    public final void doAction() {
        if (this.data.getFollowed()) {
            ConfirmDialogHelper.instance.show2(
                    presenter.context,
                    new UnfollowConfirmAction(this),
                    presenter.context.getResources().getString(R.string.lanbevio_cancel_follow),
                    DismissAction.INSTANCE
            );
            return;
        }
        // The tracker's third argument is true here because the user is being followed;
        // UnfollowConfirmAction passes false.
        presenter.refreshFollowState(data, position);
        SearchUserTracker tracker = presenter.trackHelper;
        tracker.trackUserFollowStatus(this.data, this.position, true, false);
    }
}
