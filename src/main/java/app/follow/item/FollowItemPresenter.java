/*
 * Handles clicks on rows of a searched-user list. A user click opens the user's link and tracks
 * it. A live click opens the live link when live state exists. A follow click is queued behind the
 * login gate as a FollowClickAction, which calls back into toggleFollow. toggleFollow sends the
 * repo's follow request result to FollowToggleResultHandler and errors to ErrorLogHandler.
 */
package app.follow.item;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;
import search.helpers.ErrorReporter;
import lanbevio.search.model.SearchUser;
import app.search.user.UserItemActionConsumer;
import app.core.utils.view.ViewClickObservable;
import com.uber.autodispose.ScopeProvider;

public final class FollowItemPresenter extends UserItemActionConsumer {
    public final XhsActivity activity;
    public final MultiTypeAdapter adapter;
    public final ScopeProvider lifecycleProvider;
    public final UserSearchPager repo;
    public final RecommendTracker trackHelper;

    public FollowItemPresenter(XhsActivity activity, MultiTypeAdapter adapter, UserSearchPager repo, ScopeProvider lifecycleProvider, RecommendTracker trackHelper) {
        this.activity = activity;
        this.adapter = adapter;
        this.repo = repo;
        this.lifecycleProvider = lifecycleProvider;
        this.trackHelper = trackHelper;
    }

    // Accessors used by the follow callbacks.
    public static final XhsActivity getActivity(FollowItemPresenter presenter) {
        return presenter.activity;
    }

    public static final void performFollowToggle(FollowItemPresenter presenter, SearchUser data, int position) {
        presenter.toggleFollow(data, position);
    }

    public static final MultiTypeAdapter getAdapter(FollowItemPresenter presenter) {
        return presenter.adapter;
    }

    public static final RecommendTracker getTrackHelper(FollowItemPresenter presenter) {
        return presenter.trackHelper;
    }

    @Override
    public void onUserClick(SearchUser data, int position) {
        Routers.build(data.getLink()).open(this.activity);
        this.trackHelper.trackUserEvent(data, position, false);
    }

    @Override
    public void onLiveClick(SearchUser data, int position) {
        UserLiveState live = data.getLive();
        // With no live state, fall back to the ordinary profile click, including its tracking.
        if (live != null) {
            Routers.build(live.getLiveLink()).open(this.activity);
        } else {
            onUserClick(data, position);
        }
    }

    @Override
    public void onFollowClick(SearchUser data, int position) {
        LoginActionManager loginActionManager = LoginActionManager.instance;
        // The action and the guard are both set before execute, so the login gate holds the follow
        // action and decides, through the guard, when to run it.
        loginActionManager.setAction(new FollowClickAction(this, data, position));
        loginActionManager.setGuard(new DelayLoginAction(this.activity, 4));
        loginActionManager.execute();
    }

    public final void toggleFollow(SearchUser data, int position) {
        // The subscription is bound to the lifecycle scope provider, so its callbacks are tied to
        // that scope.
        ViewClickObservable.subscribe(this.repo.followUser(data), this.lifecycleProvider, new FollowToggleResultHandler(this, data, position), new ErrorLogHandler(ErrorReporter.INSTANCE));
    }
}
