/*
 * Deferred follow-button action that the presenter hands to the login gate. When it runs, it
 * either asks for confirmation before unfollowing, or starts a follow request at once and tracks
 * it.
 */
package app.follow.item;

import com.lorvodex.lanbevio.R;

import lanbevio.search.model.SearchUser;
import lanbevio.filter.widget.ConfirmDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchUser $data;
    public final int $position;
    /**
     * Captured presenter whose activity, toggle and tracker the action uses; the position travels
     * with the item into tracking and the toggle.
     */
    public final FollowItemPresenter this$0;

    public FollowClickAction(FollowItemPresenter followItemPresenter, SearchUser searchUser, int position) {
        super(0);
        this.this$0 = followItemPresenter;
        this.$data = searchUser;
        this.$position = position;
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        if (this.$data.getFollowed()) {
            // Already followed: confirm before unfollowing.
            ConfirmDialogHelper.instance.show2(FollowItemPresenter.getActivity(this.this$0), new UnfollowConfirmAction(this), FollowItemPresenter.getActivity(this.this$0).getResources().getString(R.string.lanbevio_cancel_follow), NoOpAction.INSTANCE);
            return;
        }
        // Not yet followed, so no dialog: start the request, then track with the third argument
        // true and the fourth false; the result handler tracks again with the fourth argument true
        // once the request succeeds.
        FollowItemPresenter.performFollowToggle(this.this$0, this.$data, this.$position);
        FollowItemPresenter.getTrackHelper(this.this$0).trackFollowEvent(this.$data, this.$position, true, false);
    }
}
