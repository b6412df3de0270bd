/*
 * Success callback for a follow or unfollow request. It receives the new user list paired with its
 * diff, records a result event and updates the adapter.
 */
package app.follow.item;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import lanbevio.search.model.SearchUser;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowToggleResultHandler extends Lambda implements Function1 {
    public final FollowItemPresenter this$0;
    public final SearchUser $data;
    public final int $position;

    public FollowToggleResultHandler(FollowItemPresenter presenter, SearchUser data, int position) {
        super(1);
        this.this$0 = presenter;
        this.$data = data;
        this.$position = position;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Pair) o);
        return Unit.INSTANCE;
    }

    // Tracks the new follow state and applies the updated list to the adapter.
    public final void invoke(Pair<? extends List<SearchUser>, ? extends DiffUtil.DiffResult> result) {
        RecommendTracker trackHelper = FollowItemPresenter.getTrackHelper(this.this$0);
        SearchUser data = this.$data;
        // Tracks the negation of the captured item's followed flag. For example, an item reading
        // followed=false yields true. The fourth argument true marks this as the result event,
        // unlike the click events.
        trackHelper.trackFollowEvent(data, this.$position, !data.getFollowed(), true);
        // Items are replaced before the diff is dispatched, so the adapter's change notifications
        // line up with the new list rather than the old one.
        FollowItemPresenter.getAdapter(this.this$0).setItems((List) result.getFirst());
        ((DiffUtil.DiffResult) result.getSecond()).dispatchUpdatesTo(FollowItemPresenter.getAdapter(this.this$0));
    }
}
